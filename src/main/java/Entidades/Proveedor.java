/*
 * Holds a supplier's number, name, phone, email, address, notes and city. The number has no
 * setter, so only the two-argument constructor sets it; the no-argument and six-argument
 * constructors leave it at 0. toString returns the name alone, so in a list or combo box a
 * supplier is labelled only by its name, and two suppliers with the same name look the same.
 */
package Entidades;

public class Proveedor {

    /**
     * Set only through the (razonSocial, nroProveedor) constructor; stays 0 otherwise.
     */
    private int nroProveedor;
    private String razonSocial;
    private String telefono;
    private String email;
    private String direccion;
    private String observaciones;
    private String ciudad;

    public Proveedor() {
    }

    public Proveedor(String razonSocial, int nroProveedor) {
        this.razonSocial = razonSocial;
        this.nroProveedor = nroProveedor;
    }

    /**
     * Takes every field except the number, which stays 0.
     */
    public Proveedor(String razonSocial, String telefono, String email, String direccion,
            String observaciones, String ciudad) {
        this.razonSocial = razonSocial;
        this.telefono = telefono;
        this.email = email;
        this.direccion = direccion;
        this.observaciones = observaciones;
        this.ciudad = ciudad;
    }

    public int getNroProveedor() {
        return nroProveedor;
    }

    public String getRazonSocial() {
        return razonSocial;
    }

    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public String getCiudad() {
        return ciudad;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
    }

    /**
     * The name, which ProveedorPers and Conversor use as the key of a supplier.
     */
    @Override
    public String toString() {
        return razonSocial;
    }
}
