/*
 * Describes a stocked component type: a numeric code, name, description, current and minimum stock
 * counts, and links to its Marca and Categoria. With no declared constructor it starts with zeros
 * and nulls, and toString yields the name alone.
 */
package Entidades;

public class Componente {

    private int codigo;
    private String nombre;
    private String descripcion;
    /**
     * Plain counts with no bounds check; stock may be set below stockMinimo or negative, and no
     * comparison between the two happens in this class.
     */
    private int stock;
    private int stockMinimo;
    private Marca marca;
    private Categoria categoria;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getStockMinimo() {
        return stockMinimo;
    }

    public void setStockMinimo(int stockMinimo) {
        this.stockMinimo = stockMinimo;
    }

    public Marca getMarca() {
        return marca;
    }

    public void setMarca(Marca marca) {
        this.marca = marca;
    }

    public Categoria getCategoria() {
        return categoria;
    }

    public void setCategoria(Categoria categoria) {
        this.categoria = categoria;
    }

    @Override
    public String toString() {
        return nombre;
    }
}
