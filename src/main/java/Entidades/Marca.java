/*
 * Describes a brand with an id, name, contact text and web address; its text form is the name, or
 * null when none was set.
 */
package Entidades;

public class Marca {

    private int idmarca;
    private String nombre;
    private String contacto;
    private String direccionWeb;

    public Marca() {
    }

    /**
     * Sets only the name; the id stays 0 until setIdmarca is called.
     */
    public Marca(String nombre) {
        this.nombre = nombre;
    }

    public int getIdmarca() {
        return idmarca;
    }

    public void setIdmarca(int idmarca) {
        this.idmarca = idmarca;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getContacto() {
        return contacto;
    }

    public void setContacto(String contacto) {
        this.contacto = contacto;
    }

    public String getDireccionWeb() {
        return direccionWeb;
    }

    public void setDireccionWeb(String direccionWeb) {
        this.direccionWeb = direccionWeb;
    }

    @Override
    public String toString() {
        return nombre;
    }
}
