package Extras;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer de tablas: una celda con un icono (ImageIcon) se muestra como icono, el resto como
 * texto.
 */
public class IconCellRenderer extends DefaultTableCellRenderer
{
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
                            boolean isSelected, boolean hasFocus, int row, int column)
    {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (value instanceof Icon)
        {
            setIcon((Icon) value);
            setText("");
        }
        else
            setIcon(null);
        return this;
    }
}
