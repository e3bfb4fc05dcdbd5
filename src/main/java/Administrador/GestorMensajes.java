/*
 * Drives the administrator's internal mail by listing panel messages, showing a worker's inbox one
 * message at a time, and deleting and sending messages. mostrarcorreo loads the message list and
 * sets cantmax and posactual, which posmas, posmenos and eliminar then move through, so it must
 * run before them. JButton34 steps forward and JButton33 steps back, and each move re-enables the
 * opposite button and disables its own at the end of the list. Showing a message marks it read in
 * storage.
 */
package Administrador;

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
     private PrincipalAdministrador administrador;
     private ArrayList mensajes;
     private ArrayList trabajadores;
     private int cantmax,posactual;
    public GestorMensajes(PrincipalAdministrador admin){
        administrador=admin;
    }
    
    public void cargarMensajes(){
        administrador.getJTextArea10().setText("");
        MensajePers m = new MensajePers();
        // The text area is cleared first, and each string returned for argument 1 becomes one line
        // of it.
        ArrayList msj = m.MostrarMensajesPanel(1);
        Iterator i = msj.iterator();
        while(i.hasNext()){
            String aux = (String)i.next();
            administrador.getJTextArea10().append(aux+"\n");
        }
    }
    
    public void posmas(){    
        // The index moves before the bounds check, so a call at the last message leaves posactual
        // equal to cantmax without loading anything.
        posactual++;
        administrador.getJButton33().setEnabled(true);
         if(posactual<cantmax){             
           administrador.getJButton34().setEnabled(true);
           CargaMensaje((Mensaje)mensajes.get(posactual));
           // With 3 messages, moving from 1 to 2 loads the third message and disables forward,
           // since 2+1 equals 3.
           if (posactual+1==cantmax) administrador.getJButton34().setEnabled(false);
        }
    }
     
    public void posmenos(){
        posactual--;
        administrador.getJButton34().setEnabled(true);
        if(posactual>-1){
            administrador.getJButton33().setEnabled(true);
            CargaMensaje((Mensaje)mensajes.get(posactual));
            // Back is disabled on reaching the first message.
            if (posactual==0) administrador.getJButton33().setEnabled(false);
        }
    }
    
    public void eliminar(){        
        // The message is deleted from storage first and then from the list, so the list indexes
        // stay in step with the decremented cantmax.
        new MensajePers().borrarMensaje((Mensaje)mensajes.get((posactual)));
        mensajes.remove((posactual));
        cantmax--;
        if(cantmax>0){
            if(cantmax==1){
                administrador.getJButton34().setEnabled(false);
                administrador.getJButton33().setEnabled(false);                
            }
            // If the last message was removed, the index now equals cantmax and steps back.
            // Deleting the third of 3 leaves 2 messages and shows index 1.
            if( posactual==cantmax){
                posactual--;
                CargaMensaje((Mensaje)mensajes.get((posactual)));
            }
            else{
                CargaMensaje((Mensaje)mensajes.get(posactual));
            }
          if(posactual==0)administrador.getJButton33().setEnabled(false);
          if (posactual+1==cantmax) administrador.getJButton34().setEnabled(false);
        }
        else{
          // With no messages left, the container gets the same panel that mostrarcorreo shows for
          // an empty inbox.
          panelMovil(administrador.getJPanel47(), administrador.getJPanel50());
        }
        
    }
    
    public  void enviarMensaje(){
            // Index 0 is the "Destinatario" placeholder added by limpiarNuevoCorreo, so it means
            // no recipient was chosen.
            if(administrador.getJComboBox1().getSelectedIndex()!=0){
              if(administrador.getJTextArea12().getText().compareTo("")==0){
                 JOptionPane.showMessageDialog(null,"Escriba algun Texto en el Mensaje","Error",JOptionPane.WARNING_MESSAGE);
              }
              else{
            Mensaje m= new Mensaje();
            Calendario c = new Calendario();
            // Date and time come from Calendario at send time, and the message starts unread with
            // number 0.
            m.setFecha(c.generarFechaSQL());
            m.setHora(c.generarHora());
            m.setLeido(false);
            m.setNumero(0);
            // The sender text is the worker found by the text of JTextField13.
            m.setRemitente(new Conversor().getTrabajador(administrador.getJTextField13().getText()).toString());
            m.setMensaje(administrador.getJTextArea12().getText());
            Trabajador tab = (Trabajador)administrador.getJComboBox1().getSelectedItem();           
            new Conversor().getIdTrabajador(tab.getNombre(),tab.getApellido());
            Trabajador trab = (Trabajador)administrador.getJComboBox1().getSelectedItem();
            // The recipient is stored as the selected worker's number.
            m.setDestino(trab.getNumero());
            m.CrearMensaje(m);
            limpiarNuevoCorreo();
            JOptionPane.showMessageDialog(null,"Mensaje Enviado Con Exito","Enviado",JOptionPane.INFORMATION_MESSAGE);
              }
          }
          else{
              JOptionPane.showMessageDialog(null,"Seleccione un Destinatario","Error",JOptionPane.WARNING_MESSAGE);
              limpiarNuevoCorreo();
          }
    }
    
    public void mostrarcorreo(Trabajador t){
        mensajes = new Mensaje().MostrarMensajesl(t);
        administrador.getJLabel75().setText(t.getNombre());
        cantmax = mensajes.size();
        // A freshly loaded inbox starts at the first message with back disabled, and forward is
        // enabled only when there is more than one message.
        posactual = 0;
        administrador.getJButton33().setEnabled(false);
        if(cantmax>0){
        panelMovil(administrador.getJPanel47(), administrador.getJPanel48());
        CargaMensaje((Mensaje)mensajes.get(0));
         administrador.getJButton34().setEnabled(cantmax>1);
       }
        else{
            panelMovil(administrador.getJPanel47(), administrador.getJPanel50());
            limpiarNuevoCorreo();
        }
    }
    
    public void panelMovil(JPanel contenedor,JPanel nuevo){
        contenedor.removeAll();
        contenedor.add(nuevo);
        // Refreshes the container so the new child is shown.
        contenedor.updateUI(); 
    }
    
    public void CargaMensaje(Mensaje m){
        administrador.getJTextField14().setText(m.getRemitente());
        administrador.getJTextArea13().setText(m.getMensaje());
        // The read flag is set here and saved by actualizarLeido, so viewing a message is what
        // marks it read.
        m.setLeido(true);       
        administrador.getJTextField15().setText(new Calendario().convertirSqlNormal(m.getFecha()));
        administrador.getJTextField16().setText(m.getHora());
        // posactual starts at 0, so the label shows positions 1 to cantmax.
        administrador.getJLabel83().setText("Mensaje "+(posactual+1)+" de "+cantmax);
        m.actualizarLeido(m);
    }
    
    public void  limpiarNuevoCorreo(){
        // Rebuilds the recipient combo with the placeholder string first, followed by the workers
        // from mostrarTrabajadores(0), then clears the message body.
        trabajadores = new TrabajadorPers().mostrarTrabajadores(0);
        administrador.getJComboBox1().removeAllItems();
        administrador.getJComboBox1().addItem("Destinatario");
        Iterator i =trabajadores.iterator();
        while (i.hasNext()){
            Trabajador t = (Trabajador)i.next();
            administrador.getJComboBox1().addItem(t);
        }
        administrador.getJTextArea12().setText("");
    }
    
}
