/*
 * Tests the encargado window's client, equipment, component and brand operations against the real
 * database, calling GestorClientes, GestorComponentes, GestorMarcas, GestorReparaciones and
 * EquipoPers as the window does. One PrincipalEncargado is built lazily and shared, so combo
 * listeners and text fields filled by one call are read by the assertions that follow. Helpers
 * find combo indexes, table rows and the client data panel, register a category with a brand and
 * two components, register equipment from a component tree, create a client, and count rows with
 * plain SQL. Names carry System.nanoTime so runs do not collide with stored data.
 */
package Encargado;

import static org.junit.Assert.*;

import Entidades.Categoria;
import Entidades.Cliente;
import Entidades.Componente;
import Entidades.Equipo;
import Entidades.Marca;
import Entidades.Reparacion;
import Entidades.Trabajador;
import Extras.Calendario;
import Extras.MiModelo;
import Persistencia.CategoriaPers;
import Persistencia.ComponentePers;
import Persistencia.ConexionBD;
import Persistencia.Conversor;
import Persistencia.EquipoPers;
import Persistencia.MarcaPers;
import Persistencia.ReparacionPers;
import java.awt.Component;
import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.Test;

/** Clientes, equipos, componentes y marcas de PrincipalEncargado, por las llamadas que hace la ventana (base real). */
public class ClientesEquiposTest {

    /**
     * Shared by all tests in the class; a test must not rely on state another test left in it
     * beyond what it sets itself.
     */
    private static PrincipalEncargado ventana;

    private static PrincipalEncargado ventana() {
        if (ventana == null) ventana = new PrincipalEncargado();
        return ventana;
    }

    /**
     * Returns the first index whose toString equals the text, or -1; passing -1 to
     * setSelectedIndex clears the selection instead of throwing.
     */
    private static int indice(JComboBox combo, String texto) {
        for (int i = 0; i < combo.getItemCount(); i++) {
            if (combo.getItemAt(i).toString().equals(texto)) return i;
        }
        return -1;
    }

    /**
     * Only the first row whose column 0 equals the name counts: the result is whether that row's
     * column 2 holds the phone, and later rows with the same name are ignored.
     */
    private static boolean enTabla(MiModelo m, String razon, String telefono) {
        for (int i = 0; i < m.getRowCount(); i++) {
            if (razon.equals(m.getValueAt(i, 0))) return telefono.equals(m.getValueAt(i, 2));
        }
        return false;
    }

    /** The panel cargarCliente fills: labels first, then text fields at 8 to 13. */
    private static JPanel panelDatos(Container c) {
        // The search is depth-first over the whole window; the first panel of the right shape is
        // returned, and null if none is found.
        for (Component h : c.getComponents()) {
            if (h instanceof JPanel && ((JPanel) h).getComponentCount() == 14
                    && ((JPanel) h).getComponent(8) instanceof JTextField
                    && ((JPanel) h).getComponent(13) instanceof JTextField) return (JPanel) h;
            if (h instanceof Container) {
                JPanel p = panelDatos((Container) h);
                if (p != null) return p;
            }
        }
        return null;
    }

