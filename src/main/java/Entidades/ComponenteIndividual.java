/*
 * Represents one physical unit of a Componente, identified by a long code, with an availability
 * flag, a usage date kept as text, notes and a repair number.
 */
package Entidades;

public class ComponenteIndividual {

    private long codigo;
    private Componente componente;
    private boolean disponible;
    private String fechaUso;
    private String observaciones;
    private long reparacion;

    public long getCodigo() {
        return codigo;
    }

    public void setCodigo(long codigo) {
        this.codigo = codigo;
    }

    public Componente getComponente() {
        return componente;
    }

    public void setComponente(Componente componente) {
        this.componente = componente;
    }

    /**
     * disponible and reparacion each have a setter but no getter here.
     */
    public void setDisponible(boolean disponible) {
        this.disponible = disponible;
    }

    public String getFechaUso() {
        return fechaUso;
    }

    public void setFechaUso(String fechaUso) {
        this.fechaUso = fechaUso;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public void setReparacion(long reparacion) {
        this.reparacion = reparacion;
    }

    /**
     * Joins the code and the component's text, so code 15 with a component named RAM gives "15 -
     * RAM"; a missing component prints as "null".
     */
    @Override
    public String toString() {
        return codigo + " - " + componente;
    }
}
