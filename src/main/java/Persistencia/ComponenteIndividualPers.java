/*
 * Reads and updates the componenteindividual table, joining componente, compra, proveedor, marca
 * and reparacion as each query needs, and returns ComponenteIndividual or Componente objects,
 * string arrays or counts. Every method works the same way: it gets a Connection from conectar,
 * runs its statements, copies results into a new container, and calls cerrar in finally.
 * Exceptions are printed and swallowed, so a caller gets an empty list, a partly filled array,
 * zero or null rather than an exception. The disponibilidad flag links the methods: listings of
 * free units read 1, actualizarDispobible and actualizarEstadoCI set it to 0, and limpiarEstados
 * sets it back to 1.
 */
package Persistencia;

import Entidades.Categoria;
import Entidades.Componente;
import Entidades.ComponenteIndividual;
import Entidades.Compra;
import Entidades.Equipo;

import Extras.Calendario;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * The Statement, PreparedStatement and ResultSet fields are instance state that each method
 * overwrites, so two overlapping calls on one instance would replace each other's statement and
 * results.
 */
public class ComponenteIndividualPers extends ConexionBD{
    private Statement s;
    private PreparedStatement ps;
    private ResultSet rs;

    /**
     * Deletes every componentesxequipo row whose idequipo equals the equipment number, which is
     * concatenated into the SQL text before preparing; no componenteindividual row is touched.
     */
    public void eliminarComponenteIndividual(Equipo r) {
        try {
            Connection conn = super.conectar();
            ps = conn.prepareStatement("delete from componentesxequipo where idequipo ="+r.getNumero());
            ps.executeUpdate();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            super.cerrar();
        }
    }
    