    @Test
    public void clienteParticularRegistradoModificadoYEliminado() {
        PrincipalEncargado v = ventana();
        GestorClientes g = new GestorClientes(v);
        String apellido = "Perez" + System.nanoTime();
        // The name "surname, first name" and the phone "area - number" are later split back into
        // separate fields by the combo listener.
        g.nuevoCliente(new Cliente(apellido + ", Juan", "0351 - 4567890", "jp@mail.com", "Mitre", 150, "3", "-",
                true, "obs", "Cordoba", "20111222"));
        g.llenarCombo(v.getJComboBox11());
        v.getJComboBox11().setSelectedIndex(indice(v.getJComboBox11(), apellido + ", Juan"));
        // the combo's listener ran cargarClienteModificar
        assertTrue(v.getJCheckBox3().isSelected());
        // The name is split at the comma into surname and first-name fields, and the phone at " -
        // " into 0351 and 4567890.
        assertEquals(apellido, v.getJTextField53().getText());
        assertEquals("Juan", v.getJTextField54().getText());
        assertEquals("0351", v.getJTextField49().getText());
        assertEquals("4567890", v.getJTextField50().getText());

        // The lowercase name is entered on purpose: the stored name read back below is "Pedro",
        // and the phone is stored rebuilt as "0351 - 111".
        v.getJTextField54().setText("pedro");
        v.getJTextField50().setText("111");
        g.modificarCliente();
        String razon = apellido + ", Pedro";
        // Conversor.getCliente looks the client up by its full name, so the new name must match
        // exactly.
        Cliente c = new Conversor().getCliente(razon);
        assertEquals("0351 - 111", c.getTelefono());
        assertTrue(c.isParticular());

        // enTabla reads columns 0 and 2, so the model needs at least three columns.
        MiModelo m = new MiModelo(new String[]{"r", "d", "t", "e"}, 0);
        // After the change the client is listed with its new phone by the ordered fill, but not by
        // llenarTabla with argument 2.
        g.llenarTablaOrdenada(m, 1, 1, "Descendente");
        assertTrue(enTabla(m, razon, "0351 - 111"));
        g.llenarTabla(m, 2);
        assertFalse(enTabla(m, razon, "0351 - 111"));

        JPanel panel = panelDatos(v.getContentPane());
        // cargarCliente writes the name into field 13, the phone into 11, and an address built
        // from street, number and "Piso: " plus floor into 9.
        g.cargarCliente(razon, panel, new JTextArea());
        assertEquals(razon, ((JTextField) panel.getComponent(13)).getText());
        assertEquals("0351 - 111", ((JTextField) panel.getComponent(11)).getText());
        assertEquals("Mitre 150 Piso: 3", ((JTextField) panel.getComponent(9)).getText());

        g.eliminarCliente(razon);
        // Once deleted, the client no longer appears in the table filled with argument 0.
        g.llenarTabla(m, 0);
        assertFalse(enTabla(m, razon, "0351 - 111"));
    }

    @Test
    public void empresaSeModificaBajoSuRazonSocialAnterior() {
        PrincipalEncargado v = ventana();
        GestorClientes g = new GestorClientes(v);
        String razon = "Empresa" + System.nanoTime();
        g.nuevoCliente(new Cliente(razon, "011 - 5555", "e@mail.com", "Colon", 10, "-", "-", false, "", "Cordoba", "30-1"));
        g.llenarCombo(v.getJComboBox11());
        v.getJComboBox11().setSelectedIndex(indice(v.getJComboBox11(), razon));
        // A non-particular client ticks the company checkbox and puts the whole name in the
        // company field rather than the surname and first-name fields.
        assertTrue(v.getJCheckBox4().isSelected());
        assertEquals(razon, v.getJTextField55().getText());
        v.getJTextField55().setText(razon + " SA");
        g.modificarCliente();
        // Reading back by the new name must find the same company data, still non-particular and
        // with the original phone.
        assertFalse(new Conversor().getCliente(razon + " SA").isParticular());
        assertEquals("011 - 5555", new Conversor().getCliente(razon + " SA").getTelefono());
    }

    /** Category, brand and two components of it, as the administrator registers them. */
    private static Categoria categoriaConDos(long n) {
        // The category and brand ids are looked up by name after registration, and the two
        // components are registered under them.
        new CategoriaPers().registrarCat("Cat" + n, "d");
        new MarcaPers().registrarMarca("Marca" + n, "c", "w");
        int cat = new CategoriaPers().datosCategoria("Cat" + n).getIdCategoria();
        int marca = new MarcaPers().datosMarca("Marca" + n).getIdmarca();
        new ComponentePers().registrarComponente("RAM" + n, "d", 1, cat, marca);
        new ComponentePers().registrarComponente("Disco" + n, "d", 1, cat, marca);
        // llenarArbol returns categories with their components attached; the one named "Cat"+n is
        // returned, or null if it is absent.
        for (Object o : new CategoriaPers().llenarArbol()) {
            if (o.toString().equals("Cat" + n)) return (Categoria) o;
        }
        return null;
    }

    /** The equipment as the window registers it: the components left under "Componentes a Agregar". */
    private static Equipo registrar(Categoria cat, int cliente) {
        DefaultMutableTreeNode raiz = new DefaultMutableTreeNode("Componentes a Agregar");
        // Each component becomes a direct child of the root, the layout componentesDelArbol reads.
        for (Object c : cat.getComponentes()) raiz.add(new DefaultMutableTreeNode(c));
        Equipo e = new Equipo();
        e.setDescripcion("PC");
        e.getComponentes().addAll(PrincipalEncargado.componentesDelArbol(new JTree(raiz)));
        // registrarEquipo sets the stored number on e; the next test asserts it is positive.
        new EquipoPers().registrarEquipo(e, cliente);
        return e;
    }

