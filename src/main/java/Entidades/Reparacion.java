/*
 * Holds one repair: its number, the equipment, registration date and time, estimated and real
 * finish dates as strings, notes, a state and a list of details. The state and the detail list are
 * created with the object and have no setters, so callers change them in place through getEstado
 * and agregarDetalle. actualizarEstado writes a state by repair number through a new
 * ReparacionPers and reads none of this object's fields.
 */
package Entidades;

import Persistencia.ReparacionPers;

import java.util.ArrayList;

public class Reparacion {

    private int numero;
    private Equipo equipo;
    private String fechaRegistracion;
    private String horaRegistracion;
    private String fechaEstimadaDeFinalizacion;
    private String fechaRealDeFinalizacion;
    private String observaciones;
    /**
     * Never null; callers change its name through getEstado() instead of replacing it.
     */
    private Estado estado = new Estado();
    /**
     * Raw list of DetalleReparacion items; the technician window casts every element to that type
     * when it builds the repair tree.
     */
    private ArrayList detalles = new ArrayList();

    public int getNumero() {
        return numero;
    }

    public void setNumero(int numero) {
        this.numero = numero;
    }

    public Equipo getEquipo() {
        return equipo;
    }

    public void setEquipo(Equipo equipo) {
        this.equipo = equipo;
    }

    public String getFechaRegistracion() {
        return fechaRegistracion;
    }

    public void setFechaRegistracion(String fechaRegistracion) {
        this.fechaRegistracion = fechaRegistracion;
    }

    public String getHoraRegistracion() {
        return horaRegistracion;
    }

    public void setHoraRegistracion(String horaRegistracion) {
        this.horaRegistracion = horaRegistracion;
    }

    public String getFechaEstimadaDeFinalizacion() {
        return fechaEstimadaDeFinalizacion;
    }

    public void setFechaEstimadaDeFinalizacion(String fechaEstimadaDeFinalizacion) {
        this.fechaEstimadaDeFinalizacion = fechaEstimadaDeFinalizacion;
    }

    public String getFechaRealDeFinalizacion() {
        return fechaRealDeFinalizacion;
    }

    public void setFechaRealDeFinalizacion(String fechaRealDeFinalizacion) {
        this.fechaRealDeFinalizacion = fechaRealDeFinalizacion;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public Estado getEstado() {
        return estado;
    }

    /**
     * Returns the live list, so what a caller adds to it becomes part of this repair.
     */
    public ArrayList getDetalles() {
        return detalles;
    }

    public void agregarDetalle(DetalleReparacion d) {
        detalles.add(d);
    }

    /**
     * Uses the numero argument, not this.numero; the window passes state names such as "Pendiente
     * para Finalizar".
     */
    public void actualizarEstado(int numero, String valor) {
        new ReparacionPers().actualizarEstado(numero, valor);
    }

    /**
     * The "Reparacion Nro" text is what CustomCellRenderer looks for to give a root the wrench
     * icon.
     */
    @Override
    public String toString() {
        return "Reparacion Nro: " + numero;
    }
}
