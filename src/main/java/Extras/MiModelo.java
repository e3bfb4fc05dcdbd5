/*
 * Table model built from column names and a row count whose cells can never be edited; setRowCount
 * simply defers to DefaultTableModel.
 */
package Extras;

import javax.swing.table.DefaultTableModel;

public class MiModelo extends DefaultTableModel
{
    public MiModelo(String[] columnNames, int rowCount)
    {
      super(columnNames, rowCount);
    }
    @Override
    public void setRowCount(int rowCount)
    {
      super.setRowCount(rowCount);
    }
    @Override
    public boolean isCellEditable(int row, int column)
    {
      return false;
    }
}
