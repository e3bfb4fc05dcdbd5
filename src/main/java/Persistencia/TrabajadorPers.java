/*
 * Stores and reads workers: logical delete by username, a list of active workers with an optional
 * position filter, the list of position names, and registration with a password passed through
 * cifrarContrasena. Every method opens a connection with conectar and closes it with cerrar in a
 * finally block, and all share the Statement, PreparedStatement and ResultSet fields. Delete and
 * register rethrow failures unchecked, while the listings print errors and return what they had
 * read.
 */
package Persistencia;

import Entidades.Trabajador;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class TrabajadorPers extends ConexionBD {

    private Statement s;
    private PreparedStatement ps;
    private ResultSet rs;

    /**
     * Sets activo=0 on every row with this username. mostrarTrabajadores reads only rows with
     * activo=1.
     */
    public void eliminarUsuario(Trabajador m) {
        try {
            // CONEXION Y BAJA LOGICA DEL USUARIO
            Connection conn = super.conectar();
            ps = conn.prepareStatement("update trabajador set activo=0 where usuario=?");
            ps.setString(1, m.getUsuario());
            ps.executeUpdate();
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        } finally {
            // CERRAR CONEXION
            super.cerrar();
        }
    }

    /**
     * A puesto of 0 returns every position; any other value keeps only workers with that cfpuesto
     * id. The worker's puesto field gets the position name, not its id, and the list is sorted by
     * first name.
     */
    public ArrayList mostrarTrabajadores(int puesto) {
        ArrayList trabajadores = new ArrayList();
        String p = "";
        if (puesto != 0) {
            p = " and cfpuesto=" + puesto;
        }
        try {
            // CONEXION A LA BASE DE DATOS Y CONSULTAS DE CREACION DE LISTAS
            Connection conn = super.conectar();
            s = conn.createStatement();
            // LISTA LOS TRABAJADORES ACTIVOS
            rs = s.executeQuery("SELECT t.idtrabajador,t.nombre,p.nombre,t.apellido,t.usuario from trabajador t,puesto p where activo=1 and p.idpuesto=t.cfpuesto " + p + " order by t.nombre");
            // CREACION DE DOMINIOS
            while (rs.next()) {
                Trabajador t = new Trabajador();
                t.setPuesto(rs.getString(3));
                t.setNumero(rs.getInt(1));
                t.setNombre(rs.getString(2));
                t.setApellido(rs.getString(4));
                t.setUsuario(rs.getString(5));
                trabajadores.add(t);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // CIERRE DE CONEXION
            super.cerrar();
        }
        // RETORNO LA LISTA GENERADA
        return trabajadores;
    }

    /**
     * Has no ORDER BY, so names come back in whatever order the database returns them.
     */
    public ArrayList mostrarPuestos() {
        ArrayList puestos = new ArrayList();
        
        try {
            // CONEXION A LA BASE DE DATOS Y CONSULTAS DE CREACION DE LISTAS
            Connection conn = super.conectar();
            s = conn.createStatement();
            // LISTA LOS PUESTOS EXISTENTES
            rs = s.executeQuery("SELECT p.nombre from puesto p ");
            // CREACION DE DOMINIOS
            while (rs.next()) {
                puestos.add(rs.getString(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // CIERRE DE CONEXION
            super.cerrar();
        }
        return puestos;
    }

    /**
     * The position name is turned into its id through Conversor. The stored password is the result
     * of cifrarContrasena on the username together with the given password. Any failure, including
     * a failed lookup, is rethrown as a RuntimeException.
     */
    public void registrarTrabajador(Trabajador t) {
        try  {
            Connection conn = super.conectar();
            s = conn.createStatement();
            ps = conn.prepareStatement("insert into trabajador(nombre,apellido,usuario,contrasena,cfpuesto) values (?,?,?,?,?) ");
            ps.setString(1, t.getNombre());
            ps.setString(2, t.getApellido());
            ps.setString(3, t.getUsuario());
            ps.setString(4, cifrarContrasena(t.getUsuario(), t.getContrasena()));
            ps.setInt(5, new Conversor().getIdPuesto(t.getPuesto()));
            ps.executeUpdate();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            super.cerrar();
        }
    }
}
