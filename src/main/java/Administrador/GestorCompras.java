/*
 * Connects the administrator's purchase screens to purchase storage. It loads purchases with their
 * detail lines, fills Swing table models with purchase and line listings, and feeds JFreeChart
 * datasets and series with monthly, per-supplier and per-component figures. Registering a purchase
 * runs in a fixed order: first the header, then each table row as a detail line with a stock
 * update and one individual component per unit, and last a pass that applies the bought quantities
 * to pending shortages. Most reads go through the CompraPers held in the field, while Conversor
 * and the other persistence classes are created per call.
 */
package Administrador;

import Entidades.Categoria;
import Entidades.Componente;
import Entidades.Compra;
import Entidades.DetalleCompra;
import Entidades.Faltante;
import Entidades.Proveedor;

import Persistencia.ComponenteIndividualPers;
import Persistencia.ComponentePers;
import Persistencia.CompraPers;
import Persistencia.Conversor;
import Persistencia.FaltantePers;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.time.Month;
import org.jfree.data.time.TimeSeries;

public class GestorCompras {
    private PrincipalAdministrador administrador;
    private CompraPers comprapersistente;
    public GestorCompras(PrincipalAdministrador p){
         administrador=p;
         comprapersistente= new CompraPers();
    }
    
    public int nuevoComprobante(){
        return comprapersistente.nuevoComprobante();
    }
    public Compra buscarCompra(int idcomprobante) {
         // Detail lines are loaded separately and attached only when the header was found, so an
         // unknown comprobante yields null rather than a purchase without lines.
         Compra ce = new Conversor().getCompra(idcomprobante);
         if(ce!=null)ce.setDetallescompra(comprapersistente.verDetalleDeCompra(idcomprobante));
         return ce;
    }
    public Compra ultimaCompra(){
         // Takes the purchase whose number mayorID returns and attaches its lines the same way
         // buscarCompra does.
         Compra ce = new Conversor().getCompra(comprapersistente.mayorID());
         if(ce!=null)ce.setDetallescompra(comprapersistente.verDetalleDeCompra(ce.getComprobante()));
         return ce;
    }
    public void llenarTablaCompra(DefaultTableModel dtm, JComboBox desdemes,JComboBox desdeaño,JComboBox hastames,JComboBox hastaaño, int orden, String sentido){
        // Clearing first makes each call replace the rows instead of adding to them.
        dtm.setRowCount(0);
        Iterator it = comprapersistente.listadoCompras(desdemes,desdeaño,hastames,hastaaño,orden,sentido).iterator();
        while(it.hasNext()){
            Compra c = (Compra)it.next();
            // Columns are 0 date, 1 receipt number, 2 supplier, 3 total and 4 an icon for active
            // or inactive.
            Object[] vec = new Object[5];
            vec[2]=c.getProveedor().toString();
            vec[1]= c.getComprobante();
            vec[0]= c.getFecha();
            // The total comes from a separate storage query for each purchase, so the number of
            // queries grows with the number of rows.
            vec[3]=comprapersistente.precioTotalCompras(c.getComprobante());
            if(c.isActiva())vec[4]= new ImageIcon(this.getClass().getResource("/Imagenes/cart_go.png"));
            else vec[4]= new ImageIcon(this.getClass().getResource("/Imagenes/cart__delete.png"));
            dtm.addRow(vec);
        }
    }
    
    public void llenarTablaDetalleCompra(DefaultTableModel dtm, JComboBox desdemes,JComboBox desdeaño,JComboBox hastames,JComboBox hastaaño){
        dtm.setRowCount(0);
        // Lists with order 1 and no direction, then emits one row per detail line, so a purchase
        // without lines adds no row. Columns are receipt, date, supplier, component, quantity and
        // price.
        Iterator it = comprapersistente.listadoCompras(desdemes,desdeaño,hastames,hastaaño,1,"").iterator();
        while(it.hasNext()){
            Compra c = (Compra)it.next();
            Iterator ix = comprapersistente.verDetalleDeCompra(c.getComprobante()).iterator();
            while (ix.hasNext()) {
                Object[] vec = new Object[6];
                vec[2]=c.getProveedor().toString();
                vec[0]= c.getComprobante();
                vec[1]= c.getFecha();
                DetalleCompra d =(DetalleCompra)ix.next();
                vec[4]= d.getCant();
                vec[5]= d.getPrecio();
                vec[3]= d.getComp().toString();
                dtm.addRow(vec);
            }
        }
    }
    
