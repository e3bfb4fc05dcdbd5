/*
 * Background thread that keeps one of three main windows up to date. Once per second it writes the
 * current date and time into the window title, and on every fifth pass it reloads the window's
 * messages (and, for the technician window, its table). tipoVentana 1, 2 or 3 selects the
 * technician, encargado or administrator window, and the constructor casts the JFrame to that
 * type, so a mismatched window throws ClassCastException. run never returns on its own: an
 * interrupt is printed and the loop goes on.
 */
package Persistencia;

import Administrador.PrincipalAdministrador;

import Encargado.PrincipalEncargado;

import Extras.Calendario;

import Tecnico.PrincipalTecnico;

import javax.swing.JFrame;

public class Temporizador extends Thread {
    // ATRIBUTOS //

    private PrincipalTecnico ventanaTecnico;
    private PrincipalEncargado ventanaEncargado;
    private PrincipalAdministrador ventanaAdministrador;
    /**
     * Values 1, 2 and 3 pick the window type. Any other value leaves all three window fields null.
     */
    private int tipoVentana;

    // CONSTRUCTOR //
    public Temporizador(JFrame v, int tipoVentana) {
        this.tipoVentana = tipoVentana;
        if (tipoVentana==1){
            ventanaTecnico = (PrincipalTecnico) v;
        } else {
            if (tipoVentana==2) {
                ventanaEncargado = (PrincipalEncargado) v;
        } else {
                if (tipoVentana==3) {
                ventanaAdministrador = (PrincipalAdministrador) v;
        }}}
    }

    // METODO DE EJECUCION DEL THREAD //
    @Override
    public void run() {
        // The counter starts at 5, so the first pass of the loop reloads again right after the
        // loads done before the loop.
        int c = 5;
        Calendario cal = new Calendario();
        if (tipoVentana == 1) {
            ventanaTecnico.cargarTabla();
            ventanaTecnico.cargarMensajes();
        } else{if(tipoVentana==2){
            ventanaEncargado.cargarMensajes();
            }else{if(tipoVentana==3){
            ventanaAdministrador.cargarMensajes();}}}
        while (true) {
            try {
                // TOMA LA FECHA EL SISTEMA
                String fecha = cal.generarFecha();
                // TOMA LA HORA DEL SISTEMA
                String horas = cal.generarHora();
                // SE ACTUALIZA EL TITULO DE LA VENTANA CON LA FECHA Y HORA
                if (tipoVentana == 1) {
                    ventanaTecnico.setTitle("Ecic - Software para uso del Tecnico - " + fecha + " - " + horas);
                } else {
                    if (tipoVentana == 2) {
                    ventanaEncargado.setTitle("Ecic - Software para uso del Encargado - " + fecha + " - " + horas);
                    }else{
                        if (tipoVentana == 3) {
                    ventanaAdministrador.setTitle("Ecic - Software para uso del Administrador - " + fecha + " - " + horas);
                    }}}
                // CADA 5 SEGUNDOS SE RECARGAN LOS DATOS
                if (c == 5) {
                    c = 0;
                    if (tipoVentana == 1) {
                        ventanaTecnico.cargarTabla();
                        ventanaTecnico.cargarMensajes();
                        ventanaTecnico.getJLabel2().setVisible(false);
                    } else {
                    if (tipoVentana == 2) {
                        ventanaEncargado.getGestorMensajes().cargarMensajes();
                        ventanaEncargado.getJLabel70().setVisible(false);
                        if(new ReparacionPers().mostrarPendientes().size()>0){
                        }
                        } else {
                    // Reached at reload time for any type other than 1 or 2, unlike the title
                    // step, which checks for 3. With an unknown type the administrator field is
                    // null, and the resulting NullPointerException is not caught here.
                    ventanaAdministrador.getGestorMensajes().cargarMensajes();
                    }}
                }
                // After each one-second sleep c goes up by 1. Since a reload sets it back to 0,
                // the next reload comes when c reaches 5 again, five passes later.
                sleep(1000);
                c++;
                } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }
}
