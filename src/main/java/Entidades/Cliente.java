/*
 * Holds a client's record: identity (number, razon social, DNI or CUIT), contact data, an address
 * split into street, number, floor and unit, a particular flag, login fields and a list of
 * equipment. The three constructors fill different subsets of fields, and anything they leave out
 * keeps Java's default of 0, false or null.
 */
package Entidades;

import java.util.ArrayList;

public class Cliente {

    private int nrocliente;
    private String razonSocial;
    private String email;
    private String telefono;
    private String calle;
    private int nro;
    private String piso;
    private String dto;
    private boolean particular;
    private String observaciones;
    private String ciudad;
    private String dnicuit;
    private String usuario;
    private int contrasena;
    /**
     * Starts as an empty raw list, which accepts elements of any type without a check.
     */
    private ArrayList equipos = new ArrayList();

    public Cliente() {
    }

    /**
     * Sets only the name and number, leaving contact and address fields null and nro at 0.
     */
    public Cliente(String razonSocial, int nrocliente) {
        this.razonSocial = razonSocial;
        this.nrocliente = nrocliente;
    }

    /**
     * Takes every descriptive field but not nrocliente, usuario or contrasena, so the number stays
     * 0 until setNrocliente is called; telefono comes before email here, unlike the field order,
     * so arguments are easy to swap.
     */
    public Cliente(String razonSocial, String telefono, String email, String calle, int nro,
            String piso, String dto, boolean particular, String observaciones, String ciudad,
            String dnicuit) {
        this.razonSocial = razonSocial;
        this.telefono = telefono;
        this.email = email;
        this.calle = calle;
        this.nro = nro;
        this.piso = piso;
        this.dto = dto;
        this.particular = particular;
        this.observaciones = observaciones;
        this.ciudad = ciudad;
        this.dnicuit = dnicuit;
    }

    public int getNrocliente() {
        return nrocliente;
    }

    public void setNrocliente(int nrocliente) {
        this.nrocliente = nrocliente;
    }

    public String getRazonSocial() {
        return razonSocial;
    }

    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getCalle() {
        return calle;
    }

    public void setCalle(String calle) {
        this.calle = calle;
    }

    public int getNro() {
        return nro;
    }

    public void setNro(int nro) {
        this.nro = nro;
    }

    public String getPiso() {
        return piso;
    }

    public void setPiso(String piso) {
        this.piso = piso;
    }

    public String getDto() {
        return dto;
    }

    public void setDto(String dto) {
        this.dto = dto;
    }

    public boolean isParticular() {
        return particular;
    }

    public void setParticular(boolean particular) {
        this.particular = particular;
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

    public String getDnicuit() {
        return dnicuit;
    }

    public void setDnicuit(String dnicuit) {
        this.dnicuit = dnicuit;
    }

    /**
     * usuario and contrasena have setters but no getters, so this class stores them without
     * exposing them.
     */
    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public void setContrasena(int contrasena) {
        this.contrasena = contrasena;
    }

    /**
     * Returns this same list, so a caller that adds equipment changes the client directly.
     */
    public ArrayList getEquipos() {
        return equipos;
    }

    public void setEquipos(ArrayList equipos) {
        this.equipos = equipos;
    }

    /**
     * The razon social, which ClientePers and Conversor use as the key of a client.
     */
    @Override
    public String toString() {
        return razonSocial;
    }
}