    /**
     * Lists units with disponibilidad=0. The join keeps only units whose cfcomponente matches a
     * componente row, and each row's component is rebuilt from its id through
     * Conversor.getComponente, one call per row.
     */
    public ArrayList componenteEnUso(){
        ArrayList Comp = new ArrayList();
        try{
            Connection conn = super.conectar();
            s = conn.createStatement();
            rs = s.executeQuery("select ci.idcompind,ci.observaciones,ci.cfcomponente from componenteindividual ci,componente c " +
                                "where ci.CFComponente=c.idcomponente and ci.disponibilidad=0");
            while (rs.next()) {
                ComponenteIndividual c = new ComponenteIndividual();
                c.setCodigo(rs.getInt(1));
                c.setObservaciones(rs.getString(2));
                c.setComponente(new Conversor().getComponente(rs.getInt(3)));
                Comp.add(c);
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            super.cerrar();
        }
        return Comp;
    }
    
    
    //Consulta los datos de la compra de una CI a partir de su codigo
    public String[] ConsultarCompra (int cod){
        // The slot order differs from the column order: aux[1] gets the component name (column 3)
        // and aux[2] the observations (column 2). If nothing matches, all five slots stay null; if
        // the joins give several distinct rows, the last one read overwrites the earlier ones.
        String[] aux = new String[5];
        try{
            Connection conn = super.conectar();
            s= conn.createStatement();
            // The chain runs from the unit through CFDetalleCompra to detalledecompra, then to
            // compra and its proveedor, so a unit without a purchase detail yields no row.
            rs= s.executeQuery("select  distinct ci.idcompind, ci.observaciones, c.nombre, c2.fecha, p.razonsocial "
                    + "from componenteindividual ci, componente c, compra c2, proveedor p, detalledecompra de "
                    + "where ci.idcompind = "+cod+" AND ci.CFComponente = c.idcomponente AND ci.CFDetalleCompra = " +
                                "de.nrodetalle AND de.CFCompra = c2.idcompra ANd c2.CFProveedor = p.idProveedor");
            while (rs.next()) {
                aux[0]= String.valueOf(rs.getInt(1));
                aux[1]= rs.getString(3);
                aux[2]= rs.getString(2);
                aux[3]= String.valueOf(rs.getDate(4));
                aux[4]= rs.getString(5);
            }
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return aux;
    }
    
    
    /**
     * max over an empty table gives one row holding NULL, which getInt reads as 0, so 0 means
     * either no units or a failed query.
     */
    public int mayorCI(){
        int x = 0;
        try{
            Connection conn = super.conectar();
            s = conn.createStatement();
            rs=s.executeQuery("select  max(idcompind) from componenteindividual");
            while(rs.next()){
                x= rs.getInt(1);
            }
            
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        
        return x;
    }
    
    /**
     * Lists in-use units with a chosen order: ord 0 sorts by unit code, 1 by component name and 2
     * by use date, while any other value keeps idcompind. For example, ord=1 with sentido
     * "Descendente" ends the query with "order by co.nombre desc"; any other sentido leaves the
     * order ascending.
     */
    public ArrayList llenarTabla(int ord, String sentido) {
        ArrayList aux = new ArrayList();
        try {
            Connection conn = super.conectar();
            s = conn.createStatement();
            //0->Codigo
            //1->Componente
            //2->Fecha de uso
            String orden = "idcompind";
            switch (ord) {
                case 0:
                    orden = "c.idcompind";
                    break;
                case 1:
                    orden = "co.nombre";
                    break;
                case 2:
                    orden = "c.fechauso";
                    break;
            }
            if (sentido.compareTo("Descendente") == 0) {
                sentido = "desc";
            } else {
                sentido = "";
            }
            rs = s.executeQuery("select c.idcompind,c.cfcomponente,c.fechauso,c.observaciones from componenteindividual c,componente co "
                    + " where disponibilidad=0 and c.cfcomponente=co.idcomponente order by " + orden + " " + sentido);
            while (rs.next()) {
                ComponenteIndividual ci = new ComponenteIndividual();
                ci.setCodigo(rs.getLong(1));
                ci.setComponente(new Conversor().getComponente(rs.getInt(2)));
                ci.setFechaUso(rs.getString(3));
                ci.setObservaciones(rs.getString(4));
                aux.add(ci);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return aux;
    }

    /**
     * Counts free units (disponibilidad=1) per brand; categoria 0 counts all categories and any
     * other value adds a category condition. ComponenteIndividual serves only as a carrier here:
     * codigo holds the count and observaciones holds the brand name.
     */
    public ArrayList llenarTablaMarca(int categoria){
     ArrayList aux = new ArrayList();
        try {
            Connection conn = super.conectar();
            s = conn.createStatement();

            String cad="";
            if(categoria!=0){
                cad = " and c.cfcategoria="+categoria;
            }

            String cadena = "select count(*),m.nombre from componenteindividual ci,componente c,marca m "
                    + "where ci.cfcomponente=c.idcomponente and c.cfmarca=m.idmarca and ci.disponibilidad=1 "+cad+" group by c.cfmarca";

            System.out.println(cadena+"-"+categoria);
            rs= s.executeQuery(cadena);

            
            while (rs.next()) {
                ComponenteIndividual ci = new ComponenteIndividual();
                ci.setCodigo(rs.getInt(1));
                ci.setObservaciones(rs.getString(2));
                aux.add(ci);
               
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return aux;
    }

    /**
     * Lists free units, with a category filter unless categoria is 0. No order by is sent, so rows
     * come in whatever order the database returns them.
     */
    public ArrayList llenarTabla(int categoria) {
        ArrayList aux = new ArrayList();
        try {
            Connection conn = super.conectar();
            s = conn.createStatement();

            String cad="";
            if(categoria!=0){
                cad = " and co.cfcategoria="+categoria;
            }

            rs = s.executeQuery("select c.idcompind,c.cfcomponente,c.fechauso,c.observaciones from componenteindividual c,componente co "
                    + " where disponibilidad=1 and c.cfcomponente=co.idcomponente "+cad);
            while (rs.next()) {
                ComponenteIndividual ci = new ComponenteIndividual();
                ci.setCodigo(rs.getLong(1));
                ci.setComponente(new Conversor().getComponente(rs.getInt(2)));
                ci.setFechaUso(rs.getString(3));
                ci.setObservaciones(rs.getString(4));
                aux.add(ci);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return aux;
    }
    //Lista los componentes activos, filtrados por nombre de categoria si se indica uno
    public ArrayList historiasComponentesRescatados(String nombre){
        // Reads active components from componente, not units. An empty nombre leaves out both the
        // category condition and its placeholder, while a non-empty one adds the condition and
        // binds it as parameter 1, so the two checks must stay in step.
        ArrayList Componentes = new ArrayList();
        try{
            String opcion="";
            if(nombre.compareTo("")!=0){
                opcion="and cat.nombre=?";
            }
            Connection conn = super.conectar();
            ps = conn.prepareStatement("select c.*,m.nombre,cat.nombre from componente c,categoria cat,marca m where c.cfmarca=m.idmarca  and c.activo=1 and c.cfcategoria=cat.idcategoria " +opcion +" order by c.nombre");
            if(nombre.compareTo("")!=0){
                ps.setString(1, nombre);
            }
            rs = ps.executeQuery();
            while(rs.next()){
                Componente comp = new Componente();
                // The indexes depend on the componente column order: c.* must fill positions 1 to
                // 8 for 9 and 10 to be the brand and category names appended after it.
                comp.setNombre(rs.getString(2));
                comp.setCodigo(rs.getInt(1));
                comp.setDescripcion(rs.getString(3));
                comp.setStock(rs.getInt(5));
                comp.setStockMinimo(rs.getInt(6));
                comp.setCategoria(new Categoria(rs.getString(10)));
                // The brand is rebuilt by name through MarcaPers.datosMarca, and the category only
                // by name.
                comp.setMarca(new MarcaPers().datosMarca(rs.getString(9)));
                Componentes.add(comp);
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            super.cerrar();
        }
        return Componentes;
    }
    
    //Si codigo es 1 busca por nombre de componente, si no por codigo de CI
    public ArrayList componentesAUsarReparacionActual(int codigo,String busqueda){
    // If codigo is 1, busqueda is matched exactly against component names. Any other codigo parses
    // it as a unit code, and a non-numeric value throws NumberFormatException, which the generic
    // catch swallows, so the list comes back empty. Only the code branch reads disponibilidad, and
    // the name branch returns units whatever their availability.
    ArrayList Comp = new ArrayList();
        try{
            Connection conn = super.conectar();
            s = conn.createStatement();
            if(codigo==1){
                ps = conn.prepareStatement("select ci.idcompind,ci.observaciones from componenteindividual ci,componente c " +
                        "where ci.CFComponente=c.idcomponente and c.nombre=?");
                ps.setString(1, busqueda);
                rs = ps.executeQuery();
                while (rs.next()) {
                    ComponenteIndividual c = new ComponenteIndividual();
                    c.setCodigo(rs.getInt(1));
                    c.setObservaciones(rs.getString(2));
                    c.setComponente(new Conversor().getComponente(busqueda));
                    Comp.add(c);
                }
            }else{
                int bus=Integer.parseInt(busqueda);   
                rs = s.executeQuery("select ci.idcompind,ci.observaciones,c.nombre,ci.disponibilidad from componenteindividual ci,componente c " +
                        "where ci.idcompind="+bus+"  and c.idcomponente=ci.cfcomponente");
               while (rs.next()) {
                    ComponenteIndividual c = new ComponenteIndividual();
                    c.setCodigo(rs.getInt(1));
                    c.setObservaciones(rs.getString(2));
                    c.setComponente(new Conversor().getComponente(rs.getString(3)));
                    c.setDisponible(rs.getBoolean(4));
                    Comp.add(c);
                }  
            }
            
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            super.cerrar();
        }
        return Comp;
    }
    
    public ComponenteIndividual mostrarDatos(int codigo){
        // Stays null when no unit has this code. cfreparacion is read as a long, so a NULL repair
        // reference becomes 0.
        ComponenteIndividual c=null;
        try{
            Connection conn = super.conectar();
            s = conn.createStatement();
            rs = s.executeQuery("select ci.idcompind,c.idcomponente,ci.disponibilidad,ci.cfreparacion,ci.observaciones from componenteindividual ci,componente c " +
                    "where ci.CFComponente=c.idcomponente and ci.idcompind="+codigo);
            while (rs.next()) {
                c = new ComponenteIndividual();
                c.setCodigo(rs.getInt(1));
                c.setComponente(new Conversor().getComponente(rs.getInt(2)));
                c.setDisponible(rs.getBoolean(3));
                c.setReparacion(rs.getLong(4));
                c.setObservaciones(rs.getString(5));
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            super.cerrar();
        }
        return c;
    }

    /**
     * Inserts a unit for component c. A non-null equipo records it as rescued from that equipment,
     * with today's date from Calendario as fecharescate. Otherwise compra's comprobante goes into
     * the observation and fecharescate is NULL, so compra must be non-null then. With both null,
     * the NullPointerException escapes the SQLException handler.
     */
    public void registrarCI(Componente c,Equipo equipo,Compra compra){
        try{
            Connection conn=super.conectar();
            ps=conn.prepareStatement("INSERT INTO componenteindividual "
                    + "(cfcomponente,observaciones,fecharescate)"
                    + "VALUES (?,?,?)");
            ps.setInt(1, c.getCodigo());
            if(equipo!=null){
                ps.setString(2, "Rescatado de Equipo nro "+equipo.getNumero());
                 ps.setString(3, new Calendario().generarFechaSQL());
            }else{
                ps.setString(2, "Obtenido en la Compra nro "+compra.getComprobante());
                 ps.setString(3, null);
            }
            ps.executeUpdate();
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
    }


    
    /** Cuando se realiza la reparacion se actualizan los datos de la CI.
     * Primero se actualiza la tabla detalleReparacion con el cod de CI.
     * Tambien se cambia la disponibilidad de la CI a 0 y se
     * actualizan su fecha de uso y sus observaciones. Ademas se le asigna
     * el Equipo de la reparacion.
     * Por ultimo se va actualizar el stock del componente, haciendo un -1
     * **/
    public void actualizarDispobible(int compind,int idreparacion,int iddetalle, String obs){
        try{
            Connection conn=super.conectar();
            //primero actualizo el detallereparacion
            ps=conn.prepareStatement("update detallereparacion set CFCompInd = ? where iddetalle = ?");
            ps.setInt(1, compind);
            ps.setInt(2, iddetalle);
            ps.executeUpdate();

            //Actualizo componenteIndividual
            ps=conn.prepareStatement("update componenteindividual set fechauso=?, disponibilidad=0, observaciones = ? where idcompind =?");
            ps.setString(1, new Calendario().generarFechaSQL());
            ps.setString(2,obs);
            ps.setInt(3, compind);
            ps.executeUpdate();
            s = conn.createStatement();
            int eq=0;
            // The equipment comes from the repair. If no repair has this id, eq stays 0 and
            // CFEquipo is written as 0.
            rs = s.executeQuery("select  distinct r.CFEquipo from reparacion r where r.idreparacion="+idreparacion);
            while (rs.next()) {
                eq= rs.getInt(1);
            }

             ps = conn.prepareStatement("update componenteindividual set CFEquipo=? where idcompind =?");
             ps.setInt(1,eq);
             ps.setInt(2, compind);
             ps.executeUpdate();

            //Actualizo su stock del componente;
             ps=conn.prepareStatement("update componente c,componenteindividual ci set c.stock=stock-1 where ci.idcompind=? and ci.CFComponente =c.idcomponente");
             ps.setInt(1, compind);
             ps.executeUpdate();

        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
    }

    /**
     * método para liberar todas las CI atadas a una reparación.
     * @param rep codigo de la reparación
     */
    public void limpiarEstados(int rep){
         try {
            Connection conn = super.conectar();
            // One statement frees every unit tied to repair rep: task, repair and use date become
            // NULL through setObject(null) and disponibilidad becomes 1. A rep with no units
            // updates nothing.
            ps=conn.prepareStatement("update componenteindividual c set c.cftarea=?,c.cfreparacion=?,c.disponibilidad=1,c.fechauso=? where c.cfreparacion=?");
            ps.setObject(1,null);
             ps.setObject(2,null);
             ps.setObject(3,null);
            ps.setInt(4, rep);
            ps.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
    }

    /**
     * método para asignar la CI a una reparacion y tarea, marcándola como no disponible
     * y registrando la fecha de uso
     */
    public void actualizarEstadoCI(long ci,int rep,int tarea){
        try{
            Connection conn=super.conectar();
            // Marks one unit as taken by repair rep and task tarea with today's date.
            // limpiarEstados reverses this, and unlike actualizarDispobible it changes neither
            // component stock nor CFEquipo.
            ps=conn.prepareStatement("update componenteindividual c set c.cftarea=?,c.cfreparacion=?,c.disponibilidad=0,c.fechauso=? where c.idcompind=?");
            ps.setInt(1, tarea);
            ps.setInt(2,rep);
            ps.setString(3, new Calendario().generarFechaSQL());
            ps.setLong(4, ci);
            ps.executeUpdate();
        }catch(Exception ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
    }
}
