/*
 * Maps database rows into the Entidades objects and resolves names to numeric ids, mostly with one
 * query per method. Each method follows the same cycle: get a connection from the inherited
 * conectar, run a statement, copy columns by position into a new object or int, then call cerrar
 * in finally so it runs after both success and SQLException. Errors are printed and swallowed, so
 * a caller sees the same default as for no match: an empty entity, null, "" or 0. When several
 * rows match, the loop overwrites the result, so the last row read is returned. Lookups that need
 * a related record (supplier, owner, equipment, job title) run on a fresh Conversor so this
 * instance's result set is left intact.
 */
package Persistencia;

import Entidades.Categoria;
import Entidades.Cliente;
import Entidades.Componente;
import Entidades.ComponenteIndividual;
import Entidades.Compra;
import Entidades.DetalleReparacion;
import Entidades.Equipo;
import Entidades.Marca;
import Entidades.Proveedor;
import Entidades.Reparacion;
import Entidades.Tarea;
import Entidades.Trabajador;

import Extras.Calendario;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Gets conectar and cerrar from ConexionBD and keeps one statement and result set at a time in its
 * fields. A method must therefore finish before another method is called on the same instance.
 */
public class Conversor extends ConexionBD {

    /**
     * s, ps and rs are reassigned by every method. A nested lookup on this same instance while a
     * loop still reads rs would replace that result set, which is why nested lookups build a new
     * Conversor.
     */
    private Statement s;
    private PreparedStatement ps;
    private ResultSet rs;

    
    public Componente getComponente(String nombre){
         Componente retorno= new Componente();
        try{
        Connection conn= super.conectar();
        // The code reads the brand name at index 9 and the category name at index 10, right after
        // componente's own columns, so c.* must supply eight columns. Adding a column to
        // componente shifts both indexes in this method and in getComponente(int).
        ps=conn.prepareStatement("select  c.*,m.nombre,ca.nombre from componente c,marca m,categoria ca where c.nombre=? and c.cfmarca=m.idmarca and cfcategoria=ca.idcategoria");
        ps.setString(1,nombre);
        rs=ps.executeQuery();
        // If no component has this name, the Componente comes back with its default field values.
        // If the name is repeated, the fields come from the last row read.
        while(rs.next()){
            
            retorno.setNombre(rs.getString(2));
            retorno.setCodigo(rs.getInt(1));
            retorno.setStock(rs.getInt(5));
            retorno.setStockMinimo(rs.getInt(6));
            retorno.setDescripcion(rs.getString(3));
            retorno.setMarca(new Marca(rs.getString(9)));
            retorno.setCategoria(new Categoria(rs.getString(10)));
        }   
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return retorno;
    }
    
     /**
      * Uses the same column positions as the by-name overload, but nro is concatenated into the
      * SQL text instead of being bound.
      */
     public Componente getComponente(int nro){
         Componente retorno= new Componente();
        try{
        Connection conn= super.conectar();
        s=conn.createStatement();
        rs=s.executeQuery("select  c.*,m.nombre,ca.nombre from componente c,categoria ca,marca m where idcomponente="+nro+" and cfmarca=m.idmarca and c.cfcategoria=ca.idcategoria");
        while(rs.next()){
            retorno.setNombre(rs.getString(2));
            retorno.setCodigo(rs.getInt(1));
            retorno.setCategoria(new Categoria(rs.getString(10)));
            retorno.setDescripcion(rs.getString(3));
            retorno.setStock(rs.getInt(5));
            retorno.setStockMinimo(rs.getInt(6));
            retorno.setMarca(new Marca(rs.getString(9)));
        }   
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return retorno;
    }
     
     public Compra getCompra(int nro){
        try{
        Connection conn= super.conectar();
        s=conn.createStatement();
        rs=s.executeQuery("select fecha,idproveedor from compras where idcompra="+nro);
         // Uses if rather than while, so only the first matching row is read. When there is none,
         // the method falls through to return null.
         if (rs.next()){
             Compra retorno= new Compra();
             // The comprobante holds the purchase id, and getIdProveedorCompra later sends that
             // value back as idcompra.
             retorno.setComprobante(nro);
             retorno.setFecha(rs.getString(1));
             // Column 2 is read before the nested call. The supplier is then loaded on a separate
             // instance, so this instance's rs is not reassigned.
             retorno.setProveedor(new Conversor().getProveedor(rs.getInt(2)));
             // The return happens inside try, but finally still calls cerrar before the value
             // reaches the caller.
             return retorno;
         }   
        
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return null;
    }
     
     
          /**
           * Returns 0 when no estado has this name or the query fails.
           */
          public int getEstadoReparacion(String nombre){
        int retorno=0;
        try{
        Connection conn= super.conectar();
        ps=conn.prepareStatement("select  idestado from estadoreparacion where nombre=?");
        ps.setString(1,nombre);
        rs=ps.executeQuery();
        while(rs.next()){
            retorno=rs.getInt(1);
        }   
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return retorno;
    }
       /**
        * Returns null when equipo has no row for e.getNumero(). getCliente runs on a separate
        * Conversor because on this one it would reassign rs while this loop is still iterating it.
        */
       public Cliente MostrarDueno(Equipo e){
             Cliente retorno=null;
        try{
        Connection conn= super.conectar();
        s=conn.createStatement();
         rs= s.executeQuery("select  cfcliente from equipo  where idequipo="+e.getNumero());
        while(rs.next()){
            retorno=new Conversor().getCliente(rs.getInt(1));
        }
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return retorno;
    }
       
   /**
    * The first name and the surname must both match exactly. The method returns 0 when no worker
    * matches.
    */
   public int getIdTrabajador(String nombre,String apellido){
        int num=0;
        try{
        Connection conn= super.conectar();
        ps=conn.prepareStatement("select  idtrabajador from trabajador  where nombre=? and apellido=?");
        ps.setString(1,nombre);
        ps.setString(2,apellido);
         rs= ps.executeQuery();
        while(rs.next()){
            num= rs.getInt(1);
        }
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return num;
    }
   
    public int getIdProveedor(String nombre){
        int num=0;
        try{
        Connection conn= super.conectar();
        ps=conn.prepareStatement("select  idproveedor from proveedor  where nombre=? ");
        ps.setString(1,nombre);
         rs= ps.executeQuery();
        while(rs.next()){
            num= rs.getInt(1);
        }
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return num;
    }
    
    /**
     * Looks up the purchase whose idcompra equals c.getComprobante(). Returns 0 when there is
     * none.
     */
    public int getIdProveedorCompra(Compra c){
        int num=0;
        try{
        Connection conn= super.conectar();
        s=conn.createStatement();
         rs= s.executeQuery("select idproveedor from compras where idcompra="+c.getComprobante());
        while(rs.next()){
            num= rs.getInt(1);
        }
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return num;
    }
    
     /**
      * Filters on puesto 2 only. If several workers have it, the id of the last row read is
      * returned; with none, the result is 0.
      */
     public int getIdEncargado(){
        int num=0;
        try{
        Connection conn= super.conectar();
        s=conn.createStatement();
         rs= s.executeQuery("select  idtrabajador from trabajador  where puesto=2");
        while(rs.next()){
            num= rs.getInt(1);
        }
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return num;
    }
    /**
     * Returns null when no reparacion row exists. Column 2 holds the equipment id, columns 3 to 5
     * hold dates, 7 the state code, 8 the hour and 9 the observations.
     */
    public Reparacion getReparacion(int idrep){
        Reparacion retorno=null;
        try{
        Connection conn= super.conectar();
        // Local s1 and rs1 keep this loop's result set out of the shared s and rs fields. getEquipo
        // runs on a separate Conversor: on this one its conectar would replace the connection that
        // cerrar closes, and this method's own connection would stay open.
        Statement s1=conn.createStatement();
         Calendario c= new Calendario();
        ResultSet rs1=s1.executeQuery("select * from reparacion where idreparacion="+idrep);
        while(rs1.next()){
            
            retorno= new Reparacion();
            retorno.setNumero(idrep);
            // The equipment id is kept in a local and resolved only after the other fields are
            // copied.
            int numero=rs1.getInt(2);
            retorno.setFechaRegistracion(c.convertirSqlNormal(rs1.getString(3)));
            retorno.setFechaEstimadaDeFinalizacion(c.convertirSqlNormal(rs1.getString(4)));
            // Column 5 can be SQL NULL. In that case conversion is skipped and the real end date
            // stays unset.
            if(rs1.getString(5)!=null){
                retorno.setFechaRealDeFinalizacion(c.convertirSqlNormal(rs1.getString(5)));
            }
            retorno.setHoraRegistracion(rs1.getString(8));
            retorno.setObservaciones(rs1.getString(9));
            String estado="";
            // Maps the numeric state in column 7 to a display name; for example, 3 becomes
            // "Finalizada". A code outside 1 to 6 leaves estado as its initial value, which is
            // still written to the state.
            switch (rs1.getInt(7)) {
             case 1:
               estado="En Reparacion";
               break;
             case 2:
               estado="Cancelada";
               break;
             case 3:
               estado="Finalizada";
               break;
            case 4:
                estado="Entregada";    
                break;
            case 5:
                estado="Pendiente para Finalizar";    
                break;
            case 6:
                estado="Pendiente para Cancelar";
                break;
             default:
               break;
        
              }
            // getEstado() is dereferenced directly, so it must return a non-null object on a
            // freshly built Reparacion.
            retorno.getEstado().setNombre(estado);
            // getEquipo returns null when the equipment row is missing, so the repair's equipo can
            // end up null.
            retorno.setEquipo(new Conversor().getEquipo(numero));
        }
        
        
        
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return retorno;
    }
    /**
     * Copies columns 2, 3 and 5 and skips column 4. The id is not stored in the Tarea, and an
     * unknown cod yields an empty Tarea.
     */
    public Tarea getTarea(int cod){
        Tarea aux= new Tarea();
        try{
        Connection conn= super.conectar();
        s=conn.createStatement();
        
        rs=s.executeQuery("select  * from tarea where idtarea = "+cod);
         while(rs.next()){
              
              aux.setNombre(rs.getString(2));
              aux.setDescripcion(rs.getString(3));
              aux.setTiempoestimado(rs.getInt(5));
              
           }
        
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return aux;
    }
    
    /**
     * Copies cliente's first fourteen columns by position, with column 6 read as an int password.
     * getCliente(String) uses the same positions, so a change to the table layout needs both
     * methods updated.
     */
    public Cliente getCliente(int cod){
        Cliente aux= new Cliente();
        try{
        Connection conn= super.conectar();
        s=conn.createStatement();
        rs=s.executeQuery("select  * from cliente where  idcliente = "+cod);
         while(rs.next()){
              aux.setRazonSocial(rs.getString(1));
              aux.setEmail(rs.getString(2));
              aux.setTelefono(rs.getString(3));
              aux.setCalle(rs.getString(4));
              aux.setUsuario(rs.getString(5));
              aux.setContrasena(rs.getInt(6));
              aux.setNrocliente(rs.getInt(7));
              aux.setNro(rs.getInt(8));
              aux.setDto(rs.getString(9));
              aux.setPiso(rs.getString(10));
              aux.setParticular(rs.getBoolean(11));
              aux.setObservaciones(rs.getString(12));
              aux.setCiudad(rs.getString(13));
              aux.setDnicuit(rs.getString(14));
           }
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return aux;
    }
    
    /**
     * Matches on razonsocial, so two clients with the same business name resolve to the last row
     * read.
     */
    public Cliente getCliente(String nombre){
          Cliente aux= new Cliente();
        try{
        Connection conn= super.conectar();
        ps=conn.prepareStatement("select  * from cliente where razonsocial =?");
        ps.setString(1,nombre);
        rs=ps.executeQuery();
         while(rs.next()){
              aux.setRazonSocial(rs.getString(1));
              aux.setEmail(rs.getString(2));
              aux.setTelefono(rs.getString(3));
              aux.setCalle(rs.getString(4));
              aux.setUsuario(rs.getString(5));
              aux.setContrasena(rs.getInt(6));
              aux.setNrocliente(rs.getInt(7));
              aux.setNro(rs.getInt(8));
              aux.setDto(rs.getString(9));
              aux.setPiso(rs.getString(10));
              aux.setParticular(rs.getBoolean(11));
              aux.setObservaciones(rs.getString(12));
              aux.setCiudad(rs.getString(13));
              aux.setDnicuit(rs.getString(14));
        }   
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return aux;
    }
    /**
     * Copies columns 1, 2, 3, 5, 6 and 7 and leaves column 4 out. getProveedor(int) uses the
     * identical mapping.
     */
    public Proveedor getProveedor(String nombre){
        Proveedor aux= new Proveedor();
        try{
        Connection conn= super.conectar();
        ps=conn.prepareStatement("select  * from proveedor where nombre =?");
        ps.setString(1,nombre);
        rs=ps.executeQuery();
         while(rs.next()){
              aux.setRazonSocial(rs.getString(1));
              aux.setEmail(rs.getString(2));
              aux.setTelefono(rs.getString(3));
              aux.setDireccion(rs.getString(5));
              aux.setObservaciones(rs.getString(6));
              aux.setCiudad(rs.getString(7));
        }   
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return aux;
    }
    
    /**
     * Called from getCompra on a fresh instance. An unknown id returns a Proveedor with default
     * values rather than null.
     */
    public Proveedor getProveedor(int id){
        Proveedor aux= new Proveedor();
        try{
        Connection conn= super.conectar();
        s=conn.createStatement();
        rs=s.executeQuery("select  * from proveedor where idproveedor ="+id);
         while(rs.next()){
              aux.setRazonSocial(rs.getString(1));
              aux.setEmail(rs.getString(2));
              aux.setTelefono(rs.getString(3));
              aux.setDireccion(rs.getString(5));
              aux.setObservaciones(rs.getString(6));
              aux.setCiudad(rs.getString(7));
        }   
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return aux;
    }
    
    /**
     * Returns null when no row matches, unlike most getters here. The number is taken from cod,
     * not from the row.
     */
    public Equipo getEquipo(int cod){
        Equipo aux=null;
        try{
        Connection conn= super.conectar();
        s=conn.createStatement();
        rs= s.executeQuery("select  * from equipo where idequipo="+cod);
        while(rs.next()){  
          aux= new Equipo();
          aux.setNumero(cod);
          aux.setDescripcion(rs.getString(5));
          aux.setActivo(rs.getBoolean(6));
        }
        
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return  aux;
    }
    
    /**
     * Fills only apellido (column 7), nombre (column 2) and the number taken from cod. Usuario,
     * contrasena and puesto keep whatever a new Trabajador holds.
     */
    public Trabajador getTrabajador(int cod){
        Trabajador aux= new Trabajador();
        try{
        Connection conn= super.conectar();
        s=conn.createStatement();
        rs= s.executeQuery("select  * from trabajador where idtrabajador="+cod);
        while(rs.next()){  
          aux.setApellido(rs.getString(7));
          aux.setNombre(rs.getString(2));
          aux.setNumero(cod);
         }
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return aux;
    }
    
        /**
         * Loads the full worker for a login name. The job id in column 3 is turned into its name
         * by getPuesto on a new Conversor, so rs stays on the trabajador row.
         */
        public Trabajador getTrabajador(String usuario){
        Trabajador aux= new Trabajador();
        try{
        Connection conn= super.conectar();
        ps=conn.prepareStatement("select  * from trabajador t where t.usuario=?");
        ps.setString(1,usuario);
        rs= ps.executeQuery();
        while(rs.next()){  
          aux.setApellido(rs.getString(7));
          aux.setNombre(rs.getString(2));
          aux.setUsuario(rs.getString(5));
          aux.setContrasena(rs.getString(4));
          aux.setPuesto(new Conversor().getPuesto(rs.getInt(3)));
          aux.setNumero(rs.getInt(1));
        }
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return aux;
    }
        
    /**
     * Expects "Surname, Name" with one comma and one space. For "Lopez, Ana", coma is 5, apellido
     * is substring(0,5) = "Lopez" and nombre is substring(7) = "Ana". Without a comma, indexOf
     * gives -1 and substring(0,-1) throws StringIndexOutOfBoundsException before the try block, so
     * it reaches the caller.
     */
    public Trabajador getTrabajadorNombre(String n){
        Trabajador aux= new Trabajador();
        int coma=n.indexOf(",");
        String apellido=n.substring(0,coma);
        System.out.println(apellido);
        String nombre=n.substring(coma+2);
        System.out.println(nombre);
        try{
        Connection conn= super.conectar();
        ps=conn.prepareStatement("select  * from trabajador t where t.nombre =? and t.apellido=?");
        // Placeholder 1 is nombre and placeholder 2 is apellido, matching the order in the query
        // text.
        ps.setString(1,nombre);
        ps.setString(2,apellido);
        rs= ps.executeQuery();
        while(rs.next()){  
          aux.setApellido(rs.getString(7));
          aux.setNombre(rs.getString(2));
          aux.setUsuario(rs.getString(5));
          aux.setContrasena(rs.getString(4));
          aux.setPuesto(new Conversor().getPuesto(rs.getInt(3)));
          aux.setNumero(rs.getInt(1));
        }
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return aux;
    }
    
   
    /**
     * Converts a job name to its id, returning 0 when the name is unknown. getPuesto does the
     * reverse.
     */
    public int getIdPuesto(String puesto){
    int retorno=0;
        try{
        Connection conn= super.conectar();
        ps=conn.prepareStatement("select  idpuesto from puesto where nombre=?");
        ps.setString(1,puesto);
        rs= ps.executeQuery();
        while(rs.next()){  
         retorno=rs.getInt(1);
        }
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return retorno;
    }
        
            /**
             * Returns "" when the id is unknown. getTrabajador(String) and getTrabajadorNombre
             * rely on it to fill puesto.
             */
            public String getPuesto(int id){
    String retorno="";
        try{
        Connection conn= super.conectar();
        s=conn.createStatement();
        rs= s.executeQuery("select nombre from puesto where idpuesto="+id);
        while(rs.next()){  
         retorno=rs.getString(1);
        }
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return retorno;
    }
            
     /**
      * Returns the iddetalle of the detail named t.getNombre() inside repair idreparacion, or 0 if
      * there is none. The name is bound as a parameter, but the repair id is concatenated into the
      * query text.
      */
     public int getDetalleReparacion(DetalleReparacion t,int idreparacion){
        int retorno=0;
        try{
        Connection conn= super.conectar();
        ps=conn.prepareStatement("select iddetalle from detallereparacion where nombre=? and cfreparacion="+idreparacion);
        ps.setString(1,t.getNombre());
        rs=ps.executeQuery();
        while(rs.next()){
            retorno=rs.getInt(1);
        }   
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return retorno;
    }

    /**
     * Matches on nombre only, so components with duplicate names resolve to the id of the last row
     * read.
     */
    public int getIDComponente(Componente t){
        int retorno=0;
        try{
        Connection conn= super.conectar();
        ps=conn.prepareStatement("select  idComponente from componente where nombre=?");
        ps.setString(1,t.getNombre());
        rs=ps.executeQuery();
        while(rs.next()){
            retorno=rs.getInt(1);
        }   
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return retorno;
    }
    
    /**
     * Matches on first name alone, so workers sharing a first name resolve to the last row read,
     * whatever their surname. getIdTrabajador matches on both names.
     */
    public int getIDTrabajador(Trabajador t){
        int retorno=0;
        try{
        Connection conn= super.conectar();
        ps=conn.prepareStatement("select  idTrabajador from trabajador where nombre=?");
        ps.setString(1,t.getNombre());
        rs=ps.executeQuery();
        while(rs.next()){
            retorno=rs.getInt(1);
        }   
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return retorno;
    }
    
    /**
     * Returns 0 when no task carries t.getNombre().
     */
    public int getIdtarea(Tarea t){
        int retorno=0;
        try{
        Connection conn= super.conectar();
        ps=conn.prepareStatement("select  idtarea from tarea where nombre=?");
        ps.setString(1,t.getNombre());
        rs=ps.executeQuery();
        while(rs.next()){
            retorno=rs.getInt(1);
        }   
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return retorno;
    }
    /**
     * The code reads c.nombre at index 9, right after ci.*, so componenteindividual must supply
     * eight columns. Column 5 is availability, column 6 the observations and column 7 a nullable
     * date of use.
     */
    public ComponenteIndividual getCI(int cod){
        Calendario c = new Calendario();
        ComponenteIndividual aux= new ComponenteIndividual();
        // nombre is declared outside try so it survives into the second lookup after finally. If
        // no row matched, it keeps its initial value and that lookup still runs.
        String nombre = "";
        try{
        Connection conn= super.conectar();
        s=conn.createStatement();
        rs= s.executeQuery("select  ci.*,c.nombre from componenteindividual ci,componente c where ci.idcompind = "+cod+" and ci.cfcomponente=c.idcomponente");
         while(rs.next()){
              
                aux.setCodigo(cod);
                Componente componente = new Componente();
                aux.setDisponible(rs.getBoolean(5));
                aux.setObservaciones(rs.getString(6));
                if(rs.getString(7)!=null){
                aux.setFechaUso(c.convertirSqlNormal(rs.getString(7)));
                }
                // Only the component name is kept here, because the full component can be loaded
                // only after this method's connection cycle ends.
                nombre = rs.getString(9);
                componente.setNombre(nombre);
                aux.setComponente(componente);
                System.out.println("paso");
               }
          
        
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
         // replace the name-only component with the fully loaded one
         aux.setComponente(getComponente(nombre));
        return aux;
    }
    
    
    /**
     * Reads nombre from column 5 and descripcion from column 4. An unknown cod yields an empty
     * DetalleReparacion, not null.
     */
    public DetalleReparacion getDetalleReparacion(int cod){
        DetalleReparacion aux= new DetalleReparacion();
        try{
        Connection conn= super.conectar();
        s=conn.createStatement();
        
        rs=s.executeQuery("select  * from detallereparacion where iddetalle = "+cod);
         while(rs.next()){
              
              aux.setNombre(rs.getString(5));
              aux.setDescripcion(rs.getString(4));
                 
           }
        
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            super.cerrar();
        }
        return aux;
    }
    
    
}
