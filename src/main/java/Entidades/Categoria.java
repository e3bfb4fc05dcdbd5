/*
 * Describes a component category with an id, name, description and a list of components; its text
 * form is the bare name, or null when no name was set.
 */
package Entidades;

import java.util.ArrayList;

public class Categoria {

    private int idCategoria;
    private String nombre;
    private String descripcion;
    /**
     * Starts empty, so getComponentes does not return null unless setComponentes was given null;
     * the getter hands out this same list, so adding to it changes the category.
     */
    private ArrayList componentes = new ArrayList();

    public Categoria() {
    }

    public Categoria(String nombre) {
        this.nombre = nombre;
    }

    public int getIdCategoria() {
        return idCategoria;
    }

    public void setIdCategoria(int idCategoria) {
        this.idCategoria = idCategoria;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public ArrayList getComponentes() {
        return componentes;
    }

    public void setComponentes(ArrayList componentes) {
        this.componentes = componentes;
    }

    @Override
    public String toString() {
        return nombre;
    }
}
