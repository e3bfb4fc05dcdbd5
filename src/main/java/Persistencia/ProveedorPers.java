/*
 * Handles the proveedor table for supplier combos, tables and editing. Listings and the name check
 * consider only rows with activo=1. Deletion is soft, setting activo to 0, and updates and
 * deletions find rows by supplier name rather than by id. Every method opens a connection and
 * closes it in finally, printing any exception.
 */
package Persistencia;

import Entidades.Proveedor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

public class ProveedorPers extends ConexionBD{
   private Statement s;
    private PreparedStatement ps;
    private ResultSet rs;
    
    /**
     * Fills only the name and id of each active supplier, sorted by name.
     */
    public ArrayList llenarCombo() {
       
        ArrayList pr=new ArrayList();
        try{
            Connection conn= super.conectar();
            s = conn.createStatement();
            rs = s.executeQuery("SELECT nombre,idproveedor FROM proveedor where activo=1 order by nombre");
            while(rs.next()){
                pr.add(new Proveedor(rs.getString(1),rs.getInt(2)));
                
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        finally{
            super.cerrar();
        }
        return pr;
        
    }
    
    public ArrayList llenarTabla(int ord,String sentido) {
       String orden="nombre";
        // Any ord outside 0 to 4 keeps name ordering, and only "Descendente" gives descending
        // order.
        switch(ord){
            case 0: orden= "nombre";
                break;
            case 1: orden= "telefono";
                break;
            case 2: orden= "email";
                break;
            case 3: orden= "direccion";
                break;
            case 4: orden= "ciudad";
                break;
        }
        if(sentido.compareTo("Descendente")==0){
            sentido="desc";
        }
        else{sentido="";}
        ArrayList pr=new ArrayList();
        try{
            Connection conn= super.conectar();
            s = conn.createStatement();
            rs = s.executeQuery("SELECT nombre,telefono,email,direccion,ciudad FROM proveedor where activo=1 order by "+orden+" "+ sentido);
            while(rs.next()){
                // The fifth constructor argument is always "" because that column is not selected.
                pr.add(new Proveedor(rs.getString(1),rs.getString(2),rs.getString(3),rs.getString(4),"",rs.getString(5)));
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        finally{
            super.cerrar();
        }
        return pr;
        
    }

    /**
     * Inactive suppliers are ignored, so a deactivated supplier's name counts as free. The early
     * return still runs the finally block and closes the connection.
     */
    public boolean existenombre(String nombre) {
         
        try{
            Connection conn= super.conectar();
            ps = conn.prepareStatement("SELECT nombre FROM proveedor where nombre=? and activo=1");
            ps.setString(1, nombre);
            rs = ps.executeQuery();
            if(rs.next()){
               return true;
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        finally{
            super.cerrar();
        }
        return false;
    }

    public void nuevoProveedor(Proveedor p) {
         try{
            Connection conn= super.conectar();
            s = conn.createStatement();
            // activo is not among the inserted columns.
            ps = conn.prepareStatement("insert into proveedor(nombre,email,ciudad,observaciones,telefono,direccion) values (?,?,?,?,?,?) ");
            ps.setString(1, p.getRazonSocial());
            ps.setString(2, p.getEmail());
            ps.setString(3, p.getCiudad());
            ps.setString(4, p.getObservaciones());
            ps.setString(5, p.getTelefono());
            ps.setString(6, p.getDireccion());
                  
            ps.executeUpdate();


        }
        catch(Exception e){
            e.printStackTrace();
        }
        finally{
            super.cerrar();
        }
    }

    /**
     * Deactivates every row with name r, including rows that were already inactive.
     */
    public void eliminarProveedor(String r) {
        try{
            Connection conn= super.conectar();
            s = conn.createStatement();
            ps= conn.prepareStatement("update proveedor set activo=0 where nombre=?");
            ps.setString(1, r);
            ps.executeUpdate();
        }
        catch(Exception e){
            e.printStackTrace();
        }
        finally{
            super.cerrar();
        }
    }

    /**
     * r is the supplier's current name, used to find the row, so a rename passes the old name in r
     * and the new one in c. Every row with that name is updated, whether active or not.
     */
    public void modificarProveedor(Proveedor c,String r) {
         try{
            Connection conn= super.conectar();
            s = conn.createStatement();
            ps= conn.prepareStatement("update  proveedor set nombre=?,email=?,ciudad=?,observaciones=?,telefono=?,direccion=? where nombre=?");
            ps.setString(1, c.getRazonSocial());
            ps.setString(2, c.getEmail());
            ps.setString(3, c.getCiudad());
            ps.setString(4, c.getObservaciones());
            ps.setString(5, c.getTelefono());
            ps.setString(6, c.getDireccion());
            ps.setString(7, r);
                  
            ps.executeUpdate();
        }
        catch(Exception e){
            e.printStackTrace();
        }
        finally{
            super.cerrar();
        }
    }
 
 
}
