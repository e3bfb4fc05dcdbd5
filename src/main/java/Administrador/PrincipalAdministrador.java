package Administrador;

import Entidades.Trabajador;

import Persistencia.MensajePers;
import Persistencia.Temporizador;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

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
 * Ventana principal del Administrador. Cada pestaña llama al gestor de su tarea.
 */
public class PrincipalAdministrador extends JFrame {

    private GestorMensajes gestorMensajes;

    public PrincipalAdministrador() {
        initComponents();
        gestorMensajes = new GestorMensajes(this);
        new Temporizador(this, 3).start();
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
        setTitle("Ecic - Software para uso del Administrador");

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

    public JPasswordField getJPasswordField2() {
        return jPasswordField2;
    }

    public JPasswordField getJPasswordField3() {
        return jPasswordField3;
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

    public JTextArea getJTextArea18() {
        return jTextArea18;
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

    public JTextField getJTextField17() {
        return jTextField17;
    }

    public JTextField getJTextField20() {
        return jTextField20;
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

    public JTextField getJTextField26() {
        return jTextField26;
    }

    public JTextField getJTextField27() {
        return jTextField27;
    }

    public JTextField getJTextField28() {
        return jTextField28;
    }

    // Variables declaration
    private GestorUsuarios gestorUsuarios;
    private GestorCategorias gestorCategorias;
    private GestorComponentes gestorComponentes;
    private GestorMarcas gestorMarcas;
    private GestorProveedores gestorProveedores;
    private GestorClientes gestorClientes;
    private Extras.MiModelo modeloUsuarios;
    private Extras.MiModelo modeloProveedores;
    private Extras.MiModelo modeloClientes;
    private Extras.MiModelo modeloClientesOrdenados;
    private javax.swing.DefaultListModel dlmCategorias;
    private javax.swing.DefaultListModel dlmComponentes;
    private javax.swing.DefaultListModel dlmMarcas;
    private JButton jButton100;
    private JButton jButton101;
    private JButton jButton102;
    private JButton jButton103;
    private JButton jButton104;
    private JButton jButton105;
    private JButton jButton106;
    private JButton jButton107;
    private JButton jButton108;
    private JButton jButton109;
    private JButton jButton110;
    private JButton jButton111;
    private JButton jButton112;
    private JButton jButton113;
    private JButton jButton114;
    private JButton jButton115;
    private JComboBox jComboBox100;
    private JComboBox jComboBox101;
    private JComboBox jComboBox102;
    private JComboBox jComboBox103;
    private JComboBox jComboBox104;
    private JComboBox jComboBox105;
    private JComboBox jComboBox106;
    private JComboBox jComboBox107;
    private JComboBox jComboBox108;
    private JComboBox jComboBox109;
    private JComboBox jComboBox110;
    private javax.swing.JList jList100;
    private javax.swing.JList jList101;
    private javax.swing.JList jList102;
    private JPanel jPanel113;
    private javax.swing.JTable jTable100;
    private javax.swing.JTable jTable101;
    private javax.swing.JTable jTable102;
    private JTextArea jTextArea100;
    private JTextField jTextField100;
    private JTextField jTextField101;
    private JTextField jTextField102;
    private JTextField jTextField103;
    private JTextField jTextField104;
    private JButton jButton33;
    private JButton jButton34;
    private JButton jButton35;
    private JButton jButton36;
    private JButton jButton37;
    private JButton jButton38;
    private JComboBox jComboBox1;
    private JLabel jLabel75;
    private JLabel jLabel83;
    private JPanel jPanel46;
    private JPanel jPanel47;
    private JPanel jPanel48;
    private JPanel jPanel50;
    private JPasswordField jPasswordField1;
    private JPasswordField jPasswordField2 = new JPasswordField(10);
    private JPasswordField jPasswordField3 = new JPasswordField(10);
    private JTabbedPane jTabbedPane1;
    private JTextArea jTextArea10;
    private JTextArea jTextArea12;
    private JTextArea jTextArea13;
    private JTextArea jTextArea17 = new JTextArea(3, 20);
    private JTextArea jTextArea18 = new JTextArea(3, 20);
    private JTextField jTextField13;
    private JTextField jTextField14;
    private JTextField jTextField15;
    private JTextField jTextField16;
    private JTextField jTextField17 = new JTextField(10);
    private JTextField jTextField20 = new JTextField(15);
    private JTextField jTextField21 = new JTextField(15);
    private JTextField jTextField22 = new JTextField(15);
    private JTextField jTextField23 = new JTextField(15);
    private JTextField jTextField25 = new JTextField(15);
    private JTextField jTextField26 = new JTextField(15);
    private JTextField jTextField27 = new JTextField(15);
    private JTextField jTextField28 = new JTextField(15);
    // End of variables declaration
}
