package Administrador;

import Entidades.Mensaje;
import Entidades.Trabajador;

import Extras.Dialogos;

import Persistencia.MensajePers;

import java.util.Iterator;

import static org.junit.Assert.*;
import org.junit.Test;

public class MensajesTest {

    /** The stored message with this text in t's mailbox, or null. */
    private static Mensaje enBuzon(Trabajador t, String texto) {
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
        w.getJTextField13().setText("encargado");
        g.limpiarNuevoCorreo();
        elegirDestinatario(w, "admin");
        String texto = "Hola " + System.nanoTime();
        w.getJTextArea12().setText(texto);
        g.enviarMensaje();
        assertTrue(Dialogos.mostrados().contains("Mensaje Enviado Con Exito"));

        g.cargarMensajes();
        assertTrue(w.getJTextArea10().getText().contains("Mensaje para Admin, Ana"));

        Trabajador yo = new MensajePers().login("admin", "admin");
        assertFalse(enBuzon(yo, texto).isLeido());
        g.mostrarcorreo(yo);
        assertSame(w.getJPanel48(), w.getJPanel47().getComponent(0));
        while (!w.getJTextArea13().getText().equals(texto)) {
            assertTrue(w.getJButton34().isEnabled());
            g.posmas();
        }
        assertEquals("Encargada, Elena", w.getJTextField14().getText());
        assertTrue(w.getJLabel83().getText().startsWith("Mensaje "));
        assertTrue(enBuzon(yo, texto).isLeido());

        g.eliminar();
        assertNull(enBuzon(yo, texto));
    }

    @Test
    public void enviarRechazaSinDestinatarioOSinTexto() {
        Dialogos.limpiar();
        PrincipalAdministrador w = new PrincipalAdministrador();
        GestorMensajes g = w.getGestorMensajes();
        w.getJTextField13().setText("admin");
        g.limpiarNuevoCorreo();
        String texto = "Sin destino " + System.nanoTime();
        w.getJTextArea12().setText(texto);
        g.enviarMensaje();
        assertTrue(Dialogos.mostrados().contains("Seleccione un Destinatario"));

        elegirDestinatario(w, "tecnico");
        w.getJTextArea12().setText("");
        g.enviarMensaje();
        assertTrue(Dialogos.mostrados().contains("Escriba algun Texto en el Mensaje"));
        assertNull(enBuzon(new MensajePers().login("tecnico", "tecnico"), texto));
    }

    @Test
    public void buzonRechazaParIncorrecto() {
        assertNull(new MensajePers().login("admin", "otra"));
        assertEquals("Ana", new MensajePers().login("admin", "admin").getNombre());
    }
}
