/*
 * Reads and writes purchase headers and their line items in the compras and detallecompra tables.
 * Each method opens a connection with the inherited conectar and calls cerrar in its finally
 * block, so the connection is closed whether or not the query succeeds. The statement, prepared
 * statement and result set are instance fields that every method overwrites, so an instance should
 * serve one call at a time. registrarDetalleCompra keys each line by the same comprobante that
 * registrarCompra stored as idcompra.
 */
package Persistencia;

import Entidades.Compra;
import Entidades.DetalleCompra;

import Extras.Calendario;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JComboBox;

public class CompraPers extends ConexionBD {

    private Statement s;
    private PreparedStatement ps;
    private ResultSet rs;

    /**
     * Returns the highest idcompra plus one. On an empty table MAX is NULL, which getInt reads as
     * 0, so the first number is 1. Any error, including a null connection, returns 0.
     */
    public int nuevoComprobante() {
        int retorno = 0;
        try {
            Connection conn = super.conectar();
            s = conn.createStatement();
            rs = s.executeQuery("SELECT max(idcompra) from compras");
            while (rs.next()) {
                retorno = rs.getInt(1) + 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return retorno;
    }
    /**
     * Runs the same aggregate as nuevoComprobante without the increment, so an empty table and a
     * failure both yield 0.
     */
    public int mayorID() {
        int retorno = 0;
        try {
            Connection conn = super.conectar();
            s = conn.createStatement();
            rs = s.executeQuery("SELECT max(idcompra) from compras");
            while (rs.next()) {
                retorno = rs.getInt(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return retorno;
    }

    /**
     * Parameters are bound by index rather than in textual order: 1 is idcompra, 2 is the fecha
     * text from Calendario.generarFechaSQL and 3 is the supplier number. SQL errors are rethrown
     * unchecked, unlike the read methods, which only print them.
     */
    public void registrarCompra(Compra c) {
        try {
            Connection conn = super.conectar();
            ps = conn.prepareStatement("INSERT INTO compras (idcompra,fecha,idproveedor) VALUES (?,?,?)");
            ps.setInt(3, c.getProveedor().getNroProveedor());
            ps.setString(2, new Calendario().generarFechaSQL(c.getFecha()));
            ps.setInt(1, c.getComprobante());
            ps.executeUpdate();
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        } finally {
            super.cerrar();
        }
    }

    /**
     * Builds one DetalleCompra per detallecompra row of the purchase and resolves each
     * idcomponente into a component through Conversor. Columns are read by position in the SELECT
     * list. If an error occurs, the list holds only the rows added before it, and it may be empty.
     */
    public ArrayList verDetalleDeCompra(int comprobante) {
        ArrayList detalles = new ArrayList();
        try {
            Connection conn = super.conectar();
            s = conn.createStatement();
            rs = s.executeQuery("SELECT precio,cantidad,idcomponente,rotular from detallecompra where idcompra=" + comprobante);
            while (rs.next()) {
                DetalleCompra d = new DetalleCompra();
                d.setPrecio(rs.getDouble(1));
                d.setCant(rs.getInt(2));
                d.setComp(new Conversor().getComponente(rs.getInt(3)));
                d.setRotulos(rs.getString(4));
                detalles.add(d);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return detalles;
    }

    /**
     * Stores one line item under the purchase's comprobante, referencing the component by its
     * codigo. Errors are rethrown unchecked.
     */
    public void registrarDetalleCompra(DetalleCompra d, Compra c) {
        try {
            Connection conn = super.conectar();
            ps = conn.prepareStatement("INSERT INTO detallecompra (idcompra,precio,cantidad,idcomponente,rotular) VALUES (?,?,?,?,?)");
            ps.setInt(1, c.getComprobante());
            ps.setDouble(2, d.getPrecio());
            ps.setInt(3, d.getCant());
            ps.setInt(4, d.getComp().getCodigo());
            ps.setString(5, d.getRotulos());
            ps.executeUpdate();
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        } finally {
            super.cerrar();
        }
    }

    /**
     * ord picks the sort column: 0 is fecha, 1 is idcompra, 2 is idproveedor, and any other value
     * keeps fecha. Only the exact text Descendente sorts descending; anything else uses the
     * default order.
     */
    public ArrayList listadoCompras(JComboBox desdemes, JComboBox desdeaño, JComboBox hastames, JComboBox hastaaño, int ord, String sentido) {
        ArrayList aux = new ArrayList();
        try {
            Connection conn = super.conectar();
            s = conn.createStatement();
            String orden = "fecha";
            switch (ord) {
                case 0:
                    orden = "fecha";
                    break;
                case 1:
                    orden = "idcompra";
                    break;
                case 2:
                    orden = "idproveedor";
                    break;
            }
            if (sentido.compareTo("Descendente") == 0) {
                sentido = "desc";
            } else {
                sentido = "";
            }
            String cadena = "";
            // A null desdemes lists every purchase, and the other three combos are read only when
            // it is non-null. Month combos are zero-based, so selected index 0 becomes month 1.
            // The range starts on day 1 of the desde month and ends on day 31 of the hasta month.
            if (desdemes != null) {
                cadena = " where fecha between '" + desdeaño.getSelectedItem().toString() + "-" + (desdemes.getSelectedIndex() + 1) + "-1" + "' and '" + hastaaño.getSelectedItem().toString() + "-" + (hastames.getSelectedIndex() + 1) + "-31'";
            }
            System.out.print(cadena);
            rs = s.executeQuery("SELECT *  FROM compras " + cadena + " order by " + orden + " " + sentido);
            while (rs.next()) {
                Compra c = new Compra();
                // Columns are read by position, so compras must hold idcompra, fecha, idproveedor
                // and an active flag in that order.
                c.setComprobante(rs.getInt(1));
                c.setFecha(new Calendario().convertirSqlNormal(rs.getString(2)));
                c.setProveedor(new Conversor().getProveedor(rs.getInt(3)));
                c.setActiva(rs.getBoolean(4));
                aux.add(c);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return aux;
    }
    
    /**
     * Returns purchased line items joined with their component. A categoria of 0 applies no
     * filter; otherwise only components whose cfcategoria equals it are kept. Only quantity, price
     * and component are filled.
     */
    public ArrayList listadoCompras(int categoria) {
        ArrayList aux = new ArrayList();
        try {
            Connection conn = super.conectar();
            s = conn.createStatement();
            System.out.println("cat:"+categoria);
            String cat="";
            if (categoria != 0) 
                 cat=" and c.cfcategoria="+categoria+" ";
            String consulta  = "SELECT d.cantidad,d.precio,d.idcomponente FROM detallecompra d,componente c where d.idcomponente=c.idcomponente "+cat;
            System.out.println(consulta);
           rs = s.executeQuery(consulta);
            while (rs.next()) {
                DetalleCompra c = new DetalleCompra();
                c.setCant(rs.getInt(1));
                c.setPrecio(rs.getDouble(2));
                c.setComp(new Conversor().getComponente(rs.getInt(3)));
                aux.add(c);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return aux;
    }

    /**
     * Each purchase total in the range goes into a year-by-month grid: the row is anno minus
     * anoDesde and the column is the month minus one. cantAno must cover every year between desde
     * and hasta, or the indexing throws. The exception is caught and the partly filled grid is
     * returned.
     */
    public int [][] tiempoCompraMensuales(String desde,String hasta,int cantAno,int anoDesde) {
        int comprasMensuales [][]=new int[cantAno][12];
        try {
            Connection conn = super.conectar();
            String cadena="SELECT fecha,sum(precio*cantidad)  FROM detallecompra d,compras c where c.idcompra=d.idcompra and  fecha between ? and ? group by d.idcompra";
            ps = conn.prepareStatement(cadena);
            ps.setString(1, desde);
            ps.setString(2, hasta);
            rs = ps.executeQuery();
            while (rs.next()) {
                String fecha=rs.getString(1);
                int index1=0,index2=0;
                // Records the first and last hyphen positions. For text shaped yyyy-mm-dd, index1
                // is 4 and index2 is 7, so the substrings give the year and the month.
                for (int i = 0; i < fecha.length(); i++) {
                    if(fecha.charAt(i)=='-')
                        if (index1==0)
                            index1=i;
                        else
                            index2=i;
                }
                String ano=fecha.substring(0,index1);
                String mes=fecha.substring(index1+1,index2);
                int anno=Integer.parseInt(ano);
                int mess=Integer.parseInt(mes);
                // The compound assignment casts the sum back to int, truncating it. For example, a
                // cell holding 5 plus a total of 2.7 becomes (int) 7.7, which is 7.
                comprasMensuales[anno-anoDesde][mess-1]+=rs.getDouble(2);
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return comprasMensuales;
    }

    
    /**
     * Returns the sum of price times quantity over one purchase's lines. With no lines, SUM is
     * NULL and is read as 0.0; errors also give 0.0.
     */
    public double precioTotalCompras(int idcompra) {
        double aux=0;
        try {
            Connection conn = super.conectar();
            s = conn.createStatement();
           rs = s.executeQuery("SELECT sum(precio*cantidad)  FROM detallecompra where idcompra="+idcompra);
            while (rs.next()) {
                aux=rs.getDouble(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return aux;
    }
}
