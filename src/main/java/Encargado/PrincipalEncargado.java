package Encargado;

import Entidades.Trabajador;

import Persistencia.MensajePers;
import Persistencia.Temporizador;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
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
 * Ventana principal del Encargado. Cada pestaña llama al gestor de su tarea.
 */
public class PrincipalEncargado extends JFrame {

    private GestorMensajes gestorMensajes;

    public PrincipalEncargado() {
        initComponents();
        gestorMensajes = new GestorMensajes(this);
        new Temporizador(this, 2).start();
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
        setTitle("Ecic - Software para uso del Encargado");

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
            gestorMensajes.mostrarcorreo(t);
        }
    }

    private void jButton36ActionPerformed(java.awt.event.ActionEvent evt) {
        gestorMensajes.limpiarNuevoCorreo();
        gestorMensajes.panelMovil(jPanel47, jPanel50);
    }

    private void jButton33ActionPerformed(java.awt.event.ActionEvent evt) {
        gestorMensajes.posmenos();
    }

    private void jButton34ActionPerformed(java.awt.event.ActionEvent evt) {
        gestorMensajes.posmas();
    }

    private void jButton37ActionPerformed(java.awt.event.ActionEvent evt) {
        gestorMensajes.eliminar();
    }

    private void jButton38ActionPerformed(java.awt.event.ActionEvent evt) {
        gestorMensajes.enviarMensaje();
    }

    public void cargarMensajes() {
        gestorMensajes.cargarMensajes();
    }

    public GestorMensajes getGestorMensajes() {
        return gestorMensajes;
    }

    public JButton getJButton33() {
        return jButton33;
    }

    public JButton getJButton34() {
        return jButton34;
    }

    public JComboBox getJComboBox1() {
        return jComboBox1;
    }

    public JLabel getJLabel75() {
        return jLabel75;
    }

    public JLabel getJLabel83() {
        return jLabel83;
    }

    public JPanel getJPanel47() {
        return jPanel47;
    }

    public JPanel getJPanel48() {
        return jPanel48;
    }

    public JPanel getJPanel50() {
        return jPanel50;
    }

    public JCheckBox getJCheckBox3() {
        return jCheckBox3;
    }

    public JCheckBox getJCheckBox4() {
        return jCheckBox4;
    }

    public JComboBox getJComboBox11() {
        return jComboBox11;
    }

    public JLabel getJLabel70() {
        return jLabel70;
    }

    public JTextArea getJTextArea10() {
        return jTextArea10;
    }

    public JTextArea getJTextArea12() {
        return jTextArea12;
    }

    public JTextArea getJTextArea13() {
        return jTextArea13;
    }

    public JTextArea getJTextArea17() {
        return jTextArea17;
    }

    public JTextArea getJTextArea23() {
        return jTextArea23;
    }

    public JTextField getJTextField4() {
        return jTextField4;
    }

    public JTextField getJTextField13() {
        return jTextField13;
    }

    public JTextField getJTextField14() {
        return jTextField14;
    }

    public JTextField getJTextField15() {
        return jTextField15;
    }

    public JTextField getJTextField16() {
        return jTextField16;
    }

    public JTextField getJTextField21() {
        return jTextField21;
    }

    public JTextField getJTextField22() {
        return jTextField22;
    }

    public JTextField getJTextField23() {
        return jTextField23;
    }

    public JTextField getJTextField25() {
        return jTextField25;
    }

    public JTextField getJTextField44() {
        return jTextField44;
    }

    public JTextField getJTextField45() {
        return jTextField45;
    }

    public JTextField getJTextField46() {
        return jTextField46;
    }

    public JTextField getJTextField47() {
        return jTextField47;
    }

    public JTextField getJTextField48() {
        return jTextField48;
    }

    public JTextField getJTextField49() {
        return jTextField49;
    }

    public JTextField getJTextField50() {
        return jTextField50;
    }

    public JTextField getJTextField51() {
        return jTextField51;
    }

    public JTextField getJTextField52() {
        return jTextField52;
    }

    public JTextField getJTextField53() {
        return jTextField53;
    }

    public JTextField getJTextField54() {
        return jTextField54;
    }

    public JTextField getJTextField55() {
        return jTextField55;
    }

    // Variables declaration
    private JButton jButton33;
    private JButton jButton34;
    private JButton jButton35;
    private JButton jButton36;
    private JButton jButton37;
    private JButton jButton38;
    private JCheckBox jCheckBox3 = new JCheckBox();
    private JCheckBox jCheckBox4 = new JCheckBox();
    private JComboBox jComboBox1;
    private JComboBox jComboBox11 = new JComboBox();
    private JLabel jLabel70 = new JLabel("Hay reparaciones pendientes de confirmar");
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
    private JTextArea jTextArea17 = new JTextArea(3, 20);
    private JTextArea jTextArea23 = new JTextArea(3, 20);
    private JTextField jTextField4 = new JTextField(15);
    private JTextField jTextField13;
    private JTextField jTextField14;
    private JTextField jTextField15;
    private JTextField jTextField16;
    private JTextField jTextField21 = new JTextField(15);
    private JTextField jTextField22 = new JTextField(15);
    private JTextField jTextField23 = new JTextField(15);
    private JTextField jTextField25 = new JTextField(15);
    private JTextField jTextField44 = new JTextField(15);
    private JTextField jTextField45 = new JTextField(15);
    private JTextField jTextField46 = new JTextField(15);
    private JTextField jTextField47 = new JTextField(15);
    private JTextField jTextField48 = new JTextField(15);
    private JTextField jTextField49 = new JTextField(15);
    private JTextField jTextField50 = new JTextField(15);
    private JTextField jTextField51 = new JTextField(15);
    private JTextField jTextField52 = new JTextField(15);
    private JTextField jTextField53 = new JTextField(15);
    private JTextField jTextField54 = new JTextField(15);
    private JTextField jTextField55 = new JTextField(15);
    // End of variables declaration
}
