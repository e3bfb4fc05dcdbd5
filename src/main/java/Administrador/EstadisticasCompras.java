/*
 * Builds an administrator panel that summarises purchases over a period chosen as a start month
 * and year and an end month and year, plus a General tab and one tab per technician with repair
 * statistics. The constructor loads the year lists, selects the current month, then asks
 * GestorCompras to fill a bar chart, a pie chart and a detail table. panelMovil swaps each new
 * chart into its host panel. The 'Ver Periodo' button checks that the period is not reversed and
 * repeats those three fills. Selecting a tab rebuilds either the General tab's repair chart and
 * table or the chosen technician's charts inside its PanelTabbed, all through GestorReparaciones.
 * The shared dtmlistado field is the table model that the button and the General tab both write
 * into.
 */
package Administrador;

import Entidades.Trabajador;

import Extras.Calendario;
import Extras.IconCellRenderer;
import Extras.MiModelo;

import Persistencia.Conversor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * A Swing panel that holds no statistics of its own. Every query goes to a gestor object, which is
 * handed the four period combo boxes themselves rather than values read from them.
 */
public class EstadisticasCompras extends JPanel {
    
    /**
     * Serves the General tab's repair chart and table, and every technician tab's charts and
     * table.
     */
    private GestorReparaciones gestorReparaciones;
    /**
     * Fills the purchase bar chart, the supplier pie chart and the purchase detail table, once in
     * the constructor and again on each 'Ver Periodo' click.
     */
    private GestorCompras gestorcompras;
    /**
     * After construction this is the six-column purchase model. Selecting tab 0 replaces it with a
     * three-column repair model, and later fills go into whichever object it holds at that moment.
     */
    private MiModelo dtmlistado;
    /**
     * Creates new form EstadisticasCompras
     */
    public EstadisticasCompras(PrincipalAdministrador principal) {
        // Both gestors are created before initComponents. Adding the first tab there selects it,
        // which runs jTabbedPane1StateChanged, and that handler dereferences gestorReparaciones.
        gestorReparaciones = new GestorReparaciones(principal);
        gestorcompras = new GestorCompras(principal);
        // Creates every widget and registers the listeners, so no combo box, table or panel may be
        // touched before this call.
        initComponents();
        // Removes the generated 'Item 1'..'Item 4' placeholders from both year boxes, so that only
        // the years added below remain.
        jComboBox3.removeAllItems();
        jComboBox5.removeAllItems();
        
        // Each element is cast to Integer, so ultimos10años must yield Integer values. Both year
        // boxes receive the same years in the same order, which lets jButton11ActionPerformed
        // compare the start and end years by index alone.
        Iterator it = new Calendario().ultimos10años().iterator();
        while(it.hasNext()){ //Cargo los últimos 10 años para mostrar
            Integer f = (Integer) it.next();
            jComboBox3.addItem(f);
            jComboBox5.addItem(f);
        }
        
        //Por defecto selecciono el mes de la fecha actual
        jComboBox2.setSelectedIndex(new Calendario().mesFecha());
        // mesFecha is used directly as a zero-based index into the twelve month names (Enero is
        // 0), so it must lie in 0..11 or setSelectedIndex throws. The year boxes keep their first
        // entry selected, because adding to an empty combo model selects that first item.
        jComboBox4.setSelectedIndex(new Calendario().mesFecha());
        JFreeChart chart = null;
        //GRAFICO GASTOS POR MES
        DefaultCategoryDataset dataset1 = new DefaultCategoryDataset();
        // Fills dataset1 for the period from jComboBox2/jComboBox3 to jComboBox4/jComboBox5.
        // jLabel2, the 'Total:' label under this chart, is passed in together with the dataset.
        gestorcompras.GraficoComprasMes(dataset1, jComboBox2, jComboBox3, jComboBox4, jComboBox5, jLabel2);
        // The three false flags turn off the legend, tooltips and URL generation for the bar
        // chart.
        chart = ChartFactory.createBarChart("Gastos Realizados por mes", "", "",
                   dataset1, PlotOrientation.VERTICAL, false, false, false);
        
        // Personalizo el gráfico
        CategoryPlot pex = chart.getCategoryPlot();
        NumberAxis rangeAxis2=(NumberAxis)pex.getRangeAxis();
        // Integer tick units stop the value axis from showing fractional steps such as 0.5 when
        // the totals are small.
        rangeAxis2.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        BarRenderer renderer2= (BarRenderer) pex.getRenderer();
        // The {2} placeholder is the bar's value, and the '##' pattern prints it with no decimals.
        // For example, 1234.56 is labelled '1235'.
        DecimalFormat decimalformat2 = new DecimalFormat("##");
        renderer2.setItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", decimalformat2));
        renderer2.setItemLabelsVisible(true);
        // Only series 0 gets this fixed blue; any other series keeps the renderer's default paint.
        renderer2.setSeriesPaint(0, new Color(51,102,153));
        renderer2.setItemLabelFont(new Font("Tahoma", Font.BOLD, 8));
        chart.getCategoryPlot().setRenderer(renderer2);
        chart.getTitle().setFont(new Font("Tahoma", Font.BOLD, 10));
        // Ubico el gráfico dentro del panel
        panelMovil(jPanel3, new ChartPanel(chart));
        
        //Tabla de Detalle de Compras
        String[] vec8={"Compra", "Fecha", "Proveedor", "Componente", "Cant", "Precio"};
        // Starts with zero rows. llenarTablaDetalleCompra adds them at the end of the constructor,
        // after this model has been installed in jTable1.
        dtmlistado=new MiModelo(vec8,0);
        IconCellRenderer renderertabla = new IconCellRenderer();
        // Registered for Object.class, so IconCellRenderer draws every column whose model reports
        // the class Object.
        jTable1.setDefaultRenderer(Object.class, renderertabla);
        jTable1.setModel(dtmlistado);
        // The widths come after setModel because installing a model rebuilds the column model.
        // Against the four-column placeholder model, getColumn(5) would throw. The six preferred
        // widths add up to 514 pixels.
        jTable1.getColumnModel().getColumn(0).setPreferredWidth(40);
        jTable1.getColumnModel().getColumn(1).setPreferredWidth(70);
        jTable1.getColumnModel().getColumn(2).setPreferredWidth(189);
        jTable1.getColumnModel().getColumn(3).setPreferredWidth(145);
        jTable1.getColumnModel().getColumn(4).setPreferredWidth(30);
        jTable1.getColumnModel().getColumn(5).setPreferredWidth(40);
        jTable1.getTableHeader().setFont(new Font("Tahoma", Font.PLAIN, 11));
        jTable1.setFont(new Font("Tahoma", Font.PLAIN, 11));
        JFreeChart chart2 = null;  
        /* Grafico de compras segun proveedores */
        DefaultPieDataset dataset2 = new DefaultPieDataset();
        gestorcompras.GraficoProveedores(dataset2, jComboBox2, jComboBox3, jComboBox4, 
                                       jComboBox5,jLabel3);
        // Pie chart with the legend and tooltips on and URLs off. The title font is then shrunk to
        // match the bar chart.
        chart2 = ChartFactory.createPieChart3D("Compras segun Proveedores",dataset2,true,true,false);
        chart2.getTitle().setFont(new Font("Tahoma", Font.BOLD, 10));
        PiePlot plot = (PiePlot) chart2.getPlot();
        plot.setLabelFont(new Font("Tahoma", Font.PLAIN,10));
        // The pie chart goes into jPanel4, beside the bar chart in jPanel3. Both host panels use
        // BorderLayout, so each chart fills its area.
        panelMovil(jPanel4, new ChartPanel(chart2));
        // Runs after dtmlistado has been set on jTable1, so the rows appear in the visible table.
        gestorcompras.llenarTablaDetalleCompra(dtmlistado, jComboBox2, jComboBox3, jComboBox4, 
                                               jComboBox5);
        
        // Una pestaña por tecnico, que jTabbedPane1StateChanged llena al elegirla.
        new GestorUsuarios(principal).llenarTabbed(jTabbedPane1, principal);
    }
    /**
     * Replaces what a host panel shows. removeAll drops the previous ChartPanel. add with no
     * constraint puts the new one in the centre of the BorderLayout. updateUI reinstalls the
     * panel's UI delegate, which also revalidates and repaints, so the swapped chart is laid out
     * and drawn.
     */
    public void panelMovil(JPanel contenedor, JPanel nuevo){
        contenedor.removeAll();
        contenedor.add(nuevo);
        contenedor.updateUI();
    }
    /**
     * Builds the header, the period bar and the tabbed area with GroupLayout. The tabbed pane's
     * change listener is registered before addTab('General'), so adding that first tab, which
     * selects it, already triggers jTabbedPane1StateChanged during construction.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        PanelListados = new JPanel();
        jLabel95 = new JLabel();
        Periodos = new JPanel();
        jLabel98 = new JLabel();
        jComboBox2 = new JComboBox();
        jLabel99 = new JLabel();
        jComboBox5 = new JComboBox();
        jComboBox3 = new JComboBox();
        jButton11 = new JButton();
        jComboBox4 = new JComboBox();
        jTabbedPane1 = new JTabbedPane();
        jPanel2 = new JPanel();
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jLabel1 = new JLabel();
        jPanel5 = new JPanel();
        jPanel3 = new JPanel();
        jLabel2 = new JLabel();
        jPanel6 = new JPanel();
        jLabel3 = new JLabel();
        jPanel4 = new JPanel();

        jLabel95.setFont(new Font("Tahoma", Font.BOLD, 18)); // NOI18N
        jLabel95.setHorizontalAlignment(SwingConstants.CENTER);
        // getResource gives null when the image is not on the classpath, and constructing an
        // ImageIcon from null throws, so the panel cannot be built without this resource; the same
        // holds for the button icon.
        jLabel95.setIcon(new ImageIcon(getClass().getResource("/Imagenes/cart.png"))); // NOI18N
        jLabel95.setText("Resumen Compras");

        Periodos.setBorder(BorderFactory.createEtchedBorder());

        jLabel98.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel98.setText("Desde:");

        jComboBox2.setFont(new Font("Tahoma", Font.PLAIN, 9)); // NOI18N
        // Month names in calendar order, so index 0..11 maps Enero..Diciembre. jComboBox4 uses the
        // identical list, which is what lets the button compare months by index.
        jComboBox2.setModel(new DefaultComboBoxModel(new String[] { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre" }));

        jLabel99.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel99.setText("Hasta:");

        jComboBox5.setFont(new Font("Tahoma", Font.PLAIN, 9)); // NOI18N
        // Placeholder entries only; the constructor clears them and loads the years.
        jComboBox5.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        jComboBox3.setFont(new Font("Tahoma", Font.PLAIN, 9)); // NOI18N
        jComboBox3.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        jButton11.setFont(new Font("Tahoma", Font.BOLD, 10)); // NOI18N
        jButton11.setIcon(new ImageIcon(getClass().getResource("/Imagenes/calendar_view_day.png"))); // NOI18N
        jButton11.setText("Ver Periodo");
        jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        jComboBox4.setFont(new Font("Tahoma", Font.PLAIN, 9)); // NOI18N
        jComboBox4.setModel(new DefaultComboBoxModel(new String[] { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre" }));

        GroupLayout PeriodosLayout = new GroupLayout(Periodos);
        Periodos.setLayout(PeriodosLayout);
        // Left to right the bar reads 'Desde:', month, year, 'Hasta:', month, year, button.
        // jComboBox2/jComboBox3 are the start of the period and jComboBox4/jComboBox5 are its end.
        PeriodosLayout.setHorizontalGroup(
            PeriodosLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(PeriodosLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel98, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jComboBox2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jComboBox3, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jLabel99, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jComboBox4, GroupLayout.PREFERRED_SIZE, 88, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jComboBox5, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jButton11)
                    .addContainerGap(29, Short.MAX_VALUE))
        );
        PeriodosLayout.setVerticalGroup(
            PeriodosLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(PeriodosLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(PeriodosLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jComboBox2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jComboBox3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel99)
                        .addComponent(jComboBox4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jComboBox5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jButton11, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel98))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Fires on every selection change, including the selection that happens when the first tab
        // is added further down.
        jTabbedPane1.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jTabbedPane1StateChanged(evt);
            }
        });

        jPanel2.setBorder(BorderFactory.createEtchedBorder());

        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        // Placeholder four-column model; the constructor replaces it with dtmlistado.
        jTable1.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPane1.setViewportView(jTable1);

        jLabel1.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel1.setText("Detalles de Compras");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 566, GroupLayout.PREFERRED_SIZE)
                            .addContainerGap())
                        .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                            .addComponent(jLabel1)
                            .addGap(496, 496, 496)))
                    )
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel1)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 181, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel5.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        // BorderLayout, so the component panelMovil adds takes the whole area.
        jPanel3.setLayout(new BorderLayout());

        jLabel2.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        // Starts as 'Total:'. The label is handed to GraficoComprasMes together with the bar chart
        // data.
        jLabel2.setText("Total:");

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                    .addGroup(jPanel5Layout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(jPanel5Layout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 235, GroupLayout.PREFERRED_SIZE))
                        .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, 340, Short.MAX_VALUE))
                    .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, 258, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jLabel2))
        );

        jPanel6.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jLabel3.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("Total:");

        // Same BorderLayout arrangement as jPanel3, for the pie chart that panelMovil places here.
        jPanel4.setLayout(new BorderLayout());

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                    .addGroup(jPanel6Layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, 217, Short.MAX_VALUE)
                        .addGroup(jPanel6Layout.createSequentialGroup()
                            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, 207, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap())
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, 258, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jLabel3))
        );

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.TRAILING, false)
                        .addComponent(jPanel1, Alignment.LEADING, 0, 587, Short.MAX_VALUE)
                        .addGroup(Alignment.LEADING, jPanel2Layout.createSequentialGroup()
                            .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The two chart boxes sit side by side, and the detail table lies 18 pixels below them.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(18, 18, 18)
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );

        // This becomes tab index 0, which jTabbedPane1StateChanged treats as the General tab. The
        // technician tabs that llenarTabbed adds later come after it.
        jTabbedPane1.addTab("General", jPanel2);

        GroupLayout PanelListadosLayout = new GroupLayout(PanelListados);
        PanelListados.setLayout(PanelListadosLayout);
        PanelListadosLayout.setHorizontalGroup(
            PanelListadosLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(PanelListadosLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(PanelListadosLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(PanelListadosLayout.createSequentialGroup()
                            .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 613, Short.MAX_VALUE)
                            .addContainerGap())
                        .addComponent(jLabel95, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE)
                        .addGroup(PanelListadosLayout.createSequentialGroup()
                            .addComponent(Periodos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addContainerGap()))
                    )
        );
        PanelListadosLayout.setVerticalGroup(
            PanelListadosLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(PanelListadosLayout.createSequentialGroup()
                    .addComponent(jLabel95, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(Periodos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(7, 7, 7)
                    .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 588, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 660, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(PanelListados, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(27, Short.MAX_VALUE)))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 699, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(PanelListados, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
    }// </editor-fold>//GEN-END:initComponents
    
    
        
    /**
     * Handles 'Ver Periodo'. It rejects a reversed period, then rebuilds both purchase charts and
     * refills the table. It repeats the constructor's calls and chart settings line for line, so a
     * change to one should be mirrored in the other.
     */
    private void jButton11ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed
        // Years are compared by their index in the two year boxes, where a larger index counts as
        // an earlier year; months are compared by index 0..11. Example: Desde Mayo (4) and Hasta
        // Marzo (2) in the same year gives 2 < 4, so the warning shows. Desde with year index 1
        // and Hasta with year index 0 passes, since 0 > 1 is false and the years differ. Equal
        // start and end months also pass.
        if( jComboBox5.getSelectedIndex() > jComboBox3.getSelectedIndex() ||
           (jComboBox5.getSelectedIndex() == jComboBox3.getSelectedIndex() && 
            jComboBox4.getSelectedIndex() < jComboBox2.getSelectedIndex())){
            // A null parent centres the dialog on the screen. The return leaves the charts and
            // table as they were.
            JOptionPane.showMessageDialog(null, "La Fecha 'Desde' debe Ser Anterior a la Fecha 'Hasta'",
                                          "Error", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // A fresh dataset and chart are built on every click; panelMovil discards the old
        // ChartPanel instead of updating it.
        JFreeChart chart = null;
        //GRAFICO GASTOS POR MES
        DefaultCategoryDataset dataset1 = new DefaultCategoryDataset();
        gestorcompras.GraficoComprasMes(dataset1, jComboBox2, jComboBox3, jComboBox4, jComboBox5, jLabel2);
        chart = ChartFactory.createBarChart("Gastos Realizados por mes", "", "",
                   dataset1, PlotOrientation.VERTICAL, false, false, false);
        
        // Personalizo el gráfico
        CategoryPlot pex = chart.getCategoryPlot();
        NumberAxis rangeAxis2=(NumberAxis)pex.getRangeAxis();
        rangeAxis2.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        // The cast relies on createBarChart installing a BarRenderer; the label and colour
        // settings match the constructor's.
        BarRenderer renderer2= (BarRenderer) pex.getRenderer();
        DecimalFormat decimalformat2 = new DecimalFormat("##");
        renderer2.setItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", decimalformat2));
        renderer2.setItemLabelsVisible(true);
        renderer2.setSeriesPaint(0, new Color(51,102,153));
        renderer2.setItemLabelFont(new Font("Tahoma", Font.BOLD, 8));
        chart.getCategoryPlot().setRenderer(renderer2);
        chart.getTitle().setFont(new Font("Tahoma", Font.BOLD, 10));
        // Ubico el gráfico dentro del panel
        panelMovil(jPanel3, new ChartPanel(chart));
        
        JFreeChart chart2 = null;  
        /* Grafico de compras segun proveedores */
        DefaultPieDataset dataset2 = new DefaultPieDataset();
        
        // The same gestor call as in the constructor, refilling the pie data and its 'Total:'
        // label for the new period.
        gestorcompras.GraficoProveedores(dataset2, jComboBox2, jComboBox3, jComboBox4, 
                                       jComboBox5,jLabel3);
        chart2 = ChartFactory.createPieChart3D("Compras segun Proveedores",dataset2,true,true,false);
        chart2.getTitle().setFont(new Font("Tahoma", Font.BOLD, 10));
        PiePlot plot = (PiePlot) chart2.getPlot();
        plot.setLabelFont(new Font("Tahoma", Font.PLAIN,10));
        panelMovil(jPanel4, new ChartPanel(chart2)); 
        
        // Writes into whatever dtmlistado holds at this moment. Selecting tab 0 swaps that field
        // for a three-column model, so the target depends on the tab events that happened before
        // the click.
        gestorcompras.llenarTablaDetalleCompra(dtmlistado, jComboBox2, jComboBox3, jComboBox4, 
                                               jComboBox5);
    }//GEN-LAST:event_jButton11ActionPerformed

    /**
     * Rebuilds the statistics for the newly selected tab. Index 0 is the General tab: it installs
     * a new three-column model in jTable1 and puts a tasks-per-technician chart into jPanel3,
     * replacing the purchase bar chart there. Any other index is a technician tab: its title
     * selects the Trabajador, and that tab's own panels and table model receive the results.
     */
    private void jTabbedPane1StateChanged(ChangeEvent evt) {//GEN-FIRST:event_jTabbedPane1StateChanged
        if(jTabbedPane1.getSelectedIndex()==0){
            //Armo la tabla de Resumen de Reparaciones
            String[] vec={"Tecnico", "Tarea", "Min"};
            // Reassigns the shared field, so later button clicks fill this repair model rather
            // than the purchase model built in the constructor.
            dtmlistado=new MiModelo(vec,0);
            IconCellRenderer renderer=new IconCellRenderer();
            jTable1.setDefaultRenderer(Object.class,renderer);
            jTable1.getTableHeader().setFont(new Font("Tahoma", Font.PLAIN, 9));
            jTable1.setFont(new Font("Tahoma", Font.PLAIN, 9));
            //Tabla de Resumen de Reparaciones
            jTable1.setModel(dtmlistado);
            // Only columns 0..2 exist with this model. The 20/150/3 widths give most of the space
            // to Tarea.
            jTable1.getColumnModel().getColumn(0).setPreferredWidth(20);
            jTable1.getColumnModel().getColumn(1).setPreferredWidth(150);
            jTable1.getColumnModel().getColumn(2).setPreferredWidth(3);
            //Lleno el Grafico de Resumen de Reparaciones xTecnico y
            // La tabla con Horas trabajadas x Técnicos
            JFreeChart chart = null;
            // Fresh dataset for the number of tasks per technician over the selected period.
            DefaultCategoryDataset dataset = new DefaultCategoryDataset();
            gestorReparaciones.GraficoReparacionesxTecnico(dataset, jComboBox2, jComboBox3, 
                                                jComboBox4, jComboBox5, 0, "");
            // The title is built from the four selected items as 'Mes de Año / Mes de Año'.
            // getSelectedItem must return non-null, so every period box needs a selection whenever
            // the tab changes.
            chart = ChartFactory.createBarChart("Tareas Realizadas en el Periodo " + 
                    jComboBox2.getSelectedItem().toString() + " de " + jComboBox3.getSelectedItem().toString() + " / " +
                    jComboBox4.getSelectedItem().toString() + " de " + jComboBox5.getSelectedItem().toString(), "", "",
                       dataset, PlotOrientation.VERTICAL, false, false, false);

            // Personalizo el gráfico
            CategoryPlot pe = chart.getCategoryPlot();
            // Same integer ticks and rounded '##' value labels as the purchase bar chart, but
            // without the fixed series colour.
            NumberAxis rangeAxis=(NumberAxis)pe.getRangeAxis();
            rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
            BarRenderer renderer3= (BarRenderer)pe.getRenderer();
            DecimalFormat decimalformat1 = new DecimalFormat("##");
            renderer3.setItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", decimalformat1));
            renderer3.setItemLabelsVisible(true);
            renderer3.setItemLabelFont(new Font("Tahoma", Font.BOLD, 8));
            chart.getCategoryPlot().setRenderer(renderer3);
            chart.getTitle().setFont(new Font("Tahoma", Font.BOLD, 10));

            // Ubico el gráfico dentro del panel
            panelMovil(jPanel3, new ChartPanel(chart));
            //Grafico Horas de Reparaciones Reparaciones
            DefaultCategoryDataset dataset1 = new DefaultCategoryDataset();
            gestorReparaciones.GraficoHorasxTecnico(dataset1, jComboBox2, 
                jComboBox3, jComboBox4, jComboBox5, 0, "");
            
            //Lleno la Tabla de Turnos trabajados x los Técnicos
            gestorReparaciones.llenarTablaReparacionesxTecnicoredux(dtmlistado, jComboBox2, jComboBox3, 
                                jComboBox4, jComboBox5);
        } else {
            JFreeChart chart = null;
            //Tomo el Nombre del Panel
            String nombre = jTabbedPane1.getTitleAt(jTabbedPane1.getSelectedIndex());
            // The cast requires every tab after index 0 to be a PanelTabbed. Its jPanel3, jPanel4
            // and table model are the targets below, so the General tab's panels are not changed
            // by this branch.
            PanelTabbed panel =(PanelTabbed) jTabbedPane1.getSelectedComponent();
            // The worker is looked up by the tab title, and the result is passed to every query in
            // this branch.
            Trabajador trab = new Conversor().getTrabajadorNombre(nombre);
            /* Grafico de tareas terminadas dentro del tiempo estimado */
            DefaultPieDataset dataset2 = new DefaultPieDataset();
            // Fills the pie data for this worker and the selected period.
            gestorReparaciones.llenarGraficoTiempo(trab, dataset2, jComboBox2, jComboBox3, 
                                jComboBox4, jComboBox5);
            // Legend and tooltips on and URLs off, like the supplier pie chart on the General tab.
            chart = ChartFactory.createPieChart3D("Tareas Terminadas dentro del Tiempo Estimado", dataset2,
                    true,true,false);
            chart.getTitle().setFont(new Font("Tahoma", Font.BOLD, 10));
            PiePlot plot = (PiePlot) chart.getPlot();
            plot.setLabelFont(new Font("Tahoma", Font.PLAIN,10));
            panelMovil(panel.getjPanel3(), new ChartPanel(chart));
            /* Grafico de tareas realizadas por semana */
            JFreeChart chart2 = null;
            // The collection wraps the single TimeSeries that GraficoTareasxSemana returns, so the
            // chart draws one line for this worker.
            TimeSeriesCollection dataset = new TimeSeriesCollection(
                    gestorReparaciones.GraficoTareasxSemana(trab, jComboBox2, jComboBox3, jComboBox4, jComboBox5));
            chart2=ChartFactory.createTimeSeriesChart("Tareas Realizadas por Semana","","",
                    dataset, true, true, false);
            chart2.getTitle().setFont(new Font("Tahoma", Font.BOLD, 10));
            XYPlot plota =chart2.getXYPlot();
            // Grey background with white grid lines; the visible crosshairs mark the data point
            // the user clicks.
            plota.setBackgroundPaint(Color.lightGray);
            plota.setDomainGridlinePaint(Color.white);
            plota.setRangeGridlinePaint(Color.white);
            plota.setDomainCrosshairVisible(true);
            plota.setRangeCrosshairVisible(true);
            panelMovil(panel.getjPanel4(), new ChartPanel(chart2));
            
            //Lleno la Tabla de Reparaciones x Tecnicos
            gestorReparaciones.llenarTablaReparacionesxTecnico(trab, panel.getDtmlistado(), jComboBox2,
                    jComboBox3, jComboBox4, jComboBox5, 3, "");
        }
    }//GEN-LAST:event_jTabbedPane1StateChanged
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel PanelListados;
    private JPanel Periodos;
    private JButton jButton11;
    /**
     * Start month, index 0..11.
     */
    private JComboBox jComboBox2;
    /**
     * Start year; its index order matches jComboBox5.
     */
    private JComboBox jComboBox3;
    /**
     * End month, index 0..11.
     */
    private JComboBox jComboBox4;
    /**
     * End year, compared with jComboBox3 by index.
     */
    private JComboBox jComboBox5;
    private JLabel jLabel1;
    /**
     * 'Total:' label under the bar chart, passed to GraficoComprasMes.
     */
    private JLabel jLabel2;
    /**
     * 'Total:' label under the pie chart, passed to GraficoProveedores.
     */
    private JLabel jLabel3;
    private JLabel jLabel95;
    private JLabel jLabel98;
    private JLabel jLabel99;
    private JPanel jPanel1;
    private JPanel jPanel2;
    /**
     * Host for the bar chart: purchases per month, or tasks per technician after tab 0 is
     * selected.
     */
    private JPanel jPanel3;
    /**
     * Host for the supplier pie chart.
     */
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JScrollPane jScrollPane1;
    /**
     * Tab 0 is General; the remaining tabs are the PanelTabbed instances added by llenarTabbed.
     */
    private JTabbedPane jTabbedPane1;
    /**
     * Shared by the purchase detail rows and the General tab's repair summary; its model is
     * whatever was last set on it.
     */
    private JTable jTable1;
    // End of variables declaration//GEN-END:variables
    
}
