/*
 * Connects the administrator's supplier screens to ProveedorPers. It fills the supplier combo and
 * tables, copies one supplier into an edit panel, and passes register, modify and delete requests
 * on. Registration first checks that no supplier already has the same business name.
 */
package Administrador;

import Entidades.Proveedor;

import Extras.MiModelo;

import Persistencia.Conversor;
import Persistencia.ProveedorPers;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class GestorProveedores {

     private PrincipalAdministrador administrador;
    private ProveedorPers proveedorpersistente;
    public GestorProveedores(PrincipalAdministrador p){
         administrador=p;
         proveedorpersistente= new ProveedorPers();
    }
    
    public void llenarCombo(JComboBox jComboBox2){
        jComboBox2.removeAllItems();
        // The placeholder string sits at index 0, before the Proveedor objects.
        jComboBox2.addItem("Seleccione un Proveedor");
        ArrayList proveedores= proveedorpersistente.llenarCombo();
        Iterator i = proveedores.iterator();
        while (i.hasNext()){
            Proveedor aux = (Proveedor)i.next();
            jComboBox2.addItem(aux);
        }
    }
    
    public void cargarProveedor(String razon,JPanel panel, JTextArea area){
        // razon must name an existing supplier, because every field below is read from the object
        // found.
        Proveedor c = new Conversor().getProveedor(razon);
        // Every text field in the panel is made editable before any of them is filled.
        for(int i=0;i<panel.getComponentCount();i++){
            if(panel.getComponent(i) instanceof JTextField){
                JTextField t  = (JTextField)panel.getComponent(i);
                t.setEditable(true);
            }
        }
        // Fields are found by child position: 7 email, 8 address, 9 city, 10 phone and 11 business
        // name. Changing the panel's component order breaks this mapping or the casts.
        JTextField text = (JTextField)panel.getComponent(8);
        text.setText(c.getDireccion());
            
        text = (JTextField)panel.getComponent(11);
        text.setText(c.getRazonSocial());
            
        text = (JTextField)panel.getComponent(9);
        text.setText(c.getCiudad());
            
        text = (JTextField)panel.getComponent(10);
        text.setText(c.getTelefono());
            
        text = (JTextField)panel.getComponent(7);
        text.setText(c.getEmail());
        
        area.setEditable(true);
        area.setText(c.getObservaciones());                
    }
    
    public void registrarProveedor(Proveedor p){
        // A duplicate name only shows a warning, and nothing is stored.
        if(!proveedorpersistente.existenombre(p.getRazonSocial())) proveedorpersistente.nuevoProveedor(p);
        else JOptionPane.showMessageDialog(null,"Ya existe un proveedor con ese nombre","Error",JOptionPane.WARNING_MESSAGE);
    }
    
    public void modificarProveedor(Proveedor p,String r){
        proveedorpersistente.modificarProveedor(p,r);
    }
    
    public void eliminarProveedor(String r){
        proveedorpersistente.eliminarProveedor(r);
    }
    
    public void llenarTablaOrdenada(MiModelo dtm, int orden, String sentido){
        // This variant does not clear the model, so new rows go after any rows already there.
        Iterator i = proveedorpersistente.llenarTabla(orden, sentido).iterator();
        while(i.hasNext()){
            Proveedor p = (Proveedor)i.next();
            // Column order is business name, phone, email, address and city.
            String[] ax= {p.getRazonSocial(), p.getTelefono(),p.getEmail(),p.getDireccion(),p.getCiudad()};
            dtm.addRow(ax);
        }
    }
    
    public void llenarTabla(MiModelo dtm){
        // Clears the model, then loads with order 0 and no direction.
        dtm.setRowCount(0);
        Iterator i = proveedorpersistente.llenarTabla(0,"").iterator();
        while(i.hasNext()){
            Proveedor p = (Proveedor)i.next();
            String[] ax= {p.getRazonSocial(), p.getTelefono(),p.getEmail(),p.getDireccion(),p.getCiudad()};
            dtm.addRow(ax);
        }
    }
    
}
