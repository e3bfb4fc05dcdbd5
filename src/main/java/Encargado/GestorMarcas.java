/*
 * Feeds brand data from MarcaPers into a list, a combo and the brand edit fields, and forwards
 * create, change and delete requests. Helper methods find a brand's position in a combo by name
 * and check whether a list model already shows a name.
 */
package Encargado;

import Entidades.Marca;

import Persistencia.MarcaPers;

import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;

public class GestorMarcas {
    private PrincipalEncargado encargado;
    private MarcaPers marcaPersistente;
    
    public GestorMarcas(PrincipalEncargado p) {
        encargado=p;
        marcaPersistente=new MarcaPers();
    }
    /**
     * Returns the first index whose Marca name equals nombre, or getItemCount when none matches;
     * three items with no match give 3. Every item must be a Marca. The heading added by
     * llenarCombo is a Marca too, so "Marcas" matches index 0.
     */
    public int indiceCombo(String nombre,JComboBox combo){
        int i=0;
        for(i=0;i<combo.getItemCount();i++){
            Marca marca=(Marca)combo.getItemAt(i);
            if(marca.getNombre().compareTo(nombre)==0) break;
        }
        return i;
    }
    
    /**
     * Compares each element's toString with cad exactly and case-sensitively.
     */
    public boolean existe(DefaultListModel dlm,String cad){
        for (int i=0;i<dlm.getSize();i++){
              if(dlm.getElementAt(i).toString().compareTo(cad)==0) return true;
          }
        return false;
    }
    
    /**
     * Sets JTextField21 to empty and JTextField22 and JTextField23 to "-", then lists every brand.
     */
    public void llenarLista(DefaultListModel dlm){
        dlm.setSize(0);
        encargado.getJTextField21().setText("");
        encargado.getJTextField22().setText("-");
        encargado.getJTextField23().setText("-");
        Iterator i=marcaPersistente.llenarCombo().iterator();
        while (i.hasNext()){
            Marca p=(Marca) i.next();
            dlm.addElement(p);
        }
    }
    
    public void llenarCombo(JComboBox combo){
        combo.removeAllItems();
        // A Marca named "Marcas" goes first as a heading, so real brands start at index 1.
        combo.addItem(new Marca("Marcas"));
        Iterator i=marcaPersistente.llenarCombo().iterator();
        while (i.hasNext()){
            Marca p=(Marca) i.next();
            combo.addItem(p);
        }
    }
   
    public void registrarMarca(String nombre, String cont,String web){
        marcaPersistente.registrarMarca(nombre, cont, web); 
    }
    public void ModificarMarca(Marca m){
        marcaPersistente.ModificarMarca(m);
    }
    public void EliminarMarca(Marca m){
        marcaPersistente.EliminarMarca(m);
    }
    
}
