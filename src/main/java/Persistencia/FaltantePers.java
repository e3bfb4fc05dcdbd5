/*
 * Reads and writes rows of the faltante table, each recording a component quantity requested by a
 * technician and how much of it has been put back. llenarTabla builds a filtered, sorted list of
 * Faltante objects for display. registrarFaltante inserts new rows. ActualizarFaltante and
 * EliminarFaltante change existing rows by id. Every method opens a connection through conectar
 * and calls cerrar in a finally block, so the connection is released even when the query fails.
 */
package Persistencia;

import Entidades.Faltante;

import Extras.Calendario;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JComboBox;

public class FaltantePers extends ConexionBD{
 /**
  * The statement and result fields are overwritten by each call, so they only hold the most recent
  * query's objects.
  */
 private Statement s;
    private PreparedStatement ps;
    private ResultSet rs;
    
    /**
     * Returns an empty or partly filled list if any exception occurs, because the error is only
     * printed. A null desdemes turns off the date filter; when it is non-null, the other three
     * combos are read too.
     */
    public ArrayList llenarTabla(boolean todos, JComboBox desdemes, JComboBox desdeaño, JComboBox hastames, JComboBox hastaaño,int ord,String sentido) {
        String orden ="f.fecha ";
        // Any ord outside 0 to 4 keeps the default date ordering.
        switch(ord){
            case 0: orden= "f.fecha";
                break;
            case 1: orden= "c.nombre";
                break;
            case 2: orden= "t.apellido";
                break;
            case 3: orden= "cantidad";
                break;
            case 4: orden= "cantrepuesta";
                break;
        }
        // Only the exact text "Descendente" gives descending order; any other value falls back to
        // the default ascending order.
        if(sentido.compareTo("Descendente")==0){
            sentido="desc";
        }
        else{sentido="";}
        ArrayList lista=new ArrayList();
        try{
            String cadena2 = "";
            String cadena ="";
            
            if(!todos)   {
                // Leaves out rows that EliminarFaltante has flagged with repuesto=1, so only
                // pending shortages are listed.
                cadena2=    "and repuesto = 0";
                if (desdemes != null) {
                    // Combo indexes are zero-based, so the +1 turns a selected index of 2 into
                    // month 3, giving a lower bound of year-3-1.
                    cadena = " and f.fecha between '" + desdeaño.getSelectedItem().toString() +"-"+
                           (desdemes.getSelectedIndex() + 1 )+ "-1' and '" + hastaaño.getSelectedItem().toString() + "-" +
                           (hastames.getSelectedIndex() +1)+   "-31'" ;
                }
            }   else    {
                // Same date range as the branch above, but without the repuesto filter.
                if(desdemes!=null){
                cadena = " and fecha between '" + desdeaño.getSelectedItem().toString() +"-"+
                      (desdemes.getSelectedIndex() + 1 )+ "-1' and '" + hastaaño.getSelectedItem().toString() + "-"+
                      (hastames.getSelectedIndex() + 1)+"-31'";
                }
            }
            Connection conn= super.conectar();
            s = conn.createStatement();
            // The joins to componente and trabajador allow sorting by component name or technician
            // surname, and they drop shortages whose component or technician has no matching row.
            String querry ="select CFComponente, cantidad,cftecnico,fecha,hora,idfaltante,cantrepuesta from faltante f," +
                    "componente c,trabajador t where t.idtrabajador=f.cftecnico and f.cfcomponente=c.idcomponente "+cadena2+" "+cadena+" order by "+orden+" "+ sentido;
            System.out.println(querry);
            rs = s.executeQuery(querry);
           
            Faltante f;
            // Columns are read by position in the select list: 1 component id, 2 quantity, 3
            // technician id, 4 date, 5 time, 6 shortage id, 7 quantity put back.
            while(rs.next())    {
                // Each row triggers two extra lookups through Conversor, one for the component and
                // one for the technician.
                f = new Faltante(new Conversor().getComponente(rs.getInt(1)), rs.getInt(2),new Conversor().getTrabajador(rs.getInt(3)));
                f.setHora(rs.getString(5));
                f.setFecha(rs.getString(4));
                f.setCantReponer(rs.getInt(7));
                f.setIdfaltante(rs.getInt(6));
                lista.add(f);
            }
        }
        catch(Exception e)      {
            e.printStackTrace();
        }
        finally{
            super.cerrar();
        }
        return lista;
    }
    
    /**
     * Returns the quantity of the last matching row for component x, or 0 when there is no row or
     * the query fails.
     */
    public int mostrarFaltante(int x){      
          int cod=0;
        try{
            Connection conn= super.conectar();
            s = conn.createStatement();
            rs = s.executeQuery("select f.cantidad from faltante f where f.CFComponente="+x);
            while(rs.next())    {

                cod = rs.getInt(1);
            }
        }
        catch(Exception e)      {
            e.printStackTrace();
        }
        finally{
            super.cerrar();
        }
        return cod;
    }
    
    /**
     * Unlike the other methods here, a database error is rethrown as a RuntimeException, so
     * callers see a failed insert. The connection is still closed in finally.
     */
    public void registrarFaltante(Faltante f){
        try{
            Connection conn= super.conectar();
	    // Values are bound by column position, so the table's column order must match these eight
	    // parameters.
	    ps = conn.prepareStatement("INSERT INTO faltante VALUES (?,?,?,?,?,?,?,?)");
	    ps.setInt(1, 0);
	    ps.setInt(2,f.getComp().getCodigo());
            ps.setInt(3,f.getCant());
            ps.setInt(4,f.getSolicitante().getNumero());
            // Parameters are bound by index, so setting 6 before 5 does not matter: column 5 gets
            // the date and column 6 the time.
            ps.setString(6,new Calendario().generarHora());
	    ps.setString(5,new Calendario().generarFechaSQL());
            ps.setInt(7, 0);
            ps.setInt(8, 0);           
   
	    ps.executeUpdate();
	}
	catch(SQLException ex) {
	    throw new RuntimeException(ex);
	}
	finally{
	    super.cerrar();
	}
    }
    
    
    /**
     * Replaces the stored put-back quantity with cantrepuesta rather than adding to it.
     */
    public void ActualizarFaltante(int x,int cantrepuesta){      
        try{
            Connection conn= super.conectar();
            ps = conn.prepareStatement("update faltante f set f.cantrepuesta=? where f.idfaltante=?");
	    ps.setInt(1, cantrepuesta);
	    ps.setInt(2,x);

            ps.executeUpdate();
        }
        catch(SQLException ex)      {
            ex.printStackTrace();
        }
        finally{
            super.cerrar();
        }
    }
    
    public void EliminarFaltante(int x){      
          
        try{
            Connection conn= super.conectar();
             ps = conn.prepareStatement("update faltante set repuesto=1 where idfaltante =?");
	    ps.setInt(1,x);
            ps.executeUpdate();
        }
        catch(SQLException ex)      {
            ex.printStackTrace();
        }
        finally{
            super.cerrar();
        }
    }
}
