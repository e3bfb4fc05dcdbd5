/*
 * Draws each node of a JTree as a label whose color, font and icon depend on the type of the
 * node's user object and, for repair details and tasks, on the name of their state. One label
 * instance serves every row: getTreeCellRendererComponent sets its properties and stores the
 * selection flag. paint then fills the background with the selection color or white before the
 * label draws itself. An int code picks the state icon, and root nodes are restyled last so their
 * color, font and icon override whatever the object's type chose.
 */
package Arboles;

import Entidades.Categoria;
import Entidades.Componente;
import Entidades.DetalleReparacion;
import Entidades.Equipo;
import Entidades.Reparacion;
import Entidades.Tarea;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.SystemColor;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

public class CustomCellRenderer extends javax.swing.JLabel implements TreeCellRenderer
{
    //Iconos que se muestran segun el estado del nodo
    private ImageIcon Finalizada = new ImageIcon(this.getClass().getResource("/Imagenes/accept.png"));
    private ImageIcon Cancelada = new ImageIcon(this.getClass().getResource("/Imagenes/cancel.png"));
    private ImageIcon EnReparacion = new ImageIcon(this.getClass().getResource("/Imagenes/time.png"));
    /**
     * Copy of the selected flag from the last render call, read by paint to choose the background
     * color.
     */
    private boolean bSelected;

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value,
                            boolean bSelected, boolean bExpanded,
                            boolean bLeaf, int iRow, boolean bHasFocus)
    {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
        String labelText = value.toString();
        if (node.isRoot())
        {
            setForeground(new Color(80,167,22));
            setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
        }
        // Icon code: 0 no icon, 1 finished, 2 cancelled, 3 in repair; only the Tarea branch sets
        // 3.
        int icono = 0;

        if (node.getUserObject() instanceof Tarea ||
                node.getUserObject() instanceof Reparacion ||
                node.getUserObject() instanceof DetalleReparacion)
        {
            // The small plain font applies to Tarea and Reparacion; the DetalleReparacion case
            // below enlarges it to 11.
            this.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 10));
            if (node.getUserObject() instanceof DetalleReparacion)
            {
                this.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
                setForeground(new Color(25,74,163));
                DetalleReparacion d = (DetalleReparacion)node.getUserObject();
                // State names are compared exactly, so any other name or a different
                // capitalization leaves code 0 and no icon.
                if (d.getEstado().getNombre().compareTo("Finalizada")==0)
                {
                    icono=1;
                }
                else if (d.getEstado().getNombre().compareTo("Cancelada")==0)
                    icono=2;
            }
            else if (node.getUserObject() instanceof Tarea)
            {
                setForeground(new Color(224,44,44));
                Tarea t = (Tarea)node.getUserObject();
                // Tasks named exactly "Nueva Tarea Compuesta", or whose name contains "Reparacion
                // Nro", keep the red color and get no state icon.
                if (t.getNombre().compareTo("Nueva Tarea Compuesta")!=0)
                {
                    if (!t.getNombre().contains("Reparacion Nro"))
                    {
                        if (t.getEstado() != null)
                        {
                            if (t.getEstado().getNombre().compareTo("Finalizada")==0)
                            {
                                icono=1;
                            }
                            else if (t.getEstado().getNombre().compareTo("Cancelada")==0)
                                icono=2;
                            else if (t.getEstado().getNombre().compareTo("En Reparacion")==0)
                                icono=3;
                        }
                        else
                        {
                            // A task without a state is drawn in a smaller teal when it is a leaf
                            // and in a larger dark red when it has children, which sets grouping
                            // tasks apart from their subtasks.
                            if (!(node.getChildCount() > 0))
                            {
                                this.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 10));
                                setForeground(new Color(29,111,135));
                            }
                            else
                            {
                                this.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
                                setForeground(new Color(129,11,55));
                            }
                        }
                    }
                }
            }
        }
        if (node.getUserObject() instanceof Categoria)
        {
            setForeground(new Color(210,115,5));
            this.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        }
        if (node.getUserObject() instanceof Componente)
        {
            setForeground(new Color(63,63,145));
            this.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 10));
        }
        // Because the label is reused for every row, each path through this block sets or clears
        // the icon, so a row never shows the icon left by the previous row.
        if (icono==1)
        {
            setIcon(Finalizada);
        }
        else if (icono==2)
        {
            setIcon(Cancelada);
        }
        else
        {
            setIcon(null);
            if (node.getUserObject() instanceof Tarea)
            {
                if (icono==3)
                    setIcon(EnReparacion);
            }
        }
        // Root styling is repeated after the type branches so it wins over them. The root icon
        // comes from substrings of the root's label, and each test overwrites the icon, so a later
        // match beats an earlier one. For example, a label containing both "Reparacion Nro" and
        // "Tareas Simples" ends with the cog icon.
        if (node.isRoot())
        {
            setForeground(new Color(80,167,22));
            setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
            if (node.getUserObject() instanceof Equipo)
                this.setIcon(new ImageIcon(this.getClass().getResource("/Imagenes/computer.png")));
            String raiz = node.getUserObject().toString();
            if (raiz.contains("Reparacion Nro"))
                this.setIcon(new ImageIcon(this.getClass().getResource("/Imagenes/wrench.png")));
            if (raiz.contains("Nueva Tarea Compuesta") ||
                    raiz.contains("Tareas Compuestas"))
                this.setIcon(new ImageIcon(this.getClass().getResource("/Imagenes/cog_go.png")));
            if (raiz.contains("Tareas Simples"))
                this.setIcon(new ImageIcon(this.getClass().getResource("/Imagenes/cog.png")));
            if (raiz.contains("Componentes a Agregar") ||
                    raiz.compareTo("Componentes")==0)
                this.setIcon(new ImageIcon(this.getClass().getResource("/Imagenes/keyboard.png")));
        }

        this.bSelected = bSelected;
        // Text is placed to the left of the icon, and the leading space added in setText puts a
        // small gap before the text.
        setHorizontalTextPosition(SwingConstants.LEFT);

        setBackground(Color.white);
        setText(" "+labelText);

        return this;
    }

    @Override
    public void paint(Graphics g)
    {
        getIcon();
        // The fill covers the whole label before super.paint draws the icon and text over it,
        // giving the highlight color for the selected row and white otherwise.
        Color bColor = bSelected ? SystemColor.textHighlight : Color.white;

        g.setColor(bColor);
        g.fillRect(0, 0, getWidth(), getHeight());
        super.paint(g);
   }
}
