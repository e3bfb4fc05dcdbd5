/*
 * Builds the administrator's main window as one tabbed frame and routes each button, list and
 * combo event to a handler that reads the widgets and hands the work to a manager object
 * (GestorMensajes, GestorUsuarios, GestorCompras, GestorReparaciones and the others) or to
 * persistence classes directly. The constructor must run in order: initComponents creates
 * jTabbedPane1 and the Mensajes tab, the two tab builders append the remaining tabs and load their
 * data, and only then is gestorMensajes created and the Temporizador started. List and table
 * models are refilled after each register, modify or delete, shared period combos feed many
 * reports, and each chart button replaces the chart held in a shared panel.
 */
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

    /**
     * Assigned only after all tabs are built, so it is null while initComponents and both tab
     * builders run; the message buttons and cargarMensajes all go through it.
     */
    private GestorMensajes gestorMensajes;

    public PrincipalAdministrador() {
        // initComponents must come first because it creates jTabbedPane1, which both tab builders
        // append to; the resulting tab order is Mensajes, then Usuarios, Categorias, Componentes,
        // Marcas, Proveedores, Clientes, then Compras, Stock, Reparaciones and Estadisticas.
        initComponents();
        initPestanasGestion();
        initPestanasEstadisticas();
        // GestorMensajes receives the finished frame, so every getter it might call already
        // returns a built widget rather than null.
        gestorMensajes = new GestorMensajes(this);
        // Started last, so any cargarMensajes call made after this point finds gestorMensajes
        // already set.
        new Temporizador(this, 3).start();
    }

    /**
     * Builds only the frame and the Mensajes tab. jPanel48 (sender, date, time, message text and
     * the navigation buttons) and jPanel50 (recipient combo, body and Enviar) are assembled here
     * but added to no container; jPanel47 is the empty slot in the middle of the tab, and the
     * other two are reached through getJPanel48, getJPanel50 and the panelMovil call.
     */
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

        // Closing this window ends the whole application, not just this frame.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Ecic - Software para uso del Administrador");

        // The unread-message area is output only and sits above the login row and the jPanel47
        // slot.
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
        // Nuevo Mensaje stays disabled until jButton35ActionPerformed gets a Trabajador back from
        // login, so composing is only reachable after a successful login.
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

        // A two-column grid pairs each label with the field added after it; adding a component out
        // of order would shift every later label-field pair by one cell.
        JPanel jPanel51 = new JPanel(new GridLayout(0, 2));
        jPanel51.add(new JLabel("Remitente"));
        jPanel51.add(jTextField14);
        jPanel51.add(new JLabel("Fecha"));
        jPanel51.add(jTextField15);
        jPanel51.add(new JLabel("Hora"));
        jPanel51.add(jTextField16);
        jPanel48.add(jPanel51, BorderLayout.NORTH);
        // The received message text is read-only; only the compose area jTextArea12 is editable.
        jTextArea13.setEditable(false);
        jPanel48.add(new JScrollPane(jTextArea13), BorderLayout.CENTER);
        // Navigation row: the two arrows call posmenos and posmas, jLabel83 sits between them, and
        // Eliminar calls eliminar; the frame keeps no message list or index of its own, all of
        // that state lives in gestorMensajes.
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

        // Compose panel: recipient combo on top, body in the middle, Enviar at the bottom;
        // jComboBox1 and jTextArea12 are exposed through getters because enviarMensaje receives no
        // arguments.
        jPanel50.add(jComboBox1, BorderLayout.NORTH);
        jPanel50.add(new JScrollPane(jTextArea12), BorderLayout.CENTER);
        jPanel50.add(jButton38, BorderLayout.SOUTH);
        jButton38.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton38ActionPerformed(evt);
            }
        });

        // jPanel53 stacks the login row over the jPanel47 slot and goes in the center of jPanel46,
        // below the unread list placed at NORTH.
        JPanel jPanel53 = new JPanel(new BorderLayout());
        jPanel53.add(jPanel49, BorderLayout.NORTH);
        jPanel53.add(jPanel47, BorderLayout.CENTER);
        jPanel46.add(jPanel53, BorderLayout.CENTER);
        jTabbedPane1.addTab("Mensajes", jPanel46);

        getContentPane().add(jTabbedPane1);
        // Fixed size of 1000 by 700 pixels, then centred on the screen because
        // setLocationRelativeTo is given null.
        setSize(1000, 700);
        setLocationRelativeTo(null);
    }

    /**
     * Each click runs a fresh login with the typed user and the password turned from its char
     * array into a String. A null result only shows a warning and changes nothing, so an earlier
     * login stays in effect; otherwise Nuevo Mensaje is enabled and the returned Trabajador is
     * passed to mostrarcorreo.
     */
    private void jButton35ActionPerformed(java.awt.event.ActionEvent evt) {
        Trabajador t = new MensajePers().login(jTextField13.getText(), new String(jPasswordField1.getPassword()));
        if (t == null) {
            JOptionPane.showMessageDialog(this, "Usuario o contraseña incorrectos", "Error", JOptionPane.WARNING_MESSAGE);
        } else {
            jButton36.setEnabled(true);
            gestorMensajes.mostrarcorreo(t);
        }
    }

    /**
     * The compose fields are cleared through limpiarNuevoCorreo before panelMovil is given the
     * jPanel47 slot and the compose panel jPanel50, so the panel handed over holds no text from an
     * earlier message.
     */
    private void jButton36ActionPerformed(java.awt.event.ActionEvent evt) {
        gestorMensajes.limpiarNuevoCorreo();
        gestorMensajes.panelMovil(jPanel47, jPanel50);
    }

    /**
     * The arrow and Eliminar handlers only forward to gestorMensajes without arguments; which
     * message they act on is decided there.
     */
    private void jButton33ActionPerformed(java.awt.event.ActionEvent evt) {
        gestorMensajes.posmenos();
    }

    private void jButton34ActionPerformed(java.awt.event.ActionEvent evt) {
        gestorMensajes.posmas();
    }

    private void jButton37ActionPerformed(java.awt.event.ActionEvent evt) {
        gestorMensajes.eliminar();
    }

    /**
     * Enviar passes nothing; the recipient and body are available to enviarMensaje through
     * getJComboBox1 and getJTextArea12.
     */
    private void jButton38ActionPerformed(java.awt.event.ActionEvent evt) {
        gestorMensajes.enviarMensaje();
    }

    /**
     * Registers a new worker after three checks made in order, each stopping at its own warning:
     * the name and surname pair already present, the user name already present, and the two
     * password fields differing. The first two checks run against modeloUsuarios, so they see the
     * users as loaded by the last llenarLista call. After registrarUsuario, llenarLista reloads
     * the table and the puesto combo, so repeating the same data is then caught by the first or
     * second check.
     */
    private void jButton100ActionPerformed(java.awt.event.ActionEvent evt) {
        String contrasena = new String(jPasswordField2.getPassword());
        if (gestorUsuarios.existe(modeloUsuarios, jTextField25.getText(), jTextField26.getText())) {
            JOptionPane.showMessageDialog(this, "Ya existe un trabajador con ese nombre y apellido", "Error", JOptionPane.WARNING_MESSAGE);
        } else if (gestorUsuarios.existeUsuario(modeloUsuarios, jTextField27.getText())) {
            JOptionPane.showMessageDialog(this, "Ya existe ese nombre de usuario", "Error", JOptionPane.WARNING_MESSAGE);
        } else if (contrasena.compareTo(new String(jPasswordField3.getPassword())) != 0) {
            JOptionPane.showMessageDialog(this, "Las contraseñas no coinciden", "Error", JOptionPane.WARNING_MESSAGE);
        } else {
            Trabajador t = new Trabajador();
            t.setNombre(jTextField25.getText());
            t.setApellido(jTextField26.getText());
            t.setUsuario(jTextField27.getText());
            t.setContrasena(contrasena);
            // The puesto is the selected combo item cast to String, so jComboBox100 must hold
            // String items when this runs.
            t.setPuesto((String) jComboBox100.getSelectedItem());
            gestorUsuarios.registrarUsuario(t);
            gestorUsuarios.llenarLista(modeloUsuarios, jComboBox100);
        }
    }

    /**
     * getSelectedRow returns -1 with no selection, and then nothing happens. Only the Usuario
     * column, index 2 of Nombre, Puesto, Usuario, is copied into a fresh Trabajador, so
     * eliminarUsuario gets the user name and no other field. The view row index is used directly
     * on modeloUsuarios, which matches while jTable100 shows rows in model order.
     */
    private void jButton101ActionPerformed(java.awt.event.ActionEvent evt) {
        int fila = jTable100.getSelectedRow();
        if (fila != -1) {
            Trabajador t = new Trabajador();
            t.setUsuario((String) modeloUsuarios.getValueAt(fila, 2));
            gestorUsuarios.eliminarUsuario(t);
            gestorUsuarios.llenarLista(modeloUsuarios, jComboBox100);
        }
    }

    /**
     * Runs on every selection change, including when the selection is cleared; getSelectedValue is
     * then null and the form keeps its text. The cast requires dlmCategorias to hold only
     * Categoria objects.
     */
    private void jList100ValueChanged(javax.swing.event.ListSelectionEvent evt) {
        Entidades.Categoria c = (Entidades.Categoria) jList100.getSelectedValue();
        if (c != null) {
            jTextField20.setText(c.getNombre());
            jTextArea18.setText(c.getDescripcion());
        }
    }

    /**
     * The duplicate check looks at the names currently in dlmCategorias; recargarCategorias then
     * refreshes both the list and the category combo of the Componentes tab.
     */
    private void jButton102ActionPerformed(java.awt.event.ActionEvent evt) {
        if (gestorCategorias.existe(dlmCategorias, jTextField20.getText())) {
            JOptionPane.showMessageDialog(this, "Ya existe una categoría con ese nombre", "Error", JOptionPane.WARNING_MESSAGE);
        } else {
            gestorCategorias.registrarCategoria(jTextField20.getText(), jTextArea18.getText());
            recargarCategorias();
        }
    }

    /**
     * The selected Categoria object is changed in place with the form text and then passed to
     * ModificarCategoria; no duplicate-name check runs here, unlike in jButton102ActionPerformed.
     * With no selection, the form text is ignored.
     */
    private void jButton103ActionPerformed(java.awt.event.ActionEvent evt) {
        Entidades.Categoria c = (Entidades.Categoria) jList100.getSelectedValue();
        if (c != null) {
            c.setNombre(jTextField20.getText());
            c.setDescripcion(jTextArea18.getText());
            gestorCategorias.ModificarCategoria(c);
            recargarCategorias();
        }
    }

    /**
     * EliminarCategoria returns whether the delete happened; on false the lists are left as they
     * are and the warning explains that the category still has components.
     */
    private void jButton104ActionPerformed(java.awt.event.ActionEvent evt) {
        Entidades.Categoria c = (Entidades.Categoria) jList100.getSelectedValue();
        if (c != null) {
            if (gestorCategorias.EliminarCategoria(c)) {
                recargarCategorias();
            } else {
                JOptionPane.showMessageDialog(this, "La categoría tiene componentes, no se puede eliminar", "Error", JOptionPane.WARNING_MESSAGE);
            }
        }
    }

    /**
     * Keeps dlmCategorias and jComboBox101, the category choice in the Componentes tab, in step;
     * refreshing only one would let a new or deleted category show in one place and not the other.
     */
    private void recargarCategorias() {
        gestorCategorias.llenarLista(dlmCategorias);
        gestorCategorias.llenarCombo(jComboBox101);
    }

    /**
     * Loads the selected Componente into the Componentes form. The category and brand combos are
     * positioned by name through indiceCombo, whose result is used as a combo index, so the
     * component needs a non-null Categoria and Marca, and their names should be in jComboBox101
     * and jComboBox102.
     */
    private void jList101ValueChanged(javax.swing.event.ListSelectionEvent evt) {
        Entidades.Componente c = (Entidades.Componente) jList101.getSelectedValue();
        if (c != null) {
            jTextField28.setText(c.getNombre());
            jTextArea17.setText(c.getDescripcion());
            // The minimum stock is shown as text, so a value of 5 becomes "5"; registration and
            // modification later pass the text from this field back as typed.
            jTextField17.setText(String.valueOf(c.getStockMinimo()));
            jComboBox101.setSelectedIndex(gestorCategorias.indiceCombo(c.getCategoria().getNombre(), jComboBox101));
            jComboBox102.setSelectedIndex(gestorMarcas.indiceCombo(c.getMarca().getNombre(), jComboBox102));
        }
    }

    /**
     * Uniqueness here is the pair of component name and brand name, so the same name under another
     * brand is accepted. getNombre is called on the selected brand, so the brand combo must have a
     * selection.
     */
    private void jButton105ActionPerformed(java.awt.event.ActionEvent evt) {
        Entidades.Marca m = (Entidades.Marca) jComboBox102.getSelectedItem();
        if (gestorComponentes.existe(dlmComponentes, jTextField28.getText(), m.getNombre())) {
            JOptionPane.showMessageDialog(this, "Ya existe ese componente de esa marca", "Error", JOptionPane.WARNING_MESSAGE);
        } else {
            // registrarComponente gets the raw texts, including the minimum stock text, and the
            // two combos themselves rather than their selected items.
            gestorComponentes.registrarComponente(jTextField28.getText(), jTextField17.getText(), jTextArea17.getText(), jComboBox101, jComboBox102);
            recargarComponentes();
        }
    }

    /**
     * The component is identified by the code of the selected list item while all other values
     * come from the form; no name and brand check runs for a modification.
     */
    private void jButton106ActionPerformed(java.awt.event.ActionEvent evt) {
        Entidades.Componente c = (Entidades.Componente) jList101.getSelectedValue();
        if (c != null) {
            gestorComponentes.modificarComponente(jTextField28.getText(), jTextField17.getText(), jTextArea17.getText(), jComboBox101, jComboBox102, c.getCodigo());
            recargarComponentes();
        }
    }

    /**
     * Deletes the selected component and reloads the lists; no message is shown either way.
     */
    private void jButton107ActionPerformed(java.awt.event.ActionEvent evt) {
        Entidades.Componente c = (Entidades.Componente) jList101.getSelectedValue();
        if (c != null) {
            gestorComponentes.EliminarComponente(c);
            recargarComponentes();
        }
    }

    // Categories hold their components, which EliminarCategoria counts, so both lists reload.
    private void recargarComponentes() {
        gestorComponentes.llenarLista(dlmComponentes);
        gestorCategorias.llenarLista(dlmCategorias);
    }

    /**
     * Same pattern as the category list: a cleared selection gives null and the three fields keep
     * their text; the list must hold Marca objects for the cast.
     */
    private void jList102ValueChanged(javax.swing.event.ListSelectionEvent evt) {
        Entidades.Marca m = (Entidades.Marca) jList102.getSelectedValue();
        if (m != null) {
            jTextField21.setText(m.getNombre());
            jTextField22.setText(m.getContacto());
            jTextField23.setText(m.getDireccionWeb());
        }
    }

    /**
     * The duplicate check looks only at names in dlmMarcas; contact and web address may repeat.
     */
    private void jButton108ActionPerformed(java.awt.event.ActionEvent evt) {
        if (gestorMarcas.existe(dlmMarcas, jTextField21.getText())) {
            JOptionPane.showMessageDialog(this, "Ya existe una marca con ese nombre", "Error", JOptionPane.WARNING_MESSAGE);
        } else {
            gestorMarcas.registrarMarca(jTextField21.getText(), jTextField22.getText(), jTextField23.getText());
            recargarMarcas();
        }
    }

    /**
     * Edits the selected Marca object in place before ModificarMarca stores it, then reloads the
     * list, the brand combo and the component list.
     */
    private void jButton109ActionPerformed(java.awt.event.ActionEvent evt) {
        Entidades.Marca m = (Entidades.Marca) jList102.getSelectedValue();
        if (m != null) {
            m.setNombre(jTextField21.getText());
            m.setContacto(jTextField22.getText());
            m.setDireccionWeb(jTextField23.getText());
            gestorMarcas.ModificarMarca(m);
            recargarMarcas();
        }
    }

    /**
     * Deletes without a confirmation or a result check, then reloads the same three views as after
     * a modification.
     */
    private void jButton110ActionPerformed(java.awt.event.ActionEvent evt) {
        Entidades.Marca m = (Entidades.Marca) jList102.getSelectedValue();
        if (m != null) {
            gestorMarcas.EliminarMarca(m);
            recargarMarcas();
        }
    }

    // The components carry their brand, which selecting one looks up in the brand combo.
    private void recargarMarcas() {
        gestorMarcas.llenarLista(dlmMarcas);
        gestorMarcas.llenarCombo(jComboBox102);
        gestorComponentes.llenarLista(dlmComponentes);
    }

    /**
     * setRowCount(0) empties the table first, so whatever llenarTablaOrdenada adds lands in an
     * empty table. The sort column is the combo index (0 Nombre, 1 Teléfono, 2 Email, 3 Dirección,
     * 4 Ciudad) and the direction is passed as the text "Ascendente" or "Descendente".
     */
    private void jButton111ActionPerformed(java.awt.event.ActionEvent evt) {
        modeloProveedores.setRowCount(0);
        gestorProveedores.llenarTablaOrdenada(modeloProveedores, jComboBox103.getSelectedIndex(), (String) jComboBox104.getSelectedItem());
    }

    /**
     * Position 0 is skipped, so only entries from index 1 load a provider. The selected item's
     * text is the key, and cargarProveedor is handed the field panel and the observations area to
     * fill.
     */
    private void jComboBox105ActionPerformed(java.awt.event.ActionEvent evt) {
        if (jComboBox105.getSelectedIndex() > 0) {
            gestorProveedores.cargarProveedor(jComboBox105.getSelectedItem().toString(), jPanel113, jTextArea100);
        }
    }

    /**
     * Builds a new Proveedor from the form, matching the rows set up in initPestanasGestion:
     * jTextField104 is the Nombre row, jTextField100 to jTextField103 are Email, Dirección, Ciudad
     * and Teléfono, and the text area is Observaciones. The values are not checked here.
     */
    private Entidades.Proveedor proveedorIngresado() {
        Entidades.Proveedor p = new Entidades.Proveedor();
        p.setRazonSocial(jTextField104.getText());
        p.setEmail(jTextField100.getText());
        p.setDireccion(jTextField101.getText());
        p.setCiudad(jTextField102.getText());
        p.setTelefono(jTextField103.getText());
        p.setObservaciones(jTextArea100.getText());
        return p;
    }

    /**
     * Registers whatever the form holds, with no duplicate check, then reloads both the table and
     * the provider combo.
     */
    private void jButton112ActionPerformed(java.awt.event.ActionEvent evt) {
        gestorProveedores.registrarProveedor(proveedorIngresado());
        recargarProveedores();
    }

    /**
     * The name still shown in jComboBox105 identifies the stored provider while the form supplies
     * the new values, so the name itself can change; with position 0 selected nothing happens.
     */
    private void jButton113ActionPerformed(java.awt.event.ActionEvent evt) {
        if (jComboBox105.getSelectedIndex() > 0) {
            gestorProveedores.modificarProveedor(proveedorIngresado(), jComboBox105.getSelectedItem().toString());
            recargarProveedores();
        }
    }

    /**
     * Deletes the provider named by the combo selection, not by the form, and skips position 0
     * like the other provider handlers.
     */
    private void jButton114ActionPerformed(java.awt.event.ActionEvent evt) {
        if (jComboBox105.getSelectedIndex() > 0) {
            gestorProveedores.eliminarProveedor(jComboBox105.getSelectedItem().toString());
            recargarProveedores();
        }
    }

    /**
     * Refilling jComboBox105 can change its selection, which runs jComboBox105ActionPerformed
     * again; the position 0 check there keeps that from loading an entry from the first slot.
     */
    private void recargarProveedores() {
        gestorProveedores.llenarTabla(modeloProveedores);
        gestorProveedores.llenarCombo(jComboBox105);
    }

    private void jComboBox106ActionPerformed(java.awt.event.ActionEvent evt) {
        gestorClientes.llenarTabla(modeloClientes, jComboBox106.getSelectedIndex());
        jTable102.setModel(modeloClientes);
    }

    /**
     * Uses the current filter from jComboBox106, the column index from jComboBox107 (0 Número
     * through 5 Ciudad) and the direction text, fills the separate six-column model and swaps it
     * into jTable102.
     */
    private void jButton115ActionPerformed(java.awt.event.ActionEvent evt) {
        gestorClientes.llenarTablaOrdenada(modeloClientesOrdenados, jComboBox106.getSelectedIndex(), jComboBox107.getSelectedIndex(), (String) jComboBox108.getSelectedItem());
        jTable102.setModel(modeloClientesOrdenados);
    }

    /**
     * Only a Cliente selection is acted on; any other item, including null, is ignored.
     * ReparacionesCliente gets the client and jComboBox110 to fill.
     */
    private void jComboBox109ActionPerformed(java.awt.event.ActionEvent evt) {
        if (jComboBox109.getSelectedItem() instanceof Entidades.Cliente) {
            gestorClientes.ReparacionesCliente((Entidades.Cliente) jComboBox109.getSelectedItem(), jComboBox110);
        }
    }

    /**
     * Pestañas de Usuarios, Categorias, Componentes, Marcas, Proveedores y Clientes.
     */
    private void initPestanasGestion() {
        // The managers are created first because every handler and the loading calls at the end of
        // this method use them, and each keeps a reference to this frame.
        gestorUsuarios = new GestorUsuarios(this);
        gestorCategorias = new GestorCategorias(this);
        gestorComponentes = new GestorComponentes(this);
        gestorMarcas = new GestorMarcas(this);
        gestorProveedores = new GestorProveedores(this);
        gestorClientes = new GestorClientes(this);
        // Buttons, combos, models and tables are created before any layout code that adds them.
        // The fields declared with initializers (jTextField17, jTextField20 to jTextField23,
        // jTextField25 to jTextField28, jTextArea17, jTextArea18 and the two password fields)
        // already exist here, since field initializers run before the constructor body.
        jButton100 = new JButton("Registrar");
        jButton101 = new JButton("Eliminar seleccionado");
        jButton102 = new JButton("Registrar");
        jButton103 = new JButton("Modificar");
        jButton104 = new JButton("Eliminar");
        jButton105 = new JButton("Registrar");
        jButton106 = new JButton("Modificar");
        jButton107 = new JButton("Eliminar");
        jButton108 = new JButton("Registrar");
        jButton109 = new JButton("Modificar");
        jButton110 = new JButton("Eliminar");
        jButton111 = new JButton("Ordenar");
        jButton112 = new JButton("Registrar");
        jButton113 = new JButton("Modificar");
        jButton114 = new JButton("Eliminar");
        jButton115 = new JButton("Ordenar");
        jComboBox100 = new JComboBox();
        jComboBox101 = new JComboBox();
        jComboBox102 = new JComboBox();
        // The order of these option arrays matters: handlers pass getSelectedIndex, so index 0
        // means Nombre for providers and Número for ordered clients, and inserting an option
        // shifts the meaning of every later index.
        jComboBox103 = new JComboBox(new String[]{"Nombre", "Teléfono", "Email", "Dirección", "Ciudad"});
        jComboBox104 = new JComboBox(new String[]{"Ascendente", "Descendente"});
        jComboBox105 = new JComboBox();
        jComboBox106 = new JComboBox(new String[]{"Todos", "Particulares", "Empresas"});
        jComboBox107 = new JComboBox(new String[]{"Número", "Razón Social", "DNI/CUIT", "Teléfono", "Email", "Ciudad"});
        jComboBox108 = new JComboBox(new String[]{"Ascendente", "Descendente"});
        jComboBox109 = new JComboBox();
        jComboBox110 = new JComboBox();
        // Each list model is created before its JList so the list is bound to the same model the
        // managers refill later.
        dlmCategorias = new javax.swing.DefaultListModel();
        dlmComponentes = new javax.swing.DefaultListModel();
        dlmMarcas = new javax.swing.DefaultListModel();
        jList100 = new javax.swing.JList(dlmCategorias);
        jList101 = new javax.swing.JList(dlmComponentes);
        jList102 = new javax.swing.JList(dlmMarcas);
        // jButton101ActionPerformed reads column 2 of modeloUsuarios as the user name, so this
        // column order must stay; modeloClientesOrdenados has six columns where modeloClientes has
        // five.
        modeloUsuarios = new Extras.MiModelo(new String[]{"Nombre", "Puesto", "Usuario"}, 0);
        modeloProveedores = new Extras.MiModelo(new String[]{"Nombre", "Teléfono", "Email", "Dirección", "Ciudad"}, 0);
        modeloClientes = new Extras.MiModelo(new String[]{"Razón Social", "DNI/CUIT", "Teléfono", "Email", "Ciudad"}, 0);
        modeloClientesOrdenados = new Extras.MiModelo(new String[]{"Número", "Razón Social", "DNI/CUIT", "Teléfono", "Email", "Ciudad"}, 0);
        jTable100 = new javax.swing.JTable(modeloUsuarios);
        jTable101 = new javax.swing.JTable(modeloProveedores);
        jTable102 = new javax.swing.JTable(modeloClientes);
        // GridBagLayout lets the provider labels and fields be placed by row number below,
        // independent of the order they are added in.
        jPanel113 = new JPanel(new java.awt.GridBagLayout());
        jTextArea100 = new JTextArea(3, 20);
        jTextField100 = new JTextField(15);
        jTextField101 = new JTextField(15);
        jTextField102 = new JTextField(15);
        jTextField103 = new JTextField(15);
        jTextField104 = new JTextField(15);

        // Usuarios
        JPanel jPanel100 = new JPanel(new BorderLayout());
        // Label and field pairs in a two-column grid; the two password fields are compared by
        // jButton100ActionPerformed before any registration.
        JPanel jPanel101 = new JPanel(new GridLayout(0, 2));
        jPanel101.setBorder(BorderFactory.createTitledBorder("Nuevo Usuario"));
        jPanel101.add(new JLabel("Nombre"));
        jPanel101.add(jTextField25);
        jPanel101.add(new JLabel("Apellido"));
        jPanel101.add(jTextField26);
        jPanel101.add(new JLabel("Usuario"));
        jPanel101.add(jTextField27);
        jPanel101.add(new JLabel("Contraseña"));
        jPanel101.add(jPasswordField2);
        jPanel101.add(new JLabel("Repetir Contraseña"));
        jPanel101.add(jPasswordField3);
        jPanel101.add(new JLabel("Puesto"));
        jPanel101.add(jComboBox100);
        // The two buttons share the last grid row; Eliminar seleccionado acts on the table
        // selection below, not on the form above it.
        jPanel101.add(jButton100);
        jPanel101.add(jButton101);
        jPanel100.add(jPanel101, BorderLayout.NORTH);
        JScrollPane jScrollPane100 = new JScrollPane(jTable100);
        jScrollPane100.setBorder(BorderFactory.createTitledBorder("Usuarios"));
        jPanel100.add(jScrollPane100, BorderLayout.CENTER);
        jTabbedPane1.addTab("Usuarios", jPanel100);

        // Categorias
        JPanel jPanel102 = new JPanel(new BorderLayout());
        // Same layout for categories, components and brands: the list sits at WEST and a titled
        // form at CENTER, with the form grid at its NORTH so it keeps its preferred height.
        JScrollPane jScrollPane101 = new JScrollPane(jList100);
        jScrollPane101.setBorder(BorderFactory.createTitledBorder("Categorias"));
        jPanel102.add(jScrollPane101, BorderLayout.WEST);
        JPanel jPanel103 = new JPanel(new GridLayout(0, 2));
        jPanel103.add(new JLabel("Nombre"));
        jPanel103.add(jTextField20);
        jPanel103.add(new JLabel("Descripción"));
        jPanel103.add(new JScrollPane(jTextArea18));
        jPanel103.add(jButton102);
        jPanel103.add(jButton103);
        jPanel103.add(jButton104);
        JPanel jPanel104 = new JPanel(new BorderLayout());
        jPanel104.setBorder(BorderFactory.createTitledBorder("Categoria"));
        jPanel104.add(jPanel103, BorderLayout.NORTH);
        jPanel102.add(jPanel104, BorderLayout.CENTER);
        jTabbedPane1.addTab("Categorias", jPanel102);

        // Componentes
        JPanel jPanel105 = new JPanel(new BorderLayout());
        JScrollPane jScrollPane102 = new JScrollPane(jList101);
        jScrollPane102.setBorder(BorderFactory.createTitledBorder("Componentes"));
        jPanel105.add(jScrollPane102, BorderLayout.WEST);
        JPanel jPanel106 = new JPanel(new GridLayout(0, 2));
        jPanel106.add(new JLabel("Nombre"));
        jPanel106.add(jTextField28);
        jPanel106.add(new JLabel("Descripción"));
        jPanel106.add(new JScrollPane(jTextArea17));
        jPanel106.add(new JLabel("Stock Mínimo"));
        jPanel106.add(jTextField17);
        jPanel106.add(new JLabel("Categoria"));
        jPanel106.add(jComboBox101);
        jPanel106.add(new JLabel("Marca"));
        jPanel106.add(jComboBox102);
        jPanel106.add(jButton105);
        jPanel106.add(jButton106);
        jPanel106.add(jButton107);
        JPanel jPanel107 = new JPanel(new BorderLayout());
        jPanel107.setBorder(BorderFactory.createTitledBorder("Componente"));
        jPanel107.add(jPanel106, BorderLayout.NORTH);
        jPanel105.add(jPanel107, BorderLayout.CENTER);
        jTabbedPane1.addTab("Componentes", jPanel105);

        // Marcas
        JPanel jPanel108 = new JPanel(new BorderLayout());
        JScrollPane jScrollPane103 = new JScrollPane(jList102);
        jScrollPane103.setBorder(BorderFactory.createTitledBorder("Marcas"));
        jPanel108.add(jScrollPane103, BorderLayout.WEST);
        JPanel jPanel109 = new JPanel(new GridLayout(0, 2));
        jPanel109.add(new JLabel("Nombre"));
        jPanel109.add(jTextField21);
        jPanel109.add(new JLabel("Contacto"));
        jPanel109.add(jTextField22);
        jPanel109.add(new JLabel("Dirección Web"));
        jPanel109.add(jTextField23);
        jPanel109.add(jButton108);
        jPanel109.add(jButton109);
        jPanel109.add(jButton110);
        JPanel jPanel110 = new JPanel(new BorderLayout());
        jPanel110.setBorder(BorderFactory.createTitledBorder("Marca"));
        jPanel110.add(jPanel109, BorderLayout.NORTH);
        jPanel108.add(jPanel110, BorderLayout.CENTER);
        jTabbedPane1.addTab("Marcas", jPanel108);

        // Proveedores: cargarProveedor reads children 7 to 11 of jPanel113 as email, direccion,
        // ciudad, telefono and nombre.
        JPanel jPanel111 = new JPanel(new BorderLayout());
        JPanel jPanel112 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel112.add(new JLabel("Ordenar por"));
        jPanel112.add(jComboBox103);
        jPanel112.add(jComboBox104);
        jPanel112.add(jButton111);
        jPanel111.add(jPanel112, BorderLayout.NORTH);
        jPanel111.add(new JScrollPane(jTable101), BorderLayout.CENTER);
        // Six labels go in column 0 at rows 0 to 5. The single constraints object is reused;
        // GridBagLayout keeps its own copy on each add, so later changes to gbc do not move
        // components already added.
        String[] etiquetas = {"Nombre", "Email", "Dirección", "Ciudad", "Teléfono", "Observaciones"};
        java.awt.GridBagConstraints gbc = new java.awt.GridBagConstraints();
        gbc.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gbc.gridx = 0;
        for (int i = 0; i < etiquetas.length; i++) {
            gbc.gridy = i;
            jPanel113.add(new JLabel(etiquetas[i]), gbc);
        }
        // gbc.gridy is still 5 from the label loop, so the observations area lands in row 5 next
        // to Observaciones and becomes child 6 of jPanel113.
        gbc.gridx = 1;
        jPanel113.add(new JScrollPane(jTextArea100), gbc);
        // filas gives each field its grid row, so jTextField104 appears at the top beside Nombre
        // even though it is added last; proveedorIngresado relies on the same pairing of fields
        // and meanings.
        JTextField[] campos = {jTextField100, jTextField101, jTextField102, jTextField103, jTextField104};
        int[] filas = {1, 2, 3, 4, 0};
        for (int i = 0; i < campos.length; i++) {
            gbc.gridy = filas[i];
            jPanel113.add(campos[i], gbc);
        }
        // Provider combo on top, field grid in the middle and the three buttons at the bottom; the
        // whole block sits below the sortable table.
        JPanel jPanel114 = new JPanel(new BorderLayout());
        jPanel114.setBorder(BorderFactory.createTitledBorder("Proveedor"));
        jPanel114.add(jComboBox105, BorderLayout.NORTH);
        jPanel114.add(jPanel113, BorderLayout.CENTER);
        JPanel jPanel115 = new JPanel();
        jPanel115.add(jButton112);
        jPanel115.add(jButton113);
        jPanel115.add(jButton114);
        jPanel114.add(jPanel115, BorderLayout.SOUTH);
        jPanel111.add(jPanel114, BorderLayout.SOUTH);
        jTabbedPane1.addTab("Proveedores", jPanel111);

        // Clientes
        JPanel jPanel116 = new JPanel(new BorderLayout());
        // Top row: client filter, sort column, direction and Ordenar; the table sits in the center
        // and the client and repair combos at the bottom.
        JPanel jPanel117 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel117.add(new JLabel("Clientes"));
        jPanel117.add(jComboBox106);
        jPanel117.add(new JLabel("Ordenar por"));
        jPanel117.add(jComboBox107);
        jPanel117.add(jComboBox108);
        jPanel117.add(jButton115);
        jPanel116.add(jPanel117, BorderLayout.NORTH);
        jPanel116.add(new JScrollPane(jTable102), BorderLayout.CENTER);
        JPanel jPanel118 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel118.setBorder(BorderFactory.createTitledBorder("Reparaciones del Cliente"));
        jPanel118.add(jComboBox109);
        jPanel118.add(jComboBox110);
        jPanel116.add(jPanel118, BorderLayout.SOUTH);
        jTabbedPane1.addTab("Clientes", jPanel116);

        // Listeners are attached only after every widget exists; each anonymous listener just
        // forwards the event to the matching handler method.
        jButton100.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton100ActionPerformed(evt);
            }
        });
        jButton101.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton101ActionPerformed(evt);
            }
        });
        jButton102.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton102ActionPerformed(evt);
            }
        });
        jButton103.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton103ActionPerformed(evt);
            }
        });
        jButton104.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton104ActionPerformed(evt);
            }
        });
        jButton105.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton105ActionPerformed(evt);
            }
        });
        jButton106.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton106ActionPerformed(evt);
            }
        });
        jButton107.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton107ActionPerformed(evt);
            }
        });
        jButton108.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton108ActionPerformed(evt);
            }
        });
        jButton109.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton109ActionPerformed(evt);
            }
        });
        jButton110.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton110ActionPerformed(evt);
            }
        });
        jButton111.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton111ActionPerformed(evt);
            }
        });
        jButton112.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton112ActionPerformed(evt);
            }
        });
        jButton113.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton113ActionPerformed(evt);
            }
        });
        jButton114.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton114ActionPerformed(evt);
            }
        });
        jButton115.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton115ActionPerformed(evt);
            }
        });
        // A JComboBox ActionListener also runs when the selection changes from code, such as
        // during a refill, not only on a user choice; the handlers below are written to tolerate
        // that.
        jComboBox105.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox105ActionPerformed(evt);
            }
        });
        jComboBox106.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox106ActionPerformed(evt);
            }
        });
        jComboBox109.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox109ActionPerformed(evt);
            }
        });
        // These handlers do not check getValueIsAdjusting, so a single click can run them more
        // than once; each run only rewrites the same form fields.
        jList100.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                jList100ValueChanged(evt);
            }
        });
        jList101.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                jList101ValueChanged(evt);
            }
        });
        jList102.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                jList102ValueChanged(evt);
            }
        });

        // Initial loads: categories and their combo first, then brands, the brand combo and the
        // component list, which is the same sequence recargarMarcas runs.
        gestorUsuarios.llenarLista(modeloUsuarios, jComboBox100);
        recargarCategorias();
        gestorMarcas.llenarLista(dlmMarcas);
        gestorMarcas.llenarCombo(jComboBox102);
        gestorComponentes.llenarLista(dlmComponentes);
        recargarProveedores();
        gestorClientes.llenarTabla(modeloClientes, 0);
        gestorClientes.llenarCombo(jComboBox109);
    }

    /**
     * Public entry that only forwards to gestorMensajes, so it must not be called before the
     * constructor has assigned that field.
     */
    public void cargarMensajes() {
        gestorMensajes.cargarMensajes();
    }

    public GestorMensajes getGestorMensajes() {
        return gestorMensajes;
    }

    /**
     * The managers receive this frame in their constructors, and these public getters are how code
     * outside the class reaches the message widgets and the form fields.
     */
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

    /**
     * Puts a chart into one of the shared chart panels. removeAll drops the previous chart so each
     * click replaces it, and revalidate plus repaint are needed because the panel is already on
     * screen when the component list changes.
     */
    private void mostrarGrafico(JPanel contenedor, org.jfree.chart.JFreeChart chart) {
        contenedor.removeAll();
        contenedor.add(new org.jfree.chart.ChartPanel(chart), BorderLayout.CENTER);
        contenedor.revalidate();
        contenedor.repaint();
    }

    /**
     * Opens a Calendario built with this frame and true, and reads generarFecha right after
     * setVisible returns. The text "x" means no new date was produced, and then the current text
     * is returned, so the field keeps its value.
     */
    private String elegirFecha(String actual) {
        Extras.Calendario calendario = new Extras.Calendario(this, true);
        calendario.setLocationRelativeTo(this);
        calendario.setVisible(true);
        String fecha = calendario.generarFecha();
        if (fecha.compareTo("x") == 0) {
            return actual;
        }
        return fecha;
    }

    /**
     * Refills the combos that depend on stored data: the purchase provider, the purchase
     * component, the three category filters and the technician filter. Fresh manager and
     * persistence objects are built on each call. It runs at start and each time the Compras,
     * Stock or Reparaciones tab is selected, so items added in other tabs appear there.
     */
    private void cargarCombosEstadisticas() {
        new GestorProveedores(this).llenarCombo(jComboBox204);
        // jComboBox205 and jComboBox229 are emptied before filling, so repeated calls do not stack
        // duplicates; the other combos depend on their llenarCombo calls for that.
        jComboBox205.removeAllItems();
        java.util.Iterator it = new Persistencia.ComponentePers().llenarCombo("").iterator();
        while (it.hasNext()) {
            jComboBox205.addItem(it.next());
        }
        GestorCategorias categorias = new GestorCategorias(this);
        categorias.llenarCombo(jComboBox208, "Todas");
        categorias.llenarCombo(jComboBox216, "Todas");
        categorias.llenarCombo(jComboBox219, "Todas");
        jComboBox229.removeAllItems();
        jComboBox229.addItem("Todos");
        it = new Persistencia.TrabajadorPers().mostrarTrabajadores(3).iterator();
        while (it.hasNext()) {
            jComboBox229.addItem(it.next());
        }
    }

    /**
     * Clears jTable201, writes the header label with the purchase number, the converted date and
     * the provider, then adds one row per DetalleCompra with component, quantity, price and
     * labels, in the column order of jTable201's model.
     */
    private void mostrarCompra(Entidades.Compra c) {
        javax.swing.table.DefaultTableModel dtm = (javax.swing.table.DefaultTableModel) jTable201.getModel();
        dtm.setRowCount(0);
        jLabel201.setText("Compra Nro " + c.getComprobante() + " - Fecha: " + new Extras.Calendario().convertirSqlNormal(c.getFecha())
                + " - Proveedor: " + c.getProveedor());
        java.util.Iterator it = c.getDetallescompra().iterator();
        while (it.hasNext()) {
            Entidades.DetalleCompra d = (Entidades.DetalleCompra) it.next();
            dtm.addRow(new Object[]{d.getComp(), d.getCant(), d.getPrecio(), d.getRotulos()});
        }
    }

    /**
     * The purchase date field is not editable, so this chooser is the only way to set it.
     */
    private void jButton200ActionPerformed(java.awt.event.ActionEvent evt) {
        jTextField200.setText(elegirFecha(jTextField200.getText()));
    }

    /**
     * Adds a purchase line with the component code, the Componente object itself and the quantity
     * and price texts as typed, then clears those two fields. Nothing is added when the component
     * combo has no selection.
     */
    private void jButton201ActionPerformed(java.awt.event.ActionEvent evt) {
        Entidades.Componente comp = (Entidades.Componente) jComboBox205.getSelectedItem();
        if (comp != null) {
            ((javax.swing.table.DefaultTableModel) jTable200.getModel()).addRow(new Object[]{comp.getCodigo(), comp, jTextField201.getText(), jTextField202.getText()});
            jTextField201.setText("");
            jTextField202.setText("");
        }
    }

    /**
     * The selected view row is removed from the model directly; with no selection getSelectedRow
     * is -1 and nothing happens.
     */
    private void jButton202ActionPerformed(java.awt.event.ActionEvent evt) {
        if (jTable200.getSelectedRow() >= 0) {
            ((javax.swing.table.DefaultTableModel) jTable200.getModel()).removeRow(jTable200.getSelectedRow());
        }
    }

    /**
     * The number comes from the non-editable field that jButton204ActionPerformed fills with
     * nuevoComprobante, and the constructor runs that at the end of initPestanasEstadisticas, so
     * the field holds a number. registrarCompra gets the header and reads the lines from
     * jTable200. Afterwards the Nueva Compra handler resets the form with the next number and an
     * empty table.
     */
    private void jButton203ActionPerformed(java.awt.event.ActionEvent evt) {
        Entidades.Compra c = new Entidades.Compra();
        c.setComprobante(Integer.parseInt(jTextField204.getText()));
        c.setProveedor((Entidades.Proveedor) jComboBox204.getSelectedItem());
        c.setFecha(jTextField200.getText());
        gestorCompras.registrarCompra(c, jTable200);
        JOptionPane.showMessageDialog(this, "Compra Nro " + c.getComprobante() + " registrada", "Compras", JOptionPane.INFORMATION_MESSAGE);
        jButton204ActionPerformed(evt);
    }

    /**
     * Ignores its event, which lets the constructor call it with null and
     * jButton203ActionPerformed pass its own event. Concatenating with "" turns the int into text.
     */
    private void jButton204ActionPerformed(java.awt.event.ActionEvent evt) {
        jTextField204.setText("" + gestorCompras.nuevoComprobante());
        jTextField200.setText("");
        ((javax.swing.table.DefaultTableModel) jTable200.getModel()).setRowCount(0);
    }

    /**
     * The typed number is trimmed and parsed; text that is not a number makes parseInt throw
     * NumberFormatException before any search. When no purchase matches, the table and label are
     * cleared before the warning so an earlier result is not left on screen.
     */
    private void jButton205ActionPerformed(java.awt.event.ActionEvent evt) {
        int nro = Integer.parseInt(jTextField203.getText().trim());
        Entidades.Compra c = gestorCompras.buscarCompra(nro);
        if (c == null) {
            ((javax.swing.table.DefaultTableModel) jTable201.getModel()).setRowCount(0);
            jLabel201.setText(" ");
            JOptionPane.showMessageDialog(this, "No existe la compra Nro " + nro, "Compras", JOptionPane.WARNING_MESSAGE);
        } else {
            mostrarCompra(c);
        }
    }

    /**
     * Shows the latest purchase and also copies its number into the search field, so a later
     * Buscar repeats the same lookup.
     */
    private void jButton206ActionPerformed(java.awt.event.ActionEvent evt) {
        Entidades.Compra c = gestorCompras.ultimaCompra();
        if (c == null) {
            JOptionPane.showMessageDialog(this, "No hay compras registradas", "Compras", JOptionPane.WARNING_MESSAGE);
        } else {
            jTextField203.setText("" + c.getComprobante());
            mostrarCompra(c);
        }
    }

    /**
     * Lists the purchases of the period set by the month and year combos 200 to 203; the sort
     * index means 0 Fecha, 1 Comprobante, 2 Proveedor, and the direction is passed as text.
     */
    private void jButton207ActionPerformed(java.awt.event.ActionEvent evt) {
        gestorCompras.llenarTablaCompra((javax.swing.table.DefaultTableModel) jTable202.getModel(), jComboBox200, jComboBox201, jComboBox202, jComboBox203,
                jComboBox206.getSelectedIndex(), jComboBox207.getSelectedItem().toString());
    }

    /**
     * Bar chart of cost per component for the category in jComboBox208, drawn into jPanel206,
     * which the Gastos por Mes chart also uses, so either replaces the other.
     */
    private void jButton208ActionPerformed(java.awt.event.ActionEvent evt) {
        org.jfree.data.category.DefaultCategoryDataset dataset = new org.jfree.data.category.DefaultCategoryDataset();
        gestorCompras.llenarDatosGraficoCosto(dataset, jComboBox208);
        mostrarGrafico(jPanel206, org.jfree.chart.ChartFactory.createBarChart("Costo por Componente - " + jComboBox208.getSelectedItem(), "", "$",
                dataset, org.jfree.chart.plot.PlotOrientation.VERTICAL, false, true, false));
    }

    /**
     * Only the year combos 201 and 203 are passed, not the month combos; the returned series is
     * wrapped in a TimeSeriesCollection for the time chart.
     */
    private void jButton209ActionPerformed(java.awt.event.ActionEvent evt) {
        org.jfree.data.time.TimeSeriesCollection dataset = new org.jfree.data.time.TimeSeriesCollection(gestorCompras.GraficoReparacionesxMeses(jComboBox201, jComboBox203));
        mostrarGrafico(jPanel206, org.jfree.chart.ChartFactory.createTimeSeriesChart("Gastos por Mes", "", "$", dataset, true, true, false));
    }

    /**
     * A new GestorComponentes is built per click for the stock reports; the sort index means 0
     * Nombre, 1 Descripcion, 2 Stock Minimo, 3 Stock, 4 Diferencia.
     */
    private void jButton210ActionPerformed(java.awt.event.ActionEvent evt) {
        new GestorComponentes(this).llenarTablaStock((javax.swing.table.DefaultTableModel) jTable210.getModel(), jComboBox214.getSelectedIndex(), jComboBox215.getSelectedItem().toString());
    }

    /**
     * Same stock table, but the overload taking jComboBox216 restricts it to the chosen category
     * instead of sorting.
     */
    private void jButton211ActionPerformed(java.awt.event.ActionEvent evt) {
        new GestorComponentes(this).llenarTablaStock((javax.swing.table.DefaultTableModel) jTable210.getModel(), jComboBox216);
    }

    /**
     * The stock charts are drawn into jPanel213, beside the stock table in the same grid row; this
     * one covers all components and the next one only the category in jComboBox216.
     */
    private void jButton212ActionPerformed(java.awt.event.ActionEvent evt) {
        org.jfree.data.category.DefaultCategoryDataset dataset = new org.jfree.data.category.DefaultCategoryDataset();
        new GestorComponentes(this).llenarDatosGrafico(dataset);
        mostrarGrafico(jPanel213, org.jfree.chart.ChartFactory.createBarChart("Stock de Componentes", "", "",
                dataset, org.jfree.chart.plot.PlotOrientation.VERTICAL, true, true, false));
    }

    private void jButton213ActionPerformed(java.awt.event.ActionEvent evt) {
        org.jfree.data.category.DefaultCategoryDataset dataset = new org.jfree.data.category.DefaultCategoryDataset();
        new GestorComponentes(this).llenarDatosGrafico(dataset, jComboBox216);
        mostrarGrafico(jPanel213, org.jfree.chart.ChartFactory.createBarChart("Stock de " + jComboBox216.getSelectedItem(), "", "",
                dataset, org.jfree.chart.plot.PlotOrientation.VERTICAL, true, true, false));
    }

    /**
     * Sort index for individual components: 0 Codigo, 1 Componente, 2 Fecha de Uso.
     */
    private void jButton214ActionPerformed(java.awt.event.ActionEvent evt) {
        new GestorComponentes(this).llenarTablaComponentesIndividuales((javax.swing.table.DefaultTableModel) jTable211.getModel(),
                jComboBox217.getSelectedIndex(), jComboBox218.getSelectedItem().toString());
    }

    /**
     * The pie chart and the brand table below both read jComboBox219, so they describe the same
     * category when used one after the other.
     */
    private void jButton215ActionPerformed(java.awt.event.ActionEvent evt) {
        org.jfree.data.general.DefaultPieDataset dataset = new org.jfree.data.general.DefaultPieDataset();
        new GestorComponentes(this).GraficoComponentesIndividuales(dataset, jComboBox219);
        mostrarGrafico(jPanel216, org.jfree.chart.ChartFactory.createPieChart3D("Componentes Disponibles - " + jComboBox219.getSelectedItem(),
                dataset, true, true, false));
    }

    private void jButton216ActionPerformed(java.awt.event.ActionEvent evt) {
        new GestorComponentes(this).llenarTablaMarcas((javax.swing.table.DefaultTableModel) jTable212.getModel(), jComboBox219);
    }

    /**
     * Missing components for the period chosen in combos 210 to 213, the only reader of the
     * Periodo de Faltantes row; the sort index runs from 0 Fecha to 4 Cantidad Repuesta.
     */
    private void jButton217ActionPerformed(java.awt.event.ActionEvent evt) {
        new GestorComponentes(this).llenarTablaFaltantes((javax.swing.table.DefaultTableModel) jTable213.getModel(), jComboBox210, jComboBox211, jComboBox212, jComboBox213,
                jComboBox220.getSelectedIndex(), jComboBox221.getSelectedItem().toString());
    }

    /**
     * The table and the state pie read the same period combos 222 to 225, so one click keeps both
     * views on the same period; only the table uses the sort choice.
     */
    private void jButton220ActionPerformed(java.awt.event.ActionEvent evt) {
        gestorReparaciones.llenarTablaTodas((javax.swing.table.DefaultTableModel) jTable220.getModel(), jComboBox222, jComboBox223, jComboBox224, jComboBox225,
                jComboBox226.getSelectedIndex(), jComboBox227.getSelectedItem().toString());
        org.jfree.data.general.DefaultPieDataset dataset = new org.jfree.data.general.DefaultPieDataset();
        gestorReparaciones.llenarGraficoTodas(dataset, jComboBox222, jComboBox223, jComboBox224, jComboBox225);
        mostrarGrafico(jPanel223, org.jfree.chart.ChartFactory.createPieChart3D("Reparaciones por Estado", dataset, true, true, false));
    }

    /**
     * The Atrasadas and Para Entregar lists take no filter and no sort choice; each click reloads
     * the whole table.
     */
    private void jButton221ActionPerformed(java.awt.event.ActionEvent evt) {
        gestorReparaciones.llenarTablaAtrasadas((javax.swing.table.DefaultTableModel) jTable221.getModel());
    }

    private void jButton222ActionPerformed(java.awt.event.ActionEvent evt) {
        gestorReparaciones.llenarTabla((javax.swing.table.DefaultTableModel) jTable222.getModel());
    }

    /**
     * The two range fields are not editable, so these choosers are the only way to set them; each
     * keeps its old text when the chooser returns "x".
     */
    private void jButton223ActionPerformed(java.awt.event.ActionEvent evt) {
        jTextField220.setText(elegirFecha(jTextField220.getText()));
    }

    private void jButton224ActionPerformed(java.awt.event.ActionEvent evt) {
        jTextField221.setText(elegirFecha(jTextField221.getText()));
    }

    /**
     * ReparacionesFecha fills jComboBox228 for the chosen range, and the label then counts
     * whatever items the combo holds after that call.
     */
    private void jButton225ActionPerformed(java.awt.event.ActionEvent evt) {
        gestorReparaciones.ReparacionesFecha(jTextField220.getText(), jTextField221.getText(), jComboBox228);
        jLabel220.setText("Reparaciones encontradas: " + jComboBox228.getItemCount());
    }

    private void jButton226ActionPerformed(java.awt.event.ActionEvent evt) {
        javax.swing.table.DefaultTableModel dtm = (javax.swing.table.DefaultTableModel) jTable223.getModel();
        if (jComboBox229.getSelectedItem() instanceof Entidades.Trabajador) {
            dtm.setColumnIdentifiers(new String[]{"Tarea", "Reparacion", "T. Estimado", "T. Realizado", "Fecha"});
            gestorReparaciones.llenarTablaReparacionesxTecnico((Entidades.Trabajador) jComboBox229.getSelectedItem(), dtm, jComboBox222, jComboBox223, jComboBox224, jComboBox225,
                    jComboBox230.getSelectedIndex(), jComboBox231.getSelectedItem().toString());
        } else {
            dtm.setColumnIdentifiers(new String[]{"Tecnico", "Tarea", "Reparacion", "Observaciones", "Fecha"});
            gestorReparaciones.llenarTablaReparacionesxTecnico(dtm, jComboBox222, jComboBox223, jComboBox224, jComboBox225,
                    jComboBox230.getSelectedIndex(), jComboBox231.getSelectedItem().toString());
        }
    }

    /**
     * The two technician charts share jPanel228 below the table and use the same period and sort
     * inputs as the Listar button, so each click replaces the other chart.
     */
    private void jButton227ActionPerformed(java.awt.event.ActionEvent evt) {
        org.jfree.data.category.DefaultCategoryDataset dataset = new org.jfree.data.category.DefaultCategoryDataset();
        gestorReparaciones.GraficoReparacionesxTecnico(dataset, jComboBox222, jComboBox223, jComboBox224, jComboBox225,
                jComboBox230.getSelectedIndex(), jComboBox231.getSelectedItem().toString());
        mostrarGrafico(jPanel228, org.jfree.chart.ChartFactory.createBarChart("Tareas Realizadas por Tecnico", "", "",
                dataset, org.jfree.chart.plot.PlotOrientation.VERTICAL, false, true, false));
    }

    private void jButton228ActionPerformed(java.awt.event.ActionEvent evt) {
        org.jfree.data.category.DefaultCategoryDataset dataset = new org.jfree.data.category.DefaultCategoryDataset();
        gestorReparaciones.GraficoHorasxTecnico(dataset, jComboBox222, jComboBox223, jComboBox224, jComboBox225,
                jComboBox230.getSelectedIndex(), jComboBox231.getSelectedItem().toString());
        mostrarGrafico(jPanel228, org.jfree.chart.ChartFactory.createBarChart("Minutos Trabajados por Tecnico", "", "",
                dataset, org.jfree.chart.plot.PlotOrientation.VERTICAL, false, true, false));
    }

    /**
     * Builds an entry such as "Marzo de" followed by the chosen year; contains keeps duplicates
     * out, and these strings are exactly what GraficoComparativoReparaciones receives through
     * dlmComparativo.
     */
    private void jButton229ActionPerformed(java.awt.event.ActionEvent evt) {
        String item = jComboBox232.getSelectedItem() + " de " + jComboBox233.getSelectedItem();
        if (!dlmComparativo.contains(item)) {
            dlmComparativo.addElement(item);
        }
    }

    /**
     * Removes the selected month entry; getSelectedIndex is -1 with no selection, and then nothing
     * happens.
     */
    private void jButton230ActionPerformed(java.awt.event.ActionEvent evt) {
        if (jList220.getSelectedIndex() >= 0) {
            dlmComparativo.remove(jList220.getSelectedIndex());
        }
    }

    /**
     * Charts every entry left in dlmComparativo; an empty list still produces a chart call with
     * whatever the dataset receives.
     */
    private void jButton231ActionPerformed(java.awt.event.ActionEvent evt) {
        org.jfree.data.category.DefaultCategoryDataset dataset = new org.jfree.data.category.DefaultCategoryDataset();
        gestorReparaciones.GraficoComparativoReparaciones(dlmComparativo, dataset);
        mostrarGrafico(jPanel230, org.jfree.chart.ChartFactory.createBarChart("Reparaciones Entregadas por Mes", "", "",
                dataset, org.jfree.chart.plot.PlotOrientation.VERTICAL, false, true, false));
    }

    /**
     * Like the purchase chart, only the year combos 223 and 225 are passed, and the result is
     * wrapped in a TimeSeriesCollection.
     */
    private void jButton232ActionPerformed(java.awt.event.ActionEvent evt) {
        org.jfree.data.time.TimeSeriesCollection dataset = new org.jfree.data.time.TimeSeriesCollection(gestorReparaciones.GraficoReparacionesxMeses(jComboBox223, jComboBox225));
        mostrarGrafico(jPanel232, org.jfree.chart.ChartFactory.createTimeSeriesChart("Reparaciones Entregadas por Mes", "", "", dataset, true, true, false));
    }

    private void jButton233ActionPerformed(java.awt.event.ActionEvent evt) {
        // The end of the period is the last day of the "Hasta" month. clear removes the current
        // time and date that getInstance filled in, so the value is midnight of that day.
        java.util.Calendar hasta = java.util.Calendar.getInstance();
        hasta.clear();
        hasta.set((Integer) jComboBox225.getSelectedItem(), jComboBox224.getSelectedIndex(), 1);
        // getActualMaximum adapts to the month and year: Abril, index 3, gives 30, and Febrero,
        // index 1, gives 29 in a leap year and 28 otherwise. Combo index 0 is Enero, which matches
        // the Calendar month numbering; the year cast needs Integer items in jComboBox225.
        hasta.set(java.util.Calendar.DAY_OF_MONTH, hasta.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        // The start is the first day of the "Desde" month; the index is raised by one because the
        // text uses months 1 to 12, so Marzo, index 2, gives the year followed by "-3-1".
        java.sql.Date desde = java.sql.Date.valueOf(jComboBox223.getSelectedItem() + "-" + (jComboBox222.getSelectedIndex() + 1) + "-1");
        // The result must have at least four entries: index 0 is the total shown in the title, and
        // indexes 1 to 3 become the three pie slices, each label carrying its count.
        int[] r = new Persistencia.Estadistica().tortaTerminadasTiempo(desde, new java.sql.Date(hasta.getTimeInMillis()));
        org.jfree.data.general.DefaultPieDataset dataset = new org.jfree.data.general.DefaultPieDataset();
        dataset.setValue("Terminadas en Tiempo ( " + r[1] + " )", r[1]);
        dataset.setValue("Resto ( " + r[2] + " )", r[2]);
        dataset.setValue("Entregadas ( " + r[3] + " )", r[3]);
        mostrarGrafico(jPanel232, org.jfree.chart.ChartFactory.createPieChart3D("Reparaciones Terminadas en Tiempo (Total: " + r[0] + ")",
                dataset, true, true, false));
    }

    /**
     * Pestañas de Compras, Stock, Reparaciones y Estadisticas.
     */
    private void initPestanasEstadisticas() {
        // Created once and kept in fields, unlike the GestorComponentes objects that the stock
        // handlers build per click.
        gestorCompras = new GestorCompras(this);
        gestorReparaciones = new GestorReparaciones(this);
        // Index 0 is Enero, so a month combo index is the zero-based Calendar month that
        // jButton233ActionPerformed relies on.
        String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};
        String[] sentidos = {"Ascendente", "Descendente"};
        jComboBox200 = new JComboBox(meses);
        jComboBox201 = new JComboBox();
        jComboBox202 = new JComboBox(meses);
        jComboBox203 = new JComboBox();
        jComboBox204 = new JComboBox();
        jComboBox205 = new JComboBox();
        jComboBox206 = new JComboBox(new String[]{"Fecha", "Comprobante", "Proveedor"});
        jComboBox207 = new JComboBox(sentidos);
        jComboBox208 = new JComboBox();
        jComboBox210 = new JComboBox(meses);
        jComboBox211 = new JComboBox();
        jComboBox212 = new JComboBox(meses);
        jComboBox213 = new JComboBox();
        jComboBox214 = new JComboBox(new String[]{"Nombre", "Descripcion", "Stock Minimo", "Stock", "Diferencia"});
        jComboBox215 = new JComboBox(sentidos);
        jComboBox216 = new JComboBox();
        jComboBox217 = new JComboBox(new String[]{"Codigo", "Componente", "Fecha de Uso"});
        jComboBox218 = new JComboBox(sentidos);
        jComboBox219 = new JComboBox();
        jComboBox220 = new JComboBox(new String[]{"Fecha", "Componente", "Tecnico", "Cantidad", "Cantidad Repuesta"});
        jComboBox221 = new JComboBox(sentidos);
        jComboBox222 = new JComboBox(meses);
        jComboBox223 = new JComboBox();
        jComboBox224 = new JComboBox(meses);
        jComboBox225 = new JComboBox();
        jComboBox226 = new JComboBox(new String[]{"Fecha de Registro", "Numero", "Equipo", "Fecha Estimada", "Fecha Real", "Estado"});
        jComboBox227 = new JComboBox(sentidos);
        jComboBox228 = new JComboBox();
        // The prototype text sizes the combo before it has items, so an empty result list does not
        // shrink it.
        jComboBox228.setPrototypeDisplayValue("Reparacion Nro: 000000");
        jComboBox229 = new JComboBox();
        jComboBox230 = new JComboBox(new String[]{"Tecnico", "Tarea", "Reparacion", "Fecha"});
        jComboBox231 = new JComboBox(sentidos);
        jComboBox232 = new JComboBox(meses);
        jComboBox233 = new JComboBox();
        // mesFecha is used as a combo index, so it has to be in 0 to 11; all seven month combos
        // start on that month.
        int mes = new Extras.Calendario().mesFecha();
        JComboBox[] combosMes = {jComboBox200, jComboBox202, jComboBox210, jComboBox212, jComboBox222, jComboBox224, jComboBox232};
        for (int i = 0; i < combosMes.length; i++) {
            combosMes[i].setSelectedIndex(mes);
        }
        // Every year combo gets all values from the same list, one addItem per value;
        // jButton233ActionPerformed casts jComboBox225's item to Integer, so the list must hold
        // Integer values.
        JComboBox[] combosAño = {jComboBox201, jComboBox203, jComboBox211, jComboBox213, jComboBox223, jComboBox225, jComboBox233};
        java.util.ArrayList años = new Extras.Calendario().ultimos10años();
        for (int i = 0; i < combosAño.length; i++) {
            for (int j = 0; j < años.size(); j++) {
                combosAño[i].addItem(años.get(j));
            }
        }
        jButton200 = new JButton("Fecha...");
        jButton201 = new JButton("Agregar");
        jButton202 = new JButton("Quitar");
        jButton203 = new JButton("Registrar Compra");
        jButton204 = new JButton("Nueva Compra");
        jButton205 = new JButton("Buscar");
        jButton206 = new JButton("Ultima Compra");
        jButton207 = new JButton("Listar");
        jButton208 = new JButton("Costo por Componente");
        jButton209 = new JButton("Gastos por Mes");
        jButton210 = new JButton("Listar");
        jButton211 = new JButton("Por Categoria");
        jButton212 = new JButton("Grafico");
        jButton213 = new JButton("Grafico de la Categoria");
        jButton214 = new JButton("Listar");
        jButton215 = new JButton("Compras y Donaciones");
        jButton216 = new JButton("Por Marca");
        jButton217 = new JButton("Listar");
        jButton220 = new JButton("Listar");
        jButton221 = new JButton("Listar Atrasadas");
        jButton222 = new JButton("Listar Para Entregar");
        jButton223 = new JButton("Desde...");
        jButton224 = new JButton("Hasta...");
        jButton225 = new JButton("Buscar");
        jButton226 = new JButton("Listar");
        jButton227 = new JButton("Grafico de Tareas");
        jButton228 = new JButton("Grafico de Minutos");
        jButton229 = new JButton("Agregar");
        jButton230 = new JButton("Quitar");
        jButton231 = new JButton("Comparar");
        jButton232 = new JButton("Reparaciones por Mes");
        jButton233 = new JButton("Terminadas en Tiempo");
        jTextField200 = new JTextField(8);
        jTextField201 = new JTextField(4);
        jTextField202 = new JTextField(6);
        jTextField203 = new JTextField(6);
        jTextField204 = new JTextField(5);
        jTextField220 = new JTextField(8);
        jTextField221 = new JTextField(8);
        // The date fields are filled only by the chooser, and the purchase number only by
        // nuevoComprobante.
        jTextField200.setEditable(false);
        jTextField204.setEditable(false);
        jTextField220.setEditable(false);
        jTextField221.setEditable(false);
        jLabel201 = new JLabel(" ");
        jLabel220 = new JLabel(" ");
        // Handlers cast each of these models to DefaultTableModel to clear and add rows, so
        // MiModelo must be of that kind; the column order here is the order rows are added in.
        jTable200 = new javax.swing.JTable(new Extras.MiModelo(new String[]{"Codigo", "Componente", "Cantidad", "Precio"}, 0));
        jTable201 = new javax.swing.JTable(new Extras.MiModelo(new String[]{"Componente", "Cantidad", "Precio", "Rotulos"}, 0));
        jTable202 = new javax.swing.JTable(new Extras.MiModelo(new String[]{"Fecha", "Comprobante", "Proveedor", "Total", "Estado"}, 0));
        jTable210 = new javax.swing.JTable(new Extras.MiModelo(new String[]{"Componente", "Descripcion", "Stock Minimo", "Stock", "Comprar"}, 0));
        jTable211 = new javax.swing.JTable(new Extras.MiModelo(new String[]{"Codigo", "Componente", "Fecha de Uso", "Observaciones"}, 0));
        jTable212 = new javax.swing.JTable(new Extras.MiModelo(new String[]{"Marca", "Disponibles"}, 0));
        jTable213 = new javax.swing.JTable(new Extras.MiModelo(new String[]{"Fecha", "Componente", "Solicitante", "Cantidad", "Repuesta", "Estado"}, 0));
        jTable220 = new javax.swing.JTable(new Extras.MiModelo(new String[]{"Registro", "Numero", "Equipo", "Cliente", "Fecha Estimada", "Fecha Real", "Estado"}, 0));
        jTable221 = new javax.swing.JTable(new Extras.MiModelo(new String[]{"Registro", "Numero", "Equipo", "Cliente", "Fecha Estimada", "Estado"}, 0));
        jTable222 = new javax.swing.JTable(new Extras.MiModelo(new String[]{"Registro", "Numero", "Equipo", "Cliente", "Fecha Estimada", "Estado"}, 0));
        jTable223 = new javax.swing.JTable(new Extras.MiModelo(new String[]{"Tecnico", "Tarea", "Reparacion", "Observaciones", "Fecha"}, 0));
        // All eleven report tables share the IconCellRenderer for Object columns and a row height
        // of 20 pixels.
        javax.swing.JTable[] tablas = {jTable200, jTable201, jTable202, jTable210, jTable211, jTable212, jTable213, jTable220, jTable221, jTable222, jTable223};
        for (int i = 0; i < tablas.length; i++) {
            tablas[i].setDefaultRenderer(Object.class, new Extras.IconCellRenderer());
            tablas[i].setRowHeight(20);
        }
        // Holds the month strings built by jButton229ActionPerformed.
        dlmComparativo = new javax.swing.DefaultListModel();
        jList220 = new javax.swing.JList(dlmComparativo);
        // The chart panels use BorderLayout because mostrarGrafico puts each chart at CENTER; they
        // are created here, before the layouts below place them.
        jPanel206 = new JPanel(new BorderLayout());
        jPanel213 = new JPanel(new BorderLayout());
        jPanel216 = new JPanel(new BorderLayout());
        jPanel223 = new JPanel(new BorderLayout());
        jPanel228 = new JPanel(new BorderLayout());
        jPanel230 = new JPanel(new BorderLayout());
        jPanel232 = new JPanel(new BorderLayout());

        // Compras
        jPanel200 = new JPanel(new BorderLayout());
        // The period row above the Compras sub-tabs is read only by Listar and Gastos por Mes;
        // Nueva Compra, Buscar Compra and the cost chart ignore it.
        jPanel201 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel201.setBorder(BorderFactory.createTitledBorder("Periodo"));
        jPanel201.add(new JLabel("Desde"));
        jPanel201.add(jComboBox200);
        jPanel201.add(jComboBox201);
        jPanel201.add(new JLabel("Hasta"));
        jPanel201.add(jComboBox202);
        jPanel201.add(jComboBox203);
        jPanel200.add(jPanel201, BorderLayout.NORTH);
        jTabbedPane200 = new JTabbedPane();
        jPanel202 = new JPanel(new BorderLayout());
        JPanel jPanel207 = new JPanel(new GridLayout(0, 1));
        JPanel jPanel208 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel208.add(new JLabel("Comprobante Nro"));
        jPanel208.add(jTextField204);
        jPanel208.add(new JLabel("Proveedor"));
        jPanel208.add(jComboBox204);
        jPanel208.add(new JLabel("Fecha"));
        jPanel208.add(jTextField200);
        jPanel208.add(jButton200);
        jPanel207.add(jPanel208);
        JPanel jPanel209 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel209.add(new JLabel("Componente"));
        jPanel209.add(jComboBox205);
        jPanel209.add(new JLabel("Cantidad"));
        jPanel209.add(jTextField201);
        jPanel209.add(new JLabel("Precio"));
        jPanel209.add(jTextField202);
        jPanel209.add(jButton201);
        jPanel209.add(jButton202);
        jPanel207.add(jPanel209);
        jPanel202.add(jPanel207, BorderLayout.NORTH);
        JScrollPane jScrollPane200 = new JScrollPane(jTable200);
        jScrollPane200.setBorder(BorderFactory.createTitledBorder("Componentes Comprados"));
        jPanel202.add(jScrollPane200, BorderLayout.CENTER);
        // In the right-aligned row, Nueva Compra comes before Registrar Compra.
        JPanel jPanel210 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jPanel210.add(jButton204);
        jPanel210.add(jButton203);
        jPanel202.add(jPanel210, BorderLayout.SOUTH);
        jTabbedPane200.addTab("Nueva Compra", jPanel202);
        jPanel203 = new JPanel(new BorderLayout());
        JPanel jPanel211 = new JPanel(new GridLayout(0, 1));
        JPanel jPanel212 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel212.add(new JLabel("Compra Nro"));
        jPanel212.add(jTextField203);
        jPanel212.add(jButton205);
        jPanel212.add(jButton206);
        jPanel211.add(jPanel212);
        jPanel211.add(jLabel201);
        jPanel203.add(jPanel211, BorderLayout.NORTH);
        jPanel203.add(new JScrollPane(jTable201), BorderLayout.CENTER);
        jTabbedPane200.addTab("Buscar Compra", jPanel203);
        jPanel204 = new JPanel(new BorderLayout());
        JPanel jPanel214 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel214.add(new JLabel("Ordenar por"));
        jPanel214.add(jComboBox206);
        jPanel214.add(jComboBox207);
        jPanel214.add(jButton207);
        jPanel204.add(jPanel214, BorderLayout.NORTH);
        jPanel204.add(new JScrollPane(jTable202), BorderLayout.CENTER);
        jTabbedPane200.addTab("Compras del Periodo", jPanel204);
        jPanel205 = new JPanel(new BorderLayout());
        JPanel jPanel215 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel215.add(new JLabel("Categoria"));
        jPanel215.add(jComboBox208);
        jPanel215.add(jButton208);
        jPanel215.add(jButton209);
        jPanel205.add(jPanel215, BorderLayout.NORTH);
        jPanel205.add(jPanel206, BorderLayout.CENTER);
        jTabbedPane200.addTab("Graficos", jPanel205);
        jPanel200.add(jTabbedPane200, BorderLayout.CENTER);
        jTabbedPane1.addTab("Compras", jPanel200);

        // Stock
        jPanel217 = new JPanel(new BorderLayout());
        // This period row is read only by the Faltantes listing.
        JPanel jPanel218 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel218.setBorder(BorderFactory.createTitledBorder("Periodo de Faltantes"));
        jPanel218.add(new JLabel("Desde"));
        jPanel218.add(jComboBox210);
        jPanel218.add(jComboBox211);
        jPanel218.add(new JLabel("Hasta"));
        jPanel218.add(jComboBox212);
        jPanel218.add(jComboBox213);
        jPanel217.add(jPanel218, BorderLayout.NORTH);
        jTabbedPane201 = new JTabbedPane();
        JPanel jPanel219 = new JPanel(new BorderLayout());
        JPanel jPanel220 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel220.add(new JLabel("Ordenar por"));
        jPanel220.add(jComboBox214);
        jPanel220.add(jComboBox215);
        jPanel220.add(jButton210);
        jPanel220.add(new JLabel("   Categoria"));
        jPanel220.add(jComboBox216);
        jPanel220.add(jButton211);
        jPanel220.add(jButton212);
        jPanel220.add(jButton213);
        jPanel219.add(jPanel220, BorderLayout.NORTH);
        // Stock table and stock chart side by side in one grid row.
        JPanel jPanel221 = new JPanel(new GridLayout(1, 2));
        jPanel221.add(new JScrollPane(jTable210));
        jPanel221.add(jPanel213);
        jPanel219.add(jPanel221, BorderLayout.CENTER);
        jTabbedPane201.addTab("Stock", jPanel219);
        JPanel jPanel222 = new JPanel(new BorderLayout());
        JPanel jPanel224 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel224.add(new JLabel("Ordenar por"));
        jPanel224.add(jComboBox217);
        jPanel224.add(jComboBox218);
        jPanel224.add(jButton214);
        jPanel222.add(jPanel224, BorderLayout.NORTH);
        jPanel222.add(new JScrollPane(jTable211), BorderLayout.CENTER);
        jTabbedPane201.addTab("Componentes en Uso", jPanel222);
        JPanel jPanel225 = new JPanel(new BorderLayout());
        JPanel jPanel226 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel226.add(new JLabel("Categoria"));
        jPanel226.add(jComboBox219);
        jPanel226.add(jButton215);
        jPanel226.add(jButton216);
        jPanel225.add(jPanel226, BorderLayout.NORTH);
        JPanel jPanel227 = new JPanel(new GridLayout(1, 2));
        jPanel227.add(jPanel216);
        jPanel227.add(new JScrollPane(jTable212));
        jPanel225.add(jPanel227, BorderLayout.CENTER);
        jTabbedPane201.addTab("Componentes Disponibles", jPanel225);
        JPanel jPanel229 = new JPanel(new BorderLayout());
        JPanel jPanel231 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel231.add(new JLabel("Ordenar por"));
        jPanel231.add(jComboBox220);
        jPanel231.add(jComboBox221);
        jPanel231.add(jButton217);
        jPanel229.add(jPanel231, BorderLayout.NORTH);
        jPanel229.add(new JScrollPane(jTable213), BorderLayout.CENTER);
        jTabbedPane201.addTab("Faltantes", jPanel229);
        jPanel217.add(jTabbedPane201, BorderLayout.CENTER);
        jTabbedPane1.addTab("Stock", jPanel217);

        // Reparaciones
        jPanel233 = new JPanel(new BorderLayout());
        // This period row feeds Todas, Por Tecnico and the two Graficos buttons, while Entre
        // Fechas uses its own date fields.
        JPanel jPanel234 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel234.setBorder(BorderFactory.createTitledBorder("Periodo"));
        jPanel234.add(new JLabel("Desde"));
        jPanel234.add(jComboBox222);
        jPanel234.add(jComboBox223);
        jPanel234.add(new JLabel("Hasta"));
        jPanel234.add(jComboBox224);
        jPanel234.add(jComboBox225);
        jPanel233.add(jPanel234, BorderLayout.NORTH);
        jTabbedPane202 = new JTabbedPane();
        JPanel jPanel235 = new JPanel(new BorderLayout());
        JPanel jPanel236 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel236.add(new JLabel("Ordenar por"));
        jPanel236.add(jComboBox226);
        jPanel236.add(jComboBox227);
        jPanel236.add(jButton220);
        jPanel235.add(jPanel236, BorderLayout.NORTH);
        // Table on top and the state pie below in two equal rows.
        JPanel jPanel237 = new JPanel(new GridLayout(2, 1));
        jPanel237.add(new JScrollPane(jTable220));
        jPanel237.add(jPanel223);
        jPanel235.add(jPanel237, BorderLayout.CENTER);
        jTabbedPane202.addTab("Todas", jPanel235);
        JPanel jPanel238 = new JPanel(new BorderLayout());
        JPanel jPanel239 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel239.add(jButton221);
        jPanel238.add(jPanel239, BorderLayout.NORTH);
        jPanel238.add(new JScrollPane(jTable221), BorderLayout.CENTER);
        jTabbedPane202.addTab("Atrasadas", jPanel238);
        JPanel jPanel240 = new JPanel(new BorderLayout());
        JPanel jPanel241 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel241.add(jButton222);
        jPanel240.add(jPanel241, BorderLayout.NORTH);
        jPanel240.add(new JScrollPane(jTable222), BorderLayout.CENTER);
        jTabbedPane202.addTab("Para Entregar", jPanel240);
        JPanel jPanel242 = new JPanel(new GridLayout(0, 1));
        JPanel jPanel243 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel243.add(new JLabel("Desde"));
        jPanel243.add(jTextField220);
        jPanel243.add(jButton223);
        jPanel243.add(new JLabel("Hasta"));
        jPanel243.add(jTextField221);
        jPanel243.add(jButton224);
        jPanel243.add(jButton225);
        jPanel242.add(jPanel243);
        JPanel jPanel244 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel244.add(jLabel220);
        jPanel244.add(jComboBox228);
        jPanel242.add(jPanel244);
        // The rows of the Entre Fechas grid go at NORTH so they keep their preferred height
        // instead of stretching.
        JPanel jPanel245 = new JPanel(new BorderLayout());
        jPanel245.add(jPanel242, BorderLayout.NORTH);
        jTabbedPane202.addTab("Entre Fechas", jPanel245);
        JPanel jPanel246 = new JPanel(new BorderLayout());
        JPanel jPanel247 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel247.add(new JLabel("Tecnico"));
        jPanel247.add(jComboBox229);
        jPanel247.add(new JLabel("Ordenar por"));
        jPanel247.add(jComboBox230);
        jPanel247.add(jComboBox231);
        jPanel247.add(jButton226);
        jPanel247.add(jButton227);
        jPanel247.add(jButton228);
        jPanel246.add(jPanel247, BorderLayout.NORTH);
        JPanel jPanel248 = new JPanel(new GridLayout(2, 1));
        jPanel248.add(new JScrollPane(jTable223));
        jPanel248.add(jPanel228);
        jPanel246.add(jPanel248, BorderLayout.CENTER);
        jTabbedPane202.addTab("Por Tecnico", jPanel246);
        JPanel jPanel249 = new JPanel(new BorderLayout());
        JPanel jPanel250 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel250.add(new JLabel("Mes"));
        jPanel250.add(jComboBox232);
        jPanel250.add(new JLabel("de"));
        jPanel250.add(jComboBox233);
        jPanel250.add(jButton229);
        jPanel250.add(jButton230);
        jPanel250.add(jButton231);
        jPanel249.add(jPanel250, BorderLayout.NORTH);
        JScrollPane jScrollPane201 = new JScrollPane(jList220);
        jScrollPane201.setBorder(BorderFactory.createTitledBorder("Meses a Comparar"));
        // Fixes the width of the month list so the comparison chart gets the rest of the row.
        jScrollPane201.setPreferredSize(new java.awt.Dimension(180, 100));
        jPanel249.add(jScrollPane201, BorderLayout.WEST);
        jPanel249.add(jPanel230, BorderLayout.CENTER);
        jTabbedPane202.addTab("Comparar Meses", jPanel249);
        JPanel jPanel251 = new JPanel(new BorderLayout());
        JPanel jPanel252 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel252.add(jButton232);
        jPanel252.add(jButton233);
        jPanel251.add(jPanel252, BorderLayout.NORTH);
        jPanel251.add(jPanel232, BorderLayout.CENTER);
        jTabbedPane202.addTab("Graficos", jPanel251);
        jPanel233.add(jTabbedPane202, BorderLayout.CENTER);
        jTabbedPane1.addTab("Reparaciones", jPanel233);

        // Estadisticas
        estadisticasCompras = new EstadisticasCompras(this);
        jTabbedPane1.addTab("Estadisticas", new JScrollPane(estadisticasCompras));

        jButton200.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton200ActionPerformed(evt);
            }
        });
        jButton201.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton201ActionPerformed(evt);
            }
        });
        jButton202.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton202ActionPerformed(evt);
            }
        });
        jButton203.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton203ActionPerformed(evt);
            }
        });
        jButton204.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton204ActionPerformed(evt);
            }
        });
        jButton205.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton205ActionPerformed(evt);
            }
        });
        jButton206.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton206ActionPerformed(evt);
            }
        });
        jButton207.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton207ActionPerformed(evt);
            }
        });
        jButton208.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton208ActionPerformed(evt);
            }
        });
        jButton209.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton209ActionPerformed(evt);
            }
        });
        jButton210.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton210ActionPerformed(evt);
            }
        });
        jButton211.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton211ActionPerformed(evt);
            }
        });
        jButton212.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton212ActionPerformed(evt);
            }
        });
        jButton213.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton213ActionPerformed(evt);
            }
        });
        jButton214.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton214ActionPerformed(evt);
            }
        });
        jButton215.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton215ActionPerformed(evt);
            }
        });
        jButton216.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton216ActionPerformed(evt);
            }
        });
        jButton217.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton217ActionPerformed(evt);
            }
        });
        jButton220.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton220ActionPerformed(evt);
            }
        });
        jButton221.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton221ActionPerformed(evt);
            }
        });
        jButton222.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton222ActionPerformed(evt);
            }
        });
        jButton223.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton223ActionPerformed(evt);
            }
        });
        jButton224.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton224ActionPerformed(evt);
            }
        });
        jButton225.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton225ActionPerformed(evt);
            }
        });
        jButton226.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton226ActionPerformed(evt);
            }
        });
        jButton227.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton227ActionPerformed(evt);
            }
        });
        jButton228.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton228ActionPerformed(evt);
            }
        });
        jButton229.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton229ActionPerformed(evt);
            }
        });
        jButton230.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton230ActionPerformed(evt);
            }
        });
        jButton231.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton231ActionPerformed(evt);
            }
        });
        jButton232.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton232ActionPerformed(evt);
            }
        });
        jButton233.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton233ActionPerformed(evt);
            }
        });
        // Each time Compras, Stock or Reparaciones becomes the selected tab, the data combos are
        // reloaded, so providers, components, categories and technicians added in other tabs
        // appear there.
        jTabbedPane1.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                if (jTabbedPane1.getSelectedComponent() == jPanel200 || jTabbedPane1.getSelectedComponent() == jPanel217
                        || jTabbedPane1.getSelectedComponent() == jPanel233) {
                    cargarCombosEstadisticas();
                }
            }
        });
        // Fills the data combos once at start, since the change listener fires only on later tab
        // switches.
        cargarCombosEstadisticas();
        // Puts the first purchase number into the form; the handler does not use its event, so
        // null is accepted.
        jButton204ActionPerformed(null);
    }

    // Variables declaration
    private GestorUsuarios gestorUsuarios;
    private GestorCategorias gestorCategorias;
    private GestorComponentes gestorComponentes;
    private GestorMarcas gestorMarcas;
    private GestorProveedores gestorProveedores;
    private GestorClientes gestorClientes;
    /**
     * The user and client models are kept in fields because several handlers refill or swap them;
     * modeloClientes and modeloClientesOrdenados take turns in jTable102.
     */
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
    /**
     * These fields are created by their initializers, which run before the constructor body, so
     * the Usuarios, Categorias, Componentes and Marcas layouts can add them without creating them.
     */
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
    private GestorCompras gestorCompras;
    private GestorReparaciones gestorReparaciones;
    private EstadisticasCompras estadisticasCompras;
    /**
     * List model of the months to compare, each entry a String built from a month and a year
     * combo.
     */
    private javax.swing.DefaultListModel dlmComparativo;
    private JButton jButton200;
    private JButton jButton201;
    private JButton jButton202;
    private JButton jButton203;
    private JButton jButton204;
    private JButton jButton205;
    private JButton jButton206;
    private JButton jButton207;
    private JButton jButton208;
    private JButton jButton209;
    private JButton jButton210;
    private JButton jButton211;
    private JButton jButton212;
    private JButton jButton213;
    private JButton jButton214;
    private JButton jButton215;
    private JButton jButton216;
    private JButton jButton217;
    private JButton jButton220;
    private JButton jButton221;
    private JButton jButton222;
    private JButton jButton223;
    private JButton jButton224;
    private JButton jButton225;
    private JButton jButton226;
    private JButton jButton227;
    private JButton jButton228;
    private JButton jButton229;
    private JButton jButton230;
    private JButton jButton231;
    private JButton jButton232;
    private JButton jButton233;
    private JComboBox jComboBox200;
    private JComboBox jComboBox201;
    private JComboBox jComboBox202;
    private JComboBox jComboBox203;
    private JComboBox jComboBox204;
    private JComboBox jComboBox205;
    private JComboBox jComboBox206;
    private JComboBox jComboBox207;
    private JComboBox jComboBox208;
    private JComboBox jComboBox210;
    private JComboBox jComboBox211;
    private JComboBox jComboBox212;
    private JComboBox jComboBox213;
    private JComboBox jComboBox214;
    private JComboBox jComboBox215;
    private JComboBox jComboBox216;
    private JComboBox jComboBox217;
    private JComboBox jComboBox218;
    private JComboBox jComboBox219;
    private JComboBox jComboBox220;
    private JComboBox jComboBox221;
    private JComboBox jComboBox222;
    private JComboBox jComboBox223;
    private JComboBox jComboBox224;
    private JComboBox jComboBox225;
    private JComboBox jComboBox226;
    private JComboBox jComboBox227;
    private JComboBox jComboBox228;
    private JComboBox jComboBox229;
    private JComboBox jComboBox230;
    private JComboBox jComboBox231;
    private JComboBox jComboBox232;
    private JComboBox jComboBox233;
    private JLabel jLabel201;
    private JLabel jLabel220;
    private javax.swing.JList jList220;
    private JPanel jPanel200;
    private JPanel jPanel201;
    private JPanel jPanel202;
    private JPanel jPanel203;
    private JPanel jPanel204;
    private JPanel jPanel205;
    private JPanel jPanel206;
    private JPanel jPanel213;
    private JPanel jPanel216;
    private JPanel jPanel217;
    private JPanel jPanel223;
    private JPanel jPanel228;
    private JPanel jPanel230;
    private JPanel jPanel232;
    private JPanel jPanel233;
    private JTabbedPane jTabbedPane200;
    private JTabbedPane jTabbedPane201;
    private JTabbedPane jTabbedPane202;
    private javax.swing.JTable jTable200;
    private javax.swing.JTable jTable201;
    private javax.swing.JTable jTable202;
    private javax.swing.JTable jTable210;
    private javax.swing.JTable jTable211;
    private javax.swing.JTable jTable212;
    private javax.swing.JTable jTable213;
    private javax.swing.JTable jTable220;
    private javax.swing.JTable jTable221;
    private javax.swing.JTable jTable222;
    private javax.swing.JTable jTable223;
    private JTextField jTextField200;
    private JTextField jTextField201;
    private JTextField jTextField202;
    private JTextField jTextField203;
    private JTextField jTextField204;
    private JTextField jTextField220;
    private JTextField jTextField221;
    // End of variables declaration
}
