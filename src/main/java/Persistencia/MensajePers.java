/*
 * Stores and reads internal messages between workers in the mensajes table, and also holds the
 * worker login check. Messages are created with CrearMensaje and listed per recipient by
 * MostrarMensajesl. actualizarLeido marks them read and borrarMensaje deletes them.
 * MostrarMensajesPanel summarises today's unread messages for everyone in one job position. Each
 * method opens its own connection and closes it after the statement; errors are only printed.
 */
package Persistencia;

import Entidades.Mensaje;
import Entidades.Trabajador;

import Extras.Calendario;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class MensajePers extends ConexionBD{
 private Statement s;
    private PreparedStatement ps;
    private ResultSet rs;

    /**
     * Filters on today's date from Calendario, so unread messages from earlier days are not
     * listed.
     */
    public ArrayList MostrarMensajesPanel(int puesto) {
       
        ArrayList mensajes=new ArrayList();
        try{
            Connection conn= super.conectar();
            s = conn.createStatement();
            String fecha=new Calendario().generarFechaSQL();
            rs = s.executeQuery("SELECT t.idtrabajador,m.hora from mensajes m,trabajador t where fecha='"+fecha+"' and m.leido=0 and m.destino=t.idtrabajador and t.cfpuesto="+puesto+" order by hora;");
            
                
            while(rs.next()){
                // One Conversor lookup per row, and the worker is turned into text through its
                // toString in the line below, giving entries like "time - Mensaje para " plus the
                // worker.
                Trabajador t = new Conversor().getTrabajador(rs.getInt(1));
                  mensajes.add(rs.getString(2) + " - Mensaje para "+t);
               
            }
            super.cerrar();
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return mensajes;
        
    }
    
    /**
     * Physically deletes the row whose id is m's number.
     */
    public void borrarMensaje(Mensaje m) {
         try {
            Connection conn = super.conectar();
            ps = conn.prepareStatement("delete from mensajes where idmensaje= ?");
            ps.setInt(1,m.getNumero());
  
            ps.executeUpdate();

            super.cerrar();
        }
        catch(SQLException ex){
            ex.printStackTrace();
        }
        
    }
    
    public void CrearMensaje(Mensaje m) {
         try {
            Connection conn = super.conectar();
            // Positional insert whose order must match the table: date, time, sender, recipient,
            // text, read flag, id. MostrarMensajesl reads columns back in the same positions.
            ps = conn.prepareStatement("insert into mensajes values (?,?,?,?,?,?,?)");
            ps.setString(1, m.getFecha());
            ps.setString(2, m.getHora());
            ps.setString(3,m.getRemitente());
            ps.setInt(4,m.getDestino());
            ps.setString(5,m.getMensaje());
            ps.setBoolean(6,m.isLeido());
            ps.setInt(7, m.getNumero());
           
  
            ps.executeUpdate();

            super.cerrar();
        }
        catch(SQLException ex){
            ex.printStackTrace();
        }

        
    }
    
    public void actualizarLeido(Mensaje m) {
         try {
            Connection conn = super.conectar();
            // The object is marked read before the update runs, so it stays true in memory even if
            // the update fails.
            m.setLeido(true);
            ps = conn.prepareStatement("update mensajes set leido=? where idmensaje= ?");
            ps.setBoolean(1, m.isLeido());
            ps.setInt(2, m.getNumero());
            ps.executeUpdate();

            super.cerrar();
        }
        catch(SQLException ex){
            ex.printStackTrace();
        }
        
    }
    
    /**
     * TRAE LA LISTA DE MENSAJES DE UN TRABAJADOR, LOS NO LEIDOS PRIMERO
     * @param t
     * @return
     */
    public ArrayList MostrarMensajesl(Trabajador t) {
       
        ArrayList mensajes=new ArrayList();
        try{
            Connection conn= super.conectar();
            s = conn.createStatement();
            // Sorting by leido first puts unread (0) before read, then by time of day before date.
            // The recipient column 4 is not copied into the Mensaje.
            rs = s.executeQuery("SELECT * from mensajes "
                   + " where destino="+t.getNumero() + " order by leido,hora,fecha");
            
                
            while(rs.next()){
                  Mensaje m = new Mensaje();
                  m.setFecha(rs.getString(1));
                  m.setHora(rs.getString(2));
                  m.setMensaje(rs.getString(5));
                  m.setLeido(rs.getBoolean(6));
                  m.setRemitente(rs.getString(3));
                  mensajes.add(m);
                  // Setting the number after add still affects the listed object, because the list
                  // holds the same reference.
                  m.setNumero(rs.getInt(7));

                 
               
            }
            super.cerrar();
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return mensajes;
        
    }
    
    /**
     * Returns null when no active worker matches or the query fails. The password is passed
     * through cifrarContrasena together with the user name, and the result is compared to the
     * stored value. Only id and name are filled, and if several rows match, the last one wins.
     */
    public Trabajador login(String us,String contra) {
       Trabajador t=null;
        try{
            Connection conn= super.conectar();
            ps = conn.prepareStatement("SELECT * from trabajador t where t.usuario=? and t.contrasena=? and activo=1");
            ps.setString(1, us);
            ps.setString(2, cifrarContrasena(us, contra));
            rs = ps.executeQuery();
            while(rs.next()){
                  t=new Trabajador();
                  t.setNumero(rs.getInt(1));
                  t.setNombre(rs.getString(2));
            }
            super.cerrar();
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return t;
    }
    
    
    
}