    public void registrarCompra(Compra c, JTable tabla){
                // The purchase header is stored before its detail lines, so no line is left
                // without it when a later row stops the loop.
                comprapersistente.registrarCompra(c);
                // Label numbers start one past the highest individual-component number, and each
                // row takes cant numbers before id moves past them. With mayorCI 100, a first row
                // of 5 gets "101 al 105" and the next row starts at 106.
                int id = new ComponenteIndividualPers().mayorCI()+1;
                for(int i=0;i<tabla.getRowCount();i++){
                    DetalleCompra det = new DetalleCompra();
                    // Row layout read here is column 0 component code, column 2 quantity and
                    // column 3 unit price, and each cell is parsed from its toString.
                    det.setPrecio(Double.parseDouble(tabla.getValueAt(i, 3).toString()));
                    det.setCant(Integer.parseInt(tabla.getValueAt(i, 2).toString()));
                    det.setComp(new Conversor().getComponente(Integer.parseInt(tabla.getValueAt(i, 0).toString())));
                    String rotulo = id+" al "+(id+det.getCant()-1);
                    det.setRotulos(rotulo);                    
                    // The purchase must arrive with a non-null detail list, and the lines
                    // collected here drive the shortage pass below.
                    c.getDetallescompra().add(det);
                    comprapersistente.registrarDetalleCompra(det,c);
                    // Stock is raised by the line's quantity before the per-unit records are
                    // written.
                    new ComponentePers().ActualizarStock(det.getComp().getCodigo(),det.getCant());
                    //ciclo for que crea los componentes individuales segun la cantidad.
                    for (int ix=0;ix<det.getCant();ix++) {
                        new ComponenteIndividualPers().registrarCI(det.getComp(), null, c);
                    }
                    id = id+det.getCant();
                }
                // repone los faltantes pendientes con lo comprado
                Iterator itera = c.getDetallescompra().iterator();
                while (itera.hasNext()) {
                    DetalleCompra de = (DetalleCompra)itera.next();
                    Componente compdetcompra = de.getComp();
                    // The pending shortage list is fetched anew for each purchased line. Only
                    // shortages with the same component code consume cant, in the order the list
                    // returns them, until cant reaches 0.
                    Iterator iterador = new FaltantePers().llenarTabla(false, null, null, null, null, 0, "").iterator();
                    int cant=de.getCant();
                    while (iterador.hasNext()) {
                    Faltante f = (Faltante)iterador.next();
                    Componente compfalta = f.getComp();
                        if(cant > 0){
                        if(compdetcompra.getCodigo()==compfalta.getCodigo()){
                            // The open amount is cant minus cantReponer. A shortage of 10 with 4
                            // replaced needs 6, so buying 8 marks it fully replaced, deletes it
                            // and leaves 2. A next shortage of 5 with 0 replaced then gets
                            // cantReponer 2, and cant drops to 0.
                            if(cant >= (f.getCant()-f.getCantReponer())){
                                new FaltantePers().ActualizarFaltante(f.getIdfaltante(), f.getCant());
                                new FaltantePers().EliminarFaltante(f.getIdfaltante());
                                cant = cant-(f.getCant()-f.getCantReponer());
                            }
                            else{
                                new FaltantePers().ActualizarFaltante(f.getIdfaltante(), f.getCantReponer()+cant);
                                cant = 0;
                            }
                        }
                    }
                    }
                }
    }
    
    /**
     * With no year selector the range is fixed to the single year 2011. Otherwise the count is
     * inclusive: 2010 to 2012 gives 3 years, which is 36 monthly points. The matrix from
     * tiempoCompraMensuales is indexed [year offset][month 0..11].
     */
    public TimeSeries GraficoReparacionesxMeses(JComboBox desdeaño,JComboBox hastaaño) {
        String fechaDesde = "";
        String fechaHasta = "";
        String añoDesde = "";
        int cantAno;
        if (desdeaño!=null) {
            añoDesde = desdeaño.getSelectedItem().toString();
            fechaDesde = desdeaño.getSelectedItem().toString()+"-01-01";
            fechaHasta = hastaaño.getSelectedItem().toString()+"-12-31";
            // Reading hastaaño here means both year selectors must be given together.
            cantAno = Integer.parseInt(hastaaño.getSelectedItem().toString())-Integer.parseInt(desdeaño.getSelectedItem().toString())+1;
        }else {
          cantAno =1;
          fechaDesde = "2011-01-01";
          fechaHasta = "2011-12-31";
          añoDesde="2011";
        }
        int[][] compraMensuales = comprapersistente.tiempoCompraMensuales(fechaDesde, fechaHasta, cantAno,Integer.parseInt(añoDesde));
        TimeSeries s1 = new TimeSeries("Cantidad Invertida por mes", Month.class);
        for (int a=0;a<cantAno;a++) {
            for (int m=0;m<12;m++) {
               // Every month of every year gets a point, including months the matrix leaves at 0,
               // and Month takes the month as 1 to 12.
               s1.add(new Month(m+1,(Integer.parseInt(añoDesde)+a)),compraMensuales[a][m]);
            }
        }
        return s1;
    }
    
