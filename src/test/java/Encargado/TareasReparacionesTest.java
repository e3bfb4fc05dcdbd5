/*
 * Tests tasks, new repairs and repair follow-up of the encargado window against the real database.
 * Tasks are stored through TareaPers and PrincipalEncargado.registrarTareaCompuesta, and a
 * composite is built from two simple tasks placed under a tree root. Repairs are registered from a
 * tree of detail nodes with task children, for equipment inserted with plain SQL. They are then
 * moved through the pending, confirmed and delivered states with ReparacionPers.actualizarEstado
 * and PrincipalEncargado.estadoConfirmado. Each test reloads what it stored and compares names,
 * order and nesting.
 */
package Encargado;

import static org.junit.Assert.*;

import Entidades.DetalleReparacion;
import Entidades.Equipo;
import Entidades.Reparacion;
import Entidades.Tarea;
import Extras.Calendario;
import Persistencia.ConexionBD;
import Persistencia.Conversor;
import Persistencia.ReparacionPers;
import Persistencia.TareaPers;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import javax.swing.JComboBox;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.Test;

/** Tareas, nueva reparacion y seguimiento de reparaciones de PrincipalEncargado, por las llamadas que hace la ventana (base real). */
public class TareasReparacionesTest {

    /**
     * A task registered with the last argument 1 is listed by tareasSimples.
     */
    private static Tarea tarea(String nombre, int minutos, int simple) {
        Tarea t = new Tarea();
        t.setNombre(nombre);
        t.setDescripcion("desc " + nombre);
        t.setTiempoestimado(minutos);
        new TareaPers().RegistrarTarea(t, simple);
        return t;
    }

    /**
     * Returns the first task with that exact name, or null when none is present.
     */
    private static Tarea buscar(ArrayList tareas, String nombre) {
        for (Object o : tareas) {
            if (((Tarea) o).getNombre().equals(nombre)) return (Tarea) o;
        }
        return null;
    }

    /** Compuesta "C..." de dos simples A y B, como la guarda el boton de la pestana Tareas. */
    private static Tarea compuesta(String id) {
        // The parts take 30 + 45 = 75 minutes, the estimate given to the composite below.
        Tarea a = tarea("A" + id, 30, 1), b = tarea("B" + id, 45, 1);
        DefaultMutableTreeNode raiz = new DefaultMutableTreeNode("Nueva Tarea Compuesta");
        raiz.add(new DefaultMutableTreeNode(a));
        raiz.add(new DefaultMutableTreeNode(b));
        Tarea c = new Tarea();
        c.setNombre("C" + id);
        c.setTiempoestimado(75);
        // The composite and its parts are stored in the order the children appear under the root.
        PrincipalEncargado.registrarTareaCompuesta(c, raiz);
        return c;
    }

    private static Equipo equipo() throws Exception {
        Connection conn = new ConexionBD().conectar();
        // The client is inserted directly because the equipment row needs an existing client id.
        PreparedStatement ps = conn.prepareStatement("insert into cliente (razonsocial, activo) values (?, 1)");
        ps.setString(1, "Cliente " + System.nanoTime());
        ps.executeUpdate();
        // last_insert_id() is read on the same connection that inserted the client, which is why
        // both statements share it.
        ps = conn.prepareStatement("insert into equipo (fecharegistracion, cfcliente, descripcion) values (curdate(), last_insert_id(), 'PC')",
                Statement.RETURN_GENERATED_KEYS);
        ps.executeUpdate();
        ResultSet rs = ps.getGeneratedKeys();
        rs.next();
        // The generated key is the equipment number the repair will reference.
        Equipo e = new Equipo(rs.getInt(1));
        conn.close();
        return e;
    }

    private static Reparacion reparacion(DefaultMutableTreeNode detalles) throws Exception {
        Calendario cal = new Calendario();
        Reparacion r = new Reparacion();
        // The repair number comes from mayorID before registration, and the tests later use it to
        // find the repair again.
        r.setNumero(new ReparacionPers().mayorID());
        r.setEquipo(equipo());
        r.setFechaRegistracion(cal.generarFechaSQL());
        r.setHoraRegistracion(cal.generarHora());
        r.setFechaEstimadaDeFinalizacion(cal.generarFechaSQL());
        r.setObservaciones("no enciende");
        PrincipalEncargado.registrarReparacion(r, detalles);
        return r;
    }

    /**
     * The detail node's children are task nodes; called with no tasks it gives a detail with none.
     */
    private static DefaultMutableTreeNode detalle(String nombre, DefaultMutableTreeNode... tareas) {
        DetalleReparacion d = new DetalleReparacion();
        d.setNombre(nombre);
        d.setDescripcion("desc " + nombre);
        DefaultMutableTreeNode n = new DefaultMutableTreeNode(d);
        for (DefaultMutableTreeNode t : tareas) n.add(t);
        return n;
    }

    @Test
    public void compuestaDeDosSimplesSeGuardaEnOrdenYRecargaComoUnArbol() {
        String id = "" + System.nanoTime();
        compuesta(id);
        TareaPers tp = new TareaPers();
        assertTrue(tp.existe("C" + id));
        assertNotNull(buscar(tp.tareasCompuestas(), "C" + id));
        assertNotNull(buscar(tp.tareasSimples(), "A" + id));
        // cargarArbol("") returns tasks with their parts nested; the composite's parts keep their
        // stored order.
        Tarea c = buscar(tp.cargarArbol(""), "C" + id);
        assertEquals("[A" + id + ", B" + id + "]", c.getTareas().toString());
        assertEquals(75, c.getTiempoestimado());
        // sus partes directas, en el orden en que se guardaron
        String idc = String.valueOf(new Conversor().getIdtarea(c));
        // Given the composite's stored id, cargarArbol returns only that task's direct parts.
        assertEquals("[A" + id + ", B" + id + "]", tp.cargarArbol(idc).toString());
        // baja logica: sale de los arboles y el nombre queda libre
        tp.EliminarTarea(c);
        assertFalse(tp.existe("C" + id));
        assertNull(buscar(tp.tareasCompuestas(), "C" + id));
    }

