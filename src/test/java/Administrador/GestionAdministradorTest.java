/*
 * Integration tests for the administrator's gestors for users, categories, components, brands,
 * suppliers and clients, all built on one PrincipalAdministrador opened before the tests. Each
 * test creates its own records under nanoTime-suffixed names, runs the gestor's register, modify
 * and delete calls, then checks the list, table and combo models the gestors refill and, where
 * useful, the stored rows through the persistence classes. Warnings are read back through
 * Dialogos.limpiar and Dialogos.mostrados, and the supplier leak test reuses
 * ComprasEstadisticasTest's session count.
 */
package Administrador;

import Extras.Dialogos;

import static org.junit.Assert.*;

import Entidades.Categoria;
import Entidades.Cliente;
import Entidades.Componente;
import Entidades.Marca;
import Entidades.Proveedor;
import Entidades.Reparacion;
import Entidades.Trabajador;
import Extras.MiModelo;
import Persistencia.ClientePers;
import Persistencia.ConexionBD;
import Persistencia.Conversor;
import Persistencia.MensajePers;
import Persistencia.ProveedorPers;
import Persistencia.ReparacionPers;
import java.awt.Component;
import java.awt.Container;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import org.junit.BeforeClass;
import org.junit.Test;

/** Users, categories, components, brands, suppliers and clients through the gestors PrincipalAdministrador creates (real ecic2, needs DISPLAY). */
public class GestionAdministradorTest {
    /**
     * Passed to every gestor; the component and supplier tests also read fields and panels from
     * it.
     */
    private static PrincipalAdministrador ventana;

    @BeforeClass
    public static void abrir() {
        ventana = new PrincipalAdministrador();
    }

    private static String unico(String s) {
        // The suffix keeps reruns clear of the gestors' checks for repeated names.
        return s + System.nanoTime();
    }

    /**
     * Uses equals on the raw cell, so the cell must be a String to match; -1 when absent.
     */
    private static int fila(DefaultTableModel m, int col, String valor) {
        for (int i = 0; i < m.getRowCount(); i++)
            if (valor.equals(m.getValueAt(i, col))) return i;
        return -1;
    }

    private static Object elemento(DefaultListModel dlm, String nombre) {
        // Matches by toString because the model holds entity objects; the object itself is
        // returned so a test can edit it and pass it back.
        for (int i = 0; i < dlm.getSize(); i++)
            if (dlm.get(i).toString().equals(nombre)) return dlm.get(i);
        return null;
    }

    @Test
    public void usuarioRegistradoRepetidoYEliminado() {
        GestorUsuarios g = new GestorUsuarios(ventana);
        MiModelo dtm = new MiModelo(new String[]{"Nombre", "Puesto", "Usuario"}, 0);
        JComboBox puestos = new JComboBox();
        String usuario = unico("u");
        Trabajador t = new Trabajador();
        t.setNombre("Juan");
        t.setApellido(usuario);
        t.setUsuario(usuario);
        t.setContrasena("clave");
        t.setPuesto("Tecnico");
        g.registrarUsuario(t);
        // la clave se guarda cifrada y el buzon la acepta
        assertFalse("clave".equals(new Conversor().getTrabajador(usuario).getContrasena()));
        assertNotNull(new MensajePers().login(usuario, "clave"));
        g.llenarLista(dtm, puestos);
        // Item 0 of the puestos combo is the "Puestos" heading.
        assertEquals("Puestos", puestos.getItemAt(0));
        // Rows are located by user name in column 2.
        int f = fila(dtm, 2, usuario);
        assertEquals("Tecnico", dtm.getValueAt(f, 1));
        // existe matches name and user together.
        assertTrue(g.existe(dtm, "Juan", usuario));
        assertTrue(g.existeUsuario(dtm, usuario));
        g.eliminarUsuario(t);
        g.llenarLista(dtm, puestos);
        assertFalse(g.existeUsuario(dtm, usuario));
    }

    @Test
    public void categoriaRegistradaModificadaYEliminada() {
        GestorCategorias g = new GestorCategorias(ventana);
        DefaultListModel dlm = new DefaultListModel();
        String nombre = unico("cat");
        g.registrarCategoria(nombre, "placas");
        g.llenarLista(dlm);
        assertTrue(g.existe(dlm, nombre));
        Categoria c = (Categoria) elemento(dlm, nombre);
        c.setNombre(nombre + "b");
        c.setDescripcion("otras");
        // After the change the old name is gone and the new one carries the new description.
        g.ModificarCategoria(c);
        g.llenarLista(dlm);
        assertFalse(g.existe(dlm, nombre));
        assertEquals("otras", ((Categoria) elemento(dlm, nombre + "b")).getDescripcion());
        // EliminarCategoria reports success with true.
        assertTrue(g.EliminarCategoria((Categoria) elemento(dlm, nombre + "b")));
        g.llenarLista(dlm);
        assertFalse(g.existe(dlm, nombre + "b"));
    }