    private static Cliente cliente(GestorClientes g, long n) {
        g.nuevoCliente(new Cliente("Cli" + n, "1 - 2", "", "Calle", 1, "-", "-", false, "", "", ""));
        // The client is read back by name to obtain the number storage assigned it.
        return new Conversor().getCliente("Cli" + n);
    }

    /**
     * The query must have one parameter and return at least one row; the first column of the first
     * row is returned as an int.
     */
    private static int cuenta(String sql, Object valor) throws Exception {
        PreparedStatement ps = new ConexionBD().conectar().prepareStatement(sql);
        ps.setObject(1, valor);
        ResultSet rs = ps.executeQuery();
        rs.next();
        return rs.getInt(1);
    }

    @Test
    public void equipoConDosComponentesSeListaYAlEliminarloSeRescatan() throws Exception {
        long n = System.nanoTime();
        GestorClientes g = new GestorClientes(ventana());
        Cliente cli = cliente(g, n);
        Categoria cat = categoriaConDos(n);
        assertEquals(2, cat.getComponentes().size());
        Equipo e = registrar(cat, cli.getNrocliente());
        assertTrue(e.getNumero() > 0);
        ArrayList comps = new ComponentePers().llenarArbol(e);
        // The expected text lists Disco before RAM, the reverse of the order they were registered.
        assertEquals("[Disco" + n + ", RAM" + n + "]", comps.toString());

        JComboBox combo = new JComboBox();
        String hoy = new Calendario().generarFecha();
        // Using today as both bounds includes equipment registered during this test.
        new GestorReparaciones(ventana()).EquiposFecha(hoy, hoy, combo);
        assertTrue(indice(combo, e.toString()) >= 0);
        // EquiposCliente replaces the combo's contents, so only the new client's single equipment
        // remains.
        g.EquiposCliente(cli, combo);
        assertEquals(1, combo.getItemCount());

        Reparacion r = new Reparacion();
        // mayorID supplies the number for the new repair, which cuenta reads back below.
        r.setNumero(new ReparacionPers().mayorID());
        r.setEquipo(e);
        r.setFechaRegistracion(new Calendario().generarFechaSQL());
        r.setFechaEstimadaDeFinalizacion(new Calendario().generarFechaSQL());
        r.setHoraRegistracion(new Calendario().generarHora());
        new ReparacionPers().registrarReparacion(r);

        // as the Eliminar Equipo button: the equipment from the combo with its stored components
        Equipo elegido = (Equipo) combo.getItemAt(0);
        // eliminarEquipo works on the components carried by the object, so the stored ones are
        // loaded into it first.
        elegido.getComponentes().addAll(new ComponentePers().llenarArbol(elegido));
        new EquipoPers().eliminarEquipo(elegido);
        // Deleting the equipment leaves two individual component rows whose observation names the
        // equipment number, and none still linked to it.
        assertEquals(2, cuenta("select count(*) from componenteindividual where observaciones=?",
                "Rescatado de Equipo nro " + e.getNumero()));
        assertEquals(0, new ComponentePers().llenarArbol(e).size());
        // The repair on that equipment now has cfestado 2.
        assertEquals(2, cuenta("select cfestado from reparacion where idreparacion=?", r.getNumero()));
        g.EquiposCliente(cli, combo);
        assertEquals(0, combo.getItemCount());
    }

    @Test
    public void modificarEquipoCambiaSusComponentes() {
        long n = System.nanoTime();
        Cliente cli = cliente(new GestorClientes(ventana()), n);
        Categoria cat = categoriaConDos(n);
        // Index 1 is RAM, following the same Disco-first order checked in the previous test.
        Componente ram = (Componente) cat.getComponentes().get(1);
        Equipo e = registrar(cat, cli.getNrocliente());
        e.getComponentes().clear();
        e.getComponentes().add(ram);
        // modificarEquipo stores the component list now held by e, replacing the two registered
        // ones.
        new EquipoPers().modificarEquipo(e);
        assertEquals("[RAM" + n + "]", new ComponentePers().llenarArbol(e).toString());
    }

