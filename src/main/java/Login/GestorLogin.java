/*
 * Checks a username and password against every row of the trabajador table and, on success, opens
 * the main window for the worker's puesto. validarLogin calls validarUsuario, which loads the rows
 * through ConexionBD and searches them. validarLogin then updates and returns the
 * remaining-attempts counter.
 */
package Login;

import Administrador.PrincipalAdministrador;

import Encargado.PrincipalEncargado;

import Entidades.Trabajador;

import Persistencia.ConexionBD;

import Tecnico.PrincipalTecnico;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;

public class GestorLogin extends ConexionBD{
    private Statement s;
    private PreparedStatement ps;
    private ResultSet rs;
    private ArrayList trabajadores;
    private Trabajador seleccion;
    /**
     * Remaining attempts: each failed check lowers it by 1, and a success sets it to 4.
     */
    private int cantErrores=3;
    
    public int validarLogin(String usuario, String contrasena)
    {
        boolean resultado=validarUsuario(usuario, contrasena);
        if(resultado==false)
            this.cantErrores--;
        else
        {
            System.out.print("PASO-" + seleccion.getPuesto());  
            // Puesto values other than 1, 2 or 3 open no window, yet the login still counts as a
            // success.
            if(seleccion.getPuesto().compareTo("1")==0)
                new PrincipalAdministrador().setVisible(true);
            else if(seleccion.getPuesto().compareTo("2")==0)
                new PrincipalEncargado().setVisible(true);
            else if(seleccion.getPuesto().compareTo("3")==0)
               new PrincipalTecnico().setVisible(true);
            this.cantErrores=4;
        }
        return this.cantErrores;
    }
    
    private boolean validarUsuario(String usuario, String contrasena)
    {   
        boolean resultado = false;
        trabajadores=new ArrayList();
        try {
            Connection conn= super.conectar();
            s = conn.createStatement();
            // Columns are read by position: 1 numero, 2 nombre, 3 puesto, 4 contrasena, 5 usuario.
            rs=s.executeQuery("SELECT * FROM trabajador");
            while(rs.next()){
                Trabajador trabaj=new Trabajador();
                trabaj.setNumero(rs.getInt(1));
                trabaj.setNombre(rs.getString(2));
                trabaj.setPuesto(rs.getString(3));
                trabaj.setContrasena(rs.getString(4));
                trabaj.setUsuario(rs.getString(5));
                      
                trabajadores.add(trabaj);
            }      
        } catch (Exception e) {
           // Without the workers no attempt can be judged, so it is not counted as a failure.
           throw new RuntimeException(e);
        } finally {
            // cerrar runs whether loading succeeded or threw.
            super.cerrar();
        }
        
        Iterator i=trabajadores.iterator();
        while(i.hasNext()){
            Trabajador aux= (Trabajador) i.next();
            if(aux.getUsuario().compareTo(usuario)==0)
            {    
                
                // The stored value is compared with cifrarContrasena(usuario, contrasena), not the
                // raw input. A username match with the wrong password keeps searching, so a later
                // row with the same username can still succeed.
                if(aux.getContrasena().compareTo(cifrarContrasena(usuario, contrasena))==0){
                    resultado=true;
                    seleccion=aux;
                    
                    break;
                }    
                else
                    resultado=false;
            }
           else
               resultado=false;
           
     }
        
        return resultado;
    }
    
    
  
}
