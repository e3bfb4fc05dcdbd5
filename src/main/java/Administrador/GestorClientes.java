package Administrador;

import Entidades.Cliente;
import Entidades.Equipo;
import Entidades.Reparacion;

import Extras.MiModelo;

import Persistencia.ClientePers;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JComboBox;

/**
 * Links the administrator window to ClientePers for client combos, repair combos and client
 * tables.
 */
public class GestorClientes {

    private PrincipalAdministrador administrador;
    private ClientePers clientepersistente;

    /**
     * Constructor parametrizado...
     * @param administrador administrador
     */
    public GestorClientes(PrincipalAdministrador administrador) {
        this.administrador = administrador;
        this.clientepersistente = new ClientePers();
    }

    /**
     * Metodo que llena un combo con todos los clientes que existen
     * en la base de datos
     * @param combo
     */
    public void llenarCombo(JComboBox combo) {
        combo.removeAllItems();
        // The placeholder is a String, not a Cliente. Casting the selection at index 0 to Cliente
        // throws.
        combo.addItem("Seleccione un Cliente");
        ArrayList clientes = this.clientepersistente.llenarCombo();
        Cliente aux;
        Iterator i = clientes.iterator();
        while (i.hasNext()) {
            aux = (Cliente) i.next();
            combo.addItem(aux);
        }
    }

    /**
     * Metodo que recibe un cliente y rellena un combo con las reparaciones que le
     * pertenecen a dicho cliente
     * @param cliente
     * @param combo
     */
    public void ReparacionesCliente(Cliente cliente, JComboBox combo) {
        // With a null client the combo is left as it was, not even cleared.
        if (cliente != null) {
            combo.removeAllItems();
            // The result is a flat list of strings, four per repair. The first three are the
            // registration date, the repair number and the equipment number.
            Iterator i = new ClientePers().getReparaciones(cliente.getNrocliente()).iterator();
            int num = 0;
            Reparacion r = null;
            while (i.hasNext()) {
                String dato = (String) i.next();
                switch (num) {
                    case 0:
                        r = new Reparacion();
                        r.setFechaRegistracion(dato);
                        break;
                    case 1:
                        // parseInt throws NumberFormatException if the number string is not
                        // numeric.
                        r.setNumero(Integer.parseInt(dato));
                        break;
                    case 2:
                        r.setEquipo(new Equipo(Integer.parseInt(dato)));
                        break;
                }
                num++;
                // A repair is added only after its fourth string is read. A trailing group of
                // fewer than four strings is dropped.
                if (num == 4) {
                    combo.addItem(r);
                    num = 0;
                }
            }
        }
    }

    /**
     * Llena una tabla con todos los clientes existentes en la base de datos
     * segun la opcion elegida
     * @param dtm
     * @param opcion
     */
    public void llenarTabla(MiModelo dtm, int opcion) {
        dtm.setRowCount(0);
        Cliente cliente;
        // Order 0 and an empty direction ask for the default ordering.
        Iterator i = this.clientepersistente.ListadoClientes(opcion, 0, "").iterator();
        while (i.hasNext()) {
            cliente = (Cliente) i.next();
            String dni = cliente.getDnicuit();
            // Five columns with no client number. The table model must have this column order.
            String[] ax = new String[5];
            ax[0] = cliente.getRazonSocial();
            ax[1] = dni;
            ax[2] = cliente.getTelefono();
            ax[3] = cliente.getEmail();
            ax[4] = cliente.getCiudad();



            dtm.addRow(ax);
        }

    }

    /**
     * Metodo que llena una tabla con todos los clientes en la base de datos
     * y los ordena segun un orden pasado por parametro
     * @param dtm
     * @param opcion
     * @param orden
     * @param sentido
     */
    public void llenarTablaOrdenada(MiModelo dtm, int opcion, int orden, String sentido) {
        dtm.setRowCount(0);
        Cliente c;
        Iterator i = this.clientepersistente.ListadoClientes(opcion, orden, sentido).iterator();
        while (i.hasNext()) {
            c = (Cliente) i.next();
            String dni = c.getDnicuit();
            String nroCliente = c.getNrocliente() + "";
            // Six columns, with the client number first. This is one more column than llenarTabla
            // produces.
            String[] ax = new String[6];
            ax[0] = nroCliente;
            ax[1] = c.getRazonSocial();
            ax[2] = dni;
            ax[3] = c.getTelefono();
            ax[4] = c.getEmail();
            ax[5] = c.getCiudad();



            dtm.addRow(ax);
        }

    }

}
