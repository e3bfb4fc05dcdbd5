/*
 * One named step of a repair with a description, an Estado and an ordered list of Tarea items
 * added through agregar.
 */
package Entidades;

import java.util.ArrayList;

public class DetalleReparacion {

    private String nombre;
    private String descripcion;
    /**
     * Created with the object and never replaced, since there is no setter; callers change the
     * state through getEstado().setNombre.
     */
    private Estado estado = new Estado();
    private ArrayList tareas = new ArrayList();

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

    public Estado getEstado() {
        return estado;
    }

    public ArrayList getTareas() {
        return tareas;
    }

    public void agregar(Tarea t) {
        tareas.add(t);
    }

    @Override
    public String toString() {
        return nombre;
    }
}
