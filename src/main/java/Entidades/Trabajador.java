/*
 * Holds a worker's number, first and last name, user name, password and job title. toString builds
 * "Apellido, Nombre", which the technician window stores as a message's sender and uses as each
 * worker's label in its combo boxes; the window matches workers by number, since the objects in
 * different lists are separate instances.
 */
package Entidades;

public class Trabajador {

    private int numero;
    private String nombre;
    private String apellido;
    private String usuario;
    private String contrasena;
    private String puesto;

    public int getNumero() {
        return numero;
    }

    public void setNumero(int numero) {
        this.numero = numero;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getApellido() {
        return apellido;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getContrasena() {
        return contrasena;
    }

    public void setContrasena(String contrasena) {
        this.contrasena = contrasena;
    }

    public String getPuesto() {
        return puesto;
    }

    public void setPuesto(String puesto) {
        this.puesto = puesto;
    }

    /**
     * "Apellido, Nombre", the form Conversor.getTrabajadorNombre splits back.
     */
    @Override
    public String toString() {
        // Example: apellido "Perez", nombre "Ana" gives "Perez, Ana".
        return apellido + ", " + nombre;
    }
}
