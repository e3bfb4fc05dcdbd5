/*
 * Builds and runs a Swing login window: a frame with user and password fields, Iniciar and Salir
 * buttons, and a modal error dialog that is reused. Each sign-in attempt ends in botonIniciar. It
 * is reached from the Iniciar button, from Enter in the password field, or from Enter in the user
 * field when a password is present. botonIniciar joins the password characters into a String and
 * passes it, with the user name, to the frame's GestorLogin. The returned integer decides whether
 * the frame closes, shows the dialog and then closes, or shows the dialog and stays open. Leaving
 * the dialog always goes through botonAceptar, which resets the fields for the next attempt.
 */
package Login;

import com.birosoft.liquid.LiquidLookAndFeel;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

/**
 * Every component is created and laid out once in initComponents. After that the handlers only
 * change text, focus and visibility, so the same error dialog and labels serve every failed
 * attempt.
 */
public class VentanaLogin_1 extends JFrame {

    /**
     * One instance serves every attempt made in this window, so any count it keeps carries over
     * from one attempt to the next.
     */
    private GestorLogin gestor = new GestorLogin();

    public VentanaLogin_1() {
        // Every component field stays null until this call finishes, so nothing may touch them
        // earlier.
        initComponents();
    }

    private void initComponents() {
        // All components are constructed before any is configured, because the GroupLayout blocks
        // below refer to several of them at once.
        jDialogErrorLogin = new JDialog();
        jLabelError = new JLabel();
        jLabelIntentos = new JLabel();
        jButtonAceptar = new JButton();        
        jLabelLateralChico = new JLabel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();

        jPanelInicieSesion = new JPanel();
        jPasswordFieldContrasena = new JPasswordField();
        jTextFieldUsuario = new JTextField();
        jLabelUsuario = new JLabel();
        jLabelContrasena = new JLabel();
        
        jLabelLateral = new JLabel();
        jLabelBienvenido1 = new JLabel();
        jButtonIniciar = new JButton();
        jButtonSalir = new JButton();
        jLabelErrorContrasena = new JLabel();
        jLabelBienvenido2 = new JLabel();
        jLabelVersion = new JLabel();

        // Ignoring the title-bar close button leaves Aceptar, by click or Enter, as the only way
        // out. That guarantees botonAceptar runs, clearing the password and disposing the dialog.
        jDialogErrorLogin.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        jDialogErrorLogin.setTitle("ERROR");
        jDialogErrorLogin.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // Resource paths are absolute on the classpath. If an image is missing, getResource
        // returns null and constructing the ImageIcon fails, which stops initComponents.
        jDialogErrorLogin.setIconImage(new ImageIcon(getClass().getResource("/Imagenes/iniciosesion_32.gif")).getImage());
        jDialogErrorLogin.setMinimumSize(new Dimension(293, 202));
        jDialogErrorLogin.setModal(true);
        jDialogErrorLogin.setResizable(false);

        jLabelError.setFont(new Font("Tahoma", Font.BOLD, 12));
        jLabelError.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelError.setText("Datos incorrectos");
        jLabelError.setFocusable(false);
        jLabelError.setIconTextGap(10);

        jLabelIntentos.setHorizontalAlignment(SwingConstants.CENTER);
        // This starting text is never seen through botonIniciar, because both branches that show
        // the dialog call intentosSetText first.
        jLabelIntentos.setText("Restan 3 Intentos...");

        jButtonAceptar.setIcon(new ImageIcon(getClass().getResource("/Imagenes/aceptar_24.gif"))); // NOI18N
        jButtonAceptar.setText("Aceptar");
        jButtonAceptar.setMargin(new Insets(2, 5, 2, 5));
        jButtonAceptar.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButtonAceptarActionPerformed(evt);
            }
        });
        // Enter on the focused Aceptar button runs the same botonAceptar as a mouse click.
        jButtonAceptar.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                jButtonAceptarKeyPressed(evt);
            }
        });

        jLabelLateralChico.setIcon(new ImageIcon(getClass().getResource("/Imagenes/lateral_chico.jpg"))); // NOI18N
        jLabelLateralChico.setVerticalAlignment(SwingConstants.TOP);

        jLabel1.setText("El usuario o contraseña ingresados");

        jLabel2.setText("no son correctos. Verifique.");

        // Places the small side image on the left and a right-hand column of labels. jLabel1
        // prefers a width of 177 and may grow. Aceptar is fixed at 87 wide with a 42-pixel indent.
        GroupLayout jDialogErrorLoginLayout = new GroupLayout(jDialogErrorLogin.getContentPane());
        jDialogErrorLogin.getContentPane().setLayout(jDialogErrorLoginLayout);
        jDialogErrorLoginLayout.setHorizontalGroup(
            jDialogErrorLoginLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jDialogErrorLoginLayout.createSequentialGroup()
                .addComponent(jLabelLateralChico)
                .addGroup(jDialogErrorLoginLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jDialogErrorLoginLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(jDialogErrorLoginLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jLabelIntentos)
                            .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)
                            .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(jDialogErrorLoginLayout.createSequentialGroup()
                                .addComponent(jLabelError, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())))
                    .addGroup(jDialogErrorLoginLayout.createSequentialGroup()
                        .addGap(42, 42, 42)
                        .addComponent(jButtonAceptar, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())))
        );
        // The gap above jLabelIntentos is at least 26 and has no upper limit, so any extra dialog
        // height ends up there rather than between the message lines.
        jDialogErrorLoginLayout.setVerticalGroup(
            jDialogErrorLoginLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jDialogErrorLoginLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabelError)
                .addGap(15, 15, 15)
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 26, Short.MAX_VALUE)
                .addComponent(jLabelIntentos)
                .addGap(16, 16, 16)
                .addComponent(jButtonAceptar)
                .addContainerGap())
            .addComponent(jLabelLateralChico)
        );

        // Closing the frame from its title bar exits the application, while Salir only disposes
        // the frame.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("Inicio de Sesión");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        setIconImage(new ImageIcon(getClass().getResource("/Imagenes/iniciosesion_32.gif")).getImage());
        setLocationByPlatform(true);
        setName("frameLogin");
        setResizable(false);

        jPanelInicieSesion.setBorder(BorderFactory.createTitledBorder("Por Favor Inicie Sesión"));

        jPasswordFieldContrasena.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jPasswordFieldContrasenaActionPerformed(evt);
            }
        });
        jPasswordFieldContrasena.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                jPasswordFieldContrasenaKeyPressed(evt);
            }
        });

        // Only the user field and the password field have Enter handlers. The user field checks
        // for an empty password before trying to sign in.
        jTextFieldUsuario.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                jTextFieldUsuarioKeyPressed(evt);
            }
        });

        jLabelUsuario.setText("Usuario:");

        jLabelContrasena.setText("Contraseña:");

        // Two columns: the labels, then a 22-pixel gap, then the fields. The fields prefer a width
        // of 214 and stretch to fill the panel.
        GroupLayout jPanelInicieSesionLayout = new GroupLayout(jPanelInicieSesion);
        jPanelInicieSesion.setLayout(jPanelInicieSesionLayout);
        jPanelInicieSesionLayout.setHorizontalGroup(
            jPanelInicieSesionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelInicieSesionLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelInicieSesionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabelUsuario)
                    .addComponent(jLabelContrasena))
                .addGap(22, 22, 22)
                .addGroup(jPanelInicieSesionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPasswordFieldContrasena, GroupLayout.DEFAULT_SIZE, 214, Short.MAX_VALUE)
                    .addComponent(jTextFieldUsuario, GroupLayout.DEFAULT_SIZE, 214, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanelInicieSesionLayout.setVerticalGroup(
            jPanelInicieSesionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelInicieSesionLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelInicieSesionLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelUsuario)
                    .addComponent(jTextFieldUsuario, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(17, 17, 17)
                .addGroup(jPanelInicieSesionLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelContrasena)
                    .addComponent(jPasswordFieldContrasena, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(23, Short.MAX_VALUE))
        );

        jLabelLateral.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelLateral.setIcon(new ImageIcon(getClass().getResource("/Imagenes/lateral.JPG"))); // NOI18N
        jLabelLateral.setVerticalAlignment(SwingConstants.TOP);

        jLabelBienvenido1.setBackground(new Color(2, 0, 50));
        jLabelBienvenido1.setFont(new Font("Cooper Black", Font.PLAIN, 36)); // NOI18N
        jLabelBienvenido1.setForeground(new Color(132, 181, 249));
        jLabelBienvenido1.setText("Bienvenido a ECIC");
        jLabelBienvenido1.setVerticalAlignment(SwingConstants.BOTTOM);

        jButtonIniciar.setIcon(new ImageIcon(getClass().getResource("/Imagenes/iniciarsesion_24.gif"))); // NOI18N
        jButtonIniciar.setText("Iniciar");
        jButtonIniciar.setIconTextGap(3);
        jButtonIniciar.setMargin(new Insets(2, 0, 2, 10));
        jButtonIniciar.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButtonIniciarActionPerformed(evt);
            }
        });

        jButtonSalir.setIcon(new ImageIcon(getClass().getResource("/Imagenes/apagar_24.gif"))); // NOI18N
        jButtonSalir.setText("Salir");
        jButtonSalir.setIconTextGap(6);
        jButtonSalir.setMargin(new Insets(2, 10, 2, 10));
        jButtonSalir.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButtonSalirActionPerformed(evt);
            }
        });

        jLabelErrorContrasena.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabelErrorContrasena.setForeground(new Color(255, 0, 0));
        // A single space rather than empty text keeps the label's height, so the buttons below do
        // not shift when the hint text appears.
        jLabelErrorContrasena.setText(" ");

        jLabelBienvenido2.setFont(new Font("Cooper Black", Font.PLAIN, 20)); // NOI18N
        jLabelBienvenido2.setForeground(new Color(132, 181, 249));
        jLabelBienvenido2.setText("Software de Servico Técnico");
        jLabelBienvenido2.setVerticalAlignment(SwingConstants.TOP);

        jLabelVersion.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabelVersion.setText("Versión 1.0");

        // The side image fills the left. The right column stacks the titles, version, panel, error
        // hint and buttons. Iniciar (82) and Salir (81) keep fixed widths, and the hint is fixed
        // at 216.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabelLateral)
                .addGap(19, 19, 19)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jPanelInicieSesion, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jLabelBienvenido2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 334, Short.MAX_VALUE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jButtonIniciar, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButtonSalir, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE))
                            .addComponent(jLabelBienvenido1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jLabelVersion, GroupLayout.Alignment.LEADING))
                        .addGap(19, 19, 19))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabelErrorContrasena, GroupLayout.PREFERRED_SIZE, 216, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())))
        );
        // The side image spans the full height in parallel with the whole right-hand stack. A
        // fixed 65-pixel gap separates the version label from the login panel.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabelLateral, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabelBienvenido1, GroupLayout.PREFERRED_SIZE, 64, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabelBienvenido2, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabelVersion)
                .addGap(65, 65, 65)
                .addComponent(jPanelInicieSesion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabelErrorContrasena)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButtonSalir)
                    .addComponent(jButtonIniciar))
                .addContainerGap())
        );
        // Must run after every layout is set, because it sizes the frame from those layouts'
        // preferred sizes.
        pack();
    }

    private void jTextFieldUsuarioKeyPressed(KeyEvent evt) {
        // Other keys pass through untouched, so typing in the user field works as usual.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            String pass = new String();

            // Builds the password one char at a time from an empty String. For the chars 'a','b'
            // it gives "" + 'a' + 'b' = "ab". getPassword is called anew on every pass.
            for (int i = 0; i < jPasswordFieldContrasena.getPassword().length; i++) {
                pass += jPasswordFieldContrasena.getPassword()[i];
            }

            // True only when the password field holds no characters. Then the red hint appears and
            // focus moves to the password field, and no login is attempted.
            if (pass.compareTo("") == 0) {
                jLabelErrorContrasena.setText("* No ha ingresado una contraseña");
                jPasswordFieldContrasena.requestFocus();
            } else {
                botonIniciar();
            }
        }
    }

    /**
     * Lets the keyboard user dismiss the error dialog without the mouse.
     */
    private void jButtonAceptarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            botonAceptar();
        }
    }

    private void jPasswordFieldContrasenaKeyPressed(KeyEvent evt) {
        // Unlike the user field, Enter here goes straight to botonIniciar without an empty check,
        // so an empty password is passed on as "".
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            botonIniciar();
        }
    }

    private void jButtonSalirActionPerformed(ActionEvent evt) {
        // Releases only this frame. It does not call System.exit the way the title-bar close does.
        dispose();
    }

    private void jButtonIniciarActionPerformed(ActionEvent evt) {
        botonIniciar();
    }

    private void jButtonAceptarActionPerformed(ActionEvent evt) {
        botonAceptar();
    }

    private void jPasswordFieldContrasenaActionPerformed(ActionEvent evt) {
    }

    public void intentosSetText(int intentos) {
        // Any value other than 0 is shown as a count. For example, 2 gives "Restan 2 intentos..."
        // and 0 gives "No restan intentos...".
        if (intentos != 0) {
            jLabelIntentos.setText("Restan " + intentos + " intentos...");
        } else {
            jLabelIntentos.setText("No restan intentos...");
        }
    }

    public void botonIniciar() {
        String pass = new String();

        // pass starts out as an empty String. It stays null only on this branch, and null is then
        // what validarLogin receives.
        if (jPasswordFieldContrasena.getPassword() == null) {
            pass = null;
        } else {
            // Same char-by-char join as in the user-field handler. Three typed chars give a
            // three-char String, and an empty field leaves pass as "".
            for (int i = 0; i < jPasswordFieldContrasena.getPassword().length; i++) {
                pass += jPasswordFieldContrasena.getPassword()[i];
            }
        }
        // A return of 0 or any value other than 4 shows the modal error dialog. A return of 4
        // closes the window with no dialog.
        int cantErrores = gestor.validarLogin(jTextFieldUsuario.getText(), pass);

        switch (cantErrores) {
            case 0:
                intentosSetText(cantErrores);
                // The dialog is modal, so this call blocks until botonAceptar disposes it. Only then
                // does the dispose below run. For 0 the label reads "No restan intentos..." before
                // the window closes.
                jDialogErrorLogin.setVisible(true);
                this.dispose();
                break;
            case 4:
                this.dispose();
                break;
            default:
                // For any other value, for example 2, the label reads "Restan 2 intentos..." and
                // the dialog blocks until Aceptar. The frame then stays open so the user can try
                // again with a cleared password.
                intentosSetText(cantErrores);
                jDialogErrorLogin.setVisible(true);
                break;
        }
    }

    /**
     * Disposing the dialog releases the blocked setVisible(true) in botonIniciar and leaves no
     * window behind once the frame is gone. The password and error hint are cleared so the next
     * attempt starts fresh. The user name is selected so typing replaces it.
     */
    public void botonAceptar() {
        jPasswordFieldContrasena.setText("");
        jLabelErrorContrasena.setText(" ");
        jDialogErrorLogin.dispose();
        jTextFieldUsuario.selectAll();
        jTextFieldUsuario.requestFocus();
    }
    // Variables declaration - do not modify

    private JButton jButtonAceptar;
    private JButton jButtonIniciar;
    private JButton jButtonSalir;
    /**
     * Created once and shown again on each failed attempt. It is not rebuilt, so botonAceptar
     * disposes it rather than discarding it.
     */
    private JDialog jDialogErrorLogin;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabelBienvenido1;
    private JLabel jLabelBienvenido2;
    private JLabel jLabelContrasena;
    private JLabel jLabelError;
    /**
     * Red inline hint below the login panel. It is set in the user-field Enter handler and reset
     * to a single space by botonAceptar.
     */
    private JLabel jLabelErrorContrasena;
    /**
     * Its text is rewritten by intentosSetText just before each display of the dialog.
     */
    private JLabel jLabelIntentos;
    private JLabel jLabelLateral;
    private JLabel jLabelLateralChico;
    private JLabel jLabelUsuario;
    private JLabel jLabelVersion;
    private JPanel jPanelInicieSesion;
    private JPasswordField jPasswordFieldContrasena;
    private JTextField jTextFieldUsuario;
    // End of variables declaration

    public static void main(String args[]) {
       
        try {
            // Both calls come before any component is created, so the frame and dialog pick up
            // this look and feel. If either throws, the stack trace is printed and the default
            // look and feel stays in place.
            LiquidLookAndFeel.setLiquidDecorations(true);
            UIManager.setLookAndFeel("com.birosoft.liquid.LiquidLookAndFeel");

        } catch (UnsupportedLookAndFeelException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (InstantiationException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }

        // The frame is built and shown on the event dispatch thread, where Swing components are
        // meant to be created and changed.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                new VentanaLogin_1().setVisible(true);
            }
        });
    }
}
