/*
 * Decides where a dragged node in a DNDTree may be dropped and performs the drop by inserting a
 * copy of it. canPerformAction selects the row under the cursor and applies rules set by the flag,
 * folder and type fields given at construction. executeDrop then inserts the copy, selects it,
 * refreshes the tree and recomputes the time field.
 */
package Arboles;

import java.awt.Point;
import java.awt.dnd.DnDConstants;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class DefaultTreeTransferHandler extends AbstractTreeTransferHandler {

  private boolean bandera;//Esta bandera es para verificar que si no se puede dar ninguna operacion con un nodo
    private boolean carpetas; // Esta boleana es para ver si el arbol posee carpetas o no
    /**
     * Type code read by the drop rules: 2 allows a move onto any other node, 1 with folders allows
     * only the root, and 0 wraps a leaf dropped on the root in a new folder node.
     */
    private int tipo;
    private DNDTree arbol; // Este es un Jtree que necesario para refrescar todo el arbol luego de una operacion

  public DefaultTreeTransferHandler(DNDTree tree, int action,boolean drawIcon,boolean bandera,boolean carpetas,int tipo) {
    super(tree, action, drawIcon,bandera,carpetas);
    this.arbol=tree;
    this.bandera=bandera;
    this.carpetas=carpetas;
    this.tipo=tipo;
  }

@Override
public boolean canPerformAction(DNDTree target, DefaultMutableTreeNode draggedNode,
                                  int action, Point location) {
    
    TreePath pathTarget = target.getPathForLocation(location.x, location.y);
    
    // When bandera is set, every drop is refused; otherwise a drop needs a node under the cursor,
    // and that node is selected to show where the dragged node will go.
    if(!bandera)
    {
    if (pathTarget == null) {
        
        
      target.setSelectionPath(null);
      return (false);
    }
    target.setSelectionPath(pathTarget);

    if (action==DnDConstants.ACTION_COPY)
    	return (true);
    else if (action == DnDConstants.ACTION_MOVE) {
	  DefaultMutableTreeNode parentNode = ((DefaultMutableTreeNode) pathTarget.
											 getLastPathComponent());
      // A move is refused when the dragged node is the root, when the target is already its
      // parent, or when the target lies inside the dragged subtree, which would create a cycle.
      if (draggedNode.isRoot() || parentNode == draggedNode.getParent()
          || draggedNode.isNodeDescendant(parentNode)) {
        return (false);
      }
      if(tipo==2) return (true);
       // Without folders, the target must already have children or be the root, so a leaf cannot
       // receive a dropped node.
       if (!carpetas) {
                    return((!parentNode.isLeaf()) || parentNode.isRoot());
                }else{
                    if(tipo==1){
                        if(parentNode.isRoot()) return(true) ;
                        return(false) ;
                    }else{                        
                    return(true);
                    }
                }
   }
    return (false);
    }else{
        return (false);
    }
  }

  @Override
  public boolean executeDrop(DNDTree tree, 
                             DefaultMutableTreeNode draggedNode,
                             DefaultMutableTreeNode newParentNode, 
                             int action) {
      if (action==DnDConstants.ACTION_MOVE) {
          // validar comes from outside this class; a true result cancels the drop.
          if (validar(tree, draggedNode)) return(false);
        DefaultMutableTreeNode newNode = DNDTree.makeDeepCopy(draggedNode);
        // With tipo 0, a leaf moved directly under the root gets a new parent node holding the
        // same user object, so it appears as a folder containing itself.
        if (newNode.isLeaf() && newParentNode.isRoot() && tipo==0){
             DefaultMutableTreeNode Carpeta = new DefaultMutableTreeNode();
             Carpeta.setUserObject(newNode.getUserObject());
              ((DefaultTreeModel) tree.getModel()).insertNodeInto(Carpeta, newParentNode,
                  newParentNode.getChildCount());
                ((DefaultTreeModel) tree.getModel()).insertNodeInto(newNode, Carpeta,
                                                            Carpeta.getChildCount());
        }else
        ((DefaultTreeModel) tree.getModel()).insertNodeInto(newNode, newParentNode,
            newParentNode.getChildCount());
        TreePath treePath = new TreePath(newNode.getPath());
        tree.scrollPathToVisible(treePath);
        tree.setSelectionPath(treePath);
        // After insertion, the tree is refreshed through the stored arbol, and the time field is
        // recalculated from the new structure.
        RefrescoArbol(arbol);
        tree.CalcularTiempo();
        return (true);
    }else{
        return false;
    }
  }
}
