/*
 * Checks the login flow and the windows it opens. One test logs in with each of the three accounts
 * and waits for each main window's title to gain the current date. Another test drives a login
 * window through three failed attempts. It uses Dialogos, whose timer closes each modal dialog and
 * records its text, so the failure messages can be asserted without a user. The last test only
 * checks that the sample chart's main method leaves a frame of that class showing.
 */
package Login;

import Administrador.PrincipalAdministrador;
import Administrador.StackedBarChart;

import Encargado.PrincipalEncargado;

import Extras.Calendario;
import Extras.Dialogos;

import Tecnico.PrincipalTecnico;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

import static org.junit.Assert.*;
import org.junit.Test;

public class GestorLoginTest {

    /**
     * Returns the first frame of the given class that is on screen, or null when none is showing.
     */
    private static Frame visible(Class tipo) {
        for (Frame f : Frame.getFrames()) {
            if (tipo.isInstance(f) && f.isShowing()) {
                return f;
            }
        }
        return null;
    }

    /** The title once the Temporizador has put the date in it (10 s at most). */
    private static String titulo(Class tipo) throws InterruptedException {
        Frame f = visible(tipo);
        // Polls every 100 ms, up to 100 times, until the title holds a slash. If that never
        // happens the title is returned unchanged and the caller's startsWith check fails. A frame
        // of the given type must already be showing.
        for (int i = 0; i < 100 && !f.getTitle().contains("/"); i++) {
            Thread.sleep(100);
        }
        return f.getTitle();
    }

    @Test
    public void cadaPuestoAbreSuVentana() throws Exception {
        assertEquals(4, new GestorLogin().validarLogin("admin", "admin"));
        assertEquals(4, new GestorLogin().validarLogin("encargado", "encargado"));
        assertEquals(4, new GestorLogin().validarLogin("tecnico", "tecnico"));
        String fecha = new Calendario().generarFecha();
        assertTrue(titulo(PrincipalAdministrador.class).startsWith("Ecic - Software para uso del Administrador - " + fecha));
        assertTrue(titulo(PrincipalEncargado.class).startsWith("Ecic - Software para uso del Encargado - " + fecha));
        assertTrue(titulo(PrincipalTecnico.class).startsWith("Ecic - Software para uso del Tecnico - " + fecha));
    }

    @Test
    public void tresFallosCierranElLogin() throws Exception {
        // Calling limpiar loads Dialogos, so its static timer is running before the first failing
        // attempt. It also clears text left by earlier tests.
        Dialogos.limpiar();
        final VentanaLogin_1 v = new VentanaLogin_1();
        v.setVisible(true);
        v.botonIniciar();
        assertTrue(Dialogos.mostrados().contains("Restan 2 intentos..."));
        v.botonAceptar();
        // After botonAceptar, no dialog titled ERROR may still be displayable.
        for (Window w : Window.getWindows()) {
            assertFalse(w instanceof Dialog && "ERROR".equals(((Dialog) w).getTitle()) && w.isDisplayable());
        }
        v.botonIniciar();
        assertTrue(Dialogos.mostrados().contains("Restan 1 intentos..."));
        // After two failures the login window must still exist. The third failure disposes it, so
        // isDisplayable turns false.
        assertTrue(v.isDisplayable());
        v.botonIniciar();
        assertTrue(Dialogos.mostrados().contains("No restan intentos..."));
        assertFalse(v.isDisplayable());
    }

    @Test
    public void graficoDeEjemplo() throws Exception {
        StackedBarChart.main(new String[0]);
        assertNotNull(visible(StackedBarChart.class));
    }
}
