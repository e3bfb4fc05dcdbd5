/*
 * Builds and runs the Encargado's main window, a tabbed frame. Its tabs for messages, clients,
 * equipment, components, brands, tasks, new repairs and repair tracking are assembled by three
 * init methods that the constructor calls in order. Each button, combo, list or tree handler reads
 * the form widgets and passes the work to a gestor object or a Persistencia class. It then reloads
 * the combos, lists, tables or trees its change touches. Drag-and-drop trees hold Componente,
 * Tarea and DetalleReparacion nodes, and static helpers turn them into component lists or saved
 * rows numbered in preorder.
 */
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

    /**
     * Built after all tabs exist, so the message gestor receives a frame whose widgets have
     * already been created.
     */
    private GestorMensajes gestorMensajes;

    /**
     * Order matters here. initComponents creates jTabbedPane1, which both later methods add tabs
     * to. Temporizador is started only after gestorMensajes is set, and cargarMensajes
     * dereferences that field.
     */
    public PrincipalEncargado() {
        initComponents();
        initPestanasClientes();
        initPestanasReparaciones();
        gestorMensajes = new GestorMensajes(this);
        new Temporizador(this, 2).start();
    }

    /**
     * Builds the Mensajes tab. jPanel47 starts empty. jPanel48 and jPanel50 are filled here but
     * not added to any container; gestorMensajes reaches them through panelMovil and the getters.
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

        // Closing this window ends the whole application.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Ecic - Software para uso del Encargado");

        // The unread-messages summary is for display only.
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
        // Starts disabled and is enabled only after a successful login in
        // jButton35ActionPerformed, so a draft cannot be opened before a worker is known.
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
        // The body of the message being read is for display only; the fields above it are labelled
        // sender, date and time.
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

        // The tab pane fills the content pane; the two later init methods keep adding tabs to it.
        getContentPane().add(jTabbedPane1);
        setSize(1000, 700);
        setLocationRelativeTo(null);
    }

    /**
     * login returns null for a wrong user or password, which shows a warning. Otherwise the
     * returned Trabajador's mail is shown and composing is enabled. The password chars are turned
     * into a String for the call.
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
     * Clears the draft first, then asks the gestor to swap jPanel47 and jPanel50 so the compose
     * panel shows.
     */
    private void jButton36ActionPerformed(java.awt.event.ActionEvent evt) {
        gestorMensajes.limpiarNuevoCorreo();
        gestorMensajes.panelMovil(jPanel47, jPanel50);
    }

    /**
     * Both arrow buttons only pass the move to the gestor; what is shown next is up to
     * gestorMensajes.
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

    private void jButton38ActionPerformed(java.awt.event.ActionEvent evt) {
        gestorMensajes.enviarMensaje();
    }

    /**
     * Builds the client name from the type chosen. A particular is stored as "Apellido, Nombre",
     * so "Perez" and "Ana" give "Perez, Ana". A company uses the Razón Social field as typed.
     */
    private void jButton100ActionPerformed(java.awt.event.ActionEvent evt) {
        String razon;
        if (jCheckBox100.isSelected()) {
            razon = jTextField100.getText().trim() + ", " + jTextField101.getText().trim();
        } else {
            razon = jTextField102.getText().trim();
        }
        // Parsed before anything is saved, so an empty or non-numeric street number throws here
        // and nothing is registered.
        int nro = Integer.parseInt(jTextField108.getText().trim());
        // The phone is area code and number joined by " - ", so "351" and "4567890" give "351 -
        // 4567890"; these two fields are not trimmed.
        String telefono = jTextField104.getText() + " - " + jTextField105.getText();
        // The argument order must match the Cliente constructor; the checkbox flag tells a
        // particular from a company.
        Entidades.Cliente c = new Entidades.Cliente(razon, telefono, jTextField106.getText(), jTextField107.getText(), nro,
                jTextField109.getText(), jTextField110.getText(), jCheckBox100.isSelected(), jTextArea100.getText(),
                jTextField111.getText(), jTextField103.getText());
        // After saving, the form is cleared and every client combo and the listing are reloaded,
        // so the new client shows up in all client views.
        gestorClientes.nuevoCliente(c);
        limpiarNuevoCliente();
        recargarClientes();
        JOptionPane.showMessageDialog(this, "Cliente registrado: " + razon);
    }

    private void jComboBox100ActionPerformed(java.awt.event.ActionEvent evt) {
        gestorClientes.llenarTabla(modeloClientes, jComboBox100.getSelectedIndex());
    }

    /**
     * Passes the filter index, the sort column index (0 for Nro de Cliente up to 5 for Ciudad) and
     * the literal "Ascendente" or "Descendente". The item order in those combos therefore must not
     * change.
     */
    private void jButton101ActionPerformed(java.awt.event.ActionEvent evt) {
        gestorClientes.llenarTablaOrdenada(modeloClientes, jComboBox100.getSelectedIndex(), jComboBox101.getSelectedIndex(), (String) jComboBox102.getSelectedItem());
    }

    /**
     * Index 0 is skipped, so only later entries are cast to Cliente. The chosen client then fills
     * the data panel and both the equipment and repair views, each as a table and as a combo.
     */
    private void jComboBox103ActionPerformed(java.awt.event.ActionEvent evt) {
        if (jComboBox103.getSelectedIndex() > 0) {
            Entidades.Cliente c = (Entidades.Cliente) jComboBox103.getSelectedItem();
            gestorClientes.cargarCliente(c.getRazonSocial(), jPanel103, jTextArea101);
            gestorClientes.EquiposCliente(c, modeloEquipos);
            gestorClientes.EquiposCliente(c, jComboBox111);
            gestorClientes.ReparacionesCliente(c, modeloReparaciones);
            gestorClientes.ReparacionesCliente(c, jComboBox112);
        }
    }

    private void jComboBox11ActionPerformed(java.awt.event.ActionEvent evt) {
        if (jComboBox11.getSelectedIndex() > 0) {
            // The client to modify is looked up by its displayed text, not by object.
            gestorClientes.cargarClienteModificar(jComboBox11.getSelectedItem().toString());
        }
    }

    private void jButton102ActionPerformed(java.awt.event.ActionEvent evt) {
        // Index 0 counts as no selection, as in the other client combos.
        if (jComboBox11.getSelectedIndex() < 1) {
            JOptionPane.showMessageDialog(this, "Seleccione un cliente", "Error", JOptionPane.WARNING_MESSAGE);
            return;
        }
        gestorClientes.modificarCliente();
        recargarClientes();
        JOptionPane.showMessageDialog(this, "Cliente modificado");
    }

    private void jButton103ActionPerformed(java.awt.event.ActionEvent evt) {
        if (jComboBox11.getSelectedIndex() < 1) {
            JOptionPane.showMessageDialog(this, "Seleccione un cliente", "Error", JOptionPane.WARNING_MESSAGE);
            return;
        }
        String razon = jComboBox11.getSelectedItem().toString();
        // The name is captured before eliminarCliente so the confirmation can still show it after
        // the combo is reloaded.
        gestorClientes.eliminarCliente(razon);
        recargarClientes();
        JOptionPane.showMessageDialog(this, "Cliente eliminado: " + razon);
    }

    private void jButton104ActionPerformed(java.awt.event.ActionEvent evt) {
        // As elsewhere, index 0 means no client was picked.
        if (jComboBox104.getSelectedIndex() < 1) {
            JOptionPane.showMessageDialog(this, "Seleccione un cliente", "Error", JOptionPane.WARNING_MESSAGE);
            return;
        }
        Entidades.Cliente c = (Entidades.Cliente) jComboBox104.getSelectedItem();
        // The new Equipo gets the description and every Componente found anywhere in the work
        // tree, including those inside a dragged category.
        Entidades.Equipo e = new Entidades.Equipo();
        e.setDescripcion(jTextArea102.getText());
        e.getComponentes().addAll(componentesDelArbol(dNDTree101));
        // Saved under the chosen client's number. Afterwards the work tree is emptied and redrawn,
        // so the next equipment starts with no components.
        new Persistencia.EquipoPers().registrarEquipo(e, c.getNrocliente());
        ((javax.swing.tree.DefaultMutableTreeNode) dNDTree101.getModel().getRoot()).removeAllChildren();
        ((javax.swing.tree.DefaultTreeModel) dNDTree101.getModel()).reload();
        jTextArea102.setText("");
        // The number shown is read from e after registrarEquipo returns.
        jLabel100.setText("Último equipo registrado: Nro " + e.getNumero());
        // Called with null to refresh the equipment combo of the modify tab for whichever client
        // is selected there.
        jComboBox105ActionPerformed(null);
        JOptionPane.showMessageDialog(this, "Equipo registrado con el Nro " + e.getNumero());
    }

    private void jButton105ActionPerformed(java.awt.event.ActionEvent evt) {
        quitarComponente(dNDTree101);
    }

    private void jComboBox105ActionPerformed(java.awt.event.ActionEvent evt) {
        // Index 0 empties the equipment combo instead of loading one.
        if (jComboBox105.getSelectedIndex() > 0) {
            gestorClientes.EquiposCliente((Entidades.Cliente) jComboBox105.getSelectedItem(), jComboBox106);
        } else {
            jComboBox106.removeAllItems();
        }
    }

    private void jComboBox106ActionPerformed(java.awt.event.ActionEvent evt) {
        // Children are cleared first so components of the previously selected equipment do not
        // remain.
        javax.swing.tree.DefaultMutableTreeNode raiz = (javax.swing.tree.DefaultMutableTreeNode) dNDTree102.getModel().getRoot();
        raiz.removeAllChildren();
        Entidades.Equipo e = (Entidades.Equipo) jComboBox106.getSelectedItem();
        // With an equipment chosen, the root shows the Equipo itself and gets one child per stored
        // component. With none, the root goes back to the plain text "Equipo".
        if (e != null) {
            raiz.setUserObject(e);
            java.util.Iterator i = new Persistencia.ComponentePers().llenarArbol(e).iterator();
            while (i.hasNext()) {
                raiz.add(new javax.swing.tree.DefaultMutableTreeNode(i.next()));
            }
        } else {
            raiz.setUserObject("Equipo");
        }
        ((javax.swing.tree.DefaultTreeModel) dNDTree102.getModel()).reload();
        expandirArbol(dNDTree102);
    }

    private void jButton106ActionPerformed(java.awt.event.ActionEvent evt) {
        quitarComponente(dNDTree102);
    }

    private void jButton107ActionPerformed(java.awt.event.ActionEvent evt) {
        // Requires an equipment. Its component list is then replaced by whatever the tree holds
        // now, so removals made with Quitar Componente are saved too.
        Entidades.Equipo e = (Entidades.Equipo) jComboBox106.getSelectedItem();
        if (e == null) {
            JOptionPane.showMessageDialog(this, "Seleccione un equipo", "Error", JOptionPane.WARNING_MESSAGE);
            return;
        }
        e.getComponentes().clear();
        e.getComponentes().addAll(componentesDelArbol(dNDTree102));
        new Persistencia.EquipoPers().modificarEquipo(e);
        JOptionPane.showMessageDialog(this, "Componentes del equipo Nro " + e.getNumero() + " guardados");
    }

    private void jButton108ActionPerformed(java.awt.event.ActionEvent evt) {
        Entidades.Equipo e = (Entidades.Equipo) jComboBox106.getSelectedItem();
        if (e == null) {
            JOptionPane.showMessageDialog(this, "Seleccione un equipo", "Error", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Los componentes guardados del equipo pasan a ser componentes individuales rescatados.
        e.getComponentes().clear();
        // The list is reloaded from storage, not taken from the tree, so unsaved edits in the tree
        // do not decide what is rescued before eliminarEquipo.
        e.getComponentes().addAll(new Persistencia.ComponentePers().llenarArbol(e));
        new Persistencia.EquipoPers().eliminarEquipo(e);
        // Refreshes the equipment combo so the deleted equipment no longer appears in it.
        jComboBox105ActionPerformed(null);
        JOptionPane.showMessageDialog(this, "Equipo Nro " + e.getNumero() + " eliminado");
    }

    private void jButton109ActionPerformed(java.awt.event.ActionEvent evt) {
        // Both date buttons open the same modal picker through elegirFecha, each writing to its
        // own field.
        elegirFecha(jTextField113);
    }

    private void jButton110ActionPerformed(java.awt.event.ActionEvent evt) {
        elegirFecha(jTextField114);
    }

    private void jButton111ActionPerformed(java.awt.event.ActionEvent evt) {
        // Both date texts go to the gestor as typed; the label then counts whatever the gestor put
        // into jComboBox107.
        gestorReparaciones.EquiposFecha(jTextField113.getText(), jTextField114.getText(), jComboBox107);
        jLabel101.setText(jComboBox107.getItemCount() + " equipos registrados");
    }

    private void jList100ValueChanged(javax.swing.event.ListSelectionEvent evt) {
        // Deselecting gives null and leaves the form as it was.
        Entidades.Componente c = (Entidades.Componente) jList100.getSelectedValue();
        if (c != null) {
            jTextField25.setText(c.getNombre());
            jTextArea17.setText(c.getDescripcion());
            jTextField4.setText(String.valueOf(c.getStockMinimo()));
            // Chooses the category by name. Every match moves the selection, so with equal names
            // the last one wins; with no match the previous selection stays.
            for (int i = 0; i < jComboBox108.getItemCount(); i++) {
                if (jComboBox108.getItemAt(i).toString().compareTo(c.getCategoria().getNombre()) == 0) {
                    jComboBox108.setSelectedIndex(i);
                }
            }
            // The brand position comes from gestorMarcas.indiceCombo, looked up by the brand's
            // name.
            jComboBox109.setSelectedIndex(gestorMarcas.indiceCombo(c.getMarca().getNombre(), jComboBox109));
        }
    }

    private void jButton112ActionPerformed(java.awt.event.ActionEvent evt) {
        // Index 0 of the brand combo counts as no brand; the category only needs to be non-null.
        if (jComboBox108.getSelectedItem() == null || jComboBox109.getSelectedIndex() < 1) {
            JOptionPane.showMessageDialog(this, "Elija la categoría y la marca", "Error", JOptionPane.WARNING_MESSAGE);
            return;
        }
        Entidades.Marca m = (Entidades.Marca) jComboBox109.getSelectedItem();
        // A name may repeat under another brand; only the same name with the same brand is
        // refused.
        if (gestorComponentes.existe(dlmComponentes, jTextField25.getText(), m.getNombre())) {
            JOptionPane.showMessageDialog(this, "Ya existe ese componente de esa marca", "Error", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // The minimum stock is passed as text, and the gestor receives both combos to read the
        // category and the brand itself.
        gestorComponentes.registrarComponente(jTextField25.getText(), jTextField4.getText(), jTextArea17.getText(), jComboBox108, jComboBox109);
        recargarComponentes();
    }

    private void jButton113ActionPerformed(java.awt.event.ActionEvent evt) {
        // Modifying needs a selected component, whose codigo names the record to change.
        Entidades.Componente c = (Entidades.Componente) jList100.getSelectedValue();
        if (c == null || jComboBox108.getSelectedItem() == null || jComboBox109.getSelectedIndex() < 1) {
            JOptionPane.showMessageDialog(this, "Seleccione un componente y elija la categoría y la marca", "Error", JOptionPane.WARNING_MESSAGE);
            return;
        }
        gestorComponentes.modificarComponente(jTextField25.getText(), jTextField4.getText(), jTextArea17.getText(), jComboBox108, jComboBox109, c.getCodigo());
        recargarComponentes();
    }

    private void jButton114ActionPerformed(java.awt.event.ActionEvent evt) {
        Entidades.Componente c = (Entidades.Componente) jList100.getSelectedValue();
        if (c != null) {
            // recargarComponentes afterwards also rebuilds the category tree in the Equipos tab.
            gestorComponentes.EliminarComponente(c);
            recargarComponentes();
        }
    }

    private void jList101ValueChanged(javax.swing.event.ListSelectionEvent evt) {
        Entidades.Marca m = (Entidades.Marca) jList101.getSelectedValue();
        if (m != null) {
            jTextField21.setText(m.getNombre());
            jTextField22.setText(m.getContacto());
            jTextField23.setText(m.getDireccionWeb());
        }
    }

    private void jButton115ActionPerformed(java.awt.event.ActionEvent evt) {
        // Brand names must be unique within the current list model.
        if (gestorMarcas.existe(dlmMarcas, jTextField21.getText())) {
            JOptionPane.showMessageDialog(this, "Ya existe una marca con ese nombre", "Error", JOptionPane.WARNING_MESSAGE);
        } else {
            gestorMarcas.registrarMarca(jTextField21.getText(), jTextField22.getText(), jTextField23.getText());
            recargarMarcas();
        }
    }

    private void jButton116ActionPerformed(java.awt.event.ActionEvent evt) {
        Entidades.Marca m = (Entidades.Marca) jList101.getSelectedValue();
        if (m != null) {
            // The selected Marca is changed in place before ModificarMarca, so the list entry
            // already holds the new values before the reload.
            m.setNombre(jTextField21.getText());
            m.setContacto(jTextField22.getText());
            m.setDireccionWeb(jTextField23.getText());
            gestorMarcas.ModificarMarca(m);
            recargarMarcas();
        }
    }

    private void jButton117ActionPerformed(java.awt.event.ActionEvent evt) {
        Entidades.Marca m = (Entidades.Marca) jList101.getSelectedValue();
        if (m != null) {
            gestorMarcas.EliminarMarca(m);
            recargarMarcas();
        }
    }

    /**
     * Pestañas de Clientes, Equipos, Componentes y Marcas.
     */
    private void initPestanasClientes() {
        // The gestors are created first because recargarMarcas and recargarClientes at the end of
        // this method use them.
        gestorClientes = new GestorClientes(this);
        gestorComponentes = new GestorComponentes(this);
        gestorMarcas = new GestorMarcas(this);
        gestorReparaciones = new GestorReparaciones(this);

        // The button group makes Particular and Empresa exclusive, with Particular selected at
        // start; that choice drives how jButton100ActionPerformed builds the client name.
        jCheckBox100 = new JCheckBox("Particular", true);
        jCheckBox101 = new JCheckBox("Empresa");
        javax.swing.ButtonGroup buttonGroup100 = new javax.swing.ButtonGroup();
        buttonGroup100.add(jCheckBox100);
        buttonGroup100.add(jCheckBox101);
        jTextField100 = new JTextField(15);
        jTextField101 = new JTextField(15);
        jTextField102 = new JTextField(15);
        jTextField103 = new JTextField(15);
        jTextField104 = new JTextField(5);
        jTextField105 = new JTextField(10);
        jTextField106 = new JTextField(15);
        jTextField107 = new JTextField(15);
        jTextField108 = new JTextField(5);
        // Piso and Dto start as "-", and limpiarNuevoCliente puts the same default back.
        jTextField109 = new JTextField("-", 5);
        jTextField110 = new JTextField("-", 5);
        jTextField111 = new JTextField(15);
        jTextArea100 = new JTextArea(3, 20);
        jButton100 = new JButton("Registrar Cliente");
        // The gestor calls receive only the positions of these items, so their order is part of
        // the contract.
        jComboBox100 = new JComboBox(new String[]{"Todos", "Particulares", "Empresas"});
        jComboBox101 = new JComboBox(new String[]{"Nro de Cliente", "Razón Social", "DNI/CUIT", "Teléfono", "Email", "Ciudad"});
        jComboBox102 = new JComboBox(new String[]{"Ascendente", "Descendente"});
        jButton101 = new JButton("Ordenar");
        modeloClientes = new Extras.MiModelo(new String[]{"Razón Social", "DNI/CUIT", "Teléfono", "Email"}, 0);
        jTable100 = new javax.swing.JTable(modeloClientes);
        jComboBox103 = new JComboBox();
        jPanel103 = new JPanel(new java.awt.GridBagLayout());
        jTextArea101 = new JTextArea(3, 20);
        modeloEquipos = new Extras.MiModelo(new String[]{"Nro", "Fecha de Registro", "Descripción"}, 0);
        jTable101 = new javax.swing.JTable(modeloEquipos);
        jComboBox111 = new JComboBox();
        modeloReparaciones = new Extras.MiModelo(new String[]{"Fecha", "Nro Reparación", "Nro Equipo", "Estado"}, 0);
        jTable102 = new javax.swing.JTable(modeloReparaciones);
        // Every cell of the repairs table, whatever its class, is drawn by IconCellRenderer.
        jTable102.setDefaultRenderer(Object.class, new Extras.IconCellRenderer());
        jComboBox112 = new JComboBox();
        jButton102 = new JButton("Modificar Cliente");
        jButton103 = new JButton("Eliminar Cliente");
        javax.swing.ButtonGroup buttonGroup101 = new javax.swing.ButtonGroup();
        // jCheckBox3, jCheckBox4, jComboBox11, jTextArea23 and the modify-form fields come from
        // field initializers, which run before the constructor body, so here they are only
        // labelled and placed.
        jCheckBox3.setText("Particular");
        jCheckBox4.setText("Empresa");
        buttonGroup101.add(jCheckBox3);
        buttonGroup101.add(jCheckBox4);

        // Components are dragged from the catalog dNDTree100 into dNDTree101 for new equipment or
        // into dNDTree102 for existing equipment. The catalog differs from the two work trees only
        // in its two boolean arguments.
        dNDTree100 = new Arboles.DNDTree(new javax.swing.tree.DefaultTreeModel(new javax.swing.tree.DefaultMutableTreeNode("Componentes")), true, false, 1);
        dNDTree101 = new Arboles.DNDTree(new javax.swing.tree.DefaultTreeModel(new javax.swing.tree.DefaultMutableTreeNode("Componentes a Agregar")), false, true, 1);
        dNDTree102 = new Arboles.DNDTree(new javax.swing.tree.DefaultTreeModel(new javax.swing.tree.DefaultMutableTreeNode("Equipo")), false, true, 1);
        jComboBox104 = new JComboBox();
        jTextArea102 = new JTextArea(3, 20);
        jButton104 = new JButton("Registrar Equipo");
        jButton105 = new JButton("Quitar Componente");
        jLabel100 = new JLabel(" ");
        jComboBox105 = new JComboBox();
        jComboBox106 = new JComboBox();
        jButton106 = new JButton("Quitar Componente");
        jButton107 = new JButton("Guardar Componentes");
        jButton108 = new JButton("Eliminar Equipo");
        jTextField113 = new JTextField(10);
        jTextField114 = new JTextField(10);
        jButton109 = new JButton("...");
        jButton110 = new JButton("...");
        jButton111 = new JButton("Buscar");
        jComboBox107 = new JComboBox();
        // A prototype value fixes the combo width without measuring every item.
        jComboBox107.setPrototypeDisplayValue("Equipo Nro: 00000");
        jLabel101 = new JLabel(" ");

        // The list models are handed to the gestors, which fill them and search them for
        // duplicates.
        dlmComponentes = new javax.swing.DefaultListModel();
        dlmMarcas = new javax.swing.DefaultListModel();
        jList100 = new javax.swing.JList(dlmComponentes);
        jList101 = new javax.swing.JList(dlmMarcas);
        jComboBox108 = new JComboBox();
        jComboBox109 = new JComboBox();
        jComboBox110 = new JComboBox();
        jButton112 = new JButton("Registrar");
        jButton113 = new JButton("Modificar");
        jButton114 = new JButton("Eliminar");
        jButton115 = new JButton("Registrar");
        jButton116 = new JButton("Modificar");
        jButton117 = new JButton("Eliminar");

        // Clientes
        JTabbedPane jTabbedPane100 = new JTabbedPane();

        JPanel jPanel100 = new JPanel(new BorderLayout());
        JPanel jPanel101 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel101.add(new JLabel("Tipo"));
        jPanel101.add(jComboBox100);
        jPanel101.add(new JLabel("Ordenar por"));
        jPanel101.add(jComboBox101);
        jPanel101.add(jComboBox102);
        jPanel101.add(jButton101);
        jPanel100.add(jPanel101, BorderLayout.NORTH);
        jPanel100.add(new JScrollPane(jTable100), BorderLayout.CENTER);
        jTabbedPane100.addTab("Listado", jPanel100);

        JPanel jPanel102 = new JPanel(new GridLayout(0, 2));
        jPanel102.add(jCheckBox100);
        jPanel102.add(jCheckBox101);
        filaFormulario(jPanel102, "Apellido (particular)", jTextField100);
        filaFormulario(jPanel102, "Nombre (particular)", jTextField101);
        filaFormulario(jPanel102, "Razón Social (empresa)", jTextField102);
        filaFormulario(jPanel102, "DNI/CUIT", jTextField103);
        filaFormulario(jPanel102, "Característica", jTextField104);
        filaFormulario(jPanel102, "Teléfono", jTextField105);
        filaFormulario(jPanel102, "Email", jTextField106);
        filaFormulario(jPanel102, "Calle", jTextField107);
        filaFormulario(jPanel102, "Nro", jTextField108);
        filaFormulario(jPanel102, "Piso", jTextField109);
        filaFormulario(jPanel102, "Dto", jTextField110);
        filaFormulario(jPanel102, "Ciudad", jTextField111);
        JPanel jPanel104 = new JPanel(new BorderLayout());
        jPanel104.setBorder(BorderFactory.createTitledBorder("Nuevo Cliente"));
        jPanel104.add(jPanel102, BorderLayout.NORTH);
        JScrollPane jScrollPane103 = new JScrollPane(jTextArea100);
        jScrollPane103.setBorder(BorderFactory.createTitledBorder("Observaciones"));
        jPanel104.add(jScrollPane103, BorderLayout.CENTER);
        JPanel jPanel129 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel129.add(jButton100);
        jPanel104.add(jPanel129, BorderLayout.SOUTH);
        jTabbedPane100.addTab("Nuevo Cliente", jPanel104);

        // cargarCliente lee los hijos 8 a 13 de jPanel103: email, direccion, ciudad, telefono,
        // DNI/CUIT y razon social; por eso los rotulos y las observaciones van antes.
        String[] rotulos = {"Razón Social", "DNI/CUIT", "Teléfono", "Email", "Dirección", "Ciudad", "Observaciones"};
        // The seven labels take column 0, rows 0 to 6, and become children 0 to 6 of jPanel103.
        for (int i = 0; i < rotulos.length; i++) {
            jPanel103.add(new JLabel(rotulos[i] + " "), celda(0, i));
        }
        jTextArea101.setEditable(false);
        // The observations scroll pane must be child 7, right after the labels, so that the fields
        // added next are children 8 to 13.
        jPanel103.add(new JScrollPane(jTextArea101), celda(1, 6));
        // Field i becomes child 8 + i at row filasCampos[i]. For example, i = 0 is child 8 at row
        // 3 beside Email, and i = 5 is child 13 at row 0 beside Razón Social.
        int[] filasCampos = {3, 4, 5, 2, 1, 0};
        for (int i = 0; i < filasCampos.length; i++) {
            JTextField campo = new JTextField(25);
            // Consultation fields are read-only; cargarCliente fills them.
            campo.setEditable(false);
            jPanel103.add(campo, celda(1, filasCampos[i]));
        }
        JPanel jPanel105 = new JPanel(new BorderLayout());
        jPanel105.add(jComboBox103, BorderLayout.NORTH);
        JPanel jPanel106 = new JPanel(new BorderLayout());
        jPanel106.setBorder(BorderFactory.createTitledBorder("Datos del Cliente"));
        jPanel106.add(jPanel103, BorderLayout.NORTH);
        // The two halves show the client's equipment and repairs, each as a combo above a table.
        JPanel jPanel107 = new JPanel(new GridLayout(2, 1));
        JPanel jPanel108 = new JPanel(new BorderLayout());
        jPanel108.setBorder(BorderFactory.createTitledBorder("Equipos del Cliente"));
        jPanel108.add(jComboBox111, BorderLayout.NORTH);
        jPanel108.add(new JScrollPane(jTable101), BorderLayout.CENTER);
        JPanel jPanel109 = new JPanel(new BorderLayout());
        jPanel109.setBorder(BorderFactory.createTitledBorder("Reparaciones del Cliente"));
        jPanel109.add(jComboBox112, BorderLayout.NORTH);
        jPanel109.add(new JScrollPane(jTable102), BorderLayout.CENTER);
        jPanel107.add(jPanel108);
        jPanel107.add(jPanel109);
        jPanel105.add(jPanel106, BorderLayout.WEST);
        jPanel105.add(jPanel107, BorderLayout.CENTER);
        jTabbedPane100.addTab("Consultar Cliente", jPanel105);

        // The modify form repeats the new-client layout with its own widgets, which are exposed
        // through getters further down.
        JPanel jPanel110 = new JPanel(new GridLayout(0, 2));
        filaFormulario(jPanel110, "Cliente", jComboBox11);
        jPanel110.add(jCheckBox3);
        jPanel110.add(jCheckBox4);
        filaFormulario(jPanel110, "Apellido (particular)", jTextField53);
        filaFormulario(jPanel110, "Nombre (particular)", jTextField54);
        filaFormulario(jPanel110, "Razón Social (empresa)", jTextField55);
        filaFormulario(jPanel110, "DNI/CUIT", jTextField52);
        filaFormulario(jPanel110, "Característica", jTextField49);
        filaFormulario(jPanel110, "Teléfono", jTextField50);
        filaFormulario(jPanel110, "Email", jTextField51);
        filaFormulario(jPanel110, "Calle", jTextField48);
        filaFormulario(jPanel110, "Nro", jTextField45);
        filaFormulario(jPanel110, "Piso", jTextField46);
        filaFormulario(jPanel110, "Dto", jTextField47);
        filaFormulario(jPanel110, "Ciudad", jTextField44);
        JPanel jPanel111 = new JPanel(new BorderLayout());
        jPanel111.setBorder(BorderFactory.createTitledBorder("Modificar / Eliminar Cliente"));
        jPanel111.add(jPanel110, BorderLayout.NORTH);
        JScrollPane jScrollPane104 = new JScrollPane(jTextArea23);
        jScrollPane104.setBorder(BorderFactory.createTitledBorder("Observaciones"));
        jPanel111.add(jScrollPane104, BorderLayout.CENTER);
        JPanel jPanel130 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel130.add(jButton102);
        jPanel130.add(jButton103);
        jPanel111.add(jPanel130, BorderLayout.SOUTH);
        jTabbedPane100.addTab("Modificar Cliente", jPanel111);
        jTabbedPane1.addTab("Clientes", jTabbedPane100);

        // Equipos: el arbol de categorias y componentes es el origen de los arrastres.
        JPanel jPanel112 = new JPanel(new BorderLayout());
        // The catalog sits to the left of the equipment tabs, so it stays visible while either
        // work tree is open.
        JScrollPane jScrollPane100 = new JScrollPane(dNDTree100);
        jScrollPane100.setBorder(BorderFactory.createTitledBorder("Arrastre los componentes"));
        jScrollPane100.setPreferredSize(new java.awt.Dimension(280, 400));
        jPanel112.add(jScrollPane100, BorderLayout.WEST);
        JTabbedPane jTabbedPane101 = new JTabbedPane();

        JPanel jPanel113 = new JPanel(new BorderLayout());
        JPanel jPanel114 = new JPanel(new GridLayout(0, 2));
        filaFormulario(jPanel114, "Cliente", jComboBox104);
        filaFormulario(jPanel114, "Descripción", new JScrollPane(jTextArea102));
        jPanel113.add(jPanel114, BorderLayout.NORTH);
        // Components dropped here are collected by componentesDelArbol when the equipment is
        // registered.
        jPanel113.add(new JScrollPane(dNDTree101), BorderLayout.CENTER);
        JPanel jPanel115 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel115.add(jButton105);
        jPanel115.add(jButton104);
        jPanel115.add(jLabel100);
        jPanel113.add(jPanel115, BorderLayout.SOUTH);
        jTabbedPane101.addTab("Nuevo Equipo", jPanel113);

        JPanel jPanel116 = new JPanel(new BorderLayout());
        JPanel jPanel117 = new JPanel(new GridLayout(0, 2));
        filaFormulario(jPanel117, "Cliente", jComboBox105);
        filaFormulario(jPanel117, "Equipo", jComboBox106);
        jPanel116.add(jPanel117, BorderLayout.NORTH);
        jPanel116.add(new JScrollPane(dNDTree102), BorderLayout.CENTER);
        JPanel jPanel118 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel118.add(jButton106);
        jPanel118.add(jButton107);
        jPanel118.add(jButton108);
        jPanel116.add(jPanel118, BorderLayout.SOUTH);
        jTabbedPane101.addTab("Modificar / Eliminar Equipo", jPanel116);

        JPanel jPanel119 = new JPanel(new BorderLayout());
        JPanel jPanel120 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel120.add(new JLabel("Desde"));
        jPanel120.add(jTextField113);
        jPanel120.add(jButton109);
        jPanel120.add(new JLabel("Hasta"));
        jPanel120.add(jTextField114);
        jPanel120.add(jButton110);
        jPanel120.add(jButton111);
        JPanel jPanel121 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel121.add(new JLabel("Equipos"));
        jPanel121.add(jComboBox107);
        jPanel121.add(jLabel101);
        jPanel119.add(jPanel120, BorderLayout.NORTH);
        jPanel119.add(jPanel121, BorderLayout.CENTER);
        jTabbedPane101.addTab("Equipos por Fecha", jPanel119);
        jPanel112.add(jTabbedPane101, BorderLayout.CENTER);
        jTabbedPane1.addTab("Equipos", jPanel112);

        // Componentes
        JPanel jPanel122 = new JPanel(new BorderLayout());
        JScrollPane jScrollPane101 = new JScrollPane(jList100);
        jScrollPane101.setBorder(BorderFactory.createTitledBorder("Componentes"));
        jPanel122.add(jScrollPane101, BorderLayout.WEST);
        JPanel jPanel123 = new JPanel(new GridLayout(0, 2));
        filaFormulario(jPanel123, "Nombre", jTextField25);
        filaFormulario(jPanel123, "Descripción", new JScrollPane(jTextArea17));
        filaFormulario(jPanel123, "Stock Mínimo", jTextField4);
        filaFormulario(jPanel123, "Categoria", jComboBox108);
        filaFormulario(jPanel123, "Marca", jComboBox109);
        jPanel123.add(jButton112);
        jPanel123.add(jButton113);
        jPanel123.add(jButton114);
        JPanel jPanel124 = new JPanel(new BorderLayout());
        jPanel124.setBorder(BorderFactory.createTitledBorder("Componente"));
        jPanel124.add(jPanel123, BorderLayout.NORTH);
        JPanel jPanel125 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        // jComboBox110 is filled once, by llenarComboUsuarios at the end of this method.
        jPanel125.add(new JLabel("Usuarios"));
        jPanel125.add(jComboBox110);
        jPanel124.add(jPanel125, BorderLayout.SOUTH);
        jPanel122.add(jPanel124, BorderLayout.CENTER);
        jTabbedPane1.addTab("Componentes", jPanel122);

        // Marcas
        JPanel jPanel126 = new JPanel(new BorderLayout());
        JScrollPane jScrollPane102 = new JScrollPane(jList101);
        jScrollPane102.setBorder(BorderFactory.createTitledBorder("Marcas"));
        jPanel126.add(jScrollPane102, BorderLayout.WEST);
        JPanel jPanel127 = new JPanel(new GridLayout(0, 2));
        filaFormulario(jPanel127, "Nombre", jTextField21);
        filaFormulario(jPanel127, "Contacto", jTextField22);
        filaFormulario(jPanel127, "Dirección Web", jTextField23);
        jPanel127.add(jButton115);
        jPanel127.add(jButton116);
        jPanel127.add(jButton117);
        JPanel jPanel128 = new JPanel(new BorderLayout());
        jPanel128.setBorder(BorderFactory.createTitledBorder("Marca"));
        jPanel128.add(jPanel127, BorderLayout.NORTH);
        jPanel126.add(jPanel128, BorderLayout.CENTER);
        jTabbedPane1.addTab("Marcas", jPanel126);

        // These loads run before any listener below is added, so filling the combos does not fire
        // handlers during start-up. recargarMarcas also reloads components and the category tree,
        // and recargarClientes also refreshes the listing.
        gestorComponentes.llenarComboUsuarios(jComboBox110);
        recargarMarcas();
        recargarClientes();

        jButton100.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton100ActionPerformed(evt);
            }
        });
        jComboBox100.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox100ActionPerformed(evt);
            }
        });
        jButton101.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton101ActionPerformed(evt);
            }
        });
        jComboBox103.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox103ActionPerformed(evt);
            }
        });
        jComboBox11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox11ActionPerformed(evt);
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
        jButton116.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton116ActionPerformed(evt);
            }
        });
        jButton117.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton117ActionPerformed(evt);
            }
        });
    }

    /**
     * Adds a label and its field as two consecutive cells, which puts them on one row of a
     * two-column GridLayout.
     */
    private static void filaFormulario(JPanel panel, String rotulo, java.awt.Component campo) {
        panel.add(new JLabel(rotulo));
        panel.add(campo);
    }

    /**
     * Cells align left and stretch across their column.
     */
    private static java.awt.GridBagConstraints celda(int x, int y) {
        java.awt.GridBagConstraints c = new java.awt.GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.anchor = java.awt.GridBagConstraints.WEST;
        c.fill = java.awt.GridBagConstraints.HORIZONTAL;
        return c;
    }

    private static void expandirArbol(javax.swing.JTree arbol) {
        // getRowCount is read again on each pass, so rows revealed by expanding earlier ones are
        // expanded too.
        for (int i = 0; i < arbol.getRowCount(); i++) {
            arbol.expandRow(i);
        }
    }

    /** Los componentes que quedaron en el arbol, también los de una categoria arrastrada entera. */
    static java.util.ArrayList componentesDelArbol(javax.swing.JTree arbol) {
        // Walks the tree in preorder from the root and keeps only Componente user objects, so the
        // root text and category nodes are skipped. A component dropped twice is listed twice.
        java.util.ArrayList lista = new java.util.ArrayList();
        javax.swing.tree.DefaultMutableTreeNode raiz = (javax.swing.tree.DefaultMutableTreeNode) arbol.getModel().getRoot();
        for (java.util.Enumeration e = raiz.preorderEnumeration(); e.hasMoreElements();) {
            Object o = ((javax.swing.tree.DefaultMutableTreeNode) e.nextElement()).getUserObject();
            if (o instanceof Entidades.Componente) {
                lista.add(o);
            }
        }
        return lista;
    }

    private static void quitarComponente(javax.swing.JTree arbol) {
        // With no selection, or with the root selected, nothing is removed, since the root has no
        // parent to leave.
        javax.swing.tree.DefaultMutableTreeNode nodo = (javax.swing.tree.DefaultMutableTreeNode) arbol.getLastSelectedPathComponent();
        if (nodo != null && !nodo.isRoot()) {
            ((javax.swing.tree.DefaultTreeModel) arbol.getModel()).removeNodeFromParent(nodo);
        }
    }

    private void elegirFecha(JTextField campo) {
        // The picker is modal, so setVisible blocks until it closes, and generarFecha is read only
        // afterwards.
        Extras.Calendario cal = new Extras.Calendario(this, true);
        cal.setLocationRelativeTo(this);
        cal.setVisible(true);
        String fecha = cal.generarFecha();
        // A result of "x" leaves the field unchanged.
        if (fecha.compareTo("x") != 0) {
            campo.setText(fecha);
        }
    }

    /**
     * Restores the new-client form to its start state, including the "-" defaults of Piso and Dto.
     */
    private void limpiarNuevoCliente() {
        jTextField100.setText("");
        jTextField101.setText("");
        jTextField102.setText("");
        jTextField103.setText("");
        jTextField104.setText("");
        jTextField105.setText("");
        jTextField106.setText("");
        jTextField107.setText("");
        jTextField108.setText("");
        jTextField109.setText("-");
        jTextField110.setText("-");
        jTextField111.setText("");
        jTextArea100.setText("");
    }

    private void recargarClientes() {
        // Reloads the four client combos used by the modify, consult, new-equipment and
        // modify-equipment views. It then calls jButton101ActionPerformed with null to apply the
        // current filter and sort to the listing again.
        gestorClientes.llenarCombo(jComboBox11);
        gestorClientes.llenarCombo(jComboBox103);
        gestorClientes.llenarCombo(jComboBox104);
        gestorClientes.llenarCombo(jComboBox105);
        jButton101ActionPerformed(null);
    }

    // Los componentes tambien forman el arbol de categorias de la pestaña Equipos.
    private void recargarComponentes() {
        // Reloads the component list and the category combo, then rebuilds the catalog tree with
        // one node per category holding its components as children.
        gestorComponentes.llenarLista(dlmComponentes);
        jComboBox108.removeAllItems();
        java.util.Iterator i = new Persistencia.CategoriaPers().llenarCombo().iterator();
        while (i.hasNext()) {
            jComboBox108.addItem(i.next());
        }
        javax.swing.tree.DefaultMutableTreeNode raiz = (javax.swing.tree.DefaultMutableTreeNode) dNDTree100.getModel().getRoot();
        // Old categories are removed first so nothing is listed twice after a reload.
        raiz.removeAllChildren();
        i = new Persistencia.CategoriaPers().llenarArbol().iterator();
        while (i.hasNext()) {
            Entidades.Categoria cat = (Entidades.Categoria) i.next();
            javax.swing.tree.DefaultMutableTreeNode nodo = new javax.swing.tree.DefaultMutableTreeNode(cat);
            java.util.Iterator j = cat.getComponentes().iterator();
            while (j.hasNext()) {
                nodo.add(new javax.swing.tree.DefaultMutableTreeNode(j.next()));
            }
            raiz.add(nodo);
        }
        ((javax.swing.tree.DefaultTreeModel) dNDTree100.getModel()).reload();
        expandirArbol(dNDTree100);
    }

    private void recargarMarcas() {
        // After the brand list and brand combo, recargarComponentes reloads every component view
        // as well.
        gestorMarcas.llenarLista(dlmMarcas);
        gestorMarcas.llenarCombo(jComboBox109);
        recargarComponentes();
    }

    /**
     * Public entry point that reloads messages through the gestor.
     */
    public void cargarMensajes() {
        gestorMensajes.cargarMensajes();
    }

    public GestorMensajes getGestorMensajes() {
        return gestorMensajes;
    }

    /**
     * Each getter returns the widget itself, so callers read and change exactly what this window
     * shows.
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

    public JCheckBox getJCheckBox3() {
        return jCheckBox3;
    }

    public JCheckBox getJCheckBox4() {
        return jCheckBox4;
    }

    public JComboBox getJComboBox11() {
        return jComboBox11;
    }

    /**
     * jLabel70 comes from its field initializer and is shown under the table of repairs pending
     * confirmation.
     */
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

    private void jButton200ActionPerformed(java.awt.event.ActionEvent evt) {
        // leerTarea parses the time and throws on empty or non-numeric text, before the name
        // check.
        Entidades.Tarea t = leerTarea();
        Persistencia.TareaPers tp = new Persistencia.TareaPers();
        // Task names must be unique, and this is checked before saving.
        if (tp.existe(t.getNombre())) {
            JOptionPane.showMessageDialog(this, "Ya existe una tarea con ese nombre", "Error", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Simple tasks are registered with 1 as the second argument; compound ones use 0 in
        // registrarTareaCompuesta.
        tp.RegistrarTarea(t, 1);
        limpiarTarea();
        // All four task trees are reloaded so the new task can be dragged at once.
        cargarArbolesTareas();
        JOptionPane.showMessageDialog(this, "Tarea registrada");
    }

    private void jButton201ActionPerformed(java.awt.event.ActionEvent evt) {
        // tareaSeleccionada is set only by picking a Tarea in a catalog tree and is cleared by
        // limpiarTarea.
        if (tareaSeleccionada == null) {
            JOptionPane.showMessageDialog(this, "Seleccione una tarea en los árboles", "Error", JOptionPane.WARNING_MESSAGE);
            return;
        }
        Entidades.Tarea t = leerTarea();
        // A fresh Tarea is read from the form, and only its number comes from the selection, so
        // name, description and time can all change.
        t.setNro(tareaSeleccionada.getNro());
        new Persistencia.TareaPers().ModificarTarea(t);
        limpiarTarea();
        cargarArbolesTareas();
        JOptionPane.showMessageDialog(this, "Tarea modificada");
    }

    private void jButton202ActionPerformed(java.awt.event.ActionEvent evt) {
        if (tareaSeleccionada == null) {
            JOptionPane.showMessageDialog(this, "Seleccione una tarea en los árboles", "Error", JOptionPane.WARNING_MESSAGE);
            return;
        }
        new Persistencia.TareaPers().EliminarTarea(tareaSeleccionada);
        limpiarTarea();
        cargarArbolesTareas();
        JOptionPane.showMessageDialog(this, "Tarea eliminada");
    }

    private void jButton203ActionPerformed(java.awt.event.ActionEvent evt) {
        String nombre = jTextField202.getText().trim();
        javax.swing.tree.DefaultMutableTreeNode raiz = (javax.swing.tree.DefaultMutableTreeNode) dNDTree202.getModel().getRoot();
        // A compound task needs a name and at least one task dropped under the root.
        if (nombre.length() == 0 || raiz.getChildCount() == 0) {
            JOptionPane.showMessageDialog(this, "Ingrese el nombre y arrastre las tareas que la componen", "Error", JOptionPane.WARNING_MESSAGE);
            return;
        }
        if (new Persistencia.TareaPers().existe(nombre)) {
            JOptionPane.showMessageDialog(this, "Ya existe una tarea con ese nombre", "Error", JOptionPane.WARNING_MESSAGE);
            return;
        }
        Entidades.Tarea t = new Entidades.Tarea();
        t.setNombre(nombre);
        t.setDescripcion(jTextArea201.getText());
        // The estimated time comes from the work tree's CalcularTiempo, not from a field.
        t.setTiempoestimado(dNDTree202.CalcularTiempo());
        // Saved before the tree is cleared, since registrarTareaCompuesta reads the parts from
        // raiz.
        registrarTareaCompuesta(t, raiz);
        // The work tree and every field are cleared, including the read-only time field, for the
        // next compound task.
        raiz.removeAllChildren();
        ((javax.swing.tree.DefaultTreeModel) dNDTree202.getModel()).reload();
        jTextField202.setText("");
        jTextField203.setText("");
        jTextArea201.setText("");
        cargarArbolesTareas();
        JOptionPane.showMessageDialog(this, "Tarea compuesta registrada");
    }

    private void arbolTareasValueChanged(javax.swing.event.TreeSelectionEvent evt) {
        // Shared by both catalog trees; the tree is taken from the event source.
        javax.swing.tree.DefaultMutableTreeNode nodo = (javax.swing.tree.DefaultMutableTreeNode) ((javax.swing.JTree) evt.getSource()).getLastSelectedPathComponent();
        // The roots hold plain text, so selecting a root, or clearing the selection, does nothing.
        if (nodo == null || !(nodo.getUserObject() instanceof Entidades.Tarea)) {
            return;
        }
        String nombre = nodo.getUserObject().toString();
        // The task is reloaded by name, and the node text is then set as the name of the result.
        tareaSeleccionada = new Persistencia.TareaPers().DatosTarea(nombre);
        tareaSeleccionada.setNombre(nombre);
        jTextField200.setText(nombre);
        jTextArea200.setText(tareaSeleccionada.getDescripcion());
        jTextField201.setText(String.valueOf(tareaSeleccionada.getTiempoestimado()));
    }

    private void jComboBox200ActionPerformed(java.awt.event.ActionEvent evt) {
        // Index 0 empties the equipment combo.
        if (jComboBox200.getSelectedIndex() > 0) {
            new GestorClientes(this).EquiposCliente((Entidades.Cliente) jComboBox200.getSelectedItem(), jComboBox201);
        } else {
            jComboBox201.removeAllItems();
        }
    }

    private void jButton204ActionPerformed(java.awt.event.ActionEvent evt) {
        Extras.Calendario cal = new Extras.Calendario(this, true);
        cal.setLocationRelativeTo(this);
        cal.setVisible(true);
        // Keeps both the text shown and the SQL form of the date. fechaEstimada stays null until a
        // date is picked, which jButton206ActionPerformed checks.
        String fecha = cal.generarFecha();
        if (fecha.compareTo("x") != 0) {
            jTextField205.setText(fecha);
            fechaEstimada = cal.generarFechaSQL();
        }
    }

    private void jButton205ActionPerformed(java.awt.event.ActionEvent evt) {
        String nombre = jTextField206.getText().trim();
        if (nombre.length() == 0) {
            JOptionPane.showMessageDialog(this, "Ingrese el nombre del detalle", "Error", JOptionPane.WARNING_MESSAGE);
            return;
        }
        Entidades.DetalleReparacion d = new Entidades.DetalleReparacion();
        d.setNombre(nombre);
        d.setDescripcion(jTextArea203.getText());
        javax.swing.tree.DefaultMutableTreeNode nodo = new javax.swing.tree.DefaultMutableTreeNode(d);
        javax.swing.tree.DefaultMutableTreeNode raiz = (javax.swing.tree.DefaultMutableTreeNode) dNDTree205.getModel().getRoot();
        // Copies are added because adding an original would move it out of raiz and shift the
        // indexes this loop relies on. With two tasks, moving child 0 would turn child 1 into
        // child 0, and the loop at i = 1 would miss it.
        for (int i = 0; i < raiz.getChildCount(); i++) {
            nodo.add(Arboles.DNDTree.makeDeepCopy((javax.swing.tree.DefaultMutableTreeNode) raiz.getChildAt(i)));
        }
        ((javax.swing.tree.DefaultMutableTreeNode) jTree200.getModel().getRoot()).add(nodo);
        // expandir reloads the model first, so the detail just added shows up.
        expandir(jTree200);
        // The work tree is emptied for the next detail; its tasks now live only as copies under
        // the new node.
        raiz.removeAllChildren();
        ((javax.swing.tree.DefaultTreeModel) dNDTree205.getModel()).reload();
        jTextField206.setText("");
        jTextField207.setText("");
        jTextArea203.setText("");
    }

    private void jButton206ActionPerformed(java.awt.event.ActionEvent evt) {
        javax.swing.tree.DefaultMutableTreeNode detalles = (javax.swing.tree.DefaultMutableTreeNode) jTree200.getModel().getRoot();
        // Registering needs a client beyond index 0, an equipment, a picked date and at least one
        // detail.
        if (jComboBox200.getSelectedIndex() < 1 || jComboBox201.getSelectedItem() == null || fechaEstimada == null || detalles.getChildCount() == 0) {
            JOptionPane.showMessageDialog(this, "Elija cliente, equipo y fecha estimada, y agregue al menos un detalle", "Error", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // A Calendario built with the no-argument constructor supplies the registration date and
        // time.
        Extras.Calendario cal = new Extras.Calendario();
        Entidades.Reparacion r = new Entidades.Reparacion();
        // The number is the same mayorID value that actualizarNroReparacion shows in
        // jTextField204.
        r.setNumero(new Persistencia.ReparacionPers().mayorID());
        r.setEquipo((Entidades.Equipo) jComboBox201.getSelectedItem());
        r.setFechaRegistracion(cal.generarFechaSQL());
        r.setHoraRegistracion(cal.generarHora());
        r.setFechaEstimadaDeFinalizacion(fechaEstimada);
        r.setObservaciones(jTextArea202.getText());
        // registrarReparacion walks the details tree; only after it returns are the details
        // removed and the tree redrawn.
        registrarReparacion(r, detalles);
        detalles.removeAllChildren();
        expandir(jTree200);
        jTextField205.setText("");
        jTextArea202.setText("");
        // Reset so the next repair must pick its own date.
        fechaEstimada = null;
        actualizarNroReparacion();
        JOptionPane.showMessageDialog(this, "Reparacion Nro " + r.getNumero() + " registrada");
    }

    private void jPanel201ComponentShown(java.awt.event.ComponentEvent evt) {
        // A chosen client survives tab switches, because the combo is reloaded only when no client
        // is selected. The repair number is refreshed every time the tab is shown.
        if (jComboBox200.getSelectedIndex() < 1) {
            new GestorClientes(this).llenarCombo(jComboBox200);
        }
        actualizarNroReparacion();
    }

    private void jPanel202ComponentShown(java.awt.event.ComponentEvent evt) {
        cargarSeguimiento();
    }

    private void tablaReparacionesValueChanged(javax.swing.event.ListSelectionEvent evt, javax.swing.JTable tabla, java.util.ArrayList lista) {
        // Adjusting events are skipped, so one click loads the tree once. The row index is used
        // directly in the list because llenarTablaReparaciones adds rows in list order.
        if (!evt.getValueIsAdjusting() && tabla.getSelectedRow() >= 0) {
            mostrarArbolReparacion(((Entidades.Reparacion) lista.get(tabla.getSelectedRow())).getNumero());
        }
    }

    private void jButton207ActionPerformed(java.awt.event.ActionEvent evt) {
        if (jTable200.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(this, "Seleccione una reparacion pendiente", "Error", JOptionPane.WARNING_MESSAGE);
            return;
        }
        Entidades.Reparacion r = (Entidades.Reparacion) pendientes.get(jTable200.getSelectedRow());
        // estadoConfirmado turns the pending state into Cancelada or Finalizada before it is
        // saved.
        String estado = estadoConfirmado(r);
        new Persistencia.ReparacionPers().actualizarEstado(r.getNumero(), estado);
        cargarSeguimiento();
        JOptionPane.showMessageDialog(this, "Reparacion Nro " + r.getNumero() + ": " + estado);
    }

    private void jButton208ActionPerformed(java.awt.event.ActionEvent evt) {
        if (jTable201.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(this, "Seleccione una reparacion para entregar", "Error", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // The chosen repair becomes "Entregada", and all three tables are reloaded so it moves to
        // the delivered list.
        Entidades.Reparacion r = (Entidades.Reparacion) paraEntregar.get(jTable201.getSelectedRow());
        new Persistencia.ReparacionPers().actualizarEstado(r.getNumero(), "Entregada");
        cargarSeguimiento();
        JOptionPane.showMessageDialog(this, "Reparacion Nro " + r.getNumero() + " entregada");
    }

    private void jButton210ActionPerformed(java.awt.event.ActionEvent evt) {
        new GestorReparaciones(this).ReparacionesFecha(jTextField208.getText(), jTextField209.getText(), jComboBox202);
    }

    private void jComboBox202ActionPerformed(java.awt.event.ActionEvent evt) {
        // Items that are not Reparacion, including null, are ignored.
        if (jComboBox202.getSelectedItem() instanceof Entidades.Reparacion) {
            mostrarArbolReparacion(((Entidades.Reparacion) jComboBox202.getSelectedItem()).getNumero());
        }
    }

    private void jButton211ActionPerformed(java.awt.event.ActionEvent evt) {
        // parseInt throws on empty or non-numeric text; a number with no repair gives null and a
        // warning.
        Entidades.Reparacion r = new Persistencia.Conversor().getReparacion(Integer.parseInt(jTextField210.getText().trim()));
        if (r == null) {
            JOptionPane.showMessageDialog(this, "No existe una reparacion con ese numero", "Error", JOptionPane.WARNING_MESSAGE);
            return;
        }
        mostrarArbolReparacion(r.getNumero());
    }

    /** Pestañas de tareas, nueva reparacion y seguimiento de reparaciones. */
    private void initPestanasReparaciones() {
        // Catalogo de tareas
        jPanel200 = new JPanel(new GridLayout(1, 3));
        // The catalog tab puts the trees on the left, the simple-task form in the middle and the
        // compound-task builder on the right.
        jTextField200 = new JTextField(15);
        jTextArea200 = new JTextArea(3, 15);
        jTextField201 = new JTextField(5);
        jButton200 = new JButton("Registrar");
        jButton201 = new JButton("Modificar");
        jButton202 = new JButton("Eliminar");
        jTextField202 = new JTextField(15);
        jTextArea201 = new JTextArea(3, 15);
        jTextField203 = new JTextField(5);
        jTextField203.setEditable(false);
        jButton203 = new JButton("Guardar Tarea Compuesta");
        dNDTree200 = new Arboles.DNDTree(new javax.swing.tree.DefaultTreeModel(new javax.swing.tree.DefaultMutableTreeNode("Tareas Simples")), true, false, 1);
        dNDTree201 = new Arboles.DNDTree(new javax.swing.tree.DefaultTreeModel(new javax.swing.tree.DefaultMutableTreeNode("Tareas Compuestas")), true, false, 1);
        // The work tree's root holds a Tarea named "Nueva Tarea Compuesta", and the tree also
        // receives jTextField203, the read-only time field shown beside it.
        dNDTree202 = new Arboles.DNDTree(new javax.swing.tree.DefaultTreeModel(new javax.swing.tree.DefaultMutableTreeNode(tareaRaiz("Nueva Tarea Compuesta"))), false, false, 1, jTextField203);

        JPanel jPanel203 = new JPanel(new GridLayout(2, 1));
        jPanel203.add(new JScrollPane(dNDTree200));
        jPanel203.add(new JScrollPane(dNDTree201));
        jPanel203.setBorder(BorderFactory.createTitledBorder("Tareas (seleccione o arrastre)"));
        jPanel200.add(jPanel203);

        JPanel jPanel204 = new JPanel(new BorderLayout());
        JPanel jPanel205 = new JPanel(new GridLayout(0, 1));
        jPanel205.add(new JLabel("Nombre"));
        jPanel205.add(jTextField200);
        jPanel205.add(new JLabel("Tiempo estimado (minutos)"));
        jPanel205.add(jTextField201);
        jPanel205.add(new JLabel("Descripcion"));
        jPanel204.add(jPanel205, BorderLayout.NORTH);
        jPanel204.add(new JScrollPane(jTextArea200), BorderLayout.CENTER);
        JPanel jPanel206 = new JPanel(new FlowLayout());
        jPanel206.add(jButton200);
        jPanel206.add(jButton201);
        jPanel206.add(jButton202);
        jPanel204.add(jPanel206, BorderLayout.SOUTH);
        jPanel204.setBorder(BorderFactory.createTitledBorder("Tarea Simple"));
        jPanel200.add(jPanel204);

        JPanel jPanel207 = new JPanel(new BorderLayout());
        JPanel jPanel208 = new JPanel(new BorderLayout());
        JPanel jPanel231 = new JPanel(new GridLayout(0, 1));
        jPanel231.add(new JLabel("Nombre"));
        jPanel231.add(jTextField202);
        jPanel231.add(new JLabel("Descripcion"));
        jPanel208.add(jPanel231, BorderLayout.NORTH);
        jPanel208.add(new JScrollPane(jTextArea201), BorderLayout.CENTER);
        jPanel207.add(jPanel208, BorderLayout.NORTH);
        jPanel207.add(new JScrollPane(dNDTree202), BorderLayout.CENTER);
        JPanel jPanel209 = new JPanel(new GridLayout(2, 1));
        JPanel jPanel228 = new JPanel(new FlowLayout());
        jPanel228.add(new JLabel("Tiempo estimado (horas)"));
        jPanel228.add(jTextField203);
        jPanel209.add(jPanel228);
        jPanel209.add(jButton203);
        jPanel207.add(jPanel209, BorderLayout.SOUTH);
        jPanel207.setBorder(BorderFactory.createTitledBorder("Tarea Compuesta (arrastre tareas a la raiz)"));
        jPanel200.add(jPanel207);
        jTabbedPane1.addTab("Tareas", jPanel200);

        // One listener serves both catalog trees.
        javax.swing.event.TreeSelectionListener seleccion = new javax.swing.event.TreeSelectionListener() {
            public void valueChanged(javax.swing.event.TreeSelectionEvent evt) {
                arbolTareasValueChanged(evt);
            }
        };
        dNDTree200.addTreeSelectionListener(seleccion);
        dNDTree201.addTreeSelectionListener(seleccion);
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

        // Nueva reparacion
        jPanel201 = new JPanel(new BorderLayout());
        jComboBox200 = new JComboBox();
        jComboBox201 = new JComboBox();
        jTextField204 = new JTextField(5);
        // jTextField204 only shows the next repair number.
        jTextField204.setEditable(false);
        jTextField205 = new JTextField(10);
        jTextField205.setEditable(false);
        jButton204 = new JButton("Elegir Fecha");
        jTextArea202 = new JTextArea(2, 30);
        jTextField206 = new JTextField(15);
        jTextArea203 = new JTextArea(2, 15);
        jTextField207 = new JTextField(5);
        jTextField207.setEditable(false);
        jButton205 = new JButton("Agregar Detalle");
        jButton206 = new JButton("Registrar Reparacion");
        dNDTree203 = new Arboles.DNDTree(new javax.swing.tree.DefaultTreeModel(new javax.swing.tree.DefaultMutableTreeNode("Tareas Simples")), true, false, 1);
        dNDTree204 = new Arboles.DNDTree(new javax.swing.tree.DefaultTreeModel(new javax.swing.tree.DefaultMutableTreeNode("Tareas Compuestas")), true, false, 1);
        // The root's user object is a Tarea so that actualizarNroReparacion can rename it with the
        // next number; the tree also receives the read-only time field jTextField207.
        dNDTree205 = new Arboles.DNDTree(new javax.swing.tree.DefaultTreeModel(new javax.swing.tree.DefaultMutableTreeNode(tareaRaiz("Reparacion Nro"))), false, false, 1, jTextField207);
        // A plain JTree collects the finished details; only jButton205ActionPerformed adds to it.
        jTree200 = new javax.swing.JTree(new javax.swing.tree.DefaultTreeModel(new javax.swing.tree.DefaultMutableTreeNode("Detalles")));
        jTree200.setCellRenderer(new Arboles.CustomCellRenderer());

        JPanel jPanel210 = new JPanel(new GridLayout(0, 4));
        jPanel210.add(new JLabel("Cliente"));
        jPanel210.add(jComboBox200);
        jPanel210.add(new JLabel("Equipo"));
        jPanel210.add(jComboBox201);
        jPanel210.add(new JLabel("Reparacion Nro"));
        jPanel210.add(jTextField204);
        jPanel210.add(new JLabel("Fecha estimada"));
        JPanel jPanel211 = new JPanel(new BorderLayout());
        jPanel211.add(jTextField205, BorderLayout.CENTER);
        jPanel211.add(jButton204, BorderLayout.EAST);
        jPanel210.add(jPanel211);
        JPanel jPanel212 = new JPanel(new BorderLayout());
        jPanel212.add(jPanel210, BorderLayout.NORTH);
        jPanel212.add(new JLabel("Observaciones"), BorderLayout.WEST);
        jPanel212.add(new JScrollPane(jTextArea202), BorderLayout.CENTER);
        jPanel201.add(jPanel212, BorderLayout.NORTH);

        JPanel jPanel213 = new JPanel(new GridLayout(1, 3));
        JPanel jPanel214 = new JPanel(new GridLayout(2, 1));
        jPanel214.add(new JScrollPane(dNDTree203));
        jPanel214.add(new JScrollPane(dNDTree204));
        jPanel214.setBorder(BorderFactory.createTitledBorder("Tareas (arrastre al detalle)"));
        jPanel213.add(jPanel214);
        JPanel jPanel215 = new JPanel(new BorderLayout());
        JPanel jPanel216 = new JPanel(new BorderLayout());
        JPanel jPanel232 = new JPanel(new GridLayout(0, 1));
        jPanel232.add(new JLabel("Nombre del detalle"));
        jPanel232.add(jTextField206);
        jPanel232.add(new JLabel("Descripcion"));
        jPanel216.add(jPanel232, BorderLayout.NORTH);
        jPanel216.add(new JScrollPane(jTextArea203), BorderLayout.CENTER);
        jPanel215.add(jPanel216, BorderLayout.NORTH);
        jPanel215.add(new JScrollPane(dNDTree205), BorderLayout.CENTER);
        JPanel jPanel217 = new JPanel(new GridLayout(2, 1));
        JPanel jPanel229 = new JPanel(new FlowLayout());
        jPanel229.add(new JLabel("Tiempo estimado (horas)"));
        jPanel229.add(jTextField207);
        jPanel217.add(jPanel229);
        jPanel217.add(jButton205);
        jPanel215.add(jPanel217, BorderLayout.SOUTH);
        jPanel215.setBorder(BorderFactory.createTitledBorder("Detalle"));
        jPanel213.add(jPanel215);
        JScrollPane jScrollPane200 = new JScrollPane(jTree200);
        jScrollPane200.setBorder(BorderFactory.createTitledBorder("Detalles de la reparacion"));
        jPanel213.add(jScrollPane200);
        jPanel201.add(jPanel213, BorderLayout.CENTER);
        JPanel jPanel218 = new JPanel(new FlowLayout());
        jPanel218.add(jButton206);
        jPanel201.add(jPanel218, BorderLayout.SOUTH);
        jTabbedPane1.addTab("Nueva Reparacion", jPanel201);

        jComboBox200.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox200ActionPerformed(evt);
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
        // componentShown fires each time this tab becomes visible, which refreshes the client
        // combo and the repair number.
        jPanel201.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                jPanel201ComponentShown(evt);
            }
        });

        // Seguimiento de reparaciones
        jPanel202 = new JPanel(new BorderLayout());
        // Shared column order; llenarTablaReparaciones fills rows in this order, so column 4 is
        // the state.
        String[] columnas = {"Nro", "Equipo", "Registrada", "Estimada", "Estado", "Entregada"};
        jTable200 = new javax.swing.JTable(new Extras.MiModelo(columnas, 0));
        jTable201 = new javax.swing.JTable(new Extras.MiModelo(columnas, 0));
        jTable202 = new javax.swing.JTable(new Extras.MiModelo(columnas, 0));
        jButton207 = new JButton("Confirmar");
        jButton208 = new JButton("Entregar");
        // Both date fields start with today's date as formatted by generarFecha.
        String hoy = new Extras.Calendario().generarFecha();
        jTextField208 = new JTextField(hoy, 8);
        jTextField209 = new JTextField(hoy, 8);
        jButton210 = new JButton("Buscar");
        jComboBox202 = new JComboBox();
        jTextField210 = new JTextField(5);
        jButton211 = new JButton("Ver Arbol");
        // Its model is replaced each time a repair is shown.
        dNDTree206 = new Arboles.DNDTree(new javax.swing.tree.DefaultTreeModel(new javax.swing.tree.DefaultMutableTreeNode("Seleccione una reparacion")), true, false, 1);

        JPanel jPanel219 = new JPanel(new GridLayout(3, 1));
        JPanel jPanel220 = new JPanel(new BorderLayout());
        jPanel220.add(new JScrollPane(jTable200), BorderLayout.CENTER);
        JPanel jPanel221 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel221.add(jButton207);
        jPanel221.add(jLabel70);
        jPanel220.add(jPanel221, BorderLayout.SOUTH);
        jPanel220.setBorder(BorderFactory.createTitledBorder("Pendientes de confirmar"));
        jPanel219.add(jPanel220);
        JPanel jPanel222 = new JPanel(new BorderLayout());
        jPanel222.add(new JScrollPane(jTable201), BorderLayout.CENTER);
        JPanel jPanel223 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel223.add(jButton208);
        jPanel222.add(jPanel223, BorderLayout.SOUTH);
        jPanel222.setBorder(BorderFactory.createTitledBorder("Listas para entregar"));
        jPanel219.add(jPanel222);
        JScrollPane jScrollPane201 = new JScrollPane(jTable202);
        jScrollPane201.setBorder(BorderFactory.createTitledBorder("Entregadas"));
        jPanel219.add(jScrollPane201);
        jPanel202.add(jPanel219, BorderLayout.CENTER);

        JPanel jPanel224 = new JPanel(new BorderLayout());
        JPanel jPanel225 = new JPanel(new GridLayout(0, 1));
        JPanel jPanel226 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel226.add(new JLabel("Desde"));
        jPanel226.add(jTextField208);
        jPanel226.add(new JLabel("Hasta"));
        jPanel226.add(jTextField209);
        jPanel225.add(jPanel226);
        JPanel jPanel230 = new JPanel(new BorderLayout());
        jPanel230.add(jButton210, BorderLayout.WEST);
        jPanel230.add(jComboBox202, BorderLayout.CENTER);
        jPanel225.add(jPanel230);
        JPanel jPanel227 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel227.add(new JLabel("Reparacion Nro"));
        jPanel227.add(jTextField210);
        jPanel227.add(jButton211);
        jPanel225.add(jPanel227);
        jPanel225.setBorder(BorderFactory.createTitledBorder("Registradas entre dos fechas (dd/mm/aaaa)"));
        jPanel224.add(jPanel225, BorderLayout.NORTH);
        JScrollPane jScrollPane202 = new JScrollPane(dNDTree206);
        jScrollPane202.setBorder(BorderFactory.createTitledBorder("Arbol de la reparacion"));
        jPanel224.add(jScrollPane202, BorderLayout.CENTER);
        jPanel224.setPreferredSize(new java.awt.Dimension(380, 400));
        jPanel202.add(jPanel224, BorderLayout.EAST);
        // Widens the state column, index 4, in all three tables.
        jTable200.getColumnModel().getColumn(4).setPreferredWidth(170);
        jTable201.getColumnModel().getColumn(4).setPreferredWidth(170);
        jTable202.getColumnModel().getColumn(4).setPreferredWidth(170);
        jTabbedPane1.addTab("Seguimiento de Reparaciones", jPanel202);

        // Each listener reads its list field when the event fires, so it sees the list that
        // cargarSeguimiento assigned last.
        jTable200.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                tablaReparacionesValueChanged(evt, jTable200, pendientes);
            }
        });
        jTable201.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                tablaReparacionesValueChanged(evt, jTable201, paraEntregar);
            }
        });
        jTable202.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                tablaReparacionesValueChanged(evt, jTable202, entregadas);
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
        jButton210.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton210ActionPerformed(evt);
            }
        });
        jComboBox202.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox202ActionPerformed(evt);
            }
        });
        jButton211.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton211ActionPerformed(evt);
            }
        });
        jPanel202.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                jPanel202ComponentShown(evt);
            }
        });

        // Initial loads of the task trees, the client combo, the repair number and the tracking
        // tables.
        cargarArbolesTareas();
        new GestorClientes(this).llenarCombo(jComboBox200);
        actualizarNroReparacion();
        cargarSeguimiento();
    }

    /**
     * parseInt throws NumberFormatException on an empty or non-numeric time.
     */
    private Entidades.Tarea leerTarea() {
        Entidades.Tarea t = new Entidades.Tarea();
        t.setNombre(jTextField200.getText().trim());
        t.setDescripcion(jTextArea200.getText());
        t.setTiempoestimado(Integer.parseInt(jTextField201.getText().trim()));
        return t;
    }

    private void limpiarTarea() {
        // Clearing tareaSeleccionada means modify and delete need a new pick.
        tareaSeleccionada = null;
        jTextField200.setText("");
        jTextField201.setText("");
        jTextArea200.setText("");
    }

    private static Entidades.Tarea tareaRaiz(String nombre) {
        // The work trees' roots hold a Tarea that has only a name.
        Entidades.Tarea t = new Entidades.Tarea();
        t.setNombre(nombre);
        return t;
    }

    /** Recarga los cuatro arboles de tareas; cada compuesta con sus partes de cargarArbol. */
    private void cargarArbolesTareas() {
        Persistencia.TareaPers tp = new Persistencia.TareaPers();
        java.util.ArrayList simples = tp.tareasSimples();
        java.util.ArrayList compuestas = tp.tareasCompuestas();
        java.util.ArrayList partes = tp.cargarArbol("");
        // Each compound task is replaced by the cargarArbol entry whose name equals its text,
        // since that entry carries its parts. If several match, the last wins; if none match, the
        // original stays without parts.
        for (int i = 0; i < compuestas.size(); i++) {
            for (int j = 0; j < partes.size(); j++) {
                if (((Entidades.Tarea) partes.get(j)).getNombre().compareTo(compuestas.get(i).toString()) == 0) {
                    compuestas.set(i, partes.get(j));
                }
            }
        }
        // Both pairs of trees get the same lists, but nodoTarea builds new nodes each time, so no
        // node is shared between trees.
        llenarArbol(dNDTree200, simples);
        llenarArbol(dNDTree201, compuestas);
        llenarArbol(dNDTree203, simples);
        llenarArbol(dNDTree204, compuestas);
    }

    private void llenarArbol(javax.swing.JTree arbol, java.util.ArrayList tareas) {
        javax.swing.tree.DefaultMutableTreeNode raiz = (javax.swing.tree.DefaultMutableTreeNode) arbol.getModel().getRoot();
        // Old children are removed first; expandir then reloads and expands.
        raiz.removeAllChildren();
        for (int i = 0; i < tareas.size(); i++) {
            raiz.add(nodoTarea((Entidades.Tarea) tareas.get(i)));
        }
        expandir(arbol);
    }

    private static void expandir(javax.swing.JTree arbol) {
        ((javax.swing.tree.DefaultTreeModel) arbol.getModel()).reload();
        // The reload comes first, so the expansion walks the new children.
        for (int i = 0; i < arbol.getRowCount(); i++) {
            arbol.expandRow(i);
        }
    }

    private void actualizarNroReparacion() {
        // If mayorID returns 15, the field shows 15 and the root reads "Reparacion Nro 15";
        // nodeChanged redraws only that root.
        int nro = new Persistencia.ReparacionPers().mayorID();
        jTextField204.setText(String.valueOf(nro));
        javax.swing.tree.DefaultMutableTreeNode raiz = (javax.swing.tree.DefaultMutableTreeNode) dNDTree205.getModel().getRoot();
        ((Entidades.Tarea) raiz.getUserObject()).setNombre("Reparacion Nro " + nro);
        ((javax.swing.tree.DefaultTreeModel) dNDTree205.getModel()).nodeChanged(raiz);
    }

    private void cargarSeguimiento() {
        Persistencia.ReparacionPers rp = new Persistencia.ReparacionPers();
        // The three list fields are replaced, and each table is refilled from its own list, so row
        // indexes match list indexes.
        pendientes = rp.mostrarPendientes();
        paraEntregar = rp.mostrarListaParaEntregar();
        entregadas = rp.mostrarEntregadas();
        llenarTablaReparaciones(jTable200, pendientes);
        llenarTablaReparaciones(jTable201, paraEntregar);
        llenarTablaReparaciones(jTable202, entregadas);
    }

    private void llenarTablaReparaciones(javax.swing.JTable tabla, java.util.ArrayList lista) {
        Extras.MiModelo m = (Extras.MiModelo) tabla.getModel();
        // setRowCount(0) drops the old rows; each new row follows the column order declared for
        // these tables.
        m.setRowCount(0);
        for (int i = 0; i < lista.size(); i++) {
            Entidades.Reparacion r = (Entidades.Reparacion) lista.get(i);
            Object[] fila = {r.getNumero(), r.getEquipo(), r.getFechaRegistracion(), r.getFechaEstimadaDeFinalizacion(), r.getEstado().getNombre(), r.getFechaRealDeFinalizacion()};
            m.addRow(fila);
        }
    }

    private void mostrarArbolReparacion(int numero) {
        // Loads the repair by number and fills in its details and tasks before a new model
        // replaces dNDTree206's.
        Entidades.Reparacion r = new Persistencia.ReparacionPers().cargarArbol(new Persistencia.Conversor().getReparacion(numero));
        dNDTree206.setModel(new javax.swing.tree.DefaultTreeModel(nodoReparacion(r)));
        expandir(dNDTree206);
    }

    /** "Pendiente para Cancelar" se confirma como Cancelada; "Pendiente para Finalizar" como Finalizada. */
    static String estadoConfirmado(Entidades.Reparacion r) {
        // Any other state, not only "Pendiente para Finalizar", gives "Finalizada"; the comparison
        // is exact and case-sensitive.
        if (r.getEstado().getNombre().compareTo("Pendiente para Cancelar") == 0) {
            return "Cancelada";
        }
        return "Finalizada";
    }

    static javax.swing.tree.DefaultMutableTreeNode nodoTarea(Entidades.Tarea t) {
        // Recurses into the subtasks, so nesting of any depth becomes a tree of the same depth.
        javax.swing.tree.DefaultMutableTreeNode nodo = new javax.swing.tree.DefaultMutableTreeNode(t);
        for (int i = 0; i < t.getTareas().size(); i++) {
            nodo.add(nodoTarea((Entidades.Tarea) t.getTareas().get(i)));
        }
        return nodo;
    }

    static javax.swing.tree.DefaultMutableTreeNode nodoReparacion(Entidades.Reparacion r) {
        // Three levels: the repair, its details in list order, and each detail's tasks with their
        // subtasks.
        javax.swing.tree.DefaultMutableTreeNode raiz = new javax.swing.tree.DefaultMutableTreeNode(r);
        for (int i = 0; i < r.getDetalles().size(); i++) {
            Entidades.DetalleReparacion d = (Entidades.DetalleReparacion) r.getDetalles().get(i);
            javax.swing.tree.DefaultMutableTreeNode nodo = new javax.swing.tree.DefaultMutableTreeNode(d);
            for (int j = 0; j < d.getTareas().size(); j++) {
                nodo.add(nodoTarea((Entidades.Tarea) d.getTareas().get(j)));
            }
            raiz.add(nodo);
        }
        return raiz;
    }

    /** La compuesta va con madre -1 y cada parte bajo su madre del arbol, en orden (mayorID). */
    static void registrarTareaCompuesta(Entidades.Tarea t, javax.swing.tree.DefaultMutableTreeNode raiz) {
        // The compound task is saved first, with 0, then recorded with no parent, and mayorID is
        // asked again before every record. Parts are saved parent before children: a root with A
        // (holding A1) and B gives t, then A under t, A1 under A and B under t.
        Persistencia.TareaPers tp = new Persistencia.TareaPers();
        tp.RegistrarTarea(t, 0);
        tp.GuardarTareasCompuesta(t, tp.mayorID(), null);
        guardarPartes(tp, raiz, t);
    }

    private static void guardarPartes(Persistencia.TareaPers tp, javax.swing.tree.DefaultMutableTreeNode nodo, Entidades.Tarea madre) {
        // Recurses so each child is recorded with its direct parent as madre.
        for (int i = 0; i < nodo.getChildCount(); i++) {
            javax.swing.tree.DefaultMutableTreeNode hijo = (javax.swing.tree.DefaultMutableTreeNode) nodo.getChildAt(i);
            Entidades.Tarea t = (Entidades.Tarea) hijo.getUserObject();
            tp.GuardarTareasCompuesta(t, tp.mayorID(), madre);
            guardarPartes(tp, hijo, t);
        }
    }

    /** Guarda la reparacion, cada detalle (hijos de detalles) en orden y sus tareas con su madre. */
    static void registrarReparacion(Entidades.Reparacion r, javax.swing.tree.DefaultMutableTreeNode detalles) {
        // The repair is saved before any detail. Details are numbered 1, 2 and so on by position,
        // while tasks share one counter across all details in preorder. For example, detail 1 with
        // X (holding X1) and detail 2 with Y gives X = 1, X1 = 2, Y = 3.
        new Persistencia.ReparacionPers().registrarReparacion(r);
        Persistencia.DetalleReparacionPers dp = new Persistencia.DetalleReparacionPers();
        Persistencia.TareaPers tp = new Persistencia.TareaPers();
        int orden = 1;
        for (int i = 0; i < detalles.getChildCount(); i++) {
            javax.swing.tree.DefaultMutableTreeNode nodo = (javax.swing.tree.DefaultMutableTreeNode) detalles.getChildAt(i);
            Entidades.DetalleReparacion d = (Entidades.DetalleReparacion) nodo.getUserObject();
            dp.registrarDetalleReparacion(d, r, i + 1);
            orden = guardarTareasReparacion(tp, nodo, r, d, null, orden);
        }
    }

    private static int guardarTareasReparacion(Persistencia.TareaPers tp, javax.swing.tree.DefaultMutableTreeNode nodo,
            Entidades.Reparacion r, Entidades.DetalleReparacion d, Entidades.Tarea madre, int orden) {
        // Returns the next free orden, so the caller continues the numbering in the next detail.
        for (int i = 0; i < nodo.getChildCount(); i++) {
            javax.swing.tree.DefaultMutableTreeNode hijo = (javax.swing.tree.DefaultMutableTreeNode) nodo.getChildAt(i);
            Entidades.Tarea t = (Entidades.Tarea) hijo.getUserObject();
            // orden++ gives this task the current number and advances the counter before the
            // children are numbered.
            tp.GuardarTareasReparacion(t, r, d, orden++, madre);
            orden = guardarTareasReparacion(tp, hijo, r, d, t, orden);
        }
        return orden;
    }

    // Variables declaration
    private GestorClientes gestorClientes;
    private GestorComponentes gestorComponentes;
    private GestorMarcas gestorMarcas;
    private GestorReparaciones gestorReparaciones;
    /**
     * The catalog of categories and components, and the two work trees for new and existing
     * equipment.
     */
    private Arboles.DNDTree dNDTree100;
    private Arboles.DNDTree dNDTree101;
    private Arboles.DNDTree dNDTree102;
    private javax.swing.DefaultListModel dlmComponentes;
    private javax.swing.DefaultListModel dlmMarcas;
    private Extras.MiModelo modeloClientes;
    private Extras.MiModelo modeloEquipos;
    private Extras.MiModelo modeloReparaciones;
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
    private JButton jButton116;
    private JButton jButton117;
    private JCheckBox jCheckBox100;
    private JCheckBox jCheckBox101;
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
    private JComboBox jComboBox111;
    private JComboBox jComboBox112;
    private JLabel jLabel100;
    private JLabel jLabel101;
    private javax.swing.JList jList100;
    private javax.swing.JList jList101;
    private JPanel jPanel103;
    private javax.swing.JTable jTable100;
    private javax.swing.JTable jTable101;
    private javax.swing.JTable jTable102;
    private JTextArea jTextArea100;
    private JTextArea jTextArea101;
    private JTextArea jTextArea102;
    private JTextField jTextField100;
    private JTextField jTextField101;
    private JTextField jTextField102;
    private JTextField jTextField103;
    private JTextField jTextField104;
    private JTextField jTextField105;
    private JTextField jTextField106;
    private JTextField jTextField107;
    private JTextField jTextField108;
    private JTextField jTextField109;
    private JTextField jTextField110;
    private JTextField jTextField111;
    private JTextField jTextField113;
    private JTextField jTextField114;
    private JButton jButton33;
    private JButton jButton34;
    private JButton jButton35;
    private JButton jButton36;
    private JButton jButton37;
    private JButton jButton38;
    /**
     * Field initializers create these widgets before the constructor body runs, and the init
     * methods rely on that, since they only label and place them.
     */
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
    private Arboles.DNDTree dNDTree200;
    private Arboles.DNDTree dNDTree201;
    private Arboles.DNDTree dNDTree202;
    private Arboles.DNDTree dNDTree203;
    private Arboles.DNDTree dNDTree204;
    private Arboles.DNDTree dNDTree205;
    private Arboles.DNDTree dNDTree206;
    private JButton jButton200;
    private JButton jButton201;
    private JButton jButton202;
    private JButton jButton203;
    private JButton jButton204;
    private JButton jButton205;
    private JButton jButton206;
    private JButton jButton207;
    private JButton jButton208;
    private JButton jButton210;
    private JButton jButton211;
    private JComboBox jComboBox200;
    private JComboBox jComboBox201;
    private JComboBox jComboBox202;
    private JPanel jPanel200;
    private JPanel jPanel201;
    private JPanel jPanel202;
    private javax.swing.JTable jTable200;
    private javax.swing.JTable jTable201;
    private javax.swing.JTable jTable202;
    private JTextArea jTextArea200;
    private JTextArea jTextArea201;
    private JTextArea jTextArea202;
    private JTextArea jTextArea203;
    private JTextField jTextField200;
    private JTextField jTextField201;
    private JTextField jTextField202;
    private JTextField jTextField203;
    private JTextField jTextField204;
    private JTextField jTextField205;
    private JTextField jTextField206;
    private JTextField jTextField207;
    private JTextField jTextField208;
    private JTextField jTextField209;
    private JTextField jTextField210;
    private javax.swing.JTree jTree200;
    /**
     * The task picked in a catalog tree; null when none is picked or after limpiarTarea.
     */
    private Entidades.Tarea tareaSeleccionada;
    /**
     * SQL form of the estimated finish date; null until a date is picked and again after each
     * registration.
     */
    private String fechaEstimada;
    /**
     * Start empty so the table listeners have lists before cargarSeguimiento first runs; each
     * holds one table's Reparacion objects in row order.
     */
    private java.util.ArrayList pendientes = new java.util.ArrayList();
    private java.util.ArrayList paraEntregar = new java.util.ArrayList();
    private java.util.ArrayList entregadas = new java.util.ArrayList();
    // End of variables declaration
}
