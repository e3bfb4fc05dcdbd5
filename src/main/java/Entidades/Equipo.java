/*
 * Models a piece of equipment with a number, registration date as text, description, active flag
 * and component list. llenarTabla reaches persistence through EquipoPers, so this entity depends
 * on the Persistencia package.
 */
package Entidades;

import Persistencia.EquipoPers;

import java.util.ArrayList;

public class Equipo {

    private int numero;
    private String fecharegistracion;
    private String descripcion;
    private boolean activo;
    private ArrayList componentes = new ArrayList();

    public Equipo() {
    }

    public Equipo(int numero) {
        this.numero = numero;
    }

    public int getNumero() {
        return numero;
    }

    public void setNumero(int numero) {
        this.numero = numero;
    }

    public String getFecharegistracion() {
        return fecharegistracion;
    }

    public void setFecharegistracion(String fecharegistracion) {
        this.fecharegistracion = fecharegistracion;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    public ArrayList getComponentes() {
        return componentes;
    }

    /**
     * Active equipment of the client, newest first.
     */
    public ArrayList llenarTabla(Cliente c) {
        // Ignores this object's own fields and builds a new EquipoPers on each call, passing the
        // client through unchanged.
        return new EquipoPers().llenarTabla(c);
    }

    /**
     * Prints the label followed by the number, so number 7 gives "Equipo Nro: 7".
     */
    @Override
    public String toString() {
        return "Equipo Nro: " + numero;
    }
}