    /** Registers a category and a brand and selects them in combos filled as the window fills them. */
    private static JComboBox[] combos(String cat, String marca) {
        GestorCategorias gc = new GestorCategorias(ventana);
        GestorMarcas gm = new GestorMarcas(ventana);
        gc.registrarCategoria(cat, "");
        gm.registrarMarca(marca, "", "");
        JComboBox cc = new JComboBox();
        JComboBox cm = new JComboBox();
        gc.llenarCombo(cc);
        gm.llenarCombo(cm);
        // Selection goes through the gestors' own indiceCombo, as the window does.
        cc.setSelectedIndex(gc.indiceCombo(cat, cc));
        cm.setSelectedIndex(gm.indiceCombo(marca, cm));
        return new JComboBox[]{cc, cm};
    }

    @Test
    public void categoriaConComponentesNoSeElimina() {
        String cat = unico("cat");
        JComboBox[] cb = combos(cat, unico("marca"));
        // The stock minimum is passed as the string "1".
        new GestorComponentes(ventana).registrarComponente(unico("comp"), "1", "", cb[0], cb[1]);
        GestorCategorias g = new GestorCategorias(ventana);
        DefaultListModel dlm = new DefaultListModel();
        g.llenarLista(dlm);
        // Deletion is refused with false, and the category remains while a component uses it.
        assertFalse(g.EliminarCategoria((Categoria) elemento(dlm, cat)));
        g.llenarLista(dlm);
        assertTrue(g.existe(dlm, cat));
    }

    @Test
    public void componenteRegistradoRepetidoModificadoYEliminado() {
        String cat = unico("cat"), marca = unico("marca"), nombre = unico("comp");
        JComboBox[] cb = combos(cat, marca);
        GestorComponentes g = new GestorComponentes(ventana);
        DefaultListModel dlm = new DefaultListModel();
        g.registrarComponente(nombre, "3", "ddr3", cb[0], cb[1]);
        g.llenarLista(dlm);
        assertEquals("0", ventana.getJTextField17().getText());
        assertTrue(g.existe(dlm, nombre, marca));
        // A match needs both the component name and the brand.
        assertFalse(g.existe(dlm, nombre, marca + "x"));
        Componente c = (Componente) elemento(dlm, nombre);
        assertEquals(3, c.getStockMinimo());
        assertEquals(cat, c.getCategoria().getNombre());
        assertEquals(marca, c.getMarca().getNombre());
        // The record to change is identified by codigo; name and combos stay the same.
        g.modificarComponente(nombre, "5", "ddr4", cb[0], cb[1], c.getCodigo());
        g.llenarLista(dlm);
        c = (Componente) elemento(dlm, nombre);
        assertEquals(5, c.getStockMinimo());
        assertEquals("ddr4", c.getDescripcion());
        g.EliminarComponente(c);
        g.llenarLista(dlm);
        assertNull(elemento(dlm, nombre));
    }

    @Test
    public void marcaRegistradaModificadaYEliminada() {
        GestorMarcas g = new GestorMarcas(ventana);
        DefaultListModel dlm = new DefaultListModel();
        String nombre = unico("marca");
        g.registrarMarca(nombre, "ventas", "www.m.com");
        g.llenarLista(dlm);
        assertTrue(g.existe(dlm, nombre));
        Marca m = (Marca) elemento(dlm, nombre);
        m.setContacto("soporte");
        g.ModificarMarca(m);
        g.llenarLista(dlm);
        assertEquals("soporte", ((Marca) elemento(dlm, nombre)).getContacto());
        g.EliminarMarca(m);
        g.llenarLista(dlm);
        assertFalse(g.existe(dlm, nombre));
    }

    private static JPanel panelProveedor(Container c) {
        // Depth-first search for the first JPanel with exactly 12 children whose child at index 7
        // is a JTextField, the shape that identifies the supplier form; null if none.
        for (Component h : c.getComponents()) {
            if (h instanceof JPanel && ((JPanel) h).getComponentCount() == 12
                    && ((JPanel) h).getComponent(7) instanceof JTextField) return (JPanel) h;
            if (h instanceof Container) {
                JPanel p = panelProveedor((Container) h);
                if (p != null) return p;
            }
        }
        return null;
    }

    /** Runs r and closes the warnings it shows; returns their texts ("[]" if none). */
    private static String conAviso(Runnable r) {
        Dialogos.limpiar();
        r.run();
        return Dialogos.mostrados();
    }

