/*
 * Connects the encargado's Swing screens to ClientePers and Conversor for clients. It fills combos
 * and MiModelo tables with clients, their equipment and their repairs, loads one client into
 * display or edit fields, and sends new, changed and deleted clients to persistence. Repair data
 * arrives as a flat list of strings, which the methods regroup into fixed-size records.
 * cargarClienteModificar and modificarCliente share the edit form of PrincipalEncargado and the
 * same text formats: razón social "nombre, apellido" for particular clients and phone "area -
 * number". Because of this, loading a client and then saving it keeps those fields intact.
 */
package Encargado;

import Entidades.Cliente;
import Entidades.Equipo;
import Entidades.Reparacion;

import Extras.MiModelo;

import Persistencia.ClientePers;
import Persistencia.Conversor;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class GestorClientes {
    /**
     * Main window whose edit-form getters are read and written by cargarClienteModificar and
     * modificarCliente.
     */
    private PrincipalEncargado encargado;
    private ClientePers clientepersistente;
    
    public GestorClientes(PrincipalEncargado p) {
        encargado=p;
        clientepersistente=new ClientePers();
    }
    
    /**
     * Clears the combo and puts a placeholder string first, so index 0 holds text and every later
     * item is a Cliente. When there are no clients, only the placeholder remains.
     */
    public void llenarCombo(JComboBox jComboBox2){
        jComboBox2.removeAllItems();
        jComboBox2.addItem("Seleccione un Cliente");
        ArrayList clientes=clientepersistente.llenarCombo();
        Iterator i=clientes.iterator();
        while(i.hasNext()){
            Cliente aux=(Cliente)i.next();
            jComboBox2.addItem(aux);
        }
    }
    
    /**
     * Rebuilds the combo with the client's repairs and adds no placeholder; a null client leaves
     * the combo untouched. getReparaciones returns flat strings, four per repair: registration
     * date, repair number, equipment number and the state that the table overload turns into an
     * icon, which is ignored here. Example: [d, 7, 3, s] yields one Reparacion with date d, number
     * 7 and Equipo 3. A trailing group shorter than four is dropped, and a non-numeric second or
     * third string makes parseInt throw.
     */
    public void ReparacionesCliente(Cliente cliente,JComboBox jComboBox2){
         if(cliente!=null){
            jComboBox2.removeAllItems();
            Iterator i=new ClientePers().getReparaciones(cliente.getNrocliente()).iterator();
            String e;
            Reparacion r=null;
            int num=0;
            while (i.hasNext()){
                e=(String) i.next();                
                switch(num){
                    case 0: r=new Reparacion(); r.setFechaRegistracion(e); break;
                    case 1: r.setNumero(Integer.parseInt(e)); break;
                    case 2: r.setEquipo(new Equipo(Integer.parseInt(e))); break;                        
                }
                num++;
                // The Reparacion is added only when a full group of four has been read; resetting
                // the counter makes the next string start a new object.
                if(num==4){
                    jComboBox2.addItem(r);
                    System.out.println("si!");
                    num=0;
                }
           }
         }
    }
    
    public void nuevoCliente(Cliente c){
         clientepersistente.nuevoCliente(c);
    }
    
    /**
     * Passes orden 0 and an empty sentido to ListadoClientes and writes four columns per client:
     * razón social, DNI/CUIT, phone and email.
     */
    public void llenarTabla(MiModelo dtm,int opcion){
        dtm.setRowCount(0);
    	Iterator i=clientepersistente.ListadoClientes(opcion,0,"").iterator();
        while (i.hasNext()){
            Cliente p=(Cliente) i.next();
            String[] ax={p.getRazonSocial(),p.getDnicuit(),p.getTelefono(),p.getEmail()};
            dtm.addRow(ax);
        }
    }
        
     /**
      * Builds the same rows as llenarTabla, but forwards the caller's column and direction to
      * ListadoClientes.
      */
     public void llenarTablaOrdenada(MiModelo dtm,int opcion,int orden,String sentido){
        dtm.setRowCount(0);
    	Iterator i=clientepersistente.ListadoClientes(opcion,orden,sentido).iterator();
        while (i.hasNext()){
            Cliente p=(Cliente) i.next();
            String[] ax={p.getRazonSocial(),p.getDnicuit(),p.getTelefono(),p.getEmail()};
            dtm.addRow(ax);
        }
     }
    
    /**
     * Reloads the client's equipment through Equipo.llenarTabla and stores it on the client. It
     * then writes one row per item: number, registration date and description. cliente must not be
     * null.
     */
    public void EquiposCliente(Cliente cliente,MiModelo dtm){
        cliente.setEquipos(new Equipo().llenarTabla(cliente));
        dtm.setRowCount(0);        
        String[] vec=new String [3];
        Equipo e;
        Iterator i=cliente.getEquipos().iterator();
        while(i.hasNext()){
            e=(Equipo)i.next();
            vec[0]=String.valueOf(e.getNumero());
            vec[1]=e.getFecharegistracion();
            vec[2]=e.getDescripcion();
            dtm.addRow(vec);
        }
    }
    
     /**
      * A null client leaves the combo as it is. Otherwise the combo holds only the client's
      * equipment, after the same reload that replaces cliente's list.
      */
     public void EquiposCliente(Cliente cliente,JComboBox jComboBox2){
        if(cliente!=null){
            jComboBox2.removeAllItems();
            cliente.setEquipos(new Equipo().llenarTabla(cliente));
            Equipo e;
            Iterator i=cliente.getEquipos().iterator();
            while(i.hasNext()){
                e=(Equipo)i.next();
                jComboBox2.addItem(e);
            }
        }
        
    }
    
    /**
     * Turns the flat repair strings into rows of four cells. The first three strings are copied as
     * they are. The fourth, the state, is replaced by an icon when it exactly equals one of six
     * texts and stays as text otherwise. Example: [d, 7, 3, Finalizada] gives a row whose last
     * cell is the accept.png icon.
     */
    public void ReparacionesCliente(Cliente cliente,MiModelo dtm){
        dtm.setRowCount(0);
        Iterator i=new ClientePers().getReparaciones(cliente.getNrocliente()).iterator();
        String e;
        int num=0;
        
        Object[] vec=new Object[4];
        while (i.hasNext()){
            e=(String) i.next();
            
            vec[num]=e;
            
            if(num==3){
                // The comparisons are exact and case-sensitive, so a state spelled differently is
                // shown as plain text.
                if(e.compareTo("Pendiente para Finalizar")==0){vec[num]=new ImageIcon(getClass().getResource("/Imagenes/basket_add.png"));}
                if(e.compareTo("Pendiente para Cancelar")==0){vec[num]=new ImageIcon(getClass().getResource("/Imagenes/basket_delete.png"));}
                if(e.compareTo("Finalizada")==0){vec[num]=new ImageIcon(getClass().getResource("/Imagenes/accept.png"));}
                if(e.compareTo("Cancelada")==0){vec[num]=new ImageIcon(getClass().getResource("/Imagenes/cancel.png"));}
                if(e.compareTo("En Reparacion")==0){vec[num]=new ImageIcon(getClass().getResource("/Imagenes/clock.png"));}
                if(e.compareTo("Entregada")==0){vec[num]=new ImageIcon(getClass().getResource("/Imagenes/package_green.png"));}
            }

            num++;
            if(num==4){
                dtm.addRow(vec);
                num=0;
            }
        }
    }
    
   
    /**
     * Shows the client with the given razón social in a panel whose text fields are picked by
     * child index: 13 razón social, 12 DNI/CUIT, 11 phone, 8 email, 9 address, 10 city. Changing
     * the panel's component order therefore changes which field receives which value.
     */
    public void cargarCliente(String razon,JPanel panel,JTextArea area){
        Cliente c=new Conversor().getCliente(razon);
        JTextField text=(JTextField)panel.getComponent(13);
        text.setText(c.getRazonSocial());
        text=(JTextField)panel.getComponent(12);
        text.setText(c.getDnicuit());
        text=(JTextField)panel.getComponent(11);
        text.setText(c.getTelefono());
        text=(JTextField)panel.getComponent(8);
        text.setText(c.getEmail());
        // A Piso or Dto equal to "-" means none, and that part is left out. Example: calle A, nro
        // 10, piso 3, dto - gives "A 10 Piso: 3".
        String direccion=c.getCalle()+" "+c.getNro();
        if(c.getPiso().compareTo("-")!=0)direccion=direccion+" Piso: "+c.getPiso();
        if(c.getDto().compareTo("-")!=0)  direccion=direccion+" Dpto: "+c.getDto();
        text=(JTextField)panel.getComponent(9);
        text.setText(direccion);
        text=(JTextField)panel.getComponent(10);
        text.setText(c.getCiudad());
        area.setText(c.getObservaciones());
    }
    
     /**
      * Loads a client by razón social into the edit form. Particular clients select JCheckBox3 and
      * other clients JCheckBox4, and the name fields the other kind does not use are blanked.
      */
     public void cargarClienteModificar(String r){
        Cliente c=new Conversor().getCliente(r);
        
        if(c.isParticular()){
            encargado.getJCheckBox3().setSelected(true);
            // Particular names are stored as "nombre, apellido". Text before the comma goes to
            // JTextField53, and text after the comma and its space goes to JTextField54; "X, Y"
            // gives "X" and "Y". A name without a comma makes indexOf return -1, and substring
            // then throws.
            String nombre=c.getRazonSocial().substring(0,c.getRazonSocial().indexOf(","));
            String apellido=c.getRazonSocial().substring(c.getRazonSocial().indexOf(",")+2);
            encargado.getJTextField53().setText(nombre);
            encargado.getJTextField54().setText(apellido);
            encargado.getJTextField55().setText("");
        }else{
            encargado.getJTextField55().setText(c.getRazonSocial());
            encargado.getJCheckBox4().setSelected(true);
            encargado.getJTextField54().setText("");
            encargado.getJTextField53().setText("");
        }
        encargado.getJTextField52().setText(c.getDnicuit());
        encargado.getJTextField51().setText(c.getEmail());
        // The phone is stored as "area - number". The area ends one character before the dash,
        // which drops the space, and the number starts two characters after it, which skips "- ".
        // Example: "351 - 4000" gives "351" and "4000".
        String caract=c.getTelefono().substring(0,c.getTelefono().indexOf("-")-1);
        String num=c.getTelefono().substring(c.getTelefono().indexOf("-")+2);
        encargado.getJTextField49().setText(caract);
        encargado.getJTextField50().setText(num);
        encargado.getJTextField48().setText(c.getCalle());
        encargado.getJTextField45().setText(c.getNro()+"");
        encargado.getJTextField46().setText(c.getPiso());
        encargado.getJTextField47().setText(c.getDto());
        encargado.getJTextField44().setText(c.getCiudad());
        encargado.getJTextArea23().setText(c.getObservaciones());
    }
     
     /**
      * particular is true when JCheckBox3 is selected, the same box cargarClienteModificar selects
      * for isParticular clients. charAt(0) throws on an empty name field. Integer.parseInt throws on a
      * non-numeric street number.
      */
     public void modificarCliente(){
        String razon = "";
        boolean particular = false;
        if (encargado.getJCheckBox3().isSelected()) {
            particular = true;
            // The first letters of apellido and nombre are upper-cased and written back to the
            // form. Only then is the razón social built as "nombre, apellido", the format that
            // cargarClienteModificar splits.
            char ca = Character.toUpperCase(encargado.getJTextField54().getText().charAt(0));
            encargado.getJTextField54().setText(ca + encargado.getJTextField54().getText().substring(1));
            ca = Character.toUpperCase(encargado.getJTextField53().getText().charAt(0));
            encargado.getJTextField53().setText(ca + encargado.getJTextField53().getText().substring(1));
            razon = encargado.getJTextField53().getText() + ", " + encargado.getJTextField54().getText();
        } else {
            razon = encargado.getJTextField55().getText();
        }
        // Rebuilt as "area - number" so that cargarClienteModificar can split it again.
        String telefono = encargado.getJTextField49().getText() + " - " + encargado.getJTextField50().getText();
        Cliente cliente = new Cliente(razon, telefono, encargado.getJTextField51().getText(), encargado.getJTextField48().getText(), Integer.parseInt(encargado.getJTextField45().getText()), encargado.getJTextField46().getText(), encargado.getJTextField47().getText(), particular, encargado.getJTextArea23().getText(),encargado.getJTextField44().getText(),encargado.getJTextField52().getText());
        // The text of the item selected in JComboBox11 is passed to persistence together with the
        // rebuilt client.
        clientepersistente.modificarCliente(cliente,encargado.getJComboBox11().getSelectedItem().toString());
    }

    public void eliminarCliente(String r){
        clientepersistente.eliminarCliente(r);
    }
}
