/*
 * Manages the marca table. It looks up one brand by name, lists the active brands sorted by name,
 * updates a brand by id, deactivates a brand by clearing its activa flag, and inserts new brands.
 * Each method opens a connection with conectar, runs one statement and closes with cerrar. SQL
 * errors are printed rather than returned.
 */
package Persistencia;

import Entidades.Marca;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class MarcaPers extends ConexionBD{
    private Statement s;
    private PreparedStatement ps;
    private ResultSet rs;

    
    /**
     * Returns null when no brand has that name. If several share the name, only the first row is
     * used. There is no activa filter, so deactivated brands are still found.
     */
    public Marca datosMarca(String nombre){
        Marca m = null;
        try{
            Connection conn= super.conectar();
            ps = conn.prepareStatement("SELECT nombre,contacto,web,idmarca FROM marca where nombre=?");
            ps.setString(1, nombre);
            rs = ps.executeQuery();
            if(rs.next()){
                m = new Marca();
                m.setNombre(rs.getString(1));
                m.setContacto(rs.getString(2));
                m.setDireccionWeb(rs.getString(3));
                m.setIdmarca(rs.getInt(4));
            }
            super.cerrar();
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return m;
    }
    
   
    /**
     * Only brands with activa=1 are returned, ordered alphabetically, as Marca objects with all
     * four fields filled.
     */
    public ArrayList llenarCombo() {
       
        ArrayList marcas=new ArrayList();
        try{
            Connection conn= super.conectar();
            s = conn.createStatement();
            rs = s.executeQuery("SELECT nombre,contacto,web,idmarca FROM marca where activa=1 order by nombre");
           
            while(rs.next()){
                Marca m=new Marca();
                
                    m.setNombre(rs.getString(1));
                    m.setIdmarca(rs.getInt(4));
                    m.setContacto(rs.getString(2));
                    m.setDireccionWeb(rs.getString(3));
                 marcas.add(m);
              
            }
            super.cerrar();
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return marcas;
        
    }
    
    /**
     * The row is chosen by m's id. Name, contact and web are all overwritten with m's current
     * values.
     */
    public void ModificarMarca(Marca m){
          try {
            Connection conn = super.conectar();
            ps = conn.prepareStatement("update marca set nombre=?,contacto=?,web=? where idmarca="+m.getIdmarca());
            ps.setString(1,m.getNombre());
            ps.setString(2, m.getContacto());
            ps.setString(3, m.getDireccionWeb());
            ps.executeUpdate();


             super.cerrar();
        }
        catch(SQLException ex){
            ex.printStackTrace();
        }
    }
    
    /**
     * Soft delete: the row stays in the table but no longer appears in llenarCombo.
     */
    public void EliminarMarca(Marca m){
          try {
            Connection conn = super.conectar();
            ps = conn.prepareStatement("update marca set activa=0 where idmarca="+m.getIdmarca());
            ps.executeUpdate();


             
       
            super.cerrar();
        }
        catch(SQLException ex){
            ex.printStackTrace();
        }
    }
    
    /**
     * Passes 0 for idmarca and does not set activa, so that column gets whatever the table assigns
     * by default.
     */
    public void registrarMarca(String nombre, String contacto, String web) {
	try {
            Connection conn = super.conectar();
            ps = conn.prepareStatement("INSERT INTO marca (idmarca,nombre,contacto,web) VALUES (?,?,?,?)");
            ps.setInt(1,0);
            ps.setString(2,nombre);
            ps.setString(3, contacto);
            ps.setString(4, web);
            ps.executeUpdate();


             super.cerrar();
        }
        catch(SQLException ex){
            ex.printStackTrace();
        }
        
    }
        
        
    
}
