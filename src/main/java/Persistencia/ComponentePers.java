/*
 * Manages the componente table: it lists active components for combos, equipment trees and
 * sortable tables, reads one component's details, and registers, edits, changes stock for or
 * deactivates components. Each method opens a connection with conectar, reuses the instance's
 * Statement, PreparedStatement and ResultSet fields, and calls cerrar in finally. Exceptions are
 * printed and swallowed, so failures show up as empty lists, null arrays or unfilled slots.
 * Deletion only sets activo to 0, and every query here that reads componente filters on activo=1,
 * so deactivated components drop out of those results while their rows remain.
 */
package Persistencia;

import Entidades.Categoria;
import Entidades.Componente;
import Entidades.Equipo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * The three JDBC fields are overwritten by each call, so one instance cannot serve overlapping
 * calls.
 */
public class ComponentePers extends ConexionBD{
    private Statement s;
    private PreparedStatement ps;
    private ResultSet rs;

    public ArrayList llenarCombo(String nombre){
        // Returns active components with brand and category, ordered by name. An empty nombre
        // covers all categories, and otherwise only the category with exactly that name. The same
        // column-position rule applies: c.* fills 1 to 8, then brand name 9 and category name 10.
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
                comp.setNombre(rs.getString(2));
                comp.setCodigo(rs.getInt(1));
                comp.setDescripcion(rs.getString(3));
                comp.setStock(rs.getInt(5));
                comp.setStockMinimo(rs.getInt(6));
                comp.setCategoria(new Categoria(rs.getString(10)));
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
    
    //Llena el combo de Componente solo cuando seleccionó una categoria en particular
     public String[][] llenarCombo(int x){
     // Works in two passes: a count query sizes the array, then the second query fills one slot
     // per row. Each entry is a label "(brand) name" plus the id as text; for example, a component
     // Disco with id 7 and brand M gives {"(M) Disco","7"}. A category with no active components
     // gives a zero-length array, and a failed count leaves aux null.
     String[][] aux = null;
     try{
          Connection conn = super.conectar();
            s = conn.createStatement();
          rs = s.executeQuery("select count(*) from componente c where c.CFCategoria="+x+" and c.activo=1 order by c.nombre");
          while(rs.next()){
            aux= new String[rs.getInt(1)][2];
          }
        rs = s.executeQuery("select distinct c.nombre, c.idcomponente,m.nombre from componente c,marca m where c.CFCategoria="+x+""
                + " and c.cfmarca=m.idmarca and c.activo=1 order by c.nombre");
            int i=0;    
            while(rs.next()){
                aux[i][0]="("+rs.getString(3)+") "+rs.getString(1);
                aux[i][1]=String.valueOf(rs.getInt(2));
                i++;
            }
     }catch(Exception e){
         e.printStackTrace();
     }finally{
         super.cerrar();
     }
     return aux;
     }
     
      //llena TODOS los componentes sin discriminar categoria
     public String[][] llenarComboSoloComp(){
         // Uses the same two passes over all active components, with no category filter and no
         // brand in the label. With no active components the result has length 0.
         String[][] aux = null;
         try{
          Connection conn = super.conectar();
          s = conn.createStatement();
          rs = s.executeQuery("select distinct count(*) from componente c where c.activo=1 order by c.nombre");
          while(rs.next()){
            aux= new String[rs.getInt(1)][2];
          }
        rs = s.executeQuery("select distinct c.nombre,c.idcomponente from componente c where c.activo=1 order by c.nombre");
            int i=0;
            while(rs.next()){
                aux[i][0]=rs.getString(1);
                aux[i][1]=String.valueOf(rs.getInt(2));
                i++;
            }
         }catch(Exception e){
             e.printStackTrace();
         }finally{
             super.cerrar();
         }
         return aux;
     }
     
     
      /**
       * em is dereferenced before the try, so a null equipment throws instead of being caught.
       * Each component id linked to the equipment in componentesxequipo is turned into a
       * Componente through Conversor.
       */
      public ArrayList llenarArbol(Equipo em){
        ArrayList componentes = new ArrayList();
        int x=em.getNumero();
        try {
            Connection conn = super.conectar();
            s = conn.createStatement();
            rs = s.executeQuery("select idcomponente from componentesxequipo where idequipo="+x);
            while (rs.next()) {
                componentes.add(new Conversor().getComponente(rs.getInt(1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return componentes;
    }
    
    //Llena tabla de componente con datos: Nombre, Descripcion, Stock Minimo, Stock, Diferencia
    public ArrayList llenarTabla(int ord, String sentido) {
        // Reads only column 1, the id, and rebuilds each component through Conversor. For ord 4
        // the sort key is stock minus minimum: stock 3 with minimum 5 gives -2, so components
        // below their minimum come first in ascending order. Any ord outside 0 to 4 keeps the name
        // order.
        ArrayList aux = new ArrayList();
        //0->Nombre
        //1->Descripcion
        //2->Stock Minimo
        //3->Stock
        //4->Diferencia entre el Stock Minimo y el Stock
        String orden = "c.nombre ";
        switch (ord) {
            case 0:
                orden = "c.nombre";
                break;
            case 1:
                orden = "c.descripcion";
                break;
            case 2:
                orden = "c.stockminimo";
                break;
            case 3:
                orden = "c.stock";
                break;
            case 4:
                orden = "(c.stock - c.stockminimo)";
                break;
        }
        if (sentido.compareTo("Descendente") == 0) {
            sentido = "desc";
        } else {
            sentido = "";
        }
        try {
            Connection conn = super.conectar();
            s = conn.createStatement();
            rs = s.executeQuery("select c.* "
                    + "from componente c where c.activo=1 order by " + orden + " " + sentido);
            while (rs.next()) {
                aux.add(new Conversor().getComponente(rs.getInt(1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return aux;
    }

     //Llena tabla de componente con datos: Nombre, Descripcion, Stock Minimo, Stock, Diferencia
    public ArrayList llenarTabla(int ord, String sentido,Categoria cat) {
        // Category id 0 means no category filter. cat must be non-null because getIdCategoria is
        // called before any check.
        ArrayList aux = new ArrayList();

        //esto es para saber si se tiene que hacer una busqueda especifica para las categorias
        String extra="";
        int categoria=cat.getIdCategoria();
        if(categoria!=0){
            extra=" and cfcategoria="+cat.getIdCategoria();
        }


        //0->Nombre
        //1->Descripcion
        //2->Stock Minimo
        //3->Stock
        //4->Diferencia entre el Stock Minimo y el Stock
        String orden = "c.nombre ";
        switch (ord) {
            case 0:
                orden = "c.nombre";
                break;
            case 1:
                orden = "c.descripcion";
                break;
            case 2:
                orden = "c.stockminimo";
                break;
            case 3:
                orden = "c.stock";
                break;
            case 4:
                orden = "(c.stock - c.stockminimo)";
                break;
        }
        if (sentido.compareTo("Descendente") == 0) {
            sentido = "desc";
        } else {
            sentido = "";
        }
        try {
            Connection conn = super.conectar();
            s = conn.createStatement();
            String consulta="select c.* from componente c  where c.activo=1 "+extra+" order by " + orden + " " + sentido;
            rs = s.executeQuery(consulta);
            while (rs.next()) {
                aux.add(new Conversor().getComponente(rs.getInt(1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return aux;
    }

    
    //Llena tabla de componente con datos: Nombre, Descripcion, Stock Minimo, Stock, Diferencia
    public ArrayList llenarTablaMarcas(int ord, String sentido,Categoria cat) {
        // Builds the same SQL as the three-argument llenarTabla, so for the same arguments it
        // returns the same list. Brands take no part in the query.
        ArrayList aux = new ArrayList();

        //esto es para saber si se tiene que hacer una busqueda especifica para las categorias
        String extra="";
        int categoria=cat.getIdCategoria();
        if(categoria!=0){
            extra=" and cfcategoria="+cat.getIdCategoria();
        }


        //0->Nombre
        //1->Descripcion
        //2->Stock Minimo
        //3->Stock
        //4->Diferencia entre el Stock Minimo y el Stock
        String orden = "c.nombre ";
        switch (ord) {
            case 0:
                orden = "c.nombre";
                break;
            case 1:
                orden = "c.descripcion";
                break;
            case 2:
                orden = "c.stockminimo";
                break;
            case 3:
                orden = "c.stock";
                break;
            case 4:
                orden = "(c.stock - c.stockminimo)";
                break;
        }
        if (sentido.compareTo("Descendente") == 0) {
            sentido = "desc";
        } else {
            sentido = "";
        }
        try {
            Connection conn = super.conectar();
            s = conn.createStatement();
            String consulta="select c.* from componente c  where c.activo=1 "+extra+" order by " + orden + " " + sentido;
            rs = s.executeQuery(consulta);
            while (rs.next()) {
                aux.add(new Conversor().getComponente(rs.getInt(1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return aux;
    }

    public String[] mostrarDatos(int x) {
        // Slots hold name, description, brand name, stock and minimum stock, in that order. All
        // stay null unless x is an active component whose CFMarca matches a marca row.
        String[] aux = new String[5];
        try {
            Connection conn = super.conectar();
            s = conn.createStatement();
            rs = s.executeQuery("select c.nombre, c.descripcion, m.nombre, c.stock, c.stockminimo from componente c, marca m where c.idcomponente = " + x + " and c.CFMarca = m.idmarca and c.activo=1");
            while (rs.next()) {
                aux[0] = rs.getString(1);
                aux[1] = rs.getString(2);
                aux[2] = rs.getString(3);
                aux[3] = String.valueOf(rs.getInt(4));
                aux[4] = String.valueOf(rs.getInt(5));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return aux;
    }
    
    /**
     * Stock is changed in the SQL expression itself, so a negative cant subtracts. Example: stock
     * 4 with cant -1 leaves 3.
     */
    public void ActualizarStock(int cod,int cant){
       try{
           Connection conn = super.conectar();
           ps = conn.prepareStatement("UPDATE componente set stock=stock+? where idcomponente=?");
           ps.setInt(1,cant);
           ps.setInt(2,cod);
           ps.executeUpdate();
       }catch(SQLException ex){
           ex.printStackTrace();
       }finally{
           super.cerrar();
       }
            
    }

    /**
     * Binds 0 for idcomponente and starts stock at 0. activo is not in the column list, so the new
     * row takes that column's default.
     */
    public void registrarComponente(String nombre, String descripcion,
            int stockMin, int CFCategoria, int CFMarca) {
        try {
            Connection conn = super.conectar();
            ps = conn.prepareStatement("INSERT INTO componente "
                    + "(idcomponente,nombre,descripcion,stock,stockminimo,CFCategoria,CFMarca) "
                    + "VALUES (?,?,?,?,?,?,?)");
            ps.setInt(1, 0);
            ps.setString(2, nombre);
            ps.setString(3, descripcion);
            ps.setInt(4, 0);
            ps.setInt(5, stockMin);
            ps.setInt(6, CFCategoria);
            ps.setInt(7, CFMarca);
            ps.executeUpdate();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            super.cerrar();
        }
    }

    /**
     * Updates only the editable fields and leaves stock and activo as they are. codigo is
     * concatenated into the where clause, while the other values are bound as parameters.
     */
    public void modificarComponente(String nombre, String descripcion,
            int stockMin, int CFCategoria, int CFMarca, int codigo) {
        try {
            Connection conn = super.conectar();
            ps = conn.prepareStatement("update componente set nombre=?,"
                    + "descripcion=?,stockminimo=?,CFCategoria=?,CFMarca=? "
                    + "where idcomponente=" + codigo);
            ps.setString(1, nombre);
            ps.setString(2, descripcion);
            ps.setInt(3, stockMin);
            ps.setInt(4, CFCategoria);
            ps.setInt(5, CFMarca);
            ps.executeUpdate();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            super.cerrar();
        }
    }

    /**
     * Sets activo to 0 and keeps the row, so the listings here stop returning it; rows elsewhere
     * that refer to its id are not changed.
     */
    public void eliminarComponente(Componente c) {
        try {
            Connection conn = super.conectar();
            ps = conn.prepareStatement("update componente set activo=0 where idcomponente=" + c.getCodigo());
            ps.executeUpdate();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            super.cerrar();
        }
    }
}
