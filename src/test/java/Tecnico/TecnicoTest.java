/*
 * Runs the technician's work against the real database. Each test gets a repair set up the way the
 * encargado registers one: a client, a piece of equipment, a task tied to a repair detail, and a
 * component with one individual unit. The tests act on that repair through the persistence classes
 * and read the results back from the database. They check the task tree, unit assignment and
 * release, the per-technician listing, the missing-parts list, and the technician's window table.
 * Nothing is deleted afterwards, so every name carries a unique suffix.
 */
package Tecnico;

import static org.junit.Assert.*;

import Administrador.GestorReparaciones;
import Entidades.Cliente;
import Entidades.ComponenteIndividual;
import Entidades.DetalleReparacion;
import Entidades.Equipo;
import Entidades.Faltante;
import Entidades.Reparacion;
import Entidades.Tarea;
import Entidades.Trabajador;
import Extras.Calendario;
import Persistencia.*;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Iterator;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import org.junit.Before;
import org.junit.Test;

/** Trabajo del tecnico sobre una reparacion registrada como lo hace el encargado (real DB, DISPLAY). */
public class TecnicoTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh nanoTime suffix. Names
     * registered by earlier runs then never clash with this run's.
     */
    private final String sufijo = String.valueOf(System.nanoTime());
    private Reparacion rep;
    private Tarea tarea;
    private String componente = "Disco" + sufijo;

    @Before
    public void reparacionEnCurso() {
        Cliente c = new Cliente();
        c.setRazonSocial("Cliente" + sufijo);
        new ClientePers().nuevoCliente(c);
        Equipo e = new Equipo();
        e.setDescripcion("PC " + sufijo);
        // Looks the client up by its razón social to get the number the equipment is registered
        // under.
        new EquipoPers().registrarEquipo(e, new Conversor().getCliente(c.getRazonSocial()).getNrocliente());
        tarea = new Tarea();
        tarea.setNombre("Formatear" + sufijo);
        tarea.setDescripcion("d");
        tarea.setTiempoestimado(30);
        new TareaPers().RegistrarTarea(tarea, 1);
        Calendario cal = new Calendario();
        rep = new Reparacion();
        // The repair number is taken from mayorID before registering. Later lookups rely on
        // rep.getNumero().
        rep.setNumero(new ReparacionPers().mayorID());
        rep.setEquipo(e);
        rep.setFechaRegistracion(cal.generarFechaSQL());
        rep.setFechaEstimadaDeFinalizacion(cal.generarFechaSQL());
        rep.setHoraRegistracion(cal.generarHora());
        rep.setObservaciones("no arranca");
        new ReparacionPers().registrarReparacion(rep);
        DetalleReparacion d = new DetalleReparacion();
        d.setNombre("Software");
        d.setDescripcion("reinstalar");
        new DetalleReparacionPers().registrarDetalleReparacion(d, rep, 1);
        // Links the task to this repair under the detail just saved. It becomes the only task of
        // the only detail.
        new TareaPers().GuardarTareasReparacion(tarea, rep, d, 1, null);
        // un componente con una unidad rescatada
        new CategoriaPers().registrarCat("Cat" + sufijo, "c");
        new MarcaPers().registrarMarca("Marca" + sufijo, "", "");
        new ComponentePers().registrarComponente(componente, "c", 1,
                new CategoriaPers().datosCategoria("Cat" + sufijo).getIdCategoria(),
                new MarcaPers().datosMarca("Marca" + sufijo).getIdmarca());
        new ComponenteIndividualPers().registrarCI(new Conversor().getComponente(componente), e, null);
    }

    private Tarea tareaDelArbol() {
        // Reloads the repair and builds its detail/task tree from the database, so values come
        // from what was stored, not from the objects built in setUp. Index 0 twice picks the
        // single task created there.
        Reparacion r = new ReparacionPers().cargarArbol(new Conversor().getReparacion(rep.getNumero()));
        return (Tarea) ((DetalleReparacion) r.getDetalles().get(0)).getTareas().get(0);
    }

    private Trabajador tecnico() {
        return new Conversor().getTrabajador("tecnico");
    }

    private long asignarUnidad() {
        // Takes the first unit listed for this component by componentesAUsarReparacionActual with
        // argument 1. That should be the unit registered in setUp. actualizarEstadoCI then ties
        // its code to this repair and to the task's id.
        ComponenteIndividual ci = (ComponenteIndividual) new ComponenteIndividualPers()
                .componentesAUsarReparacionActual(1, componente).get(0);
        new ComponenteIndividualPers().actualizarEstadoCI(ci.getCodigo(), rep.getNumero(), new Conversor().getIdtarea(tarea));
        return ci.getCodigo();
    }

    /**
     * Depth-first search that returns the first JTable found anywhere under the container, or
     * null.
     */
    private static JTable buscarTabla(Container c) {
        for (Component h : c.getComponents()) {
            if (h instanceof JTable) return (JTable) h;
            if (h instanceof Container && buscarTabla((Container) h) != null) return buscarTabla((Container) h);
        }
        return null;
    }

    @Test
    public void laReparacionEnCursoSeListaEnLaVentana() throws Exception {
        final PrincipalTecnico v = new PrincipalTecnico();
        // invokeAndWait runs cargarTabla on the event thread and blocks until it ends, so the
        // table is filled before it is read.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                v.cargarTabla();
            }
        });
        JTable t = buscarTabla(v.getContentPane());
        boolean esta = false;
        for (int i = 0; i < t.getRowCount(); i++) {
            // Column 0 must hold the repair number as a value equal to the boxed rep.getNumero().
            // Column 2 holds the client's razón social.
            if (t.getValueAt(i, 0).equals(rep.getNumero())) {
                esta = true;
                assertEquals("Cliente" + sufijo, t.getValueAt(i, 2).toString());
            }
        }
        v.dispose();
        assertTrue(esta);
    }

    @Test
    public void finalizarTareaGuardaTecnicoMinutosYFecha() {
        Tarea t = tareaDelArbol();
        assertEquals("En Reparacion", t.getEstado().getNombre());
        // Copies the current state into estadoAnterior before changing it, as guardar below does
        // for the Guardar button.
        t.getEstadoAnterior().setNombre(t.getEstado().getNombre());
        t.getEstado().setNombre("Finalizada");
        t.setTrabajador(tecnico());
        t.setTiemporealizado(45);
        t.setObservaciones("listo");
        t.setRazonCancelacion("");
        new TareaPers().actualizarEstadoTarea(t, rep.getNumero());

        Tarea guardada = tareaDelArbol();
        assertEquals("Finalizada", guardada.getEstado().getNombre());
        assertEquals(tecnico().getNumero(), guardada.getTrabajador().getNumero());
        assertEquals(45, guardada.getTiemporealizado());
        DefaultTableModel dtm = new DefaultTableModel();
        // The filler writes into columns 1, 3 and 4 here, so the model needs at least five
        // columns.
        dtm.setColumnCount(5);
        // All four combo boxes are null here. The test further down passes the current month and
        // year instead.
        new GestorReparaciones(null).llenarTablaReparacionesxTecnico(tecnico(), dtm, null, null, null, null, 0, "");
        boolean contada = false;
        for (int i = 0; i < dtm.getRowCount(); i++) {
            if (dtm.getValueAt(i, 1).equals(rep.getNumero())) {
                contada = true;
                // Column 3 holds the 45 minutes saved above. Column 4 holds today's date,
                // converted from SQL form to the normal form.
                assertEquals(45, dtm.getValueAt(i, 3));
                assertEquals(new Calendario().convertirSqlNormal(new Calendario().generarFechaSQL()), dtm.getValueAt(i, 4));
            }
        }
        assertTrue(contada);
    }

    @Test
    public void asignarUnidadLaMarcaUsadaEnLaTarea() {
        long codigo = asignarUnidad();
        ArrayList comps = tareaDelArbol().getComponentes();
        assertEquals(1, comps.size());
        assertEquals(codigo, ((ComponenteIndividual) comps.get(0)).getCodigo());
        assertTrue(enUso(codigo));
    }

    private boolean enUso(long codigo) {
        // A unit counts as in use when its code appears in the list from llenarTabla(0, "").
        for (Iterator i = new ComponenteIndividualPers().llenarTabla(0, "").iterator(); i.hasNext();) {
            if (((ComponenteIndividual) i.next()).getCodigo() == codigo) return true;
        }
        return false;
    }

    private static boolean contiene(ArrayList reps, int nro) {
        for (Iterator i = reps.iterator(); i.hasNext();) {
            if (((Reparacion) i.next()).getNumero() == nro) return true;
        }
        return false;
    }

    /**
     * Mirrors asking to cancel: the repair moves to "Pendiente para Cancelar" and limpiarEstados
     * releases its units. The test then expects four things: the repair has left the unfinished
     * list, it appears among the pendientes, the unit is no longer in use, and the task has no
     * components.
     */
    @Test
    public void pedirCancelarLiberaLasUnidades() {
        long codigo = asignarUnidad();
        new ReparacionPers().actualizarEstado(rep.getNumero(), "Pendiente para Cancelar");
        new ComponenteIndividualPers().limpiarEstados(rep.getNumero());
        assertFalse(contiene(new ReparacionPers().mostrarNoFinalizadas(), rep.getNumero()));
        assertTrue(contiene(new ReparacionPers().mostrarPendientes(), rep.getNumero()));
        assertFalse(enUso(codigo));
        assertEquals(0, tareaDelArbol().getComponentes().size());
    }

    @Test
    public void faltanteInformadoSeLista() {
        // Reports 3 missing units of this test's component, requested by the technician.
        new FaltantePers().registrarFaltante(new Faltante(new Conversor().getComponente(componente), 3, tecnico()));
        boolean esta = false;
        for (Iterator i = new FaltantePers().llenarTabla(false, null, null, null, null, 0, "").iterator(); i.hasNext();) {
            Faltante f = (Faltante) i.next();
            if (f.getComp().getNombre().equals(componente)) {
                // Since the component name is unique to this test, one row should match. Its
                // quantity and requester decide the result.
                esta = f.getCant() == 3 && f.getSolicitante().getNumero() == tecnico().getNumero();
            }
        }
        assertTrue(esta);
    }

    /** Como el boton Guardar de PrincipalTecnico con la tarea seleccionada en el arbol. */
    private void guardar(String estado, String observaciones) {
        Tarea t = tareaDelArbol();
        t.getEstadoAnterior().setNombre(t.getEstado().getNombre());
        t.getEstado().setNombre(estado);
        t.setTrabajador(tecnico());
        t.setTiemporealizado(45);
        t.setObservaciones(observaciones);
        t.setRazonCancelacion("");
        new TareaPers().actualizarEstadoTarea(t, rep.getNumero());
    }

    @Test
    public void volverAGuardarUnaTareaFinalizadaLaDejaEnSuMes() {
        guardar("Finalizada", "listo");
        guardar("Finalizada", "listo y probado");
        java.util.Calendar hoy = java.util.Calendar.getInstance();
        // getMonths gives the month names in calendar order, so Calendar.MONTH, counting from 0,
        // selects the current month; for March, index 2.
        javax.swing.JComboBox mes = new javax.swing.JComboBox(new java.text.DateFormatSymbols().getMonths());
        mes.setSelectedIndex(hoy.get(java.util.Calendar.MONTH));
        javax.swing.JComboBox año = new javax.swing.JComboBox(new Object[]{hoy.get(java.util.Calendar.YEAR)});
        DefaultTableModel dtm = new DefaultTableModel();
        dtm.setColumnCount(5);
        // The same month and year boxes serve as both ends of the range, so only the current month
        // is searched. The repair must be found there after its second save.
        new GestorReparaciones(null).llenarTablaReparacionesxTecnico(tecnico(), dtm, mes, año, mes, año, 0, "");
        boolean contada = false;
        for (int i = 0; i < dtm.getRowCount(); i++) {
            // With |=, a single matching row in column 1 is enough, whatever rows follow.
            contada |= dtm.getValueAt(i, 1).equals(rep.getNumero());
        }
        assertTrue(contada);
    }
}
