/*
 * Tree view with drag and drop that reports an estimated total time for its tasks. Each
 * constructor installs the given model, single selection, a DefaultTreeTransferHandler configured
 * by the flag, folder and type arguments, and a CustomCellRenderer. The second constructor also
 * keeps a text field that CalcularTiempo fills. autoscroll scrolls while the cursor is near an
 * edge, and makeDeepCopy builds the node copies that the transfer handler inserts on a drop.
 */
package Arboles;

import Entidades.Tarea;

import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DnDConstants;
import java.util.Enumeration;

import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

public class DNDTree extends JTree {
	Insets autoscrollInsets = new Insets(20, 20, 20, 20);
	private DefaultTreeModel mod;

	private JTextField tiempo;

	public DNDTree(DefaultTreeModel treemodel,boolean bandera,boolean carpetas,int tipo) {

		this.setAutoscrolls(true);
		mod=treemodel;
		this.setModel(treemodel);
		this.setRootVisible(true);
		this.setShowsRootHandles(false);
		this.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);

		this.setEditable(false);
		// No reference to the handler is kept in this class.
		new DefaultTreeTransferHandler(this, DnDConstants.ACTION_COPY_OR_MOVE,true,bandera,carpetas,tipo);
		this.setCellRenderer(new CustomCellRenderer());

	}

	public DNDTree(DefaultTreeModel treemodel,boolean bandera,boolean carpetas,int tipo,JTextField te) {
		this.tiempo=te;
		this.setAutoscrolls(true);
		mod=treemodel;
		this.setModel(treemodel);
		this.setRootVisible(true);
		this.setShowsRootHandles(false);
		this.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);

		this.setEditable(false);
		new DefaultTreeTransferHandler(this, DnDConstants.ACTION_COPY_OR_MOVE,true,bandera,carpetas,tipo);
		this.setCellRenderer(new CustomCellRenderer());
	}
	
	/**
	 * Example: with a visible rectangle at 0,0 of 300 by 200, the inner zone is 20,20 of 260 by
	 * 160; a cursor at (10,100) falls outside it, so a 40 by 40 rectangle at (-10,80) is scrolled
	 * into view.
	 */
	public void autoscroll(Point cursorLocation) {
		Insets insets = getAutoscrollInsets();
		Rectangle outer = getVisibleRect();
		Rectangle inner = new Rectangle(outer.x + insets.left, outer.y
				+ insets.top, outer.width - (insets.left + insets.right),
				outer.height - (insets.top + insets.bottom));
		if (!inner.contains(cursorLocation)) {
			Rectangle scrollRect = new Rectangle(cursorLocation.x
					- insets.left, cursorLocation.y - insets.top, insets.left
					+ insets.right, insets.top + insets.bottom);
			scrollRectToVisible(scrollRect);
		}
	}

	public Insets getAutoscrollInsets() {
		return (autoscrollInsets);
	}

	/**
	 * Adds the estimated time of each top-level task and of that task's direct children, leaving
	 * deeper levels out. It then writes total / 61 + 1 to the text field, for example a total of
	 * 130 gives 2 + 1 = "3", and returns the raw total. Each of these nodes must hold a Tarea, or
	 * the cast fails.
	 */
	public int CalcularTiempo()
	{
		int totaltiempo=0;
		DefaultMutableTreeNode Raiz = (DefaultMutableTreeNode) this.mod.getRoot();
		for(int i=0;i<Raiz.getChildCount();i++)
		{
			DefaultMutableTreeNode nodo = (DefaultMutableTreeNode) Raiz.getChildAt(i);
			Tarea t = (Tarea) nodo.getUserObject();
			totaltiempo+=t.getTiempoestimado();
			totaltiempo+=CalcularTiempo(nodo,mod);
		}
		int valor=totaltiempo/61;
		tiempo.setText(String.valueOf(valor+1));
		return totaltiempo;
	}

	private int CalcularTiempo(DefaultMutableTreeNode Raiz,DefaultTreeModel mod)
	{
		int c=0;
		for(int i=0;i<Raiz.getChildCount();i++)
		{
			DefaultMutableTreeNode nodo = (DefaultMutableTreeNode) Raiz.getChildAt(i);
			Tarea t = (Tarea) nodo.getUserObject();
			c+=t.getTiempoestimado();
		}
		return c;
	}

	/**
	 * Copies the node structure recursively, but each new node holds the same user object
	 * reference as the original, so changes to a task object show in both places.
	 */
	public static DefaultMutableTreeNode makeDeepCopy(
			DefaultMutableTreeNode node) {
		DefaultMutableTreeNode copy = new DefaultMutableTreeNode( node.getUserObject());
		for (Enumeration e = node.children(); e.hasMoreElements();) {
			copy.add(makeDeepCopy((DefaultMutableTreeNode) e.nextElement()));
		}
		return (copy);
	}
}