    @Test
    public void reparacionConDosDetallesRecargaConSusTareasYMadres() throws Exception {
        String id = "" + System.nanoTime();
        String nombre = compuesta(id).getNombre();
        Tarea c = buscar(new TareaPers().cargarArbol(""), nombre);
        Tarea s = tarea("S" + id, 10, 1);
        DefaultMutableTreeNode detalles = new DefaultMutableTreeNode("Detalles");
        // nodoTarea expands the composite into a node with its two parts as children.
        detalles.add(detalle("Pantalla", PrincipalEncargado.nodoTarea(c)));
        detalles.add(detalle("Teclado", new DefaultMutableTreeNode(s)));
        Reparacion r = reparacion(detalles);

        Reparacion leida = new Conversor().getReparacion(r.getNumero());
        // A newly registered repair reads back in the state "En Reparacion".
        assertEquals("En Reparacion", leida.getEstado().getNombre());
        assertEquals("no enciende", leida.getObservaciones());
        // cargarArbol fills the repair's details and each detail's tasks, nesting composite parts
        // under their task.
        leida = new ReparacionPers().cargarArbol(leida);
        assertEquals("[Pantalla, Teclado]", leida.getDetalles().toString());
        DetalleReparacion d1 = (DetalleReparacion) leida.getDetalles().get(0);
        DetalleReparacion d2 = (DetalleReparacion) leida.getDetalles().get(1);
        assertEquals("desc Pantalla", d1.getDescripcion());
        assertEquals("[C" + id + "]", d1.getTareas().toString());
        assertEquals("[A" + id + ", B" + id + "]", ((Tarea) d1.getTareas().get(0)).getTareas().toString());
        assertEquals("[S" + id + "]", d2.getTareas().toString());
        // el arbol que muestra la pestana de seguimiento
        DefaultMutableTreeNode raiz = PrincipalEncargado.nodoReparacion(leida);
        assertEquals(2, raiz.getChildCount());
        // The follow-up tree nests repair, detail, task and parts, so the composite under the
        // first detail has two children.
        assertEquals(2, raiz.getChildAt(0).getChildAt(0).getChildCount());
    }

    @Test
    public void pendienteConfirmadaComoFinalizadaYEntregada() throws Exception {
        DefaultMutableTreeNode detalles = new DefaultMutableTreeNode("Detalles");
        // A detail with no tasks is enough for the state checks.
        detalles.add(detalle("Fuente"));
        int n = reparacion(detalles).getNumero();
        ReparacionPers rp = new ReparacionPers();
        rp.actualizarEstado(n, "Pendiente para Finalizar");
        Reparacion p = (Reparacion) find(rp.mostrarPendientes(), n);
        // estadoConfirmado turns "Pendiente para Finalizar" into "Finalizada"; the next test shows
        // "Pendiente para Cancelar" becomes "Cancelada".
        assertEquals("Finalizada", PrincipalEncargado.estadoConfirmado(p));
        rp.actualizarEstado(n, PrincipalEncargado.estadoConfirmado(p));
        // Once confirmed, the repair leaves the pending list and appears among those ready to
        // deliver.
        assertNull(find(rp.mostrarPendientes(), n));
        assertEquals("Finalizada", ((Reparacion) find(rp.mostrarListaParaEntregar(), n)).getEstado().getNombre());

        rp.actualizarEstado(n, "Entregada");
        assertNull(find(rp.mostrarListaParaEntregar(), n));
        Reparacion e = (Reparacion) find(rp.mostrarEntregadas(), n);
        String hoy = new Calendario().generarFecha();
        // Marking it delivered records today as the real finish date, in the format generarFecha
        // produces.
        assertEquals(hoy, e.getFechaRealDeFinalizacion());

        JComboBox combo = new JComboBox();
        // ReparacionesFecha is called with no window, and with today as both bounds the combo
        // includes the repair.
        new GestorReparaciones(null).ReparacionesFecha(hoy, hoy, combo);
        boolean esta = false;
        // The flag is ORed over all items so that any position in the combo counts.
        for (int i = 0; i < combo.getItemCount(); i++) esta |= ((Reparacion) combo.getItemAt(i)).getNumero() == n;
        assertTrue(esta);
    }

    @Test
    public void pendienteParaCancelarSeConfirmaComoCancelada() throws Exception {
        DefaultMutableTreeNode detalles = new DefaultMutableTreeNode("Detalles");
        detalles.add(detalle("Disco"));
        int n = reparacion(detalles).getNumero();
        ReparacionPers rp = new ReparacionPers();
        rp.actualizarEstado(n, "Pendiente para Cancelar");
        Reparacion p = (Reparacion) find(rp.mostrarPendientes(), n);
        rp.actualizarEstado(n, PrincipalEncargado.estadoConfirmado(p));
        assertEquals("Cancelada", ((Reparacion) find(rp.mostrarListaParaEntregar(), n)).getEstado().getNombre());
    }

    /**
     * Returns the first repair with that number, or null, which the tests use to assert that a
     * repair is absent from a list.
     */
    private static Object find(ArrayList reparaciones, int n) {
        for (Object o : reparaciones) {
            if (((Reparacion) o).getNumero() == n) return o;
        }
        return null;
    }
}
