/*
 * Lets the user drag a tree node out of one DNDTree and drop it on another tree or on the same
 * one, so each tree acts as both drag source and drop target. When a drag gesture starts, the node
 * under the pointer is stored in draggedNode and handed over by reference inside a Transferable.
 * On the target, dragEnter, dragOver and dropActionChanged all ask the subclass's canPerformAction
 * whether to accept. drop asks again and then calls executeDrop with the node under the drop point
 * as the new parent. Back on the source, dragDropEnd removes draggedNode after a successful move
 * unless bandera is set, then re-expands the tree and recomputes its time.
 */
package Arboles;

import Entidades.Tarea;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Arrastrar y soltar nodos entre arboles DNDTree. El arbol es origen (se arrastra el nodo bajo el
 * puntero) y destino (al soltar se pregunta canPerformAction y se llama a executeDrop).
 */
public abstract class AbstractTreeTransferHandler implements DragGestureListener,
        DragSourceListener, DropTargetListener {

    // El nodo viaja como objeto local de la JVM, sin copiarse.
    static final DataFlavor NODO = new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType
            + ";class=javax.swing.tree.DefaultMutableTreeNode", "Nodo");

    /**
     * The tree this handler was built for: the source read in dragGestureRecognized and
     * dragDropEnd, and the target passed to canPerformAction and executeDrop.
     */
    private DNDTree tree;
    // Un arbol con bandera no acepta operaciones: es un catalogo y conserva los nodos arrastrados.
    private boolean bandera;
    /**
     * Set when a drag starts from this tree and read only by this handler's dragDropEnd, so a move
     * removes exactly the node picked up here.
     */
    private DefaultMutableTreeNode draggedNode;

    /**
     * Registers this handler twice on the same tree, as gesture listener and as drop target, both
     * with the same action mask, so the tree can only start and accept the operations that mask
     * allows.
     */
    protected AbstractTreeTransferHandler(DNDTree tree, int action, boolean drawIcon,
                                          boolean bandera, boolean carpetas) {
        this.tree = tree;
        this.bandera = bandera;
        DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(tree, action, this);
        new DropTarget(tree, action, this);
    }

    /**
     * Called on every dragEnter, dragOver and dropActionChanged and once more inside drop;
     * returning false or throwing makes the target reject.
     */
    public abstract boolean canPerformAction(DNDTree target, DefaultMutableTreeNode draggedNode,
                                             int action, Point location);

    /**
     * The return value is passed to dropComplete, so returning false makes the source's
     * dragDropEnd see a failed drop and keep the original node.
     */
    public abstract boolean executeDrop(DNDTree tree, DefaultMutableTreeNode draggedNode,
                                        DefaultMutableTreeNode newParentNode, int action);

    /**
     * Devuelve true si el nodo viene de otro arbol y alguna de sus tareas ya esta en este arbol
     * (misma tarea por nombre); los movimientos dentro del mismo arbol siempre pasan.
     */
    protected boolean validar(DNDTree tree, DefaultMutableTreeNode draggedNode) {
        // The node travels by reference, so its root is still the root of the tree it came from;
        // comparing roots by identity tells a move inside this tree from one coming from another
        // tree.
        DefaultMutableTreeNode raiz = (DefaultMutableTreeNode) tree.getModel().getRoot();
        if (draggedNode.getRoot() == raiz) return false;
        // Every node of this tree, root included, is compared with every node of the dragged
        // subtree, so the cost grows with the product of both sizes. Every Tarea here must have a
        // non-null name. Example: this tree holds A and B, and the dragged node is C with child A;
        // the pair A–A matches and the method returns true.
        for (Enumeration e = raiz.breadthFirstEnumeration(); e.hasMoreElements();) {
            Object o = ((DefaultMutableTreeNode) e.nextElement()).getUserObject();
            for (Enumeration d = draggedNode.breadthFirstEnumeration(); d.hasMoreElements();) {
                Object n = ((DefaultMutableTreeNode) d.nextElement()).getUserObject();
                if (o instanceof Tarea && n instanceof Tarea
                        && ((Tarea) o).getNombre().equals(((Tarea) n).getNombre()))
                    return true;
            }
        }
        return false;
    }

    /** Recarga el modelo y expande todo el arbol, conservando la seleccion. */
    public void RefrescoArbol(DNDTree arbol) {
        // The selection is saved before reload rebuilds the view from the root, and it is set
        // again after the rows are expanded.
        TreePath sel = arbol.getSelectionPath();
        ((DefaultTreeModel) arbol.getModel()).reload();
        // getRowCount is read again on every pass, so rows revealed by expanding row i are reached
        // later in the same loop and the whole tree ends up expanded.
        for (int i = 0; i < arbol.getRowCount(); i++)
            arbol.expandRow(i);
        arbol.setSelectionPath(sel);
    }

    /**
     * Takes the dragged node back out of a Transferable; one without the NODO flavor throws, and
     * every caller turns that into a rejection.
     */
    private static DefaultMutableTreeNode nodo(Transferable t) throws Exception {
        return (DefaultMutableTreeNode) t.getTransferData(NODO);
    }

    // DragGestureListener
    public void dragGestureRecognized(DragGestureEvent dge) {
        Point p = dge.getDragOrigin();
        TreePath path = tree.getPathForLocation(p.x, p.y);
        // A press that is not over a row starts no drag.
        if (path == null) return;
        draggedNode = (DefaultMutableTreeNode) path.getLastPathComponent();
        tree.setSelectionPath(path);
        // A final local is needed by the anonymous Transferable; it holds the same node object,
        // not a copy.
        final DefaultMutableTreeNode n = draggedNode;
        dge.startDrag(null, new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[]{NODO};
            }
            public boolean isDataFlavorSupported(DataFlavor f) {
                return NODO.equals(f);
            }
            public Object getTransferData(DataFlavor f) throws UnsupportedFlavorException {
                if (!isDataFlavorSupported(f)) throw new UnsupportedFlavorException(f);
                return n;
            }
        }, this);
    }

    // DragSourceListener
    public void dragEnter(DragSourceDragEvent dsde) {}
    public void dragOver(DragSourceDragEvent dsde) {}
    public void dropActionChanged(DragSourceDragEvent dsde) {}
    public void dragExit(DragSourceEvent dse) {}

    /** Tras un movimiento aceptado, el nodo original sale de este arbol (salvo en un catalogo). */
    public void dragDropEnd(DragSourceDropEvent dsde) {
        // Only a successful move takes the node out of this tree; a copy, a failed drop or a tree
        // with bandera set leaves it in place.
        if (dsde.getDropSuccess() && dsde.getDropAction() == DnDConstants.ACTION_MOVE && !bandera) {
            ((DefaultTreeModel) tree.getModel()).removeNodeFromParent(draggedNode);
            RefrescoArbol(tree);
            try {
                // The node has already been removed when CalcularTiempo runs, so a failure there
                // is only printed and the removal stands.
                tree.CalcularTiempo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // DropTargetListener
    public void dragEnter(DropTargetDragEvent dtde) {
        // Entering runs the same check as moving over the tree, so the first feedback already
        // reflects canPerformAction.
        dragOver(dtde);
    }

    public void dragOver(DropTargetDragEvent dtde) {
        tree.autoscroll(dtde.getLocation());
        try {
            if (canPerformAction(tree, nodo(dtde.getTransferable()), dtde.getDropAction(),
                    dtde.getLocation())) {
                // The drag is accepted with the action the user currently holds, so a move stays a
                // move and a copy stays a copy.
                dtde.acceptDrag(dtde.getDropAction());
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when canPerformAction says no or when reading or checking the node threw.
        dtde.rejectDrag();
    }

    public void dropActionChanged(DropTargetDragEvent dtde) {
        dragOver(dtde);
    }

    public void dragExit(DropTargetEvent dte) {}

    public void drop(DropTargetDropEvent dtde) {
        int action = dtde.getDropAction();
        Point pt = dtde.getLocation();
        try {
            DefaultMutableTreeNode node = nodo(dtde.getTransferable());
            // The check is repeated at drop time because the last dragOver answer may have been
            // for another point or action.
            if (!canPerformAction(tree, node, action, pt)) {
                dtde.rejectDrop();
                return;
            }
            dtde.acceptDrop(action);
            // If no row lies under the drop point, getPathForLocation returns null, the call on it
            // throws, and the catch below reports the drop as failed.
            DefaultMutableTreeNode newParentNode = (DefaultMutableTreeNode)
                    tree.getPathForLocation(pt.x, pt.y).getLastPathComponent();
            // executeDrop decides the reported success, which dragDropEnd on the source tests
            // before it removes the original.
            dtde.dropComplete(executeDrop(tree, node, newParentNode, action));
        } catch (Exception e) {
            e.printStackTrace();
            dtde.dropComplete(false);
        }
    }
}
