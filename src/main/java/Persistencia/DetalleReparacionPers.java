/*
 * Reads and changes detallereparacion rows, the numbered steps (orden) of one repair, each joined
 * to accion and estado through its CFAccion and CFEstado keys. Every reader runs a count(*) first
 * to size the returned array, then a second query with the same filter to fill it row by row. Each
 * method opens a connection with conectar and calls cerrar in a finally block, and errors are
 * printed, not thrown. The Statement, PreparedStatement and ResultSet fields are overwritten by
 * each call. EliminarrAcciones ends with ordenar, which renumbers the remaining steps from 1.
 */
package Persistencia;

import Entidades.DetalleReparacion;
import Entidades.Reparacion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DetalleReparacionPers extends ConexionBD{
    
    private Statement s;
    private PreparedStatement ps;
    private ResultSet rs;
    
    /**
     * Returns one row per step of repair x as [action name, state name], in whatever order the
     * database returns them, since the query has no order by. With no steps the count is 0 and an
     * empty array comes back; if a query fails, the trace is printed and aux may be null or partly
     * filled.
     */
    public String[][] llenarTabla(int x){//llena la tabla y demas campos
          String[][] aux=null;
          	try{
	    		Connection conn = super.conectar();
	    		s=conn.createStatement();
	    		
	    		rs= s.executeQuery("SELECT count(*) from accion a, estado e, detallereparacion d"+" where d.CFReparacion="+x+" and d.CFAccion=a.idaccion and d.CFEstado=e.idestado");
	    		// count(*) yields a single row, so this loop runs once and fixes the array length.
	    		while (rs.next()) {
	    			aux= new String[rs.getInt(1)][2];
	    		}
	    		
	    		rs= s.executeQuery("SELECT a.nombre, e.nombre from accion a, estado e, detallereparacion d"+" where d.CFReparacion="+x+" and d.CFAccion=a.idaccion and d.CFEstado=e.idestado");
	    		int i=0;
	    		// Rows fill the array from index 0 in result order.
	    		while(rs.next()){
	    			aux[i][0]= rs.getString(1);
	    			aux[i][1]= rs.getString(2);
	    			i++;
	    		}
	    	}catch(Exception e){
	    		e.printStackTrace();
	    	} finally {
	    		super.cerrar();
	    	}
          return aux;
    }
    
    //actualiza estado del detalle de repa
    public void actualizarEstadoDetalleReparacion(DetalleReparacion detalle, int rep){
        // The step's iddetalle is resolved by Conversor from the detail and the repair number
        // before any update.
        int iddetalle=new Conversor().getDetalleReparacion(detalle,rep);
        // Maps the state name to an estado id by exact, case-sensitive match: "En Reparacion"
        // gives 1, "Finalizada" 2, "Cancelada" 3; any other name leaves 0, and 0 is written as is.
        int valor=0;
        if(detalle.getEstado().getNombre().compareTo("En Reparacion")==0)
            valor=1;
        if(detalle.getEstado().getNombre().compareTo("Finalizada")==0)
            valor=2;
        if(detalle.getEstado().getNombre().compareTo("Cancelada")==0)
            valor=3;
        System.out.println("VALOR:"+valor);
        System.out.println("REP:"+rep);
        System.out.println("IDDE:"+iddetalle);
        try {
            Connection conn = super.conectar();
            // Filtering on both cfreparacion and iddetalle limits the change to this one step of
            // repair rep.
            ps = conn.prepareStatement("update detallereparacion d set d.cfestado=? where d.cfreparacion=? and d.iddetalle=?");
            ps.setInt(1,valor);
            ps.setInt(2,rep);
            ps.setInt(3, iddetalle);
            ps.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
    }
    
    /**
     * Same count-then-fill pattern as llenarTabla, but rows are [orden, action name, state name,
     * estado id], all as strings, with no order by.
     */
    public String[][] accionesParaModificar(int x){//llena la tabla y demas campos
          String[][] aux=null;
          	try{
	    		Connection conn = super.conectar();
	    		s=conn.createStatement();
	    		
	    		rs= s.executeQuery("select count(*) from detallereparacion dr, accion a, estado e where dr.CFReparacion ="+x+"  and dr.CFAccion = a.idaccion and dr.CFEstado = e.idestado ");
	    		while (rs.next()) {
	    			aux= new String[rs.getInt(1)][4];
	    		}
	    		
	    		rs= s.executeQuery("select dr.orden, a.nombre, e.nombre, e.idestado from detallereparacion dr, accion a, estado e where dr.CFReparacion ="+x+"  and dr.CFAccion = a.idaccion and dr.CFEstado = e.idestado ");
	    		int i=0;
	    		while(rs.next()){
	    			// String.valueOf on a null getString result stores the text "null", not a null
	    			// reference.
	    			aux[i][0]= String.valueOf(rs.getString(1));
	    			aux[i][1]= rs.getString(2);
	    			aux[i][2]= rs.getString(3);
                                        aux[i][3]= String.valueOf(rs.getString(4));
	    			i++;
	    		}
	    	}catch(Exception e){
	    		e.printStackTrace();
	    	} finally {
	    		super.cerrar();
	    	}
          return aux;
    }
    
    /**
     * Rows are [orden, action name, state name, iddetalle] sorted by orden, so row i holds the
     * step with the i-th smallest orden and its key.
     */
    public String[][] TablaActualizar(int x){//llena la tabla y demas campos
          String[][] aux=null;
          	try{
	    		Connection conn = super.conectar();
	    		s=conn.createStatement();
	    		
	    		rs= s.executeQuery("select count(*) from detallereparacion dr, accion a, estado e where dr.CFReparacion ="+x+"  and dr.CFAccion = a.idaccion and dr.CFEstado = e.idestado ");
	    		while (rs.next()) {
	    			aux= new String[rs.getInt(1)][4];
	    		}
	    		
	    		rs= s.executeQuery("select dr.orden, a.nombre, e.nombre, dr.iddetalle from detallereparacion dr, accion a, estado e where dr.CFReparacion ="+x+"  and dr.CFAccion = a.idaccion and dr.CFEstado = e.idestado order by dr.orden");
	    		int i=0;
	    		while(rs.next()){
	    			aux[i][0]= String.valueOf(rs.getString(1));
	    			aux[i][1]= rs.getString(2);
	    			aux[i][2]= rs.getString(3);
                                        aux[i][3]= String.valueOf(rs.getString(4));
	    			i++;
	    		}
	    	}catch(Exception e){
	    		e.printStackTrace();
	    	} finally {
	    		super.cerrar();
	    	}
          return aux;
    }
    
    /**
     * Rows are [Boolean false, orden, action name, state name, iddetalle as Integer], sorted by
     * orden. new String on a NULL column throws inside the try, so the rest of that row and every
     * later row stay null.
     */
    public Object [][]TablaActualizar2(int x){//llena la tabla y demas campos
          Object[][] aux=null;
          	try{
	    		Connection conn = super.conectar();
	    		s=conn.createStatement();
	    		
	    		rs= s.executeQuery("select count(*) from detallereparacion dr, accion a, estado e where dr.CFReparacion ="+x+"  and dr.CFAccion = a.idaccion and dr.CFEstado = e.idestado ");
	    		while (rs.next()) {
	    			aux= new Object[rs.getInt(1)][5];
	    		}
	    		
	    		rs= s.executeQuery("select dr.orden, a.nombre, e.nombre, dr.iddetalle from detallereparacion dr, accion a, estado e where dr.CFReparacion ="+x+"  and dr.CFAccion = a.idaccion and dr.CFEstado = e.idestado order by dr.orden");
	    		int i=0;
	    		while(rs.next()){
                                        aux[i][0]= new Boolean(false);
	    			aux[i][1]= new String(rs.getString(1));
	    			aux[i][2]= new String(rs.getString(2));
	    			aux[i][3]= new String(rs.getString(3));
                                        // getInt reads a NULL iddetalle as 0.
                                        aux[i][4]= new Integer(rs.getInt(4));
	    			i++;
	    		}
	    	}catch(Exception e){
	    		e.printStackTrace();
	    	} finally {
	    		super.cerrar();
	    	}
          return aux;
    }
    
    /**
     * Returns the iddetalle of the step at position ord in repair rep; if several rows match, the
     * last one read wins, and 0 comes back when none match or the query fails.
     */
    public int detallexOrden(int rep, int ord){
        int aux=0;
        try{
            Connection conn = super.conectar();
	    s=conn.createStatement();
	    rs= s.executeQuery("select iddetalle  from detallereparacion where CFReparacion="+rep+" and orden="+ord);
	    while(rs.next()){
		aux=rs.getInt(1);
	    }
        }catch(Exception e){
	    e.printStackTrace();
	} finally {
	    super.cerrar();
	}
        return aux;
    }
    
    /**
     * Rows are [orden, action name, state name, iddetalle] sorted by orden.
     */
    public String[][] MostrarAcciones(int x){
          String [][]aux=null;
          try{
            Connection conn = super.conectar();
	    s=conn.createStatement();
	    rs= s.executeQuery("select count(*) from detallereparacion dr, estado e, accion a where dr.CFReparacion ="+x+" and dr.CFAccion = a.idaccion and dr.CFEstado = e.idestado order by dr.orden");
	    while (rs.next()) {
		aux= new String[rs.getInt(1)][4];
	    }
            rs= s.executeQuery("select dr.orden, e.nombre, a.nombre ,dr.iddetalle from detallereparacion dr, estado e, accion a where dr.CFReparacion ="+x+" and dr.CFAccion = a.idaccion and dr.CFEstado = e.idestado order by dr.orden");
	    int i=0;
	    while(rs.next()){
		// The query selects estado before accion, so columns 3 and 2 are read crosswise to keep
		// the action name in slot 1; orden is read with getInt, so a NULL orden shows as "0" here.
		aux[i][0]= String.valueOf(rs.getInt(1));
		aux[i][1]= rs.getString(3);
		aux[i][2]= rs.getString(2);
                aux[i][3]= String.valueOf(rs.getInt(4));
		i++;
	    }
	}catch(Exception e){
	    e.printStackTrace();
	} finally {
	    super.cerrar();
	}
        return aux;
    }
    
    /**
     * Lists the steps of repair x as [orden, action name, iddetalle], sorted by orden; estado is
     * not joined, so a step is listed whatever its CFEstado holds.
     */
    public String[][] MostrarAccionesAnteriores(int x){
          String [][]aux=null;
          try{
            Connection conn = super.conectar();
	    s=conn.createStatement();
	    rs= s.executeQuery("select count(*) from detallereparacion dr, accion a where dr.CFReparacion ="+x+" and dr.CFAccion = a.idaccion  order by dr.orden");
	    while (rs.next()) {
		aux= new String[rs.getInt(1)][3];
	    }
            rs= s.executeQuery("select dr.orden, a.nombre ,dr.iddetalle from detallereparacion dr, accion a where dr.CFReparacion ="+x+" and dr.CFAccion = a.idaccion  order by dr.orden");
	    int i=0;
	    while(rs.next()){
		aux[i][0]= String.valueOf(rs.getInt(1));
		aux[i][1]= rs.getString(2);
                aux[i][2]= String.valueOf(rs.getInt(3));
		i++;
	    }
	}catch(Exception e){
	    e.printStackTrace();
	} finally {
	    super.cerrar();
	}
        return aux;
    }
    
    /**
     * Deletes the steps of repair cod whose orden appears in x, one connection per delete; entries
     * equal to 0 are skipped, and a failed delete is printed while the loop goes on.
     */
    public void EliminarrAcciones(int[] x, int cod){
        for(int i=0; i<x.length;i++){
            if(x[i]!=0){
                try{
                    Connection conn = super.conectar();
                    ps= conn.prepareStatement("delete from detallereparacion where CFReparacion=? and orden=?");
                    ps.setInt(1,cod);
                    ps.setInt(2,x[i]);
                    ps.executeUpdate();
                }catch(Exception e){
                    e.printStackTrace();
                } finally {
                    super.cerrar();
                }
            }
        }
        // Renumbering closes the gaps left by the deletes: deleting orden 2 from 1, 2, 3 leaves 1,
        // 3, which become 1, 2.
        ordenar(cod);
    }
    
    /**
     * The estado id is found by a subquery on estado.nombre, so the caller passes a state name; if
     * no estado has that name, the scalar subquery yields NULL for CFEstado.
     */
    public void ActualizarrAcciones(int cod, int iddetalle, String estado){
        try{
            Connection conn = super.conectar();
            ps= conn.prepareStatement("update detallereparacion set CFEstado = (select idestado from estado where nombre = ? ) where CFReparacion =? and iddetalle=?");
            ps.setString(1,estado);
            ps.setInt(2,cod);
            ps.setInt(3,iddetalle);
            ps.executeUpdate();
        }catch(Exception e){
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
    }
    
    /**
     * Renumbers every step of repair x to 1, 2, 3 and so on, following the current orden order,
     * with one update per row.
     */
    public void ordenar(int x){
        String[][] aux=null;
        try{
            Connection conn = super.conectar();
            s=conn.createStatement();

            rs= s.executeQuery("select count(*) from detallereparacion where CFReparacion="+x+" order by orden");
            while (rs.next()) {
                    aux= new String[rs.getInt(1)][4];
            }

            rs= s.executeQuery("select orden,iddetalle from detallereparacion where CFReparacion="+x+" order by orden");
            // Counting from 1 and adding 1 per row closes gaps: orden values 1, 3, 7 become 1, 2,
            // 3.
            int i=1;
            while(rs.next()){
                // Each update targets the row by the iddetalle read from column 2, so the new
                // orden does not depend on the old one.
                ps= conn.prepareStatement("update detallereparacion set orden=?  where iddetalle=?");
                ps.setInt(1,i);
                ps.setInt(2, rs.getInt(2));
                ps.executeUpdate();
                i=i+1;
            }
        }catch(Exception e){
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
    }
    
    /**
     * Inserts a step for repair r at position orden with d's descripcion and nombre, passing 0 for
     * iddetalle; CFAccion and CFEstado are not set by this insert.
     */
    public void registrarDetalleReparacion(DetalleReparacion d,Reparacion r,int orden){
		try {
			Connection conn = super.conectar();
			ps = conn.prepareStatement("INSERT INTO detallereparacion (iddetalle,CFReparacion,orden,descripcion,nombre) values (?,?,?,?,?)");
			ps.setInt(1,0);
			ps.setInt(2,r.getNumero());
			ps.setInt(3,orden);
			ps.setString(4,d.getDescripcion());
			ps.setString(5,d.getNombre());
			ps.executeUpdate();
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			super.cerrar();
		}
	}

    /**
     * Moves step iddetalle of repair idrep to position orden; other steps keep their orden, and
     * nothing here renumbers them.
     */
    public void ActualizarrDetalleReparacion(int iddetalle, int idrep, int orden) {
        try {
            System.out.println("\n"+iddetalle+"-"+idrep+"-"+orden);
            Connection conn = super.conectar();
            // Parameter 1 is the new orden.
            ps = conn.prepareStatement("Update detallereparacion d set orden=? where d.iddetalle=? and d.CFReparacion=?");
            ps.setInt(2,iddetalle);
            ps.setInt(3,idrep);
            ps.setInt(1,orden);
            ps.executeUpdate();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            super.cerrar();
        }
    }
}
