/*
 * Builds the technician's window with two tabs. In the Reparaciones tab, the unfinished repairs
 * fill a table, and picking one loads it as a tree of details, tasks and used components whose
 * states, worker, minutes and components can be edited. In the Mensajes tab, a worker logs in to
 * page through, delete and send messages. Each edit writes through a new persistence object and
 * then rebuilds the whole tree from storage rather than patching nodes. The fields
 * reparacionActual and recargando tie the table and tree together, and mensajes with posactual
 * drive the message viewer.
 */
package Tecnico;

import Arboles.DNDTree;

import Entidades.ComponenteIndividual;
import Entidades.DetalleReparacion;
import Entidades.Faltante;
import Entidades.Mensaje;
import Entidades.Reparacion;
import Entidades.Tarea;
import Entidades.Trabajador;

import Extras.Calendario;
import Extras.MiModelo;
import Extras.SeatsField;

import Persistencia.ComponenteIndividualPers;
import Persistencia.Conversor;
import Persistencia.DetalleReparacionPers;
import Persistencia.FaltantePers;
import Persistencia.MensajePers;
import Persistencia.ReparacionPers;
import Persistencia.TareaPers;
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
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Ventana principal del Tecnico. Los mensajes se manejan aquí mismo.
 */
public class PrincipalTecnico extends JFrame {

    /**
     * Messages of the logged-in worker; assigned on login. The viewer panel that reads it is
     * placed only by mostrarMensaje after that assignment, so its buttons cannot reach it while it
     * is null.
     */
    private ArrayList mensajes;
    /**
     * Index into mensajes of the message on screen; the arrow buttons are enabled only when a
     * neighbour exists, which keeps it inside the list.
     */
    private int posactual;
    /**
     * Repair shown in the tree, or null when none is open; compared with table rows to keep its
     * row selected and to skip reloading the same repair.
     */
    private Reparacion reparacionActual;
    /**
     * True only while actualizarTabla rebuilds the model, so the selection events fired by that
     * rebuild do not reload the tree.
     */
    private boolean recargando;

    /**
     * initComponents must run first because it creates jTabbedPane1, which
     * initPestanasReparaciones inserts into; the Temporizador starts last so its callbacks find
     * every widget built.
     */
    public PrincipalTecnico() {
        initComponents();
        initPestanasReparaciones();
        new Temporizador(this, 1).start();
    }

    /**
     * Builds the Mensajes tab. jPanel47 is an empty slot until login; panelMovil then fills it
     * with either the viewer jPanel48 or the compose panel jPanel50.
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

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Ecic - Software para uso del Tecnico");

        // Read-only summary that cargarMensajes rewrites.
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
        // Stays disabled until a login succeeds; jButton104 also uses its enabled state as the
        // sign that a worker has identified himself.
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

        // Viewer: sender, date and time fields above the body, with the previous, counter, next
        // and delete controls below.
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

        // Compose panel: recipient combo on top, body in the middle, send button at the bottom.
        jPanel50.add(jComboBox1, BorderLayout.NORTH);
        jPanel50.add(new JScrollPane(jTextArea12), BorderLayout.CENTER);
        jPanel50.add(jButton38, BorderLayout.SOUTH);
        jButton38.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton38ActionPerformed(evt);
            }
        });

        // The login row sits above the swap slot, and both sit under the unread summary.
        JPanel jPanel53 = new JPanel(new BorderLayout());
        jPanel53.add(jPanel49, BorderLayout.NORTH);
        jPanel53.add(jPanel47, BorderLayout.CENTER);
        jPanel46.add(jPanel53, BorderLayout.CENTER);
        jTabbedPane1.addTab("Mensajes", jPanel46);

        getContentPane().add(jTabbedPane1);
        setSize(1000, 700);
        setLocationRelativeTo(null);
    }

    /**
     * MensajePers.login returns the matching worker, or null, which only shows a warning and
     * changes nothing. On success the worker's list replaces any earlier one and the index resets
     * to 0, so logging in again starts at the first message.
     */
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

    /**
     * Clears the form and reloads recipients before showing the compose panel.
     */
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

