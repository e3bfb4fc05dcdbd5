/*
 * Records a shortage request: which component, how many units, who asked, when, and how many to
 * restock.
 */
package Entidades;

public class Faltante {

    private int idfaltante;
    private Componente comp;
    private int cant;
    private Trabajador solicitante;
    private String fecha;
    private String hora;
    private int cantReponer;

    /**
     * comp, cant and solicitante are set only here and have no setters, so they stay fixed; the
     * id, date, time and restock count keep their defaults until set.
     */
    public Faltante(Componente comp, int cant, Trabajador solicitante) {
        this.comp = comp;
        this.cant = cant;
        this.solicitante = solicitante;
    }

    public int getIdfaltante() {
        return idfaltante;
    }

    public void setIdfaltante(int idfaltante) {
        this.idfaltante = idfaltante;
    }

    public Componente getComp() {
        return comp;
    }

    public int getCant() {
        return cant;
    }

    public Trabajador getSolicitante() {
        return solicitante;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    /**
     * hora has a setter but no getter.
     */
    public void setHora(String hora) {
        this.hora = hora;
    }

    public int getCantReponer() {
        return cantReponer;
    }

    public void setCantReponer(int cantReponer) {
        this.cantReponer = cantReponer;
    }
}
