/*
 * Integration tests that drive the administrator's purchase, stock, repair and statistics gestors
 * against the live database, checking both the Swing models they fill and the rows they write. One
 * @BeforeClass method builds every fixture under names suffixed with a nanoTime stamp and keeps
 * them in static fields that the tests read. The sql helper runs raw statements to inspect or
 * adjust rows, and the combo, table and dataset helpers rebuild the inputs the window would pass.
 * Setup order matters: the shortages exist before the purchase that fills them, and the repair pie
 * and time counts are sampled before the six old repairs are inserted.
 */
package Administrador;

import static org.junit.Assert.*;

import Entidades.*;
import Extras.MiModelo;
import Persistencia.*;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.time.Day;
import org.jfree.data.time.Month;
import org.jfree.data.time.TimeSeries;
import org.junit.BeforeClass;
import org.junit.Test;

/** Compras, stock, reparaciones y EstadisticasCompras, como los llama PrincipalAdministrador. */
public class ComprasEstadisticasTest {
    /**
     * Suffix for every fixture name, so lookups by name find this run's rows even when earlier
     * runs left rows with the same prefixes.
     */
    static final String S = "" + System.nanoTime();
    static final String[] MESES = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};
    static final Calendar HOY = Calendar.getInstance();
    /**
     * MES is zero-based as Calendar returns it, so every printed month number or jfree Month adds
     * 1.
     */
    static final int AÑO = HOY.get(Calendar.YEAR), MES = HOY.get(Calendar.MONTH);
    static Categoria cat;
    static Componente comp;
    static Trabajador tec;
    static Compra compra;
    static List<Object[]> faltantes;
    /**
     * Three years back, so the March filter on that year is judged by before/after differences
     * rather than by absolute counts.
     */
    static final int viejo = AÑO - 3;
    /**
     * Desde month, Desde year, Hasta month, Hasta year, all set to March (index 2) of viejo; setup
     * and tests pass the same four combos.
     */
    static final JComboBox[] marzo = {mes(2), año(viejo), mes(2), año(viejo)};
    /**
     * Filled in setup before the six repairs exist, so each state slice can be expected to grow by
     * exactly one.
     */
    static final DefaultPieDataset antes = new DefaultPieDataset();
    /**
     * Sampled at the same moment as antes, for the same before/after comparison over March of
     * viejo.
     */
    static int[] torta;
    /**
     * Number of the first of six consecutive repairs; for i from 1 to 5, repair primera + i is
     * moved to ESTADOS[i], while primera keeps the state registration gives it.
     */
    static int primera;

    /**
     * Binds p as 1-based parameters in order, then copies each result row into an array sized by
     * the column count; for statements without a result set, such as inserts and updates, the list
     * comes back empty. The connection is closed only after the rows are read, because a JDBC
     * ResultSet needs it open.
     */
    static List<Object[]> sql(String q, Object... p) throws Exception {
        ConexionBD bd = new ConexionBD();
        Connection c = bd.conectar();
        PreparedStatement ps = c.prepareStatement(q);
        for (int i = 0; i < p.length; i++) ps.setObject(i + 1, p[i]);
        List<Object[]> filas = new ArrayList<Object[]>();
        if (ps.execute()) {
            ResultSet rs = ps.getResultSet();
            while (rs.next()) {
                Object[] f = new Object[rs.getMetaData().getColumnCount()];
                for (int i = 0; i < f.length; i++) f[i] = rs.getObject(i + 1);
                filas.add(f);
            }
        }
        bd.cerrar();
        return filas;
    }

    /**
     * Bit-like columns can arrive as Boolean while ids and counts arrive as other Number types, so
     * both are folded to int.
     */
    static int num(Object o) { return o instanceof Boolean ? ((Boolean) o ? 1 : 0) : ((Number) o).intValue(); }

    /**
     * Month combo over the twelve names with zero-based month m selected.
     */
    static JComboBox mes(int m) { JComboBox c = new JComboBox(MESES); c.setSelectedIndex(m); return c; }

    /**
     * Holds only year a, so its selected item is a.
     */
    static JComboBox año(int a) { JComboBox c = new JComboBox(); c.addItem(a); return c; }

    /** The purchase window's table of lines (jTable200): codigo, componente, cantidad, precio. */
    static JTable lineas(Object[]... filas) {
        JTable t = new JTable(new MiModelo(new String[]{"Codigo", "Componente", "Cantidad", "Precio"}, 0));
        // Quantity and price stay strings, as typed in the window, so registrarCompra has to parse
        // them; a non-numeric quantity raises the NumberFormatException the header test expects.
        for (Object[] f : filas) ((DefaultTableModel) t.getModel()).addRow(f);
        return t;
    }

    /**
     * Single-item combo for passing an entity such as a Categoria as the selected filter.
     */
    static JComboBox combo(Object o) { JComboBox c = new JComboBox(); c.addItem(o); return c; }

    /**
     * Day and month zero-padded: day 5 of month index 2 in year Y gives "05/03/Y", the form the
     * gestors' tables print.
     */
    static String hoy() { return String.format("%02d/%02d/%d", HOY.get(Calendar.DAY_OF_MONTH), MES + 1, AÑO); }

    /**
     * Icon cells are compared by the end of their text form; a null cell counts as no icon.
     */
    static boolean icono(Object celda, String png) { return celda != null && celda.toString().endsWith(png); }

    /**
     * Compares String.valueOf on both sides, so an Integer id matches a String cell and vice
     * versa; returns a copy of the first matching row, or null.
     */
    static Object[] fila(DefaultTableModel m, int col, Object valor) {
        for (int i = 0; i < m.getRowCount(); i++)
            if (String.valueOf(valor).equals(String.valueOf(m.getValueAt(i, col)))) {
                Object[] f = new Object[m.getColumnCount()];
                for (int j = 0; j < f.length; j++) f[j] = m.getValueAt(i, j);
                return f;
            }
        return null;
    }

    static int porcion(DefaultPieDataset d, String nombre) {
        // Slice keys carry a parenthesized suffix after the name, so the match is on the name
        // followed by " ("; -1 means no such slice.
        for (Object k : d.getKeys()) if (k.toString().trim().startsWith(nombre + " (")) return d.getValue((Comparable) k).intValue();
        return -1;
    }

    /** Componente con stock minimo 5, tres faltantes (2, 5, 4 en ese orden) y una compra de 3 unidades. */
    @BeforeClass
    public static void datos() throws Exception {
        new CategoriaPers().registrarCat("Cat" + S, "prueba");
        cat = new CategoriaPers().datosCategoria("Cat" + S);
        new MarcaPers().registrarMarca("Marca" + S, "c", "w");
        new ComponentePers().registrarComponente("Comp" + S, "d", 5, cat.getIdCategoria(), new MarcaPers().datosMarca("Marca" + S).getIdmarca());
        // Reread through Conversor so comp carries its generated codigo.
        comp = new Conversor().getComponente("Comp" + S);
        new ProveedorPers().nuevoProveedor(new Proveedor("Prov" + S, "t", "e", "d", "o", "c"));
        Trabajador t = new Trabajador();
        t.setNombre("Tec" + S); t.setApellido("Ape" + S); t.setUsuario("u" + S); t.setContrasena("p"); t.setPuesto("Tecnico");
        new TrabajadorPers().registrarTrabajador(t);
        // Looked up by the "Apellido, Nombre" text built from the values just registered.
        tec = new Conversor().getTrabajadorNombre("Ape" + S + ", Tec" + S);
        for (int c : new int[]{2, 5, 4}) new FaltantePers().registrarFaltante(new Faltante(comp, c, tec));
        // Ordered by id, so faltantes index i matches the quantities 2, 5 and 4.
        faltantes = sql("select idfaltante from faltante where cfcomponente=? order by idfaltante", comp.getCodigo());
        // Backdates by 3, 2 and 1 days, making the 2-unit shortage the oldest, then the 5, then
        // the 4.
        for (int i = 0; i < 3; i++) sql("update faltante set fecha=date_sub(fecha, interval ? day) where idfaltante=?", 3 - i, faltantes.get(i)[0]);
        GestorCompras g = new GestorCompras(null);
        compra = new Compra();
        // nuevoComprobante supplies the next purchase number.
        compra.setComprobante(g.nuevoComprobante());
        compra.setProveedor(new Proveedor("Prov" + S, new Conversor().getIdProveedor("Prov" + S)));
        compra.setFecha(hoy());
        // One line of 3 units at 10.5, giving the 31.5 total that the purchase tests check.
        g.registrarCompra(compra, lineas(new Object[]{comp.getCodigo(), comp, "3", "10.5"}));
        // seis reparaciones de marzo de hace tres años, una en cada estado
        new GestorReparaciones(null).llenarGraficoTodas(antes, marzo[0], marzo[1], marzo[2], marzo[3]);
        torta = new Estadistica().tortaTerminadasTiempo(java.sql.Date.valueOf(viejo + "-03-01"), java.sql.Date.valueOf(viejo + "-03-31"));
        sql("insert into cliente (razonsocial, particular) values (?, 1)", "Cli" + S);
        Object cli = sql("select idcliente from cliente where razonsocial=?", "Cli" + S).get(0)[0];
        sql("insert into equipo (fecharegistracion, cfcliente, descripcion) values (?, ?, 'pc')", viejo + "-03-10", cli);
        // The highest equipment id for this client is the one just inserted.
        Equipo eq = new Equipo(num(sql("select max(idequipo) from equipo where cfcliente=?", cli).get(0)[0]));
        // Next number after the current maximum; the loop numbers the six repairs consecutively
        // from it.
        primera = new ReparacionPers().mayorID() + 1;
        for (int i = 0; i < 6; i++) {
            Reparacion r = new Reparacion();
            r.setNumero(primera + i); r.setEquipo(eq); r.setFechaRegistracion(viejo + "-03-10");
            r.setFechaEstimadaDeFinalizacion(viejo + "-03-20"); r.setHoraRegistracion("10:00:00");
            new ReparacionPers().registrarReparacion(r);
            // Skipping i = 0 leaves primera in its registration state, which the table test
            // identifies by the wrench icon.
            if (i > 0) new ReparacionPers().actualizarEstado(primera + i, ESTADOS[i]);
        }
        // el tecnico termina una tarea de 30 minutos estimados en 45
        Reparacion r = new Reparacion();
        // Only the number is needed to link the detail and the task to repair primera.
        r.setNumero(primera);
        Tarea tarea = new Tarea();
        tarea.setNombre("Tarea" + S); tarea.setTiempoestimado(30);
        new TareaPers().RegistrarTarea(tarea, 1);
        DetalleReparacion d = new DetalleReparacion();
        d.setNombre("Det" + S);
        new DetalleReparacionPers().registrarDetalleReparacion(d, r, 1);
        new TareaPers().GuardarTareasReparacion(tarea, r, d, 1, null);
        // Both the new and the previous state are named before the update, describing the step
        // from En Reparacion to Finalizada.
        tarea.getEstado().setNombre("Finalizada"); tarea.getEstadoAnterior().setNombre("En Reparacion");
        tarea.setTrabajador(tec); tarea.setTiemporealizado(45);
        new TareaPers().actualizarEstadoTarea(tarea, primera);
    }

    @Test
    public void compraSubeStockRotulaUnidadesYReponeFaltantes() throws Exception {
        GestorCompras g = new GestorCompras(null);
        // The purchase of 3 units raised stock from the new component's start to 3.
        assertEquals(3, new Conversor().getComponente(comp.getCodigo()).getStock());
        List<Object[]> ci = sql("select idcompind, observaciones from componenteindividual where cfcomponente=? order by idcompind", comp.getCodigo());
        // Each unit bought becomes one componenteindividual row, with consecutive ids and an
        // observation naming the purchase number.
        assertEquals(3, ci.size());
        int primero = num(ci.get(0)[0]);
        assertEquals(primero + 2, num(ci.get(2)[0]));
        assertEquals("Obtenido en la Compra nro " + compra.getComprobante(), ci.get(2)[1]);
        Compra hallada = g.buscarCompra(compra.getComprobante());
        // Rotulos names the unit id range; ids 120 to 122 would give "120 al 122".
        assertEquals(primero + " al " + (primero + 2), ((DetalleCompra) hallada.getDetallescompra().get(0)).getRotulos());
        // An unknown number yields null rather than an exception.
        assertNull(g.buscarCompra(-7));
        assertTrue(g.ultimaCompra().getComprobante() >= compra.getComprobante());
        // el faltante de 2 se cierra, el de 5 recibe la unidad que sobra y el de 4 nada
        int[][] esperado = {{2, 1}, {1, 0}, {0, 0}};
        for (int i = 0; i < 3; i++) {
            Object[] f = sql("select cantrepuesta, repuesto from faltante where idfaltante=?", faltantes.get(i)[0]).get(0);
            assertEquals(esperado[i][0], num(f[0]));
            assertEquals(esperado[i][1], num(f[1]));
        }
        DefaultTableModel m = new MiModelo(new String[5], 0);
        // Current month to current month, sorted on column 1; the row is located by comprobante in
        // that column and its total is 3 × 10.5.
        g.llenarTablaCompra(m, mes(MES), año(AÑO), mes(MES), año(AÑO), 1, "Descendente");
        Object[] f = fila(m, 1, compra.getComprobante());
        assertEquals("Prov" + S, f[2]);
        assertEquals(31.5, (Double) f[3], 0.001);
        assertTrue(icono(f[4], "cart_go.png"));
        DefaultCategoryDataset costo = new DefaultCategoryDataset();
        // The category combo limits the cost chart to this component, valued at 3 × 10.5.
        g.llenarDatosGraficoCosto(costo, combo(cat));
        assertEquals(31.5, costo.getValue("", "Comp" + S).doubleValue(), 0.001);
        // Only a lower bound, since other rows in the shared database add to the month.
        assertTrue(g.GraficoReparacionesxMeses(año(AÑO), año(AÑO)).getValue(new Month(MES + 1, AÑO)).intValue() >= 31);
    }

    @Test
    public void stockUnidadesYFaltantes() throws Exception {
        GestorComponentes g = new GestorComponentes(null);
        DefaultTableModel m = new MiModelo(new String[6], 0);
        // The category filter leaves only this component: minimum 5 in column 2, stock 3 in column
        // 3.
        g.llenarTablaStock(m, combo(cat));
        assertEquals(1, m.getRowCount());
        assertEquals(5, m.getValueAt(0, 2));
        assertEquals(3, m.getValueAt(0, 3));
        assertTrue(icono(m.getValueAt(0, 4), "cart_go.png"));
        // Unfiltered and sorted on column 0, the table still lists the component by name.
        g.llenarTablaStock(m, 0, "Descendente");
        assertNotNull(fila(m, 0, "Comp" + S));
        DefaultCategoryDataset d = new DefaultCategoryDataset();
        g.llenarDatosGrafico(d, combo(cat));
        assertEquals(3, d.getValue("Stock Actual", "Comp" + S).intValue());
        // The unfiltered call also carries the minimum series.
        g.llenarDatosGrafico(d);
        assertEquals(5, d.getValue("Stock Minimo", "Comp" + S).intValue());
        // un tecnico usa una de las tres unidades
        int usada = num(sql("select min(idcompind) from componenteindividual where cfcomponente=?", comp.getCodigo()).get(0)[0]);
        new ComponenteIndividualPers().actualizarEstadoCI(usada, 0, 0);
        g.llenarTablaComponentesIndividuales(m, 0, "");
        // Rows are located by unit id in column 0; after the update, column 2 holds today's date.
        assertEquals(hoy(), fila(m, 0, usada)[2]);
        DefaultPieDataset torta = new DefaultPieDataset();
        g.GraficoComponentesIndividuales(torta, combo(cat));
        // Two of the three units are still counted as from purchases, none as donated.
        assertEquals(2, porcion(torta, "De Compras"));
        assertEquals(0, porcion(torta, "De Donaciones"));
        g.llenarTablaMarcas(m, combo(cat));
        assertEquals(2, num(fila(m, 0, "Marca" + S)[1]));
        // January of last year to December of this year covers the shortages even when backdating
        // crosses into the previous year in early January.
        g.llenarTablaFaltantes(m, mes(0), año(AÑO - 1), mes(11), año(AÑO), 0, "");
        int mios = 0;
        for (int i = 0; i < m.getRowCount(); i++) {
            if (m.getValueAt(i, 1).toString().equals("Comp" + S)) {
                mios++;
                // Only the 2-unit shortage, the one the purchase closed, shows accept.png; column
                // 3 holds the quantity.
                assertEquals(m.getValueAt(i, 3).equals(2), icono(m.getValueAt(i, 5), "accept.png"));
            }
        }
        assertEquals(3, mios);
    }

    /**
     * Slice names for the state pie; index i is the state given to repair primera + i.
     */
    static final String[] ESTADOS = {"En Reparacion", "Cancelada", "Finalizada", "Entregada", "Pendiente para Finalizar", "Pendiente para Cancelar"};

    @Test
    public void reparacionesPorEstadoFechaYTecnico() throws Exception {
        GestorReparaciones g = new GestorReparaciones(null);
        DefaultPieDataset despues = new DefaultPieDataset();
        g.llenarGraficoTodas(despues, marzo[0], marzo[1], marzo[2], marzo[3]);
        // The state name is the assertion message, so a failure names the state whose slice did
        // not grow by one.
        for (String e : ESTADOS) assertEquals(e, porcion(antes, e) + 1, porcion(despues, e));
        int[] torta2 = new Estadistica().tortaTerminadasTiempo(java.sql.Date.valueOf(viejo + "-03-01"), java.sql.Date.valueOf(viejo + "-03-31"));
        assertEquals(torta[0] + 6, torta2[0]);
        assertEquals(torta[1], torta2[1]);
        assertEquals(torta[3] + 1, torta2[3]);
        DefaultTableModel m = new MiModelo(new String[7], 0);
        // Rows are located by repair number in column 1; column 3 holds the client and column 6 a
        // state icon.
        g.llenarTablaTodas(m, marzo[0], marzo[1], marzo[2], marzo[3], 1, "");
        assertEquals("Cli" + S, fila(m, 1, primera)[3]);
        assertTrue(icono(fila(m, 1, primera)[6], "wrench.png"));
        assertTrue(icono(fila(m, 1, primera + 3)[6], "package_green.png"));
        // The estimated end dates lie years back, yet only primera + 4 is listed, not the
        // delivered primera + 3.
        g.llenarTablaAtrasadas(m);
        assertNotNull(fila(m, 1, primera + 4));
        assertNull(fila(m, 1, primera + 3));
        g.llenarTabla(m);
        assertNotNull(fila(m, 1, primera + 1));
        assertNotNull(fila(m, 1, primera + 2));
        assertNull(fila(m, 1, primera));
        JComboBox entre = new JComboBox();
        // Dates go in as dd/MM/yyyy; counting only numbers from primera keeps older March repairs
        // out of the expected 6.
        g.ReparacionesFecha("01/03/" + viejo, "31/03/" + viejo, entre);
        int halladas = 0;
        for (int i = 0; i < entre.getItemCount(); i++) if (((Reparacion) entre.getItemAt(i)).getNumero() >= primera) halladas++;
        assertEquals(6, halladas);
        DefaultListModel meses = new DefaultListModel();
        meses.addElement(MESES[MES] + " de " + AÑO);
        DefaultCategoryDataset comp = new DefaultCategoryDataset();
        g.GraficoComparativoReparaciones(meses, comp);
        // A "Marzo de Y" list entry becomes the category "Mar Y": first three letters, a space,
        // the year.
        assertTrue(comp.getValue("", MESES[MES].substring(0, 3) + " " + AÑO).intValue() >= 1);
        assertTrue(g.GraficoReparacionesxMeses(año(AÑO), año(AÑO)).getValue(new Month(MES + 1, AÑO)).intValue() >= 1);
        JComboBox[] hoy = {mes(MES), año(AÑO), mes(MES), año(AÑO)};
        g.llenarTablaReparacionesxTecnico(tec, m, hoy[0], hoy[1], hoy[2], hoy[3], 3, "");
        assertEquals(1, m.getRowCount());
        // The task finished in setup today: name, repair number, 30 estimated, 45 taken, today's
        // date; cells past the fifth are ignored.
        assertArrayEquals(new Object[]{"Tarea" + S, primera, 30, 45, hoy()}, java.util.Arrays.copyOf(fila(m, 0, "Tarea" + S), 5));
        g.llenarTablaReparacionesxTecnico(m, hoy[0], hoy[1], hoy[2], hoy[3], 0, "");
        assertEquals(tec.toString(), fila(m, 1, "Tarea" + S)[0].toString());
        DefaultCategoryDataset barras = new DefaultCategoryDataset();
        // One task for the technician in the current month.
        g.GraficoReparacionesxTecnico(barras, hoy[0], hoy[1], hoy[2], hoy[3], 0, "");
        assertEquals(1, barras.getValue("", tec.toString()).intValue());
        // The same dataset is reused; the hours call puts 45 under the technician's key in place
        // of the task count.
        g.GraficoHorasxTecnico(barras, hoy[0], hoy[1], hoy[2], hoy[3], 0, "");
        assertEquals(45, barras.getValue("", tec.toString()).intValue());
    }

    static Object campo(Object o, String nombre) throws Exception {
        // getDeclaredField sees only fields declared by the object's own class, and setAccessible
        // allows reading private Swing fields.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(nombre);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test(timeout = 60000)
    public void estadisticasConPestañaPorTecnicoYVerPeriodo() throws Exception {
        EstadisticasCompras e = new EstadisticasCompras(null);
        // The constructor fills jTable1 immediately; rows are located by comprobante in column 0,
        // and column 3 holds the component name.
        DefaultTableModel detalle = (DefaultTableModel) ((JTable) campo(e, "jTable1")).getModel();
        assertEquals("Comp" + S, fila(detalle, 0, compra.getComprobante())[3]);
        JTabbedPane pestañas = (JTabbedPane) campo(e, "jTabbedPane1");
        assertEquals("General", pestañas.getTitleAt(0));
        // Beside the General tab there is one tab per technician, titled with its toString.
        int i = pestañas.indexOfTab(tec.toString());
        pestañas.setSelectedIndex(i);
        PanelTabbed p = (PanelTabbed) pestañas.getComponentAt(i);
        assertEquals(1, p.getDtmlistado().getRowCount());
        assertEquals("Tarea" + S, p.getDtmlistado().getValueAt(0, 0));
        assertEquals(1, p.getjPanel3().getComponentCount());
        assertEquals(1, p.getjPanel4().getComponentCount());
        // Desde en el año actual, Hasta en el anterior: se rechaza y nada cambia
        JLabel total = (JLabel) campo(e, "jLabel3");
        String antes = total.getText();
        ((JComboBox) campo(e, "jComboBox5")).setSelectedIndex(1);
        // Clears recorded messages so only those from the click are checked.
        Extras.Dialogos.limpiar();
        ((JButton) campo(e, "jButton11")).doClick();
        assertTrue(Extras.Dialogos.mostrados().contains("La Fecha 'Desde' debe Ser Anterior a la Fecha 'Hasta'"));
        // An unchanged total shows the period was not recalculated.
        assertEquals(antes, total.getText());
    }

    @Test
    public void compraGuardaSuCabeceraAntesDeUnaFilaMalaYSeCuentaCadaCompra() throws Exception {
        GestorCompras g = new GestorCompras(null);
        new CategoriaPers().registrarCat("Otra" + S, "prueba");
        new ComponentePers().registrarComponente("Otro" + S, "d", 5, new CategoriaPers().datosCategoria("Otra" + S).getIdCategoria(), new MarcaPers().datosMarca("Marca" + S).getIdmarca());
        Componente otro = new Conversor().getComponente("Otro" + S);
        Compra c = new Compra();
        c.setComprobante(g.nuevoComprobante());
        c.setProveedor(compra.getProveedor());
        c.setFecha(hoy());
        try {
            // The first line is valid; the second has a non-numeric quantity.
            g.registrarCompra(c, lineas(new Object[]{otro.getCodigo(), otro, "1", "2"}, new Object[]{otro.getCodigo(), otro, "uno", "2"}));
            fail();
        } catch (NumberFormatException e) {
        }
        // The header and the first line are already stored when the second line fails.
        assertEquals(1, sql("select * from detallecompra where idcompra=?", c.getComprobante()).size());
        assertEquals(1, sql("select * from compras where idcompra=?", c.getComprobante()).size());
        // dos compras de Prov + S en el mes: el rotulo cuenta compras, no proveedores
        JLabel rotulo = new JLabel();
        g.GraficoProveedores(new DefaultPieDataset(), mes(MES), año(AÑO), mes(MES), año(AÑO), rotulo);
        // The label must equal the unfiltered listadoCompras count for the same month range.
        assertEquals("Compras Realizadas: " + new CompraPers().listadoCompras(mes(MES), año(AÑO), mes(MES), año(AÑO), 0, "").size(), rotulo.getText());
    }

    @Test
    public void tareasDelTecnicoPorDiaCaenEnSuDia() throws Exception {
        Object tarea = sql("select idtarea from tarea where nombre=?", "Tarea" + S).get(0)[0];
        // A task assignment dated the last day of February of viejo, inserted directly.
        sql("insert into composiciontareasparareparacion (cfhija, cfreparacion, cfestado, cftrabajador, fecha) values (?, ?, 2, ?, ?)", tarea, primera, tec.getNumero(), viejo + "-02-28");
        TimeSeries dias = new GestorReparaciones(null).GraficoTareasxSemana(tec, mes(1), año(viejo), mes(2), año(viejo));
        // The count falls on February 28 and not on March 1.
        assertEquals(1, dias.getValue(new Day(28, 2, viejo)).intValue());
        assertEquals(0, dias.getValue(new Day(1, 3, viejo)).intValue());
    }

    /**
     * Counts open server sessions, including the one running this query.
     */
    static int conexiones() throws Exception { return num(sql("select count(*) from information_schema.processlist").get(0)[0]); }

    @Test
    public void compraConNumeroRepetidoFallaSinTocarLaExistente() throws Exception {
        GestorCompras g = new GestorCompras(null);
        Compra otra = new Compra();
        // Reuses the number of the purchase made in setup.
        otra.setComprobante(compra.getComprobante());
        otra.setProveedor(compra.getProveedor());
        otra.setFecha(hoy());
        int stock = new Conversor().getComponente(comp.getCodigo()).getStock();
        try {
            g.registrarCompra(otra, lineas(new Object[]{comp.getCodigo(), comp, "2", "1"}));
            fail();
        } catch (RuntimeException e) {
        }
        // The original purchase still has a single detail line, and stock did not change.
        assertEquals(1, sql("select * from detallecompra where idcompra=?", compra.getComprobante()).size());
        assertEquals(stock, new Conversor().getComponente(comp.getCodigo()).getStock());
    }

    @Test
    public void buscarCompraYListarReparacionesCierranSusConexiones() throws Exception {
        int antes = conexiones();
        for (int i = 0; i < 10; i++) new GestorCompras(null).buscarCompra(compra.getComprobante());
        new GestorReparaciones(null).llenarTablaTodas(new MiModelo(new String[7], 0), marzo[0], marzo[1], marzo[2], marzo[3], 1, "");
        // Eleven gestor calls may add at most four sessions, allowing for other clients while a
        // connection left open per call would exceed the margin.
        assertTrue(conexiones() < antes + 5);
    }
}
