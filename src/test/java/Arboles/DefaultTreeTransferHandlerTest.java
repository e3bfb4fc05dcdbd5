/*
 * Tests dropping a catalogue task into the "Nueva Tarea Compuesta" tree and painting a selected
 * cell. A catalogue DNDTree holds one 90-minute task, and the target tree reports its time
 * estimate in a JTextField. Handlers built with the same arguments as the trees' own handlers are
 * queried with canPerformAction and executeDrop, and the tree nodes and the field are checked
 * afterwards. The renderer test paints onto an image whose ground differs from the highlight
 * colour and reads back one pixel.
 */
package Arboles;

import static org.junit.Assert.*;

import Entidades.Tarea;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.dnd.DnDConstants;
import java.awt.image.BufferedImage;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import org.junit.Test;

/** Drop de una tarea del catalogo en "Nueva Tarea Compuesta" (needs DISPLAY, e.g. Xvfb). */
public class DefaultTreeTransferHandlerTest {
    private static final int MOVE = DnDConstants.ACTION_MOVE;

    /**
     * Each node carries a Tarea with only name and estimated minutes set, which is all the drop
     * handler and the time field use in this test.
     */
    private static DefaultMutableTreeNode nodo(String nombre, int min) {
        Tarea t = new Tarea();
        t.setNombre(nombre);
        t.setTiempoestimado(min);
        return new DefaultMutableTreeNode(t);
    }

    @Test
    public void tareaArrastradaEntraEnLaCompuesta() {
        DefaultMutableTreeNode simples = nodo("Tareas Simples", 0);
        DefaultMutableTreeNode formatear = nodo("Formatear", 90);
        simples.add(formatear);
        DNDTree catalogo = new DNDTree(new DefaultTreeModel(simples), true, false, 2);
        DefaultMutableTreeNode raiz = nodo("Nueva Tarea Compuesta", 0);
        JTextField tiempo = new JTextField();
        // The extra text field is what the drop writes the composite's time estimate into.
        DNDTree compuesta = new DNDTree(new DefaultTreeModel(raiz), false, false, 2, tiempo);
        // the handlers DNDTree builds for each tree
        DefaultTreeTransferHandler enCatalogo =
                new DefaultTreeTransferHandler(catalogo, DnDConstants.ACTION_COPY_OR_MOVE, true, true, false, 2);
        DefaultTreeTransferHandler enCompuesta =
                new DefaultTreeTransferHandler(compuesta, DnDConstants.ACTION_COPY_OR_MOVE, true, false, false, 2);

        // Row 0 is the root; a point 2 pixels in at half the row height falls on it.
        Rectangle r = compuesta.getRowBounds(0);
        Point sobreRaiz = new Point(r.x + 2, r.y + r.height / 2);
        assertTrue(enCompuesta.canPerformAction(compuesta, formatear, MOVE, sobreRaiz));
        // 500 pixels below the root row lies past every row, so the drop is refused.
        assertFalse(enCompuesta.canPerformAction(compuesta, formatear, MOVE, new Point(r.x + 2, r.y + 500)));
        // a tree built with bandera takes no drops
        assertFalse(enCatalogo.canPerformAction(catalogo, raiz, MOVE, new Point(2, 2)));

        assertTrue(enCompuesta.executeDrop(compuesta, formatear, raiz, MOVE));
        assertEquals(1, raiz.getChildCount());
        DefaultMutableTreeNode copia = (DefaultMutableTreeNode) raiz.getChildAt(0);
        // The drop adds a new node, not the dragged one, while both share the same Tarea object.
        assertNotSame(formatear, copia);
        assertSame(formatear.getUserObject(), copia.getUserObject());
        // The source keeps its parent, so a move into the composite leaves the catalogue intact.
        assertEquals(simples, formatear.getParent());
        // With integer division 90 / 61 is 1, so the field shows 2; a 60-minute task would give 0
        // + 1 = 1.
        assertEquals("2", tiempo.getText()); // 90/61+1

        // the same task a second time is refused by validar; a copy is never applied
        assertFalse(enCompuesta.executeDrop(compuesta, formatear, raiz, MOVE));
        assertFalse(enCompuesta.executeDrop(compuesta, nodo("Limpiar", 5), raiz, DnDConstants.ACTION_COPY));
        // Neither refused drop added a child, so the root still holds only the first copy.
        assertEquals(1, raiz.getChildCount());
    }

    @Test
    public void nodoElegidoSePintaResaltado() {
        // The arguments ask for a selected, collapsed leaf at row 0 that has focus.
        Component c = new CustomCellRenderer().getTreeCellRendererComponent(new JTree(), new DefaultMutableTreeNode("Equipo"), true, false, true, 0, true);
        // The component needs a size before paint, since a zero-size component paints no pixels.
        c.setSize(80, 20);
        BufferedImage img = new BufferedImage(80, 20, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        // a ground unlike the highlight, which is what an unpainted background leaves
        g.setColor(new Color(~SystemColor.textHighlight.getRGB() & 0xffffff));
        g.fillRect(0, 0, 80, 20);
        c.paint(g);
        // The top-right pixel sits clear of the text, so it shows only the background the renderer
        // painted.
        assertEquals(SystemColor.textHighlight.getRGB(), img.getRGB(79, 0));
    }
}