    /**
     * Counts purchases per supplier business name. Proveedores and cantidades are parallel lists
     * that share indexes. cantidad ends as the number of purchases.
     */
    public void GraficoProveedores(DefaultPieDataset dataset,JComboBox desdemes, JComboBox desdeaño,JComboBox hastames,JComboBox hastaaño, JLabel label){
    int cantidad=0;
                ArrayList Proveedores= new ArrayList();
		ArrayList cantidades= new ArrayList();
                // Uses order 0 with no direction, which only decides the order in which suppliers
                // enter the lists.
                Iterator i = new  CompraPers().listadoCompras(desdemes,desdeaño,hastames,hastaaño, 0, "").iterator();
		while(i.hasNext()){
			Compra c = (Compra)i.next();
			Proveedor prov=c.getProveedor();
                        String nombre=prov.getRazonSocial();
			// Suppliers are told apart by business name, so two suppliers sharing a name are
			// counted together.
			if(!Proveedores.contains(nombre)){
				Proveedores.add(nombre);
				cantidades.add(1);
			}
			else{
				int indice=Proveedores.indexOf(nombre);
				int cant=(Integer)cantidades.get(indice);
				cantidades.set(indice,cant+1);
			}
		}
		Iterator ix=Proveedores.iterator();
		int c=0;
		while(ix.hasNext()){
			String cad=(String)ix.next();
			// For example, purchases from A, B and A give A=2 and B=1, and the label then reads
			// "Compras Realizadas: 3".
			dataset.setValue(cad,(Integer)cantidades.get(c));
			cantidad+=(Integer)cantidades.get(c);
			c++;
		}
                label.setText("Compras Realizadas: "+cantidad);
    }
    
    public void GraficoComprasMes(DefaultCategoryDataset dataset,JComboBox desdemes, JComboBox desdeaño,JComboBox hastames,JComboBox hastaaño, JLabel label){
    int total=0;
        String fechaDesde = "";
        String fechaHasta = "";
        String añoDesde = "";
        añoDesde = desdeaño.getSelectedItem().toString();
         // Combo indexes start at 0, so index 2 gives month 3, which is padded to "03".
         String dmes = (desdemes.getSelectedIndex()+1)+"";
         String hmes = (hastames.getSelectedIndex()+1)+"";
        if(dmes.length()==1)dmes="0"+dmes;
        if(hmes.length()==1)hmes="0"+hmes;
        fechaDesde = desdeaño.getSelectedItem().toString()+"-"+dmes+"-01";
        fechaHasta = hastaaño.getSelectedItem().toString()+"-"+hmes+"-31";
        System.out.println("//"+fechaDesde+"////"+fechaHasta+"//");

        // Counts years inclusively, the same way as GraficoReparacionesxMeses.
        int cantAno = Integer.parseInt(hastaaño.getSelectedItem().toString())-Integer.parseInt(desdeaño.getSelectedItem().toString())+1;
        int[][] compraMensuales = comprapersistente.tiempoCompraMensuales(fechaDesde, fechaHasta, cantAno,Integer.parseInt(añoDesde));
        for (int a=0;a<cantAno;a++) {
            for (int m=0;m<12;m++) {
                int ano=Integer.parseInt(desdeaño.getSelectedItem().toString())+a;
                String mes="";
                switch(m){
                    case 0: mes="Ene"; break;
                    case 1: mes="Feb"; break;
                    case 2: mes="Mar"; break;
                    case 3: mes="Abr"; break;
                    case 4: mes="May"; break;
                    case 5: mes="Jun"; break;
                    case 6: mes="Jul"; break;
                    case 7: mes="Ago"; break;
                    case 8: mes="Sep"; break;
                    case 9: mes="Oct"; break;
                    case 10: mes="Nov"; break;
                    case 11: mes="Dic"; break;

                }
                // Months at 0 are skipped, so only months with purchases get a bar and the total
                // sums only those. Each entry is keyed as, for example, "Mar 2012", which serves
                // as both row and column key.
                if(compraMensuales[a][m]!=0){
                dataset.setValue(compraMensuales[a][m],mes+" "+ano ,mes+" "+ano);
                total = total+compraMensuales[a][m];
                }

            }
        }
        label.setText("Total: "+total+"");
        

    }
    
    public void llenarDatosGraficoCosto(DefaultCategoryDataset dataset, JComboBox combo){
        // The selected item must be a Categoria, and any other object in the combo fails the cast.
        Categoria cat = (Categoria)combo.getSelectedItem();
        // This overload yields the detail lines of the category's purchases, not the purchases
        // themselves.
        Iterator it = comprapersistente.listadoCompras(cat.getIdCategoria()).iterator();
        ArrayList componentes= new ArrayList();
	ArrayList cantidades= new ArrayList();
        while(it.hasNext()){
            DetalleCompra d = (DetalleCompra)it.next();
            String nombre = d.getComp().toString();
            if(!componentes.contains(nombre)){
                componentes.add(nombre);
                // Cost per component is quantity times price, summed over lines with the same
                // name. For example, 3 at 10.0 and later 2 at 12.5 give 55.0.
                cantidades.add(d.getCant()*d.getPrecio());
            }
            else{
				int indice=componentes.indexOf(nombre);
				double cant=(Double)cantidades.get(indice);
				cantidades.set(indice,cant+(d.getCant()*d.getPrecio()));
            }
        }
        Iterator i =componentes.iterator();
		int c=0;
		while(i.hasNext()){
			String cad=(String)i.next();
			// All bars share the empty row key, which forms one series with one column per
			// component.
			dataset.setValue((Double)cantidades.get(c),"",cad);
			c++;
		}
    }
    
    
}
