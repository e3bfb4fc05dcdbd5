package Tecnico;

import Entidades.Mensaje;
import Entidades.Trabajador;

import Extras.Calendario;

import Persistencia.Conversor;
import Persistencia.MensajePers;
import Persistencia.TrabajadorPers;
import Persistencia.Temporizador;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Ventana principal del Tecnico. Los mensajes se manejan aquí mismo.
 */
public class PrincipalTecnico extends JFrame {

    private ArrayList mensajes;
    private int posactual;

    public PrincipalTecnico() {
        initComponents();
        new Temporizador(this, 1).start();
    }

    private void initComponents() {
        jTabbedPane1 = new JTabbedPane();
        jPanel46 = new JPanel(new BorderLayout());
        jTextArea10 = new JTextArea(4, 40);
        jTextField13 = new JTextField(10);
        jPasswordField1 = new JPasswordField(10);
        jButton35 = new JButton("Abrir Correo");
        jButton36 = new JButton("Nuevo Mensaje");
        jLabel75 = new JLabel(" ");
        jPanel47 = new JPanel(new BorderLayout());
        jPanel48 = new JPanel(new BorderLayout());
        jTextField14 = new JTextField(12);
        jTextField15 = new JTextField(8);
        jTextField16 = new JTextField(6);
        jTextArea13 = new JTextArea(6, 40);
        jLabel83 = new JLabel(" ");
        jButton33 = new JButton("<");
        jButton34 = new JButton(">");
        jButton37 = new JButton("Eliminar");
        jPanel50 = new JPanel(new BorderLayout());
        jComboBox1 = new JComboBox();
        jTextArea12 = new JTextArea(6, 40);
        jButton38 = new JButton("Enviar");

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Ecic - Software para uso del Tecnico");

        jTextArea10.setEditable(false);
        JScrollPane jScrollPane10 = new JScrollPane(jTextArea10);
        jScrollPane10.setBorder(BorderFactory.createTitledBorder("Mensajes de hoy sin leer"));
        jPanel46.add(jScrollPane10, BorderLayout.NORTH);

        JPanel jPanel49 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel49.add(new JLabel("Usuario"));
        jPanel49.add(jTextField13);
        jPanel49.add(new JLabel("Contraseña"));
        jPanel49.add(jPasswordField1);
        jPanel49.add(jButton35);
        jPanel49.add(jButton36);
        jPanel49.add(jLabel75);
        jButton36.setEnabled(false);
        jButton35.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton35ActionPerformed(evt);
            }
        });
        jButton36.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton36ActionPerformed(evt);
            }
        });

        JPanel jPanel51 = new JPanel(new GridLayout(0, 2));
        jPanel51.add(new JLabel("Remitente"));
        jPanel51.add(jTextField14);
        jPanel51.add(new JLabel("Fecha"));
        jPanel51.add(jTextField15);
        jPanel51.add(new JLabel("Hora"));
        jPanel51.add(jTextField16);
        jPanel48.add(jPanel51, BorderLayout.NORTH);
        jTextArea13.setEditable(false);
        jPanel48.add(new JScrollPane(jTextArea13), BorderLayout.CENTER);
        JPanel jPanel52 = new JPanel();
        jPanel52.add(jButton33);
        jPanel52.add(jLabel83);
        jPanel52.add(jButton34);
        jPanel52.add(jButton37);
        jPanel48.add(jPanel52, BorderLayout.SOUTH);
        jButton33.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton33ActionPerformed(evt);
            }
        });
        jButton34.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton34ActionPerformed(evt);
            }
        });
        jButton37.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton37ActionPerformed(evt);
            }
        });

        jPanel50.add(jComboBox1, BorderLayout.NORTH);
        jPanel50.add(new JScrollPane(jTextArea12), BorderLayout.CENTER);
        jPanel50.add(jButton38, BorderLayout.SOUTH);
        jButton38.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton38ActionPerformed(evt);
            }
        });

        JPanel jPanel53 = new JPanel(new BorderLayout());
        jPanel53.add(jPanel49, BorderLayout.NORTH);
        jPanel53.add(jPanel47, BorderLayout.CENTER);
        jPanel46.add(jPanel53, BorderLayout.CENTER);
        jTabbedPane1.addTab("Mensajes", jPanel46);

        getContentPane().add(jTabbedPane1);
        setSize(1000, 700);
        setLocationRelativeTo(null);
    }

    private void jButton35ActionPerformed(java.awt.event.ActionEvent evt) {
        Trabajador t = new MensajePers().login(jTextField13.getText(), new String(jPasswordField1.getPassword()));
        if (t == null) {
            JOptionPane.showMessageDialog(this, "Usuario o contraseña incorrectos", "Error", JOptionPane.WARNING_MESSAGE);
        } else {
            jButton36.setEnabled(true);
            jLabel75.setText(t.getNombre());
            mensajes = new Mensaje().MostrarMensajesl(t);
            posactual = 0;
            mostrarMensaje();
        }
    }

    private void jButton36ActionPerformed(java.awt.event.ActionEvent evt) {
        limpiarNuevoCorreo();
        panelMovil(jPanel50);
    }

    private void jButton33ActionPerformed(java.awt.event.ActionEvent evt) {
        posactual--;
        mostrarMensaje();
    }

    private void jButton34ActionPerformed(java.awt.event.ActionEvent evt) {
        posactual++;
        mostrarMensaje();
    }

    private void jButton37ActionPerformed(java.awt.event.ActionEvent evt) {
        new MensajePers().borrarMensaje((Mensaje) mensajes.remove(posactual));
        if (posactual == mensajes.size()) {
            posactual--;
        }
        mostrarMensaje();
    }

    private void jButton38ActionPerformed(java.awt.event.ActionEvent evt) {
        if (jComboBox1.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(null, "Seleccione un Destinatario", "Error", JOptionPane.WARNING_MESSAGE);
        } else if (jTextArea12.getText().compareTo("") == 0) {
            JOptionPane.showMessageDialog(null, "Escriba algun Texto en el Mensaje", "Error", JOptionPane.WARNING_MESSAGE);
        } else {
            Mensaje m = new Mensaje();
            Calendario c = new Calendario();
            m.setFecha(c.generarFechaSQL());
            m.setHora(c.generarHora());
            m.setLeido(false);
            m.setNumero(0);
            m.setRemitente(new Conversor().getTrabajador(jTextField13.getText()).toString());
            m.setMensaje(jTextArea12.getText());
            m.setDestino(((Trabajador) jComboBox1.getSelectedItem()).getNumero());
            m.CrearMensaje(m);
            limpiarNuevoCorreo();
            JOptionPane.showMessageDialog(null, "Mensaje Enviado Con Exito", "Enviado", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Muestra el mensaje de posactual y lo marca leido; sin mensajes pasa al panel de nuevo mensaje.
     */
    private void mostrarMensaje() {
        if (mensajes.isEmpty()) {
            limpiarNuevoCorreo();
            panelMovil(jPanel50);
            return;
        }
        panelMovil(jPanel48);
        Mensaje m = (Mensaje) mensajes.get(posactual);
        jTextField14.setText(m.getRemitente());
        jTextArea13.setText(m.getMensaje());
        jTextField15.setText(new Calendario().convertirSqlNormal(m.getFecha()));
        jTextField16.setText(m.getHora());
        jLabel83.setText("Mensaje " + (posactual + 1) + " de " + mensajes.size());
        jButton33.setEnabled(posactual > 0);
        jButton34.setEnabled(posactual + 1 < mensajes.size());
        m.actualizarLeido(m);
    }

    private void panelMovil(JPanel nuevo) {
        jPanel47.removeAll();
        jPanel47.add(nuevo);
        jPanel47.updateUI();
    }

    private void limpiarNuevoCorreo() {
        jComboBox1.removeAllItems();
        jComboBox1.addItem("Destinatario");
        Iterator i = new TrabajadorPers().mostrarTrabajadores(0).iterator();
        while (i.hasNext()) {
            jComboBox1.addItem(i.next());
        }
        jTextArea12.setText("");
    }

    /**
     * Mensajes de hoy sin leer para los tecnicos.
     */
    public void cargarMensajes() {
        jTextArea10.setText("");
        Iterator i = new MensajePers().MostrarMensajesPanel(3).iterator();
        while (i.hasNext()) {
            jTextArea10.append(i.next() + "\n");
        }
    }

    public void cargarTabla() {
    }

    public JLabel getJLabel2() {
        return jLabel2;
    }

    // Variables declaration
    private JButton jButton33;
    private JButton jButton34;
    private JButton jButton35;
    private JButton jButton36;
    private JButton jButton37;
    private JButton jButton38;
    private JComboBox jComboBox1;
    private JLabel jLabel2 = new JLabel("Actualizando reparaciones...");
    private JLabel jLabel75;
    private JLabel jLabel83;
    private JPanel jPanel46;
    private JPanel jPanel47;
    private JPanel jPanel48;
    private JPanel jPanel50;
    private JPasswordField jPasswordField1;
    private JTabbedPane jTabbedPane1;
    private JTextArea jTextArea10;
    private JTextArea jTextArea12;
    private JTextArea jTextArea13;
    private JTextField jTextField13;
    private JTextField jTextField14;
    private JTextField jTextField15;
    private JTextField jTextField16;
    // End of variables declaration
}
