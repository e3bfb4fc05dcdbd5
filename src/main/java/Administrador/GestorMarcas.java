/*
 * Fills brand lists and combo boxes from MarcaPers and passes create, modify and delete requests
 * straight to it. Reloading the list also resets the administrator window's brand detail fields.
 */
package Administrador;

import Entidades.Marca;

import Persistencia.MarcaPers;

import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;

public class GestorMarcas {

    private PrincipalAdministrador administrador;
    private MarcaPers marcaPersistente;
    public GestorMarcas(PrincipalAdministrador p){
        administrador=p;
        marcaPersistente= new MarcaPers();
    }
    
    /**
     * Returns the index of the first brand whose name matches exactly. With no match the loop runs
     * out and the item count is returned, one past the last index, and every item must be a Marca
     * for the cast to hold.
     */
    public int indiceCombo(String nombre, JComboBox combo){
        int i=0;
        for (i=0;i<combo.getItemCount();i++){
            Marca marca = (Marca)combo.getItemAt(i);
            if((marca.getNombre().compareTo(nombre))==0) break;
        }
        return i;
    }
    /**
     * Compares each element's toString with cad exactly, with case counting.
     */
    public boolean existe(DefaultListModel dlm, String cad){
        for (int i=0;i<dlm.getSize();i++){
            if((dlm.getElementAt(i).toString().compareTo(cad))==0) return true;
        }
        return false;
    }
    
    public void llenarLista(DefaultListModel dlm){
        // Empties the list and resets the three detail fields before reloading.
        dlm.setSize(0);
        administrador.getJTextField21().setText("");
        administrador.getJTextField22().setText("-");
        administrador.getJTextField23().setText("-");
        Iterator i = marcaPersistente.llenarCombo().iterator();
        while (i.hasNext()){
            Marca p = (Marca)i.next();
            dlm.addElement(p);
        }
    }
    
    public void llenarCombo(JComboBox combo){
        combo.removeAllItems();
        // Index 0 holds a placeholder Marca rather than a string, so indiceCombo can cast every
        // item.
        combo.addItem(new Marca("Marcas"));
        Iterator i = marcaPersistente.llenarCombo().iterator();
        while (i.hasNext()){
            Marca p = (Marca)i.next();
            combo.addItem(p);
        }
    }
    
    public void registrarMarca(String nombre,String cont,String web){
        marcaPersistente.registrarMarca(nombre, cont, web);
    }
    
    public void ModificarMarca(Marca m){
        marcaPersistente.ModificarMarca(m);
    }
    
    public void EliminarMarca(Marca m){
        marcaPersistente.EliminarMarca(m);
    }
}
