/*
 * Reads and writes rows of the categoria table. Each method gets a Connection from the inherited
 * conectar and calls cerrar in a finally block. The read methods build Categoria objects and
 * attach each one's components by asking a new ComponentePers for them by category name, so a
 * listing runs one extra lookup per row. The Statement, PreparedStatement and ResultSet fields are
 * shared by all methods and replaced on every call.
 */
package Persistencia;

import Entidades.Categoria;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class CategoriaPers extends ConexionBD{
	/**
	 * Atributos para manejar la persistencia.......
	 */
	 private Statement s;
	 private PreparedStatement ps;
	 private ResultSet rs;
	/**
	 * Returns every category sorted by name, with name, description, id and components filled in.
	 * If an exception occurs, it prints the trace and returns the rows read up to that point,
	 * which can be an empty list.
	 */
	public ArrayList llenarCombo(){
		ArrayList cat = new ArrayList();
		try
	        {
			Connection conn=super.conectar();
	        s=conn.createStatement();        
	        rs=s.executeQuery("SELECT nombre,descripcion,idcategoria FROM categoria order by nombre");
	        
	        while(rs.next()){
	        	Categoria cate = new Categoria();
	        	cate.setNombre(rs.getString(1));
	        	cate.setDescripcion(rs.getString(2));
	        	cate.setIdCategoria(rs.getInt(3));
	        	cate.setComponentes(new ComponentePers().llenarCombo(cate.getNombre()));
	        	cat.add(cate);
	        }
			} catch(Exception e) {e.printStackTrace();} finally {super.cerrar();}
		return cat;	
	}
	
	/**
	 * Deletes by name rather than by id, so every row with that name is removed. SQL errors are
	 * rethrown as RuntimeException, so the caller sees the failure.
	 */
	public void EliminarCategoria(Categoria m)
	{
		 try {
			 Connection conn=super.conectar();
			 ps=conn.prepareStatement("delete from categoria  where nombre=?");
			 ps.setString(1,m.getNombre());
			 ps.executeUpdate();
			 	} catch(SQLException ex){throw new RuntimeException(ex);} finally {super.cerrar();}
	}
	
	public void ModificarCategoria(Categoria m)
	{
		 try {
			 Connection conn=super.conectar();
			 // The row is matched by its id, so the name can be changed here. Only the id is
			 // concatenated into the SQL text; name and description are bound as parameters.
			 ps=conn.prepareStatement("update categoria set nombre=?,descripcion=? where idcategoria="+m.getIdCategoria());
			 ps.setString(1,m.getNombre());
			 ps.setString(2,m.getDescripcion());
			 ps.executeUpdate();
			 	} catch(SQLException ex){ex.printStackTrace();} finally {super.cerrar();}
	}
	
	/**
	 * Returns null when no category has that name or when the query fails. If several rows match,
	 * only the first one is used.
	 */
	public Categoria datosCategoria(String nombre){
		Categoria m=null;
		try
        {
			Connection conn=super.conectar();
				ps=conn.prepareStatement("SELECT nombre,descripcion,idcategoria FROM categoria where nombre=?");
				ps.setString(1,nombre);
				rs=ps.executeQuery();
        
				if(rs.next()){
					m = new Categoria();
					m.setNombre(rs.getString(1));
					m.setDescripcion(rs.getString(2));
					m.setIdCategoria(rs.getInt(3));
					m.setComponentes(new ComponentePers().llenarCombo(m.getNombre()));
				}
		} catch(Exception e) {e.printStackTrace();} finally {super.cerrar();}
		return m;
	} 
	
	/**
	 * Runs two queries: the count sizes the array, then each row fills one [name, id] pair in the
	 * same order. For example, 3 categories give a 3x2 array whose ids are stored as strings. If
	 * the count query fails, the method returns null.
	 */
	public String[][] llenarCombo2(){
		String[][] aux=null;
		try
        {
			Connection conn=super.conectar();
	        s=conn.createStatement();        
	        rs=s.executeQuery("SELECT count(idcategoria) FROM categoria order by nombre");
	        while(rs.next())
	        	aux = new String[rs.getInt(1)][2];
	        // Running a new query on the same Statement replaces the count's ResultSet, which has
	        // already been read.
	        rs=s.executeQuery("SELECT nombre,idcategoria FROM categoria order by nombre");
	       int i=0;
	        while(rs.next()){
	        	aux[i][0]= rs.getString(1);
	        	aux[i][1]=String.valueOf(rs.getInt(2));
	        	i++;
	        }
			} catch(Exception e) {e.printStackTrace();} finally {super.cerrar();}
		return aux;	
	}
	/**
	 * Only the name and the components are set; description and id are left unset.
	 */
	public ArrayList llenarArbol(){
		ArrayList cat = new ArrayList();
		try
	        {
			Connection conn=super.conectar();
	        s=conn.createStatement();        
	        rs=s.executeQuery("SELECT nombre FROM categoria order by nombre");
	        
	        while(rs.next()){
	        	Categoria cate = new Categoria();
	        	cate.setNombre(rs.getString(1));
	        	cate.setComponentes(new ComponentePers().llenarCombo(cate.getNombre()));
	        	cat.add(cate);
	        }
			} catch(Exception e) {e.printStackTrace();} finally {super.cerrar();}
		return cat;	
	}
	public void registrarCat(String nombre,String descripcion){
		 try {
			 	Connection conn=super.conectar();
		 		// The id is always bound as 0 and is not taken from the caller. Errors are only
		 		// printed, so the caller cannot tell whether the insert happened.
		 		ps=conn.prepareStatement("INSERT INTO categoria (idcategoria,descripcion,nombre) VALUES (?,?,?)");
		 		ps.setInt(1,0);
		 		ps.setString(2, descripcion);
		 		ps.setString(3, nombre);
		 		ps.executeUpdate();
			} catch(SQLException ex){ex.printStackTrace();} finally {super.cerrar();}
	}
}
