package Administrador;

import Entidades.Categoria;
import Entidades.Componente;
import Entidades.ComponenteIndividual;
import Entidades.Faltante;
import Entidades.Marca;
import Entidades.Trabajador;

import Extras.Calendario;

import Persistencia.ComponenteIndividualPers;
import Persistencia.ComponentePers;
import Persistencia.FaltantePers;
import Persistencia.TrabajadorPers;

import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.table.DefaultTableModel;

import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;

/**
 * Links the administrator window to component, individual-component, shortage and worker
 * persistence, and fills lists, tables and JFreeChart datasets.
 */
public class GestorComponentes {

    private PrincipalAdministrador administrador;
    private ComponentePers componentepersistente;

    /**
     * Constructor parametrizado...
     * @param administrador administrador
     */
    public GestorComponentes(PrincipalAdministrador administrador) {
        this.administrador = administrador;
        this.componentepersistente = new ComponentePers();

    }

    /**
     * Llena una lista con todos los componentes de la base de datos
     * y limpia los datos del componente mostrado
     * @param dlm
     */
    public void llenarLista(DefaultListModel dlm) {
        // The list is emptied and the detail fields reset, with the stock field set to "0", so
        // nothing from the previous selection stays visible.
        dlm.setSize(0);
        this.administrador.getJTextArea17().setText("Ninguna");
        this.administrador.getJTextField28().setText("");
        this.administrador.getJTextField17().setText("0");
        Componente componente;
        Iterator i = this.componentepersistente.llenarCombo("").iterator();
        while (i.hasNext()) {
            componente = (Componente) i.next();
            dlm.addElement(componente);
        }

    }

    /**
     * Metodo que llena una tabla con faltantes... y la ordena segun algun
     * orden elegido por el usuario
     * @param dtm
     * @param orden
     * @param sentido
     */
    public void llenarTablaFaltantes(DefaultTableModel dtm, JComboBox desdemes, JComboBox desdeaño, JComboBox hastames, JComboBox hastaaño, int orden, String sentido) {
        dtm.setRowCount(0);
        Iterator i = new FaltantePers().llenarTabla(true, desdemes, desdeaño, hastames, hastaaño, orden, sentido).iterator();
        Faltante f;
        while (i.hasNext()) {
            f = (Faltante) i.next();
            Object vec[] = new Object[6];
            // Dates are converted from the SQL format to the display format before showing them.
            vec[0] = (new Calendario().convertirSqlNormal(f.getFecha()));
            vec[1] = f.getComp();
            vec[2] = f.getSolicitante();
            vec[3] = f.getCant();
            vec[4] = f.getCantReponer();
            // The accept icon appears only when the quantity equals the quantity to restock. Any
            // other value gets the delete icon. Both images are loaded again for every row.
            if (f.getCant() == f.getCantReponer()) {
                vec[5] = new ImageIcon(getClass().getResource("/Imagenes/accept.png"));

            } else {
                vec[5] = new ImageIcon(getClass().getResource("/Imagenes/delete.png"));
            }

            dtm.addRow(vec);



        }


    }

    /**
     * Metodo que llena una tabla con componentes individuales y las ordena segun
     * un criterio y orden elegido por el administrador
     * @param dtm
     * @param orden
     * @param sentido
     */
    public void llenarTablaComponentesIndividuales(DefaultTableModel dtm, int orden, String sentido) {
        dtm.setRowCount(0);
        Iterator i = new ComponenteIndividualPers().llenarTabla(orden, sentido).iterator();
        ComponenteIndividual c;
        while (i.hasNext()) {
            c = (ComponenteIndividual) i.next();
            Object vec[] = new Object[4];
            vec[0] = c.getCodigo();
            vec[1] = c.getComponente();
            vec[2] = (new Calendario().convertirSqlNormal(c.getFechaUso()));
            vec[3] = c.getObservaciones();
            dtm.addRow(vec);

        }
    }