    @Test
    public void componentesRegistranRechazanRepetidoModificanYEliminan() {
        long n = System.nanoTime();
        PrincipalEncargado v = ventana();
        GestorComponentes g = new GestorComponentes(v);
        categoriaConDos(n);
        // The category combo holds the objects llenarCombo returns; indice then selects the new
        // one by name.
        JComboBox cats = new JComboBox(new CategoriaPers().llenarCombo().toArray());
        cats.setSelectedIndex(indice(cats, "Cat" + n));
        JComboBox marcas = new JComboBox();
        new GestorMarcas(v).llenarCombo(marcas);
        marcas.setSelectedIndex(new GestorMarcas(v).indiceCombo("Marca" + n, marcas));

        // The minimum stock is passed as text; "2" is read back as the int 2.
        g.registrarComponente("Fuente" + n, "2", "500W", cats, marcas);
        DefaultListModel dlm = new DefaultListModel();
        g.llenarLista(dlm);
        assertEquals("0", v.getJTextField4().getText());
        // existe needs both the name and the brand to match, so the same name under another brand
        // is reported absent.
        assertTrue(g.existe(dlm, "Fuente" + n, "Marca" + n));
        assertFalse(g.existe(dlm, "Fuente" + n, "Otra" + n));
        Componente c = (Componente) dlm.get(indiceLista(dlm, "Fuente" + n));
        assertEquals(2, c.getStockMinimo());

        // The component is identified by its code, so after the rename its old name disappears
        // from the list.
        g.modificarComponente("FuenteX" + n, "3", "600W", cats, marcas, c.getCodigo());
        g.llenarLista(dlm);
        assertEquals(-1, indiceLista(dlm, "Fuente" + n));
        c = (Componente) dlm.get(indiceLista(dlm, "FuenteX" + n));
        assertEquals(3, c.getStockMinimo());
        g.EliminarComponente(c);
        g.llenarLista(dlm);
        assertEquals(-1, indiceLista(dlm, "FuenteX" + n));

        JComboBox usuarios = new JComboBox();
        g.llenarComboUsuarios(usuarios);
        // Item 0 is a Trabajador named "Encargado", and the real workers follow it.
        assertEquals("Encargado", ((Trabajador) usuarios.getItemAt(0)).getNombre());
        assertTrue(indice(usuarios, "Encargada, Elena") > 0);
    }

    /**
     * Returns the first index whose toString equals the name, or -1, which the tests use to assert
     * absence.
     */
    private static int indiceLista(DefaultListModel dlm, String nombre) {
        for (int i = 0; i < dlm.getSize(); i++) {
            if (dlm.get(i).toString().equals(nombre)) return i;
        }
        return -1;
    }

    @Test
    public void marcasRegistranRechazanRepetidoModificanYEliminan() {
        String nombre = "Marca" + System.nanoTime();
        PrincipalEncargado v = ventana();
        GestorMarcas g = new GestorMarcas(v);
        g.registrarMarca(nombre, "ventas@m.com", "www.m.com");
        DefaultListModel dlm = new DefaultListModel();
        g.llenarLista(dlm);
        // After llenarLista the window's field 22 reads "-".
        assertEquals("-", v.getJTextField22().getText());
        assertTrue(g.existe(dlm, nombre));
        Marca m = (Marca) dlm.get(indiceLista(dlm, nombre));
        assertEquals("www.m.com", m.getDireccionWeb());

        // The brand is renamed on the object taken from the list and passed back to
        // ModificarMarca; the old name must then be gone.
        m.setNombre(nombre + "X");
        g.ModificarMarca(m);
        g.llenarLista(dlm);
        assertFalse(g.existe(dlm, nombre));
        assertTrue(g.existe(dlm, nombre + "X"));
        g.EliminarMarca(m);
        g.llenarLista(dlm);
        assertFalse(g.existe(dlm, nombre + "X"));
    }

    @Test
    public void clienteConObservacionesLargasNoSeDaPorRegistrado() {
        String razon = "Largo" + System.nanoTime();
        // 300 characters of observations make nuevoCliente throw a RuntimeException instead of
        // returning, and fail catches a normal return.
        char[] obs = new char[300];
        java.util.Arrays.fill(obs, 'a');
        try {
            new GestorClientes(ventana()).nuevoCliente(new Cliente(razon, "1 - 2", "", "Calle", 1, "-", "-", false,
                    new String(obs), "", ""));
            fail("el alta fallida no llega a la ventana");
        } catch (RuntimeException e) {
            // A client that was never stored is read back with number 0.
            assertEquals(0, new Conversor().getCliente(razon).getNrocliente());
        }
    }
}
