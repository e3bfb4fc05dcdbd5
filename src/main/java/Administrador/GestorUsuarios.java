/*
 * Manages the worker-user screen of the administrator window. It clears the form fields, loads the
 * job combo box and fills the users table from TrabajadorPers. It also checks the rows already
 * loaded for a duplicate full name or username before registration or deletion, which go straight
 * to persistence. The duplicate checks read column 0 and column 2, so they rely on the row layout
 * that llenarLista builds.
 */
package Administrador;

import Entidades.Trabajador;

import Persistencia.TrabajadorPers;

import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.table.DefaultTableModel;

public class GestorUsuarios {

    private PrincipalAdministrador administrador;
    private TrabajadorPers trabajadorpersistente;

    public GestorUsuarios(PrincipalAdministrador p) {
        this.administrador = p;
        this.trabajadorpersistente = new TrabajadorPers();
    }

    /**
     * Resets the user form fields and rebuilds the combo and the table together. The combo gets
     * the placeholder "Puestos" first, so index 0 is always the placeholder, and the method
     * selects it at the end.
     */
    public void llenarLista(DefaultTableModel dtm, JComboBox combo) {
        dtm.setRowCount(0);
        administrador.getJTextField25().setText("");
        administrador.getJTextField26().setText("");
        administrador.getJTextField27().setText("");
        administrador.getJPasswordField2().setText("");
        administrador.getJPasswordField3().setText("");

        Iterator i = this.trabajadorpersistente.mostrarPuestos().iterator();
        combo.removeAllItems();
        combo.addItem("Puestos");
        while (i.hasNext()) {
            String puesto = (String) i.next();

            combo.addItem(puesto);

        }

        i = this.trabajadorpersistente.mostrarTrabajadores(0).iterator();
        while (i.hasNext()) {
            Trabajador t = (Trabajador) i.next();
            // The row layout is full name ("nombre apellido"), job, username; existe and
            // existeUsuario depend on these column positions.
            String v[] = new String[3];
            v[0] = t.getNombre() + " " + t.getApellido();
            v[1] = t.getPuesto();
            v[2] = t.getUsuario();
            dtm.addRow(v);

        }
        combo.setSelectedIndex(0);
    }

    /**
     * Adds one tab titled "Apellido, Nombre" per worker, each with a new PanelTabbed; existing
     * tabs are not removed first.
     */
    public void llenarTabbed(JTabbedPane jt, PrincipalAdministrador p) {
        Iterator i = this.trabajadorpersistente.mostrarTrabajadores(3).iterator();
        while (i.hasNext()) {
            Trabajador t = (Trabajador) i.next();
            jt.add(t.getApellido() + ", " + t.getNombre(), new PanelTabbed());
        }
    }

    /**
     * Builds the name with the same "nombre apellido" pattern as table column 0, so the comparison
     * is exact and case-sensitive.
     */
    public boolean existe(DefaultTableModel dtm, String nombre, String apellido) {
        String apenom = nombre + " " + apellido;
        for (int i = 0; i < dtm.getRowCount(); i++) {
            String col = (String) dtm.getValueAt(i, 0);
            if (apenom.compareTo(col) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks only the usernames already in the table model, not the stored data.
     */
    public boolean existeUsuario(DefaultTableModel dtm, String usuario) {
        for (int i = 0; i < dtm.getRowCount(); i++) {
            String col = (String) dtm.getValueAt(i, 2);
            if (usuario.compareTo(col) == 0) {
                return true;
            }
        }
        return false;
    }

    public void registrarUsuario(Trabajador t) {
        new TrabajadorPers().registrarTrabajador(t);
    }

    public void eliminarUsuario(Trabajador t) {
        new TrabajadorPers().eliminarUsuario(t);
    }
}
