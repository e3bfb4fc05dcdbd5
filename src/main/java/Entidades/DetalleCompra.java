/*
 * One line of a purchase: the component, a quantity, a price and a rotulos text, with no checks on
 * any value.
 */
package Entidades;

public class DetalleCompra {

    private Componente comp;
    private int cant;
    /**
     * A double, so decimal amounts may carry binary rounding.
     */
    private double precio;
    private String rotulos;

    public Componente getComp() {
        return comp;
    }

    public void setComp(Componente comp) {
        this.comp = comp;
    }

    public int getCant() {
        return cant;
    }

    public void setCant(int cant) {
        this.cant = cant;
    }

    public double getPrecio() {
        return precio;
    }

    public void setPrecio(double precio) {
        this.precio = precio;
    }

    public String getRotulos() {
        return rotulos;
    }

    public void setRotulos(String rotulos) {
        this.rotulos = rotulos;
    }
}
