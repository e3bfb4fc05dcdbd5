package Persistencia;

import Administrador.PrincipalAdministrador;

import Encargado.PrincipalEncargado;

import Extras.Calendario;

import Tecnico.PrincipalTecnico;

import javax.swing.JFrame;

public class Temporizador extends Thread {
    // ATRIBUTOS //

    private PrincipalTecnico ventana;
    private PrincipalEncargado ventana2;
    private PrincipalAdministrador ventana3;
    private int valor;
    private int bandera=0;

    // CONSTRUCTOR //
    public Temporizador(JFrame v, int valor) {
        this.valor = valor;
        if (valor==1){
            ventana = (PrincipalTecnico) v;
        } else {
            if (valor==2) {
                ventana2 = (PrincipalEncargado) v;
        } else {
                if (valor==3) {
                ventana3 = (PrincipalAdministrador) v;
        }}}
    }

    // METODO DE EJECUCION DEL THREAD //
    @Override
    public void run() {
        int c = 5;
        int veces = 0;
        Calendario cal = new Calendario();
        if (valor == 1) {
            ventana.cargarTabla();
            ventana.cargarMensajes();
        } else{if(valor==2){
            ventana2.cargarMensajes();
            }else{if(valor==3){
            ventana3.cargarMensajes();}}}
        while (true) {
            try {
                // TOMA LA FECHA EL SISTEMA
                String fecha = cal.generarFecha();
                // TOMA LA HORA DEL SISTEMA
                String horas = cal.generarHora();
                String usuario = "";
                // SE ACTUALIZA EL TITULO DE LA VENTANA CON LA FECHA Y HORA
                if (valor == 1) {
                    ventana.setTitle("Ecic - Software para uso del Tecnico - " + fecha + " - " + horas);
                } else {
                    if (valor == 2) {
                    ventana2.setTitle("Ecic - Software para uso del Encargado - " + fecha + " - " + horas);
                    }else{
                        if (valor == 3) {
                    ventana3.setTitle("Ecic - Software para uso del Administrador - " + fecha + " - " + horas);
                    }}}
                // CADA 5 SEGUNDOS SE RECARGAN LOS DATOS
                if (c == 5) {
                    c = 0;
                    if (valor == 1) {
                        ventana.cargarTabla();
                        ventana.cargarMensajes();
                        ventana.getJLabel2().setVisible(false);
                    } else {
                    if (valor == 2) {
                        ventana2.getGestorMensajes().cargarMensajes();
                        ventana2.getJLabel70().setVisible(false);
                        if(new ReparacionPers().mostrarPendientes().size()>0){
                        }
                        } else {
                    ventana3.getGestorMensajes().cargarMensajes();
                    }}
                }
                sleep(1000);
                c++;
                } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }
}
