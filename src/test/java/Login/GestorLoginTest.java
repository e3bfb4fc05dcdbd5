package Login;

import Administrador.PrincipalAdministrador;
import Administrador.StackedBarChart;

import Encargado.PrincipalEncargado;

import Extras.Calendario;
import Extras.Dialogos;

import Tecnico.PrincipalTecnico;

import java.awt.Frame;

import static org.junit.Assert.*;
import org.junit.Test;

public class GestorLoginTest {

    private static Frame visible(Class tipo) {
        for (Frame f : Frame.getFrames()) {
            if (tipo.isInstance(f) && f.isShowing()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void cadaPuestoAbreSuVentana() throws Exception {
        assertEquals(4, new GestorLogin().validarLogin("admin", "admin"));
        assertEquals(4, new GestorLogin().validarLogin("encargado", "encargado"));
        assertEquals(4, new GestorLogin().validarLogin("tecnico", "tecnico"));
        Thread.sleep(1500);
        String fecha = new Calendario().generarFecha();
        assertTrue(visible(PrincipalAdministrador.class).getTitle().startsWith("Ecic - Software para uso del Administrador - " + fecha));
        assertTrue(visible(PrincipalEncargado.class).getTitle().startsWith("Ecic - Software para uso del Encargado - " + fecha));
        assertTrue(visible(PrincipalTecnico.class).getTitle().startsWith("Ecic - Software para uso del Tecnico - " + fecha));
    }

    @Test
    public void tresFallosCierranElLogin() throws Exception {
        Dialogos.limpiar();
        final VentanaLogin_1 v = new VentanaLogin_1();
        v.setVisible(true);
        v.botonIniciar();
        assertTrue(Dialogos.mostrados().contains("Restan 2 intentos..."));
        v.botonIniciar();
        assertTrue(Dialogos.mostrados().contains("Restan 1 intentos..."));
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
