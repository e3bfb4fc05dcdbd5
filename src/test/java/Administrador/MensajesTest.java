/*
 * Tests the administrator window's messaging against the stored mailboxes, driving GestorMensajes
 * the way the window's buttons do. One message is sent, then shown as read once opened, then
 * deleted. Sending is refused when there is no recipient or no text, the mailbox login rejects a
 * wrong password, and the forward button is enabled according to mailbox size in both the
 * administrator and the encargado windows. Texts and user names carry System.nanoTime so that each
 * run finds only its own rows. Dialogos.limpiar is called first in the tests that read
 * Dialogos.mostrados, so earlier dialogs cannot satisfy their checks.
 */
package Administrador;

import Entidades.Mensaje;
import Entidades.Trabajador;

import Extras.Calendario;
import Extras.Dialogos;

import Persistencia.Conversor;
import Persistencia.MensajePers;
import Persistencia.TrabajadorPers;

import java.util.Iterator;

import static org.junit.Assert.*;
import org.junit.Test;

public class MensajesTest {

    /** The stored message with this text in t's mailbox, or null. */
    private static Mensaje enBuzon(Trabajador t, String texto) {
        // The scan compares exact texts and returns the first match; because the test texts embed
        // nanoTime, only the message created by the calling test can match.
        Iterator i = new Mensaje().MostrarMensajesl(t).iterator();
        while (i.hasNext()) {
            Mensaje m = (Mensaje) i.next();
            if (m.getMensaje().equals(texto)) {
                return m;
            }
        }
        return null;
    }

    private static void elegirDestinatario(PrincipalAdministrador w, String usuario) {
        // The loop starts at index 1, so item 0 is never cast; every later item must be a
        // Trabajador or the cast throws. If several items match, the last one stays selected; if
        // none match, the selection is left as it was.
        for (int i = 1; i < w.getJComboBox1().getItemCount(); i++) {
            if (((Trabajador) w.getJComboBox1().getItemAt(i)).getUsuario().equals(usuario)) {
                w.getJComboBox1().setSelectedIndex(i);
            }
        }
    }

    @Test
    public void mensajeEnviadoSeLeeYSeBorra() {
        Dialogos.limpiar();
        PrincipalAdministrador w = new PrincipalAdministrador();
        GestorMensajes g = w.getGestorMensajes();
        // This field is set before limpiarNuevoCorreo; the sender shown when the message is read
        // later is expected to be "Encargada, Elena".
        w.getJTextField13().setText("encargado");
        g.limpiarNuevoCorreo();
        elegirDestinatario(w, "admin");
        // The unique text lets enBuzon and the forward loop below tell this message apart from
        // older ones in the same mailbox.
        String texto = "Hola " + System.nanoTime();
        w.getJTextArea12().setText(texto);
        g.enviarMensaje();
        assertTrue(Dialogos.mostrados().contains("Mensaje Enviado Con Exito"));

        // Reloading the sent list must show the new entry addressed to the worker picked as
        // "admin".
        g.cargarMensajes();
        assertTrue(w.getJTextArea10().getText().contains("Mensaje para Admin, Ana"));

        // login returns the mailbox owner that enBuzon and mostrarcorreo need; with a wrong pair
        // it returns null, as buzonRechazaParIncorrecto checks.
        Trabajador yo = new MensajePers().login("admin", "admin");
        // The message must start unread, so the read check after displaying it proves that the
        // display marked it.
        assertFalse(enBuzon(yo, texto).isLeido());
        g.mostrarcorreo(yo);
        // mostrarcorreo puts the reading panel in as the first child of its container.
        assertSame(w.getJPanel48(), w.getJPanel47().getComponent(0));
        // The loop steps forward until our text is displayed; the assertion on each pass stops the
        // test with a failure if the forward button is disabled before the message is reached.
        while (!w.getJTextArea13().getText().equals(texto)) {
            assertTrue(w.getJButton34().isEnabled());
            g.posmas();
        }
        assertEquals("Encargada, Elena", w.getJTextField14().getText());
        assertTrue(w.getJLabel83().getText().startsWith("Mensaje "));
        assertTrue(enBuzon(yo, texto).isLeido());

        // eliminar acts on the message currently displayed, which the loop left on ours.
        g.eliminar();
        assertNull(enBuzon(yo, texto));
    }

    @Test
    public void enviarRechazaSinDestinatarioOSinTexto() {
        Dialogos.limpiar();
        PrincipalAdministrador w = new PrincipalAdministrador();
        GestorMensajes g = w.getGestorMensajes();
        w.getJTextField13().setText("admin");
        // After limpiarNuevoCorreo no recipient is chosen, so the first send must be refused with
        // the recipient dialog.
        g.limpiarNuevoCorreo();
        String texto = "Sin destino " + System.nanoTime();
        w.getJTextArea12().setText(texto);
        g.enviarMensaje();
        assertTrue(Dialogos.mostrados().contains("Seleccione un Destinatario"));

        elegirDestinatario(w, "tecnico");
        w.getJTextArea12().setText("");
        g.enviarMensaje();
        assertTrue(Dialogos.mostrados().contains("Escriba algun Texto en el Mensaje"));
        // Neither refused send stored anything, so tecnico's mailbox lacks the first text.
        assertNull(enBuzon(new MensajePers().login("tecnico", "tecnico"), texto));
    }

    @Test
    public void buzonRechazaParIncorrecto() {
        assertNull(new MensajePers().login("admin", "otra"));
        assertEquals("Ana", new MensajePers().login("admin", "admin").getNombre());
    }

    /** A new worker with n messages in the mailbox. */
    private static Trabajador conMensajes(int n) {
        // A fresh user per call keeps each mailbox's message count exactly n.
        String u = "buzon" + System.nanoTime();
        Trabajador t = new Trabajador();
        t.setNombre("N"); t.setApellido(u); t.setUsuario(u); t.setContrasena("p"); t.setPuesto("Tecnico");
        new TrabajadorPers().registrarTrabajador(t);
        // The worker is read back after registration because the number assigned by storage is
        // needed as each message's destination.
        t = new Conversor().getTrabajador(u);
        for (int i = 0; i < n; i++) {
            Mensaje m = new Mensaje();
            m.setFecha(new Calendario().generarFechaSQL()); m.setHora(new Calendario().generarHora());
            m.setRemitente("Admin, Ana"); m.setDestino(t.getNumero()); m.setMensaje("m" + i);
            // The stored texts are "m0" up to "m(n-1)", all from the same sender.
            m.CrearMensaje(m);
        }
        return t;
    }

    @Test
    public void adelanteSeHabilitaEnUnBuzonDeVariosTrasUnoDeUno() {
        // Both mailboxes are built before any window, so each window sees one message and then
        // two.
        Trabajador uno = conMensajes(1), varios = conMensajes(2);
        PrincipalAdministrador a = new PrincipalAdministrador();
        a.getGestorMensajes().mostrarcorreo(uno);
        // Opening the one-message mailbox first checks that the enabled state is recomputed on the
        // next mostrarcorreo rather than left disabled.
        assertFalse(a.getJButton34().isEnabled());
        a.getGestorMensajes().mostrarcorreo(varios);
        assertTrue(a.getJButton34().isEnabled());
        Encargado.PrincipalEncargado e = new Encargado.PrincipalEncargado();
        e.getGestorMensajes().mostrarcorreo(uno);
        assertFalse(e.getJButton34().isEnabled());
        e.getGestorMensajes().mostrarcorreo(varios);
        assertTrue(e.getJButton34().isEnabled());
    }
}
