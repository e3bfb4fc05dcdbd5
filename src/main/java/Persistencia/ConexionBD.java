package Persistencia;

import com.mysql.jdbc.Driver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.JOptionPane;

/*
 * Clase utilizada para realizar la conexión a la Base de Datos
 */
public class ConexionBD {

    
    static String  login="root";
    static String bd="ecic2";
    static String password="";
    
    static String url="jdbc:mysql://localhost/"+bd;
    /**
     * Holds the connection from the latest conectar call, which cerrar closes.
     */
    private Connection conn;
    private PreparedStatement ps;
    public String getUrl() {
        return url;
    }

         

    /**
     * Realiza la conexión a la BD
     * @return Connection
     */
    public Connection conectar() {

        try {
            // Registration runs on every call. If it fails, a connection is still attempted.
            DriverManager.registerDriver(new Driver());
        } catch (Exception e) {
            e.printStackTrace();

        }
        try {
            conn = DriverManager.getConnection(url, login, password);
            if (conn != null) {
                
            }
        } catch (SQLException ex) {
            // On failure this returns whatever conn held before, or null if no connection was ever
            // opened.
            JOptionPane.showMessageDialog(null,"No se Puede Conectar a la Base de Datos ","Error",JOptionPane.WARNING_MESSAGE);
        }
        return conn;
    }

    /**
     * Cierra la conexión de la BD
     */
    public void cerrar(){
        try{
            conn.close();
        }catch(SQLException ex){
            ex.printStackTrace();
        }
    }
    


}
