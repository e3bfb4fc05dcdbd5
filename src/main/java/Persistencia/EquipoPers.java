/*
 * Stores equipo rows with their component links and reads them back for tables and reports.
 * registrarEquipo inserts the equipo, takes the generated key as its number, and only then adds
 * one componentesxequipo row per component, since each link needs that number. modificarEquipo and
 * eliminarEquipo first call ComponenteIndividualPers.eliminarComponenteIndividual, then either
 * relink the components or mark the equipo inactive. eliminarEquipo ends by moving every pending
 * repair of the equipo to "Cancelada". Removal sets activo to 0, which llenarTabla filters on.
 */
package Persistencia;

import Entidades.Cliente;
import Entidades.Componente;
import Entidades.Equipo;
import Entidades.Reparacion;

import Extras.Calendario;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Data access for the equipo table and its componentesxequipo links. Each method opens and closes
 * its own connection, and exceptions are only printed, except that registrarEquipo passes them on.
 */
public class EquipoPers extends ConexionBD{
    
    private Statement s;
    private PreparedStatement ps;
    private ResultSet rs;
    
    /**
     * Builds one Equipo per active equipo of client x, newest id first, reading columns by
     * position: 1 the id, 2 the registration date converted by Calendario, 5 the descripcion.
     */
    public ArrayList llenarTabla(Cliente x){
        ArrayList aux = new ArrayList();
        int numero=x.getNrocliente();
        try{
            Connection conn = super.conectar();
            s=conn.createStatement();
            
            rs= s.executeQuery("SELECT * FROM equipo WHERE CFCliente = "+numero+" and activo=1 order by idequipo desc");
            while(rs.next()){
                Equipo e = new Equipo();
                e.setNumero(rs.getInt(1));
                e.setFecharegistracion(new Calendario().convertirSqlNormal(rs.getString(2)));
                e.setDescripcion(rs.getString(5));
                aux.add(e);
            }
        }catch(Exception e){
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return aux;
    }
    
  
    /**
     * Returns a flat list alternating date and id strings, two entries per equipo, such as [date,
     * "7", date, "9"]; BETWEEN includes both ends, and inactive equipment is included.
     */
    public ArrayList getEquiposFecha(String desde, String hasta){
        ArrayList aux = new ArrayList();
        try{
            Connection conn = super.conectar();
            s=conn.createStatement();
        	
            rs= s.executeQuery("SELECT  e.fecharegistracion,e.idequipo FROM equipo e where fecharegistracion between '"+new Calendario().generarFechaSQL(desde)+"' and '"+new Calendario().generarFechaSQL(hasta)+"'");
            while(rs.next()){
                aux.add(new Calendario().convertirSqlNormal(rs.getString(1)));
                aux.add(String.valueOf(rs.getInt(2)));
            }
        }catch(Exception e){
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return aux;
    }
    
    /**
     * Highest idequipo, or 0 when the table is empty (MAX gives NULL, which getInt reads as 0) or
     * the query fails.
     */
    public int mayorEquipo(){
        int x=0;
        try{
            Connection conn = super.conectar();
            s=conn.createStatement();
            rs= s.executeQuery("select  max(idequipo) from Equipo");
            while(rs.next()){
                x=rs.getInt(1);
            }
		}catch(SQLException ex){
    		ex.printStackTrace(); 
		} finally {
    		super.cerrar();
		}
		return x;
    }
    
    /**
     * Returns [id, registration date, client razonsocial, descripcion]; when no equipo has that
     * id, all four entries stay null.
     */
    public String [] datosEquipo(int idequipo){
        String [] resultado = new String[4];
    	try {
            Connection conn = super.conectar();
            s = conn.createStatement();
	    
            rs = s.executeQuery("SELECT e.idequipo, e.fecharegistracion ,c.razonsocial ,e.descripcion FROM equipo e ,cliente c WHERE e.idequipo = "+idequipo+" and e.CFCliente = c.idcliente");
            while (rs.next()) {
                resultado[0] = String.valueOf(rs.getString(1));
                // String.valueOf on a null Date gives the text "null".
                resultado[1] = String.valueOf(rs.getDate(2)); 
                resultado[2] = rs.getString(3);
                resultado[3] = rs.getString(4);
            }	
    	} catch(Exception e) {e.printStackTrace();}finally{super.cerrar();}
    	return resultado;
    }
    
    /**
     * Counts every equipo row, active or not; 0 on failure.
     */
    public int cantidad(){
        int cant=0;
        try{
            Connection conn = super.conectar();
            s=conn.createStatement();
            
            rs= s.executeQuery("SELECT count(*) FROM equipo ");
            if(rs.next()){
                cant=rs.getInt(1);
            }
        }catch(Exception e){
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return cant;
    }    
    
    /**
     * nc is stored as CFCliente, and the registration date comes from Calendario.generarFechaSQL()
     * with no argument.
     */
    public void registrarEquipo(Equipo equipo, int nc){
        try {
        	Connection conn = super.conectar();
                ps = conn.prepareStatement("INSERT INTO equipo (idequipo,fecharegistracion,CFCliente,descripcion )VALUES (?,?,?,?)", Statement.RETURN_GENERATED_KEYS);
                ps.setInt(1,0);
                ps.setString(2,new Calendario().generarFechaSQL());
                ps.setInt(3, nc);
                ps.setString(4,equipo.getDescripcion());
                ps.executeUpdate();
                // The new id is the key generated by this insert.
                rs= ps.getGeneratedKeys();
		// If no key comes back, equipo keeps its previous number and the links below use it.
		if(rs.next()){
                    equipo.setNumero(rs.getInt(1));
		}
                // Each component becomes one link row, its id taken from
                // Conversor.getIDComponente.
                Iterator i = equipo.getComponentes().iterator();
                while(i.hasNext()){
                    Componente c=(Componente)i.next();
                    ps = conn.prepareStatement("INSERT INTO componentesxequipo (idcomponente,idequipo,idcomponentexequipo )VALUES (?,?,?)");
                    ps.setInt(1,new Conversor().getIDComponente(c));
                    ps.setInt(2,equipo.getNumero());
                    ps.setInt(3,0);
                    ps.executeUpdate();
                }
		} catch (SQLException ex) {
                    throw new RuntimeException(ex);
		} finally {
                    super.cerrar();
		}
    }
    
    /**
     * Relinks the equipo to its current component list; the old links are cleared by
     * ComponenteIndividualPers on its own connection before this one opens, and the equipo row
     * itself is not updated.
     */
    public void modificarEquipo(Equipo equipo){
        //elimina los componentes iniciales antes de registrar los nuevos
        new ComponenteIndividualPers().eliminarComponenteIndividual(equipo); 
        
        try {
        	Connection conn = super.conectar();
                s = conn.createStatement();
                
                Iterator i = equipo.getComponentes().iterator();
                while(i.hasNext()){
                    Componente c=(Componente)i.next();
                    ps = conn.prepareStatement("INSERT INTO componentesxequipo (idcomponente,idequipo,idcomponentexequipo )VALUES (?,?,?)");
                    ps.setInt(1,new Conversor().getIDComponente(c));
                    ps.setInt(2,equipo.getNumero());
                    ps.setInt(3,0);
                    ps.executeUpdate();
                }
		} catch (SQLException ex) {
                    ex.printStackTrace();
		} finally {
                    super.cerrar();
		}
    }
    
    /**
     * Marks the equipo inactive and rewrites its descripcion with the object's value, then hands
     * each component to registrarCI with a null third argument. The pending-repair loop runs after
     * cerrar, outside the try, so repairs are cancelled even when the update fails.
     */
    public void eliminarEquipo(Equipo equipo){
	//se eliminan todos los componentes (CI) del equipo
	new ComponenteIndividualPers().eliminarComponenteIndividual(equipo);
        try {
		Connection conn = super.conectar();
		s = conn.createStatement();
		
		ps = conn.prepareStatement("update equipo set activo=0,descripcion=? where idequipo=?");
                ps.setString(1,equipo.getDescripcion());              
                ps.setInt(2,equipo.getNumero());
		ps.executeUpdate();

                Iterator i = equipo.getComponentes().iterator();
                while(i.hasNext()){
                    Componente c=(Componente)i.next();
                    new ComponenteIndividualPers().registrarCI(c, equipo, null);
                }
		} catch (SQLException ex) {
                    ex.printStackTrace();
		} finally {
                    super.cerrar();
		}
	//AL DAR DE BAJA UN EQUIPO, SE CANCELAN SUS REPARACIONES PENDIENTES
        Iterator it=new ReparacionPers().mostrarPendientesEquipo(equipo).iterator();
        while(it.hasNext()){
            Reparacion r = (Reparacion)it.next();
            // Each pending repair is moved to "Cancelada" through its own actualizarEstado call.
            r.actualizarEstado(r.getNumero(),"Cancelada");
        }
    }
}