    /**
     * The test fails after 30 seconds instead of hanging if a dialog blocks.
     */
    @Test(timeout = 30000)
    public void proveedorRegistradoRepetidoCargadoModificadoYEliminado() throws Exception {
        GestorProveedores g = new GestorProveedores(ventana);
        String nombre = unico("prov");
        Proveedor p = new Proveedor(nombre, "351 - 4000", "p@x.com", "Colon 1", "", "Cordoba");
        p.setObservaciones("paga a 30 dias");
        // "[]" means no warning on the first registration; the second registration triggers the
        // duplicate-name warning.
        assertEquals("[]", conAviso(() -> g.registrarProveedor(p)));
        assertTrue(conAviso(() -> g.registrarProveedor(p)).contains("Ya existe un proveedor con ese nombre"));
        MiModelo dtm = new MiModelo(new String[]{"Nombre", "Telefono", "Email", "Direccion", "Ciudad"}, 0);
        g.llenarTabla(dtm);
        assertEquals("p@x.com", dtm.getValueAt(fila(dtm, 0, nombre), 2));
        // Removing the row changes only this model; the supplier is still loaded from the database
        // below.
        dtm.removeRow(fila(dtm, 0, nombre));
        assertEquals(-1, fila(dtm, 0, nombre));
        JPanel panel = panelProveedor(ventana.getContentPane());
        JTextArea area = (JTextArea) ((JScrollPane) panel.getComponent(6)).getViewport().getView();
        // cargarProveedor fills the form's children: index 11 the name, index 8 the address, and
        // the area the observations.
        g.cargarProveedor(nombre, panel, area);
        assertEquals(nombre, ((JTextField) panel.getComponent(11)).getText());
        assertEquals("Colon 1", ((JTextField) panel.getComponent(8)).getText());
        assertEquals("paga a 30 dias", area.getText());
        p.setRazonSocial(nombre + "b");
        // The old name locates the record that gets the new razon social.
        g.modificarProveedor(p, nombre);
        ProveedorPers pp = new ProveedorPers();
        assertFalse(pp.existenombre(nombre));
        assertTrue(pp.existenombre(nombre + "b"));
        g.eliminarProveedor(nombre + "b");
        assertFalse(pp.existenombre(nombre + "b"));
    }

    @Test
    public void clientesPorTipoOrdenadosYSusReparaciones() throws Exception {
        GestorClientes g = new GestorClientes(ventana);
        String nombre = unico("Perez, Ana ");
        new ClientePers().nuevoCliente(new Cliente(nombre, "351 - 1", "a@x.com", "Colon", 1, "", "", true, "", "Cordoba", "30111222"));
        JComboBox clientes = new JComboBox();
        g.llenarCombo(clientes);
        Cliente c = null;
        // Starts at index 1, skipping the combo's first item.
        for (int i = 1; i < clientes.getItemCount(); i++)
            if (clientes.getItemAt(i).toString().equals(nombre)) c = (Cliente) clientes.getItemAt(i);
        MiModelo dtm = new MiModelo(new String[]{"Razon", "Dni", "Tel", "Email", "Ciudad"}, 0);
        // The client shows under type 1 and not under type 2.
        g.llenarTabla(dtm, 1);
        assertEquals("30111222", dtm.getValueAt(fila(dtm, 0, nombre), 1));
        g.llenarTabla(dtm, 2);
        assertEquals(-1, fila(dtm, 0, nombre));
        MiModelo ord = new MiModelo(new String[]{"Nro", "Razon", "Dni", "Tel", "Email", "Ciudad"}, 0);
        g.llenarTablaOrdenada(ord, 0, 1, "Descendente");
        // Column 0 holds the client number as a String.
        assertEquals(String.valueOf(c.getNrocliente()), ord.getValueAt(fila(ord, 1, nombre), 0));

        int nro = new ReparacionPers().mayorID();
        Connection conn = new ConexionBD().conectar();
        // The equipment is inserted for this client, and its generated id is read back to link the
        // repair.
        PreparedStatement ps = conn.prepareStatement("insert into equipo (fecharegistracion,cfcliente,descripcion) values (?,?,?)", PreparedStatement.RETURN_GENERATED_KEYS);
        ps.setString(1, "2024-05-02");
        ps.setInt(2, c.getNrocliente());
        ps.setString(3, "notebook");
        ps.executeUpdate();
        ResultSet rs = ps.getGeneratedKeys();
        rs.next();
        ps = conn.prepareStatement("insert into reparacion (idreparacion,cfequipo,fecharegistracion,fechaestimadaentrega) values (?,?,?,?)");
        ps.setInt(1, nro);
        ps.setInt(2, rs.getInt(1));
        ps.setString(3, "2024-05-03");
        ps.setString(4, "2024-05-10");
        ps.executeUpdate();
        conn.close();
        JComboBox reparaciones = new JComboBox();
        g.ReparacionesCliente(c, reparaciones);
        // This client has only the repair just inserted.
        assertEquals(1, reparaciones.getItemCount());
        assertEquals(nro, ((Reparacion) reparaciones.getItemAt(0)).getNumero());
    }

    @Test(timeout = 30000)
    public void proveedorRepetidoNoDejaConexionesAbiertas() throws Exception {
        GestorProveedores g = new GestorProveedores(ventana);
        Proveedor p = new Proveedor(unico("prov"), "351 - 4000", "p@x.com", "Colon 1", "", "Cordoba");
        g.registrarProveedor(p);
        int antes = ComprasEstadisticasTest.conexiones();
        // Ten duplicate registrations, each showing a warning, may add at most four sessions.
        for (int i = 0; i < 10; i++) conAviso(() -> g.registrarProveedor(p));
        assertTrue(ComprasEstadisticasTest.conexiones() < antes + 5);
    }
}