    /**
     * Removes the message from both the list and storage. If the last message was removed, the
     * index steps back: with 3 messages at index 2, the size drops to 2, posactual equals 2 and
     * becomes 1. Removing the only message leaves posactual at -1, but mostrarMensaje then sees
     * the empty list and shows the compose panel instead of reading that index.
     */
    private void jButton37ActionPerformed(java.awt.event.ActionEvent evt) {
        new MensajePers().borrarMensaje((Mensaje) mensajes.remove(posactual));
        if (posactual == mensajes.size()) {
            posactual--;
        }
        mostrarMensaje();
    }

    /**
     * Checks the recipient, then the body, and only then builds and stores the message with number
     * 0, today's SQL date, the current time and unread state.
     */
    private void jButton38ActionPerformed(java.awt.event.ActionEvent evt) {
        // Index 0 is the "Destinatario" placeholder that limpiarNuevoCorreo always puts first.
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
            // The sender is looked up from the user-name field at send time and stored as that
            // worker's "Apellido, Nombre".
            m.setRemitente(new Conversor().getTrabajador(jTextField13.getText()).toString());
            m.setMensaje(jTextArea12.getText());
            // Safe to cast: index 0 was rejected above, and every other item is a worker.
            m.setDestino(((Trabajador) jComboBox1.getSelectedItem()).getNumero());
            m.CrearMensaje(m);
            // Clears the body and reloads the recipient list for the next message.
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
        // posactual is within range here: the list is not empty, and the navigation and delete
        // code keep the index between 0 and size - 1.
        Mensaje m = (Mensaje) mensajes.get(posactual);
        jTextField14.setText(m.getRemitente());
        jTextArea13.setText(m.getMensaje());
        jTextField15.setText(new Calendario().convertirSqlNormal(m.getFecha()));
        jTextField16.setText(m.getHora());
        // Example: posactual 1 in a list of 5 shows "Mensaje 2 de 5".
        jLabel83.setText("Mensaje " + (posactual + 1) + " de " + mensajes.size());
        // Previous is enabled from the second message on, and next up to the one before last, so
        // neither arrow can move the index out of range.
        jButton33.setEnabled(posactual > 0);
        jButton34.setEnabled(posactual + 1 < mensajes.size());
        // Marks the message read each time it is displayed, including when it was already read.
        m.actualizarLeido(m);
    }

    /**
     * Replaces whatever the slot held with the given panel; updateUI refreshes it so the swap
     * shows at once.
     */
    private void panelMovil(JPanel nuevo) {
        jPanel47.removeAll();
        jPanel47.add(nuevo);
        jPanel47.updateUI();
    }

