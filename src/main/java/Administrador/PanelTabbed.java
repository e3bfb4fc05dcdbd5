/*
 * Lays out a two-row panel: the top row splits into two empty BorderLayout panels that callers
 * fill through getjPanel3 and getjPanel4, and the bottom row is a scrolling table whose
 * five-column model is handed out by getDtmlistado.
 */
package Administrador;

import Extras.MiModelo;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Pestaña de un técnico en EstadisticasCompras: dos gráficos (jPanel3, jPanel4) y la tabla de sus
 * tareas.
 */
public class PanelTabbed extends JPanel {

    private MiModelo dtmlistado;

    public PanelTabbed() {
        initComponents();
        String[] vec = {"Tarea", "Reparacion", "T. Estimado", "T. Realizado", "Fecha"};
        // The model starts with zero rows and is the same object the table displays, so rows added
        // through getDtmlistado show up in jTable1 without further wiring.
        dtmlistado = new MiModelo(vec, 0);
        jTable1.setModel(dtmlistado);
    }

    private void initComponents() {
        jPanel1 = new JPanel();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();

        // Two equal rows: jPanel1 with its two side-by-side panels on top, the scrolling table
        // below.
        setLayout(new GridLayout(2, 1));
        jPanel1.setLayout(new GridLayout(1, 2));
        jPanel3.setLayout(new BorderLayout());
        jPanel4.setLayout(new BorderLayout());
        jPanel1.add(jPanel3);
        jPanel1.add(jPanel4);
        add(jPanel1);
        jScrollPane1.setViewportView(jTable1);
        add(jScrollPane1);
    }

    public JPanel getjPanel3() {
        return jPanel3;
    }

    public JPanel getjPanel4() {
        return jPanel4;
    }

    public MiModelo getDtmlistado() {
        return dtmlistado;
    }

    // Variables declaration
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    // End of variables declaration
}
