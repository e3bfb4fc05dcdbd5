/*
 * Records a purchase: a voucher number, a date kept as text, the supplier, an active flag and its
 * detail lines.
 */
package Entidades;

import java.util.ArrayList;

public class Compra {

    private int comprobante;
    private String fecha;
    private Proveedor proveedor;
    private boolean activa;
    /**
     * getDetallescompra returns this same list, while setDetallescompra swaps in the caller's
     * reference instead of copying it.
     */
    private ArrayList detallescompra = new ArrayList();

    public int getComprobante() {
        return comprobante;
    }

    public void setComprobante(int comprobante) {
        this.comprobante = comprobante;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public Proveedor getProveedor() {
        return proveedor;
    }

    public void setProveedor(Proveedor proveedor) {
        this.proveedor = proveedor;
    }

    public boolean isActiva() {
        return activa;
    }

    public void setActiva(boolean activa) {
        this.activa = activa;
    }

    public ArrayList getDetallescompra() {
        return detallescompra;
    }

    public void setDetallescompra(ArrayList detallescompra) {
        this.detallescompra = detallescompra;
    }
}
