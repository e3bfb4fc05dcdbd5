/*
 * Holds one message between workers: number, date and time strings, sender text, the receiving
 * worker's number, body and read flag. Each storage method creates a new MensajePers and passes it
 * the message or worker it is given, so it works on that argument and never reads this instance's
 * fields.
 */
package Entidades;

import Persistencia.MensajePers;

import java.util.ArrayList;

public class Mensaje {

    private int numero;
    /**
     * Kept in the SQL form from Calendario.generarFechaSQL; the technician window turns it back
     * with convertirSqlNormal before showing it.
     */
    private String fecha;
    private String hora;
    /**
     * Free text holding the sender's "Apellido, Nombre", not a worker number.
     */
    private String remitente;
    /**
     * Number of the receiving worker.
     */
    private int destino;
    private String mensaje;
    private boolean leido;

    public int getNumero() {
        return numero;
    }

    public void setNumero(int numero) {
        this.numero = numero;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getRemitente() {
        return remitente;
    }

    public void setRemitente(String remitente) {
        this.remitente = remitente;
    }

    public int getDestino() {
        return destino;
    }

    public void setDestino(int destino) {
        this.destino = destino;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public boolean isLeido() {
        return leido;
    }

    public void setLeido(boolean leido) {
        this.leido = leido;
    }

    /**
     * Stores m, not this; the window calls it as m.CrearMensaje(m).
     */
    public void CrearMensaje(Mensaje m) {
        new MensajePers().CrearMensaje(m);
    }

    /**
     * Messages addressed to t, unread first.
     */
    public ArrayList MostrarMensajesl(Trabajador t) {
        return new MensajePers().MostrarMensajesl(t);
    }

    public void actualizarLeido(Mensaje m) {
        new MensajePers().actualizarLeido(m);
    }
}
