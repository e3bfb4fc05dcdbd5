package Persistencia;

import com.mysql.jdbc.Driver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import java.math.BigInteger;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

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
        } catch (SQLException ex) {
            // On failure this returns null, never a connection from an earlier call.
            conn = null;
            JOptionPane.showMessageDialog(null,"No se Puede Conectar a la Base de Datos ","Error",JOptionPane.WARNING_MESSAGE);
        }
        return conn;
    }

    /**
     * Cierra la conexión de la BD
     */
    public void cerrar(){
        try{
            if (conn != null)
                conn.close();
        }catch(SQLException ex){
            ex.printStackTrace();
        }
    }

    /**
     * Contraseña tal como se guarda y se compara en trabajador.contrasena: PBKDF2 con HMAC-SHA256,
     * con el usuario como sal, en hexadecimal.
     */
    public static String cifrarContrasena(String usuario, String contrasena) {
        try {
            byte[] clave = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(
                    new PBEKeySpec(contrasena.toCharArray(), usuario.getBytes("UTF-8"), 100000, 256)).getEncoded();
            return String.format("%064x", new BigInteger(1, clave));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
