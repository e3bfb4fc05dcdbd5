/*
 * Holds one repair task: name, description, estimated and worked minutes, date, notes, cancel
 * reason, assigned worker, current and previous state, and lists of subtasks and individual
 * components. The two lists make each task a node of a tree that the technician window walks
 * recursively, adding subtasks before components under each task. Before saving an edited state
 * the window copies the current state name into estadoAnterior, so storage receives both the old
 * and the new state. toString gives the name, which labels the task in that tree.
 */
package Entidades;

import Persistencia.TareaPers;

import java.util.ArrayList;

public class Tarea {

    private int nro;
    private String nombre;
    private String descripcion;
    private int tiempoestimado;
    /**
     * Minutes worked; the window shows 0 as an empty field and saves an empty field back as 0.
     */
    private int tiemporealizado;
    private String fecha;
    private String observaciones;
    private String razonCancelacion;
    private Trabajador trabajador;
    private Estado estado = new Estado();
    /**
     * Filled by the window from estado just before a save, so it holds the state the task had
     * before that edit.
     */
    private Estado estadoAnterior = new Estado();
    /**
     * Subtasks, cast to Tarea when the tree is built; an empty list ends the recursion at this
     * task.
     */
    private ArrayList tareas = new ArrayList();
    /**
     * Individual components used by this task, shown as leaves under it in the tree.
     */
    private ArrayList componentes = new ArrayList();

    public int getNro() {
        return nro;
    }

    public void setNro(int nro) {
        this.nro = nro;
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

    public int getTiempoestimado() {
        return tiempoestimado;
    }

    public void setTiempoestimado(int tiempoestimado) {
        this.tiempoestimado = tiempoestimado;
    }

    public int getTiemporealizado() {
        return tiemporealizado;
    }

    public void setTiemporealizado(int tiemporealizado) {
        this.tiemporealizado = tiemporealizado;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public String getRazonCancelacion() {
        return razonCancelacion;
    }

    public void setRazonCancelacion(String razonCancelacion) {
        this.razonCancelacion = razonCancelacion;
    }

    public Trabajador getTrabajador() {
        return trabajador;
    }

    public void setTrabajador(Trabajador trabajador) {
        this.trabajador = trabajador;
    }

    public Estado getEstado() {
        return estado;
    }

    public Estado getEstadoAnterior() {
        return estadoAnterior;
    }

    public ArrayList getTareas() {
        return tareas;
    }

    public void agregarTarea(Tarea t) {
        tareas.add(t);
    }

    public void agregarComponente(ComponenteIndividual ci) {
        componentes.add(ci);
    }

    public ArrayList getComponentes() {
        return componentes;
    }

    /**
     * Loads into t the individual components used for it in the given repair.
     */
    public Tarea AgregarComponentes(Tarea t, int codreparacion) {
        // Works on t, not on this, and returns what TareaPers returns.
        return new TareaPers().AgregarComponentes(t, codreparacion);
    }

    @Override
    public String toString() {
        return nombre;
    }
}
