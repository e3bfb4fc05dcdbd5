/*
 * Drives the encargado's message screens: a summary area, a reader that pages through one worker's
 * messages, and a form that sends a new message. mostrarcorreo must run first. It loads the list
 * and sets cantmax and posactual, which posmas, posmenos, eliminar and CargaMensaje then share.
 * The enabled state of JButton33 and JButton34 tracks whether an earlier or a later message
 * exists. When no messages remain, panelMovil replaces the reader with JPanel50.
 */
package Encargado;

import Entidades.Mensaje;
import Entidades.Trabajador;

import Extras.Calendario;

import Persistencia.Conversor;
import Persistencia.MensajePers;
import Persistencia.TrabajadorPers;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class GestorMensajes {
    private PrincipalEncargado encargado;
    /**
     * Messages of the worker shown in the reader, set by mostrarcorreo.
     */
    private ArrayList mensajes;
    /**
     * Workers offered as recipients, reloaded by limpiarNuevoCorreo.
     */
    private ArrayList trabajadores;
    /**
     * Mirrors the size of mensajes and is kept in step by eliminar.
     */
    private int cantmax;
    /**
     * Index of the message shown; CargaMensaje uses it for the counter label.
     */
    private int posactual;
    
    
    public GestorMensajes(PrincipalEncargado encargado) {
        this.encargado=encargado;
    }
     /**
      * Replaces the summary area with one line per string returned by MostrarMensajesPanel(2).
      */
     public void cargarMensajes(){
        encargado.getJTextArea10().setText("");
        MensajePers m=new MensajePers();
        ArrayList msj=m.MostrarMensajesPanel(2);
        Iterator i=msj.iterator();
        String aux;
        while(i.hasNext()){
            aux=(String)i.next();
            encargado.getJTextArea10().append(aux+"\n");
        }
     }
     
      /**
       * Moves one message forward, and since an earlier message now exists, enables JButton33. The
       * message is loaded only while posactual is below cantmax, and JButton34 is disabled on the
       * last one. Example: cantmax 3 and posactual 1 becomes posactual 2, message 3 is shown and
       * forward is turned off.
       */
      public void posmas(){
            posactual++;
            encargado.getJButton33().setEnabled(true);
            if(posactual<cantmax){
                encargado.getJButton34().setEnabled(true);
                CargaMensaje((Mensaje)mensajes.get(posactual));
                if(posactual+1==cantmax)  encargado.getJButton34().setEnabled(false);
            }
      }
      
       /**
        * Mirrors posmas: it steps back, re-enables JButton34 and disables JButton33 on reaching
        * index 0.
        */
       public void posmenos(){
            posactual--;
            encargado.getJButton34().setEnabled(true);
            if(posactual>-1){
                encargado.getJButton33().setEnabled(true);
                CargaMensaje((Mensaje)mensajes.get(posactual));
                if(posactual==0)encargado.getJButton33().setEnabled(false);
            }
      }
       
       /**
        * Deletes the shown message in persistence and in the list. If messages remain, the same
        * index now holds the next one; if the last message was deleted, the position steps back
        * one. Example: cantmax 3 and posactual 2 becomes cantmax 2 and posactual 1, with forward
        * off. When none remain, JPanel50 is shown.
        */
       public void eliminar(){
            new MensajePers().borrarMensaje((Mensaje)mensajes.get(posactual));
            mensajes.remove(posactual);
            cantmax--;
            if(cantmax>0){
                if(cantmax==1){encargado.getJButton34().setEnabled(false);encargado.getJButton33().setEnabled(false); }
                if(posactual==cantmax){posactual--;CargaMensaje((Mensaje)mensajes.get(posactual));}
                else CargaMensaje((Mensaje)mensajes.get(posactual));
                if(posactual==0)encargado.getJButton33().setEnabled(false);
                if(posactual+1==cantmax)encargado.getJButton34().setEnabled(false);
            }else panelMovil(encargado.getJPanel47(),encargado.getJPanel50());
             
            
       }
       
       public void enviarMensaje(){
           // Index 0 is the "Destinatario" placeholder added by limpiarNuevoCorreo, so it means no
           // recipient; in that case the form is also reset.
           if(encargado.getJComboBox1().getSelectedIndex()!=0){
                if(encargado.getJTextArea12().getText().compareTo("")==0) JOptionPane.showMessageDialog(null,"Escriba algun Texto en el Mensaje","Error",JOptionPane.WARNING_MESSAGE);
                else{
                Mensaje m=new Mensaje();
                Calendario c=new Calendario();

                m.setFecha(c.generarFechaSQL());
                m.setHora(c.generarHora());
                m.setLeido(false);
                m.setNumero(0);
                // The sender is resolved from the user name typed in JTextField13.
                m.setRemitente(new Conversor().getTrabajador(encargado.getJTextField13().getText()).toString());
                m.setMensaje(encargado.getJTextArea12().getText());
                Trabajador trab=(Trabajador)encargado.getJComboBox1().getSelectedItem();
                m.setDestino(trab.getNumero());
                // After saving, the recipient list and the text are reset before the success
                // dialog appears.
                m.CrearMensaje(m);
                limpiarNuevoCorreo();
                JOptionPane.showMessageDialog(null,"Mensaje Enviado Con Exito","Enviado",JOptionPane.INFORMATION_MESSAGE);
                }
           }else {JOptionPane.showMessageDialog(null,"Seleccione un Destinatario","Error",JOptionPane.WARNING_MESSAGE); limpiarNuevoCorreo();}
       }
       
       /**
        * Loads every message of t and shows the first. With one message both arrows stay off. With
        * none, the reader is replaced by JPanel50 and the new-message form is reset.
        */
       public void mostrarcorreo(Trabajador t){
            
            mensajes=new Mensaje().MostrarMensajesl(t);
            encargado.getJLabel75().setText(t.getNombre());
            cantmax=mensajes.size();
            posactual=0;
            encargado.getJButton33().setEnabled(false);
             
            if(cantmax>0){  panelMovil(encargado.getJPanel47(),encargado.getJPanel48());
                            CargaMensaje((Mensaje)mensajes.get(0));
                            encargado.getJButton34().setEnabled(cantmax>1);
                         }
            else{
                    panelMovil(encargado.getJPanel47(),encargado.getJPanel50());
                    limpiarNuevoCorreo();
                }             
       }
       
       /**
        * Empties the container and adds the new panel; updateUI makes the swap appear on screen.
        */
       public void panelMovil(JPanel contenedor,JPanel nuevo){
            contenedor.removeAll();
            contenedor.add(nuevo);
            contenedor.updateUI();
       }
       
       /**
        * Fills the reader, marks the message as read and saves that through actualizarLeido, so
        * each view updates persistence. The label uses posactual, so it must be set before this
        * call. Example: posactual 0 and cantmax 4 give "Mensaje 1 de 4".
        */
       public void CargaMensaje(Mensaje m){
            encargado.getJTextField14().setText(m.getRemitente());
            encargado.getJTextArea13().setText(m.getMensaje());
            m.setLeido(true);
            encargado.getJTextField15().setText(new Calendario().convertirSqlNormal(m.getFecha()));
            encargado.getJTextField16().setText(m.getHora());
            encargado.getJLabel83().setText("Mensaje "+(posactual+1)+" de "+cantmax);
            m.actualizarLeido(m);
            
       }
       
        /**
         * Reloads the recipients from mostrarTrabajadores(0) into JComboBox1 behind the
         * "Destinatario" placeholder and clears the message text.
         */
        public void limpiarNuevoCorreo(){
            trabajadores=new TrabajadorPers().mostrarTrabajadores(0);
            encargado.getJComboBox1().removeAllItems();
            encargado.getJComboBox1().addItem("Destinatario");
            Iterator i=trabajadores.iterator();
            while(i.hasNext()){
                Trabajador t=(Trabajador)i.next();
                encargado.getJComboBox1().addItem(t);
            }
            encargado.getJTextArea12().setText("");
    }
}
