package Administrador;

import Entidades.Categoria;

import Persistencia.CategoriaPers;

import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;

/**
 * Links the administrator window to CategoriaPers for listing, editing, registering and deleting
 * categories.
 */
public class GestorCategorias {

    private PrincipalAdministrador administrador;
    private CategoriaPers categoriapersistente;

    /**
     * Constructor parametrizado...
     * @param administrador administrador
     */
    public GestorCategorias(PrincipalAdministrador administrador) {
        this.administrador = administrador;
        this.categoriapersistente = new CategoriaPers();
    }

 
    /**
     * Metodo para modificar una categoria 
     * @param categoria 
     */
    public void ModificarCategoria(Categoria categoria) {
        this.categoriapersistente.ModificarCategoria(categoria);
    }

    /**
     * Metodo que recibe un combo de categoria y un nombre de categoria, y
     * devuelve el indice de la categoria que tiene ese nombre
     * @param nombre
     * @param combo
     * @return 
     */
    public int indiceCombo(String nombre, JComboBox combo) {
        // When no item matches, the loop runs to the end and the result is getItemCount(). With
        // three items and no match, 3 is returned, which is one past the last valid index.
        int i = 0;
        Categoria categoria;
        for (i = 0; i<combo.getItemCount(); i++) {
            categoria = (Categoria) combo.getItemAt(i);
            // Every item in the combo must be a Categoria, or the cast throws. The name match is
            // exact and case-sensitive.
            if (categoria.getNombre().compareTo(nombre)==0)
                break;
        }
        return i;

    }


    /**
     * Llena una lista de categorias con todas las que existen
     * en la base de datos y limpia los datos de las categorias
     * @param dlm 
     */
    public void llenarLista(DefaultListModel dlm) {

        // The model is emptied first so that repeated calls don't duplicate entries. The detail
        // fields are also reset, because no category is selected after a refill.
        dlm.setSize(0);
        this.administrador.getJTextArea18().setText("Ninguna");
        this.administrador.getJTextField20().setText("");
        Categoria categoria;
        Iterator i = this.categoriapersistente.llenarCombo().iterator();
        while (i.hasNext()) {
            categoria = (Categoria) i.next();
            dlm.addElement(categoria);
        }

    }

    /**
     * Metodo que recibe una lista y un nombre de categoria, y devuelve
     * si existe una categoria con ese nombre
     * @param dlm
     * @param cad
     * @return 
     */
    public boolean existe(DefaultListModel dlm, String cad) {
        for (int i = 0; i<dlm.getSize(); i++) {
            // The match uses each element's toString() and is exact and case-sensitive.
            if (dlm.getElementAt(i).toString().compareTo(cad)==0)
                return true;
        }

        return false;

    }

    /**
     * Metodo para eliminar una categoria
     * @param categoria
     * @return 
     */
    public boolean EliminarCategoria(Categoria categoria) {
        // A category that still has components is never deleted. False is returned without calling
        // persistence.
        int cantidad = categoria.getComponentes().size();

        if (cantidad>0)
            return false;
        else {
            this.categoriapersistente.EliminarCategoria(categoria);
            return true;
        }

    }

    /**
     * Metodo que llena un combo con todas las categorias de la
     * base de datos
     * @param combo
     */
    public void llenarCombo(JComboBox combo) {
        combo.removeAllItems();
        // Index 0 is a placeholder Categoria, so real categories start at index 1. Code that reads
        // the selection must tell the placeholder apart from a stored category.
        combo.addItem(new Categoria("Categorias"));
        Categoria categoria;
        Iterator i = this.categoriapersistente.llenarCombo().iterator();
        while (i.hasNext()) {
            categoria = (Categoria) i.next();
            combo.addItem(categoria);
        }


    }
    

    /**
     * Metodo que llena un combo con todas las categorias y una primera opcion
     * que el programador defina
     * @param combo
     * @param todas
     */
    public void llenarCombo(JComboBox combo, String todas) {
        combo.removeAllItems();
        // Same as above, but the caller chooses the text of the placeholder.
        combo.addItem(new Categoria(todas));
        Categoria categoria;
        Iterator i = this.categoriapersistente.llenarCombo().iterator();
        while (i.hasNext()) {
            categoria = (Categoria) i.next();
            combo.addItem(categoria);
        }


    }

    /**
     * Agrega una categoria con un nombre y descripcion
     * @param nombre
     * @param descripcion
     */
    public void registrarCategoria(String nombre, String descripcion) {

        categoriapersistente.registrarCat(nombre, descripcion);

    }
}