    /**
     * Metodo que recibe un DefaultPieDataset y un combo de categoria
     * para llenar el grafico de tortas con la cantidad de componentes
     * individuales de dicha categoria obtenidos de compras y de donaciones
     * @param dataset
     * @param combo
     */
    public void GraficoComponentesIndividuales(DefaultPieDataset dataset, JComboBox combo) {
        // The selection must be a Categoria. The placeholder added by llenarCombo is also a
        // Categoria, so the cast succeeds on it too.
        Categoria cat = (Categoria) combo.getSelectedItem();
        Iterator i = new ComponenteIndividualPers().llenarTabla(cat.getIdCategoria()).iterator();

        int com = 0;
        int don = 0;
        while (i.hasNext()) {
            ComponenteIndividual c = (ComponenteIndividual) i.next();
            // Each unit is classified by the first three characters of its observations. "Obt"
            // counts as a purchase and anything else as a donation. Observations shorter than
            // three characters throw StringIndexOutOfBoundsException.
            String cad = c.getObservaciones().substring(0, 3);
            if (cad.compareTo("Obt") == 0)
                com++;
            else
                don++;
        }

        // The counts are part of the slice keys. Calling again on a dataset that was not cleared
        // adds new slices instead of replacing the old ones, for example "De Compras ( 2 )" next
        // to "De Compras ( 3 )".
        dataset.setValue(" De Donaciones ( " + don + " )", don);
        dataset.setValue("De Compras ( " + com + " )", com);




    }

    /**
     * Metodo que recibe un defaulttablemodel y un numero y un sentido
     * que dependera el orden con el que saldra la tabla!
     * @param dtm
     * @param orden
     * @param sentido
     */
    public void llenarTablaStock(DefaultTableModel dtm, int orden, String sentido) {
        dtm.setRowCount(0);
        Iterator i = this.componentepersistente.llenarTabla(orden, sentido).iterator();
        Componente c;
        while (i.hasNext()) {
            c = (Componente) i.next();
            Object vec[] = new Object[5];
            vec[0] = c;
            vec[1] = c.getDescripcion();
            vec[2] = c.getStockMinimo();
            vec[3] = c.getStock();
            // The icon is set only when stock is strictly below the minimum. Stock equal to the
            // minimum leaves column 4 null, so the cell is empty.
            if (c.getStockMinimo() > c.getStock())
                vec[4] = new ImageIcon(getClass().getResource("/Imagenes/cart_go.png"));
            dtm.addRow(vec);

        }

    }

    /**
     * Metodo que recibe una tabla y un combo de categoria
     * para agregar a la tabla el listado de todos los componentes
     * que pertenecen a la categoria elegida
     * @param dtm
     * @param combo
     */
    public void llenarTablaStock(DefaultTableModel dtm, JComboBox combo) {
        dtm.setRowCount(0);
        // The selected item is passed as the category filter, with the default order (0, "").
        Categoria cat = (Categoria) combo.getSelectedItem();
        Iterator i = this.componentepersistente.llenarTabla(0, "", cat).iterator();
        Componente c;
        while (i.hasNext()) {
            c = (Componente) i.next();
            Object vec[] = new Object[5];
            vec[0] = c;
            vec[1] = c.getDescripcion();
            vec[2] = c.getStockMinimo();
            vec[3] = c.getStock();
            if (c.getStockMinimo() > c.getStock())
                vec[4] = new ImageIcon(getClass().getResource("/Imagenes/cart_go.png"));
            dtm.addRow(vec);

        }

    }

    /**
     * Metodo que llena una tabla con una marca respecto a la categoria
     * pasada por parametro
     * @param dtm
     * @param combo
     */
    public void llenarTablaMarcas(DefaultTableModel dtm, JComboBox combo) {
        dtm.setRowCount(0);
        Categoria cat = (Categoria) combo.getSelectedItem();
        Iterator i = new ComponenteIndividualPers().llenarTablaMarca(cat.getIdCategoria()).iterator();
        ComponenteIndividual c;
        while (i.hasNext()) {
            c = (ComponenteIndividual) i.next();
            Object vec[] = new Object[2];
            // Observations go in column 0 and the code in column 1, so the columns are filled out
            // of index order.
            vec[1] = c.getCodigo();
            vec[0] = c.getObservaciones();
            dtm.addRow(vec);

        }



    }

    /**
     * Metodo que recibe un DefaultCategoryDataset
     * para agregar todos los componentes existentes en la base de datos
     * @param dataset
     */
    public void llenarDatosGrafico(DefaultCategoryDataset dataset) {
        // The dataset is not cleared. Repeated keys are overwritten, but components no longer
        // returned keep their old bars.
        Componente c;
        Iterator i = this.componentepersistente.llenarTabla(0, "").iterator();
        while (i.hasNext()) {
            c = (Componente) i.next();
            // The column key is toString(), so two components with the same text share one column
            // and the last one wins.
            dataset.setValue(c.getStockMinimo(), "Stock Minimo", c.toString());
            dataset.setValue(c.getStock(), "Stock Actual", c.toString());
        }

    }

