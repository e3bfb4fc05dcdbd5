/*
 * Holds a state name that starts as an empty string, not null.
 */
package Entidades;

public class Estado {

    private String nombre = "";

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
}