    /**
     * Rebuilds the recipient list from storage each time, with the "Destinatario" placeholder
     * first so that jButton38 can reject index 0.
     */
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
        // Cleared first, so each call shows only the current result, one item's text per line.
        jTextArea10.setText("");
        Iterator i = new MensajePers().MostrarMensajesPanel(3).iterator();
        while (i.hasNext()) {
            jTextArea10.append(i.next() + "\n");
        }
    }

    /**
     * Reparaciones en curso. La llama el Temporizador cada 5 segundos: la tabla solo se rehace si
     * cambiaron las filas, y la reparacion abierta sigue seleccionada.
     */
    public void cargarTabla() {
        // Queries storage on the calling thread and builds each row as number, equipment, owner,
        // registration date and estimated date. This order must match the five column headers in
        // initPestanasReparaciones and the five-column comparison in actualizarTabla.
        final ArrayList filas = new ArrayList();
        Iterator i = new ReparacionPers().mostrarNoFinalizadas().iterator();
        while (i.hasNext()) {
            Reparacion r = (Reparacion) i.next();
            filas.add(new Object[]{r.getNumero(), r.getEquipo(), new Conversor().MostrarDueno(r.getEquipo()),
                r.getFechaRegistracion(), r.getFechaEstimadaDeFinalizacion()});
        }
        // Swing models must be changed on the event thread. A call already on it, such as the one
        // from pedirCierre, updates at once; the timer's call is queued with invokeLater.
        if (javax.swing.SwingUtilities.isEventDispatchThread()) {
            actualizarTabla(filas);
        } else {
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    actualizarTabla(filas);
                }
            });
        }
    }

    /**
     * Exposes the status label shown above the repairs table.
     */
    public JLabel getJLabel2() {
        return jLabel2;
    }

    /**
     * Compares every cell by its String.valueOf text, so the stored Integer number and the freshly
     * built one match. If the count and all five cells of every row agree, it returns without
     * touching the model, which leaves the selection and scroll position as they were.
     */
    private void actualizarTabla(ArrayList filas) {
        boolean iguales = filas.size() == modeloReparaciones.getRowCount();
        for (int i = 0; iguales && i < filas.size(); i++) {
            for (int j = 0; iguales && j < 5; j++) {
                iguales = String.valueOf(((Object[]) filas.get(i))[j]).equals(String.valueOf(modeloReparaciones.getValueAt(i, j)));
            }
        }
        if (iguales) {
            return;
        }
        // From here until the flag is reset, the selection events fired by clearing, adding rows
        // and reselecting are ignored by jTable100ValueChanged.
        recargando = true;
        modeloReparaciones.setRowCount(0);
        int sel = -1;
        for (int i = 0; i < filas.size(); i++) {
            Object[] fila = (Object[]) filas.get(i);
            modeloReparaciones.addRow(fila);
            // Unboxes the number put in fila[0] by cargarTabla to find the open repair's new row.
            if (reparacionActual != null && reparacionActual.getNumero() == (Integer) fila[0]) {
                sel = i;
            }
        }
        // If the open repair is still listed, its row is selected again. If it has left the list,
        // the tree is closed so that no edits go to a repair that is no longer shown.
        if (sel != -1) {
            jTable100.setRowSelectionInterval(sel, sel);
        } else if (reparacionActual != null) {
            cerrarArbol();
        }
        recargando = false;
    }

    /**
     * Skips intermediate adjusting events, rebuilds done by actualizarTabla and the -1 of an empty
     * selection. It reloads only when a different repair is picked, so clicking the open repair's
     * row keeps the current tree selection.
     */
    private void jTable100ValueChanged(javax.swing.event.ListSelectionEvent evt) {
        int fila = jTable100.getSelectedRow();
        if (evt.getValueIsAdjusting() || recargando || fila == -1) {
            return;
        }
        int nro = (Integer) modeloReparaciones.getValueAt(fila, 0);
        if (reparacionActual == null || reparacionActual.getNumero() != nro) {
            cargarArbol(nro, -1);
        }
    }

    /**
     * Arbol de la reparacion: detalles, sus tareas y bajo cada tarea los componentes usados.
     * fila es la fila del arbol a volver a seleccionar (-1 ninguna).
     */
    private void cargarArbol(int nro, int fila) {
        // Always reads the repair fresh from storage, so the tree shows saved data; the root is
        // labelled with its toString, "Reparacion Nro: n".
        reparacionActual = new ReparacionPers().cargarArbol(new Conversor().getReparacion(nro));
        DefaultMutableTreeNode raiz = new DefaultMutableTreeNode(reparacionActual);
        Iterator i = reparacionActual.getDetalles().iterator();
        while (i.hasNext()) {
            DetalleReparacion d = (DetalleReparacion) i.next();
            DefaultMutableTreeNode nodo = new DefaultMutableTreeNode(d);
            raiz.add(nodo);
            agregarTareas(nodo, d.getTareas());
        }
        jTree100.setModel(new DefaultTreeModel(raiz));
        // getRowCount is read again on every pass, so rows revealed by one expansion are expanded
        // later in the same loop, leaving the whole tree open.
        for (int f = 0; f < jTree100.getRowCount(); f++) {
            jTree100.expandRow(f);
        }
        // The tree is fully expanded, so the row index given by recargarArbol points to the same
        // position as before the reload.
        if (fila != -1) {
            jTree100.setSelectionRow(fila);
        }
        // Both close requests need an open repair, which is why only this method and cerrarArbol
        // change these buttons.
        jButton105.setEnabled(true);
        jButton106.setEnabled(true);
    }

    /**
     * Adds each task under padre, then its subtasks recursively, then its components as leaves, so
     * a task's children list subtasks before components.
     */
    private void agregarTareas(DefaultMutableTreeNode padre, ArrayList tareas) {
        Iterator i = tareas.iterator();
        while (i.hasNext()) {
            Tarea t = (Tarea) i.next();
            DefaultMutableTreeNode nodo = new DefaultMutableTreeNode(t);
            padre.add(nodo);
            agregarTareas(nodo, t.getTareas());
            Iterator c = t.getComponentes().iterator();
            while (c.hasNext()) {
                nodo.add(new DefaultMutableTreeNode(c.next()));
            }
        }
    }

    private void recargarArbol() {
        // JTree returns -1 when nothing is selected, which cargarArbol takes as no reselection.
        // The selection is restored by row position, so it follows the same node only while the
        // rows above it are unchanged.
        cargarArbol(reparacionActual.getNumero(), jTree100.getMinSelectionRow());
    }

    private void cerrarArbol() {
        reparacionActual = null;
        // The placeholder root holds a String, so selecting it enables none of the edit buttons.
        jTree100.setModel(new DefaultTreeModel(new DefaultMutableTreeNode("Seleccione una Reparacion")));
        jButton105.setEnabled(false);
        jButton106.setEnabled(false);
    }

    /**
     * Returns the selected node's object (a repair, detail, task, component or the placeholder
     * String), or null when nothing is selected.
     */
    private Object nodoSeleccionado() {
        DefaultMutableTreeNode nodo = (DefaultMutableTreeNode) jTree100.getLastSelectedPathComponent();
        return nodo == null ? null : nodo.getUserObject();
    }

    private void jTree100ValueChanged(javax.swing.event.TreeSelectionEvent evt) {
        Object o = nodoSeleccionado();
        // Task buttons are enabled only for a Tarea and the detail button only for a
        // DetalleReparacion, which makes the casts in their handlers hold.
        jButton100.setEnabled(o instanceof Tarea);
        jButton103.setEnabled(o instanceof Tarea);
        jButton101.setEnabled(o instanceof DetalleReparacion);
        if (o instanceof Tarea) {
            Tarea t = (Tarea) o;
            // The state is selected by its name, so the names in the combo must match the ones
            // stored; a name not in the list leaves the current selection unchanged.
            jComboBox100.setSelectedItem(t.getEstado().getNombre());
            // The combo's workers are separate objects from the task's, so they are matched by
            // number; with no match the previous worker stays selected.
            for (int i = 0; i < jComboBox101.getItemCount(); i++) {
                if (((Trabajador) jComboBox101.getItemAt(i)).getNumero() == t.getTrabajador().getNumero()) {
                    jComboBox101.setSelectedIndex(i);
                }
            }
            // A value of 0 shows as empty, the same form that jButton100 saves back as 0.
            jTextField100.setText(t.getTiemporealizado() > 0 ? String.valueOf(t.getTiemporealizado()) : "");
            jTextArea100.setText(t.getObservaciones());
            jTextField101.setText(t.getRazonCancelacion());
        } else if (o instanceof DetalleReparacion) {
            jComboBox102.setSelectedItem(((DetalleReparacion) o).getEstado().getNombre());
        }
    }

    private void jButton100ActionPerformed(java.awt.event.ActionEvent evt) {
        Tarea t = (Tarea) nodoSeleccionado();
        // Copies the current state name before overwriting it, so TareaPers receives both the old
        // and the new state.
        t.getEstadoAnterior().setNombre(t.getEstado().getNombre());
        t.getEstado().setNombre((String) jComboBox100.getSelectedItem());
        t.setTrabajador((Trabajador) jComboBox101.getSelectedItem());
        // An empty minutes field is saved as 0; otherwise the number typed into the SeatsField is
        // used.
        t.setTiemporealizado(jTextField100.getText().compareTo("") == 0 ? 0 : jTextField100.getValue());
        t.setObservaciones(jTextArea100.getText());
        t.setRazonCancelacion(jTextField101.getText());
        // After the write, the tree is rebuilt from storage and the same row is selected again.
        new TareaPers().actualizarEstadoTarea(t, reparacionActual.getNumero());
        recargarArbol();
    }

    private void jButton101ActionPerformed(java.awt.event.ActionEvent evt) {
        DetalleReparacion d = (DetalleReparacion) nodoSeleccionado();
        d.getEstado().setNombre((String) jComboBox102.getSelectedItem());
        // The detail's state is saved by repair number, and the tree is then reloaded from
        // storage.
        new DetalleReparacionPers().actualizarEstadoDetalleReparacion(d, reparacionActual.getNumero());
        recargarArbol();
    }

    private void jButton102ActionPerformed(java.awt.event.ActionEvent evt) {
        javax.swing.DefaultListModel lista = new javax.swing.DefaultListModel();
        // 1 busca por nombre de componente, otro valor por codigo de unidad
        int codigo = jComboBox103.getSelectedIndex() == 0 ? 1 : 0;
        // Replaces the result list on each search; an empty result leaves the list empty.
        Iterator i = new ComponenteIndividualPers().componentesAUsarReparacionActual(codigo, jTextField102.getText()).iterator();
        while (i.hasNext()) {
            lista.addElement(i.next());
        }
        jList100.setModel(lista);
    }

    private void jButton103ActionPerformed(java.awt.event.ActionEvent evt) {
        ComponenteIndividual ci = (ComponenteIndividual) jList100.getSelectedValue();
        if (ci == null) {
            JOptionPane.showMessageDialog(this, "Seleccione un componente de la lista", "Error", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Safe to cast: the button is enabled only while a Tarea is selected. Conversor gives the
        // task id that links the unit to this repair and task.
        int tarea = new Conversor().getIdtarea((Tarea) nodoSeleccionado());
        new ComponenteIndividualPers().actualizarEstadoCI(ci.getCodigo(), reparacionActual.getNumero(), tarea);
        recargarArbol();
    }

    /**
     * El solicitante es el tecnico que abrio su correo en la pestaña Mensajes, como el remitente
     * de los mensajes.
     */
    private void jButton104ActionPerformed(java.awt.event.ActionEvent evt) {
        // The component is looked up from the search text before the login check, so the same text
        // field serves both the search and the shortage report.
        Entidades.Componente c = new Conversor().getComponente(jTextField102.getText());
        if (!jButton36.isEnabled()) {
            JOptionPane.showMessageDialog(this, "Abra su correo en Mensajes para identificarse", "Error", JOptionPane.WARNING_MESSAGE);
        } else {
            Trabajador t = new Conversor().getTrabajador(jTextField13.getText());
            // The shortage records the component, the quantity typed and the worker found by the
            // logged-in user name; the quantity field is then cleared.
            new FaltantePers().registrarFaltante(new Faltante(c, jTextField103.getValue(), t));
            jTextField103.setText("");
            JOptionPane.showMessageDialog(this, "Faltante informado", "Faltante", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    private void jButton105ActionPerformed(java.awt.event.ActionEvent evt) {
        // Asks the person in charge to close the open repair as finished.
        pedirCierre("Pendiente para Finalizar");
    }

    private void jButton106ActionPerformed(java.awt.event.ActionEvent evt) {
        // Asks for cancellation; pedirCierre also frees the repair's components.
        pedirCierre("Pendiente para Cancelar");
    }

    /**
     * Pasa la reparacion abierta al encargado; si se cancela, libera sus componentes.
     */
    private void pedirCierre(String estado) {
        // The number is read before the dialog, and the dialog text uses the repair's toString,
        // "Reparacion Nro: n". Answering No or closing the dialog returns with nothing changed.
        int nro = reparacionActual.getNumero();
        if (JOptionPane.showConfirmDialog(this, "Pasar la " + reparacionActual + " a " + estado + "?", "Confirmar",
                JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        new ReparacionPers().actualizarEstado(nro, estado);
        if (estado.compareTo("Pendiente para Cancelar") == 0) {
            // Only a cancel request frees the components; a finish request keeps them on the
            // repair.
            new ComponenteIndividualPers().limpiarEstados(nro);
        }
        // Closing first leaves reparacionActual null, so the reload that follows does not try to
        // reselect this repair. cargarTabla runs on the event thread here, so the table updates
        // before this method returns.
        cerrarArbol();
        cargarTabla();
    }

    /**
     * Builds the Reparaciones tab: table and close buttons on top, tree on the left, and the task,
     * detail and component editors on the right.
     */
    private void initPestanasReparaciones() {
        modeloReparaciones = new MiModelo(new String[]{"Nro", "Equipo", "Cliente", "Fecha de Registro", "Fecha Estimada"}, 0);
        jTable100 = new javax.swing.JTable(modeloReparaciones);
        jTree100 = new DNDTree(new DefaultTreeModel(new DefaultMutableTreeNode("Seleccione una Reparacion")), true, false, 2);
        // jComboBox100 and jComboBox102 hold the same three state names, which
        // jTree100ValueChanged selects by matching text.
        jComboBox100 = new JComboBox(new String[]{"En Reparacion", "Finalizada", "Cancelada"});
        // The worker list is loaded once when the window is built; workers added to storage later
        // appear only after the window is rebuilt.
        jComboBox101 = new JComboBox(new TrabajadorPers().mostrarTrabajadores(3).toArray());
        jComboBox102 = new JComboBox(new String[]{"En Reparacion", "Finalizada", "Cancelada"});
        jComboBox103 = new JComboBox(new String[]{"Nombre de Componente", "Codigo de Unidad"});
        jTextField100 = new SeatsField();
        jTextField100.setAvailable(100000);
        jTextField101 = new JTextField(15);
        jTextField102 = new JTextField(12);
        jTextField103 = new SeatsField();
        jTextField103.setAvailable(1000);
        jTextArea100 = new JTextArea(3, 20);
        jList100 = new javax.swing.JList();
        jButton100 = new JButton("Guardar Tarea");
        jButton101 = new JButton("Guardar Detalle");
        jButton102 = new JButton("Buscar");
        jButton103 = new JButton("Asignar a la Tarea");
        jButton104 = new JButton("Informar Faltante");
        jButton105 = new JButton("Pedir Finalizar");
        jButton106 = new JButton("Pedir Cancelar");
        // Edit and close buttons start disabled; tree selection and cargarArbol enable them.
        jButton100.setEnabled(false);
        jButton101.setEnabled(false);
        jButton103.setEnabled(false);
        jButton105.setEnabled(false);
        jButton106.setEnabled(false);

        // Single selection, so getSelectedRow always names at most one repair.
        jTable100.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jTable100.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                jTable100ValueChanged(evt);
            }
        });
        jTree100.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {
            public void valueChanged(javax.swing.event.TreeSelectionEvent evt) {
                jTree100ValueChanged(evt);
            }
        });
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

        JPanel jPanel100 = new JPanel(new BorderLayout());
        // jLabel2 already exists here because field initializers run before the constructor body.
        jPanel100.add(jLabel2, BorderLayout.NORTH);
        JScrollPane jScrollPane100 = new JScrollPane(jTable100);
        jScrollPane100.setPreferredSize(new java.awt.Dimension(900, 150));
        jPanel100.add(jScrollPane100, BorderLayout.CENTER);
        JPanel jPanel101 = new JPanel();
        jPanel101.add(jButton105);
        jPanel101.add(jButton106);
        jPanel100.add(jPanel101, BorderLayout.SOUTH);
        jPanel100.setBorder(BorderFactory.createTitledBorder("Reparaciones en curso"));

        JScrollPane jScrollPane101 = new JScrollPane(jTree100);
        jScrollPane101.setBorder(BorderFactory.createTitledBorder("Reparacion"));
        jScrollPane101.setPreferredSize(new java.awt.Dimension(280, 300));

        JPanel jPanel102 = new JPanel(new GridLayout(0, 2));
        jPanel102.add(new JLabel("Estado"));
        jPanel102.add(jComboBox100);
        jPanel102.add(new JLabel("Tecnico"));
        jPanel102.add(jComboBox101);
        jPanel102.add(new JLabel("Minutos"));
        jPanel102.add(jTextField100);
        jPanel102.add(new JLabel("Razon de Cancelacion"));
        jPanel102.add(jTextField101);
        JPanel jPanel103 = new JPanel(new BorderLayout());
        jPanel103.add(jPanel102, BorderLayout.NORTH);
        JScrollPane jScrollPane102 = new JScrollPane(jTextArea100);
        jScrollPane102.setBorder(BorderFactory.createTitledBorder("Observaciones"));
        jPanel103.add(jScrollPane102, BorderLayout.CENTER);
        jPanel103.add(jButton100, BorderLayout.SOUTH);
        jPanel103.setBorder(BorderFactory.createTitledBorder("Tarea"));

        JPanel jPanel104 = new JPanel(new BorderLayout());
        jPanel104.add(new JLabel("Estado "), BorderLayout.WEST);
        jPanel104.add(jComboBox102, BorderLayout.CENTER);
        jPanel104.add(jButton101, BorderLayout.EAST);
        jPanel104.setBorder(BorderFactory.createTitledBorder("Detalle"));

        JPanel jPanel105 = new JPanel(new BorderLayout());
        JPanel jPanel106 = new JPanel(new BorderLayout());
        jPanel106.add(jComboBox103, BorderLayout.NORTH);
        jPanel106.add(jTextField102, BorderLayout.CENTER);
        jPanel106.add(jButton102, BorderLayout.EAST);
        jPanel105.add(jPanel106, BorderLayout.NORTH);
        jPanel105.add(new JScrollPane(jList100), BorderLayout.CENTER);
        JPanel jPanel107 = new JPanel(new GridLayout(2, 1));
        JPanel jPanel111 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel111.add(jButton103);
        jPanel107.add(jPanel111);
        JPanel jPanel112 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel112.add(new JLabel("Cantidad"));
        jPanel112.add(jTextField103);
        jPanel112.add(jButton104);
        jPanel107.add(jPanel112);
        jPanel105.add(jPanel107, BorderLayout.SOUTH);
        jPanel105.setBorder(BorderFactory.createTitledBorder("Componentes"));

        JPanel jPanel108 = new JPanel(new GridLayout(1, 2));
        JPanel jPanel109 = new JPanel(new BorderLayout());
        jPanel109.add(jPanel103, BorderLayout.CENTER);
        jPanel109.add(jPanel104, BorderLayout.SOUTH);
        jPanel108.add(jPanel109);
        jPanel108.add(jPanel105);

        JPanel jPanel110 = new JPanel(new BorderLayout());
        jPanel110.add(jPanel100, BorderLayout.NORTH);
        jPanel110.add(jScrollPane101, BorderLayout.WEST);
        jPanel110.add(jPanel108, BorderLayout.CENTER);
        // Inserted at index 0 and selected, so Reparaciones comes before Mensajes and opens first.
        jTabbedPane1.insertTab("Reparaciones", null, jPanel110, null, 0);
        jTabbedPane1.setSelectedIndex(0);
    }

    // Variables declaration
    private JButton jButton33;
    private JButton jButton34;
    private JButton jButton35;
    private JButton jButton36;
    private JButton jButton37;
    private JButton jButton38;
    private JComboBox jComboBox1;
    /**
     * Created at declaration rather than in an init method, so it is ready before
     * initPestanasReparaciones adds it to the panel.
     */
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
    private JButton jButton100;
    private JButton jButton101;
    private JButton jButton102;
    private JButton jButton103;
    private JButton jButton104;
    private JButton jButton105;
    private JButton jButton106;
    private JComboBox jComboBox100;
    private JComboBox jComboBox101;
    private JComboBox jComboBox102;
    private JComboBox jComboBox103;
    private javax.swing.JList jList100;
    /**
     * Table model whose rows actualizarTabla compares and rebuilds.
     */
    private MiModelo modeloReparaciones;
    private javax.swing.JTable jTable100;
    private JTextArea jTextArea100;
    private SeatsField jTextField100;
    private JTextField jTextField101;
    private JTextField jTextField102;
    private SeatsField jTextField103;
    private DNDTree jTree100;
    // End of variables declaration
}
