/*
 * Connects the encargado's component screens to ComponentePers. It fills a list with all
 * components and a combo with workers, checks a list for a name and brand pair already present,
 * and sends new, changed and deleted components to persistence. Category and brand always come
 * from the selected items of two combos.
 */
package Encargado;

import Entidades.Categoria;
import Entidades.Componente;
import Entidades.Marca;
import Entidades.Trabajador;

import Persistencia.ComponentePers;
import Persistencia.TrabajadorPers;

import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;

public class GestorComponentes {
    private PrincipalEncargado encargado;
    private ComponentePers componentepersistente;
    
    public GestorComponentes(PrincipalEncargado p) {
        encargado=p;
        componentepersistente=new ComponentePers();
    }
    
    /**
     * Resets the detail fields before reloading: the description area to "Ninguna", JTextField25
     * to empty and JTextField4 to "0". It then adds every component that llenarCombo returns for
     * an empty filter.
     */
    public void llenarLista(DefaultListModel dlm){
        dlm.setSize(0);
        encargado.getJTextArea17().setText("Ninguna");
        encargado.getJTextField25().setText("");
        encargado.getJTextField4().setText("0");
        Iterator i=componentepersistente.llenarCombo("").iterator();
        while (i.hasNext()){
            Componente p=(Componente) i.next();
            dlm.addElement(p);
        }
    }
    
    /**
     * The first entry is a Trabajador built here, named "Encargado" with an empty surname, so
     * index 0 stands for the encargado. The workers from mostrarTrabajadores(2) follow it.
     */
    public void llenarComboUsuarios(JComboBox combo){
    	combo.removeAllItems();
    	Trabajador en=new Trabajador();
    	en.setNombre("Encargado");
    	en.setApellido("");
    	combo.addItem(en);
    	Iterator i=new TrabajadorPers().mostrarTrabajadores(2).iterator();
    	while (i.hasNext()){
            Trabajador p=(Trabajador) i.next();
            combo.addItem(p);
        }
    }
    
    /**
     * Returns true only when a single component matches both the name and the brand name exactly.
     * The same name under another brand does not count as a duplicate.
     */
    public boolean existe(DefaultListModel dlm,String cad,String marca){
        for (int i=0;i<dlm.getSize();i++){
            Componente comp=(Componente)dlm.get(i);
              if(comp.getNombre().compareTo(cad)==0 && comp.getMarca().getNombre().compareTo(marca)==0) return true;
          }
        return false;
    }
    
    public void EliminarComponente(Componente m){
        componentepersistente.eliminarComponente(m);
    }
    
    /**
     * The selected items must be a Categoria and a Marca, or the casts fail. stock must be integer
     * text, or parseInt throws NumberFormatException.
     */
    public void registrarComponente(String nombre,String stock,String descripcion,JComboBox cat,JComboBox marca){
        Categoria cate=(Categoria)cat.getSelectedItem();
        Marca mar=(Marca)marca.getSelectedItem();        
        componentepersistente.registrarComponente(nombre,descripcion,Integer.parseInt(stock), cate.getIdCategoria(), mar.getIdmarca());
    }
    
    /**
     * Follows the same rules as registrarComponente, and codigo is passed on together with the new
     * values.
     */
    public void modificarComponente(String nombre,String stock,String descripcion,JComboBox cat,JComboBox marca,int codigo){
        Categoria cate=(Categoria)cat.getSelectedItem();
        Marca mar=(Marca)marca.getSelectedItem();
        componentepersistente.modificarComponente(nombre,descripcion,Integer.parseInt(stock), cate.getIdCategoria(), mar.getIdmarca(),codigo);
    }
    
}