    /**
     * Metodo que recibe un combo de categoria y un DefaultCategoryDataset
     * para llenar el grafico segun los datos de dicha categoria
     * @param dataset
     * @param combo
     */
    public void llenarDatosGrafico(DefaultCategoryDataset dataset, JComboBox combo) {
        Categoria cat = (Categoria) combo.getSelectedItem();
        Iterator i = this.componentepersistente.llenarTabla(0, "", cat).iterator();
        Componente c;
        while (i.hasNext()) {
            c = (Componente) i.next();
            dataset.setValue(c.getStockMinimo(), "Stock Minimo", c.toString());
            dataset.setValue(c.getStock(), "Stock Actual", c.toString());
        }


    }

    /**
     * Metodo que llena un combo con los trabajadores que existen
     * en la base de datos mas un primer item llamado Encargado
     * @param combo
     */
    public void llenarComboUsuarios(JComboBox combo) {
        combo.removeAllItems();
        // The "Encargado" entry is a plain Trabajador with only a name and an empty surname. It
        // passes casts like a stored worker.
        Trabajador en = new Trabajador();
        en.setNombre("Encargado");
        en.setApellido("");
        combo.addItem(en);
        Trabajador trabajador;
        Iterator i = new TrabajadorPers().mostrarTrabajadores(2).iterator();
        while (i.hasNext()) {
            trabajador = (Trabajador) i.next();
            combo.addItem(trabajador);
        }
    }

    /**
     * Metodo que recibe una lista y un nombre de componente con una marca
     * para devolver si existe en dicha lista
     * @param dlm
     * @param cad
     * @param marca
     * @return
     */
    public boolean existe(DefaultListModel dlm, String cad, String marca) {

        for (int i = 0; i<dlm.getSize(); i++) {
            Componente comp = (Componente) dlm.get(i);
            // A duplicate needs both the name and the brand name to match exactly. The same name
            // under another brand does not count. Every list element must be a Componente, or the
            // cast throws.
            if (comp.getNombre().compareTo(cad)==0&&comp.getMarca().getNombre().compareTo(marca)==0) {
                return true;
            }
        }
        return false;

    }

    /**
     * Metodo que recibe un componente para eliminarlo de la base de datos
     * @param componente componente a eliminar
     */
    public void EliminarComponente(Componente componente) {
        componentepersistente.eliminarComponente(componente);
    }

    /**
     * Metodo que recibe un nombre de componente, stock actual, descripcion
     * un combo de categoria y un combo de marca para agregar en la base
     * de datos
     * @param nombre
     * @param stock
     * @param descripcion
     * @param cat
     * @param marca
     */
    public void registrarComponente(String nombre, String stock, String descripcion, JComboBox cat, JComboBox marca) {
        Categoria cate = (Categoria) cat.getSelectedItem();
        Marca mar = (Marca) marca.getSelectedItem();
        // parseInt throws NumberFormatException on non-numeric stock such as "" or "12a", before
        // anything is stored. The two combos must hold Categoria and Marca selections.
        this.componentepersistente.registrarComponente(nombre, descripcion, Integer.parseInt(stock), cate.getIdCategoria(), mar.getIdmarca());


    }

    /**
     * Metodo que modifica un componente recibiendo un nombre nuevo,
     * una descripcion, un stock nuevo, un combo de categoria y de marca
     * y el codigo para agregar en la base de datos
     * @param nombre
     * @param stock
     * @param descripcion
     * @param cat
     * @param marca
     * @param codigo
     */
    public void modificarComponente(String nombre, String stock, String descripcion, JComboBox cat, JComboBox marca, int codigo) {
        Categoria cate = (Categoria) cat.getSelectedItem();
        Marca mar = (Marca) marca.getSelectedItem();
        // Same parsing and casting rules as registrarComponente. The codigo selects which stored
        // component is overwritten.
        this.componentepersistente.modificarComponente(nombre, descripcion, Integer.parseInt(stock), cate.getIdCategoria(), mar.getIdmarca(), codigo);
    }
}
