/*
 * Fills Swing tables, combo boxes and JFreeChart datasets with repair and task data for the
 * administrator screens. Each public method follows the same path: it asks a persistence object
 * (ReparacionPers or TareaPers) for rows filtered by the month and year combo boxes, then turns
 * each Reparacion or Tarea into a table row, a combo item or a chart value. Table fillers first
 * clear the model, so each call replaces the previous contents. The chart fillers write into a
 * dataset the caller supplies, or they build and return a TimeSeries. The class keeps no state
 * between calls except one shared ReparacionPers.
 */
package Administrador;

import Entidades.Equipo;
import Entidades.Reparacion;
import Entidades.Tarea;
import Entidades.Trabajador;

import Persistencia.Conversor;
import Persistencia.ReparacionPers;
import Persistencia.TareaPers;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.table.DefaultTableModel;

import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.time.Day;
import org.jfree.data.time.Month;
import org.jfree.data.time.TimeSeries;

public class GestorReparaciones {

    private PrincipalAdministrador administrador;
    /**
     * Shared by the methods that query repairs (tables, pie chart, monthly comparisons); the task
     * methods instead create a new TareaPers on each call.
     */
    private ReparacionPers reparacionpersistente;

    public GestorReparaciones(PrincipalAdministrador p) {
        this.administrador = p;
        reparacionpersistente = new ReparacionPers();

    }

    /**
     * Clears the combo box, then rebuilds one Reparacion per group of three strings from the
     * query: registration date, repair number, equipment number.
     */
    public void ReparacionesFecha(String desde, String hasta, JComboBox jComboBox2) {
        jComboBox2.removeAllItems();
        Iterator i = new ReparacionPers().getReparacionesFecha(desde, hasta).iterator();
        // Position inside the current group of three: 0 starts a new Reparacion, and 1 and 2 fill
        // its number and equipment.
        int num = 0;
        Reparacion r = null;

        while (i.hasNext()) {
            String e = (String) i.next();
            switch (num) {
                case 0:
                    r = new Reparacion();
                    r.setFechaRegistracion(e);
                    break;
                case 1:
                    r.setNumero(Integer.parseInt(e));
                    break;
                case 2:
                    r.setEquipo(new Equipo(Integer.parseInt(e)));
                    break;
            }
            num++;
            // An item is added only after its third field is set; a trailing group with fewer than
            // three strings is never added.
            if (num == 3) {
                jComboBox2.addItem(r);
                num = 0;
            }

        }
    }

    /**
     * Builds seven-column rows: registration date and time, repair number, equipment number, owner
     * name, estimated end, actual end, state icon. The orden and sentido arguments are passed
     * unchanged to the query.
     */
    public void llenarTablaTodas(DefaultTableModel dtm, JComboBox desdemes, JComboBox desdeaño, JComboBox hastames, JComboBox hastaaño, int orden, String sentido) {
        dtm.setRowCount(0);
        Iterator it = this.reparacionpersistente.mostrarTodas(desdemes, desdeaño, hastames, hastaaño, orden, sentido).iterator();
        while (it.hasNext()) {
            Reparacion r = (Reparacion) it.next();
            Object vec[] = new Object[7];
            vec[0] = r.getFechaRegistracion() + " - " + r.getHoraRegistracion();
            vec[1] = r.getNumero();
            vec[2] = r.getEquipo().getNumero();
            // Looks up the equipment owner through Conversor for each row, so every repair costs
            // one extra lookup.
            vec[3] = new Conversor().MostrarDueno(r.getEquipo()).getRazonSocial();
            vec[4] = r.getFechaEstimadaDeFinalizacion();
            vec[5] = r.getFechaRealDeFinalizacion();


            // Picks the icon from the exact state name; a state that matches none of these names
            // leaves column 6 null and the cell empty.
            if (r.getEstado().getNombre().compareTo("Finalizada") == 0) {
                vec[6] = new ImageIcon(getClass().getResource("/Imagenes/accept.png"));
            }
            if (r.getEstado().getNombre().compareTo("Cancelada") == 0) {
                vec[6] = new ImageIcon(getClass().getResource("/Imagenes/delete.png"));
            }
            if (r.getEstado().getNombre().compareTo("En Reparacion") == 0) {
                vec[6] = new ImageIcon(getClass().getResource("/Imagenes/wrench.png"));
            }
            if (r.getEstado().getNombre().compareTo("Cancelada") == 0) {
                vec[6] = new ImageIcon(getClass().getResource("/Imagenes/delete.png"));
            }
            if (r.getEstado().getNombre().compareTo("Pendiente para Cancelar") == 0) {
                vec[6] = new ImageIcon(getClass().getResource("/Imagenes/basket_delete.png"));
            }
            if (r.getEstado().getNombre().compareTo("Pendiente para Finalizar") == 0) {
                vec[6] = new ImageIcon(getClass().getResource("/Imagenes/basket_add.png"));
            }
            if (r.getEstado().getNombre().compareTo("Entregada") == 0) {
                vec[6] = new ImageIcon(getClass().getResource("/Imagenes/package_green.png"));
            }
            dtm.addRow(vec);
        }
    }

    /**
     * Counts repairs per state over the selected month range, using fixed order 0 and an empty
     * direction because a pie chart does not need sorting.
     */
    public void llenarGraficoTodas(DefaultPieDataset dataset, JComboBox desdemes, JComboBox desdeaño, JComboBox hastames, JComboBox hastaaño) {

        Iterator it = this.reparacionpersistente.mostrarTodas(desdemes, desdeaño, hastames, hastaaño, 0, "").iterator();
        // Index 0 to 5 follow the state order of the checks below and of the six setValue calls; a
        // state name outside these six is not counted.
        int cont[] = new int[6];
        while (it.hasNext()) {
            Reparacion r = (Reparacion) it.next();
            if (r.getEstado().getNombre().compareTo("En Reparacion") == 0) {
                cont[0]++;
            }
            if (r.getEstado().getNombre().compareTo("Cancelada") == 0) {
                cont[1]++;
            }
            if (r.getEstado().getNombre().compareTo("Finalizada") == 0) {
                cont[2]++;
            }
            if (r.getEstado().getNombre().compareTo("Entregada") == 0) {
                cont[3]++;
            }
            if (r.getEstado().getNombre().compareTo("Pendiente para Finalizar") == 0) {
                cont[4]++;
            }
            if (r.getEstado().getNombre().compareTo("Pendiente para Cancelar") == 0) {
                cont[5]++;
            }

        }

        // All six slices are always written, even with a zero count. The count is also in the key,
        // so 3 repairs in repair show the label "En Reparacion ( 3 )".
        dataset.setValue("En Reparacion ( " + cont[0] + " )", cont[0]);
        dataset.setValue("Cancelada ( " + cont[1] + " )", cont[1]);
        dataset.setValue("Finalizada ( " + cont[2] + " )", cont[2]);
        dataset.setValue("Entregada ( " + cont[3] + " )", cont[3]);
        dataset.setValue("Pendiente para Finalizar ( " + cont[4] + " )", cont[4]);
        dataset.setValue("Pendiente para Cancelar ( " + cont[5] + " )", cont[5]);


    }

    /**
     * Splits the worker's tasks in two slices: realized time not above the estimate, and realized
     * time above it.
     */
    public void llenarGraficoTiempo(Trabajador trab, DefaultPieDataset dataset, JComboBox desdemes, JComboBox desdeaño, JComboBox hastames, JComboBox hastaaño) {


        Iterator it = new TareaPers().tareasPorTecnico(desdemes, desdeaño, hastames, hastaaño, 0, "", trab).iterator();
        int cont[] = new int[2];
        while (it.hasNext()) {
            Tarea t = (Tarea) it.next();
            // A task that takes exactly its estimated time counts as on time; estimate 4 and
            // realized 4 goes to cont[0].
            if (t.getTiemporealizado() <= t.getTiempoestimado()) {
                cont[0]++;
            } else {
                cont[1]++;
            }
        }

        dataset.setValue("Dentro del Tiempo  (" + cont[0] + ")", cont[0]);
        dataset.setValue("Fuera del Tiempo  (" + cont[1] + ")", cont[1]);
    }

    /**
     * Adds one bar per task, with the task's date as the category and its number as the value.
     * DefaultCategoryDataset.setValue replaces an existing value, so a repeated date keeps the
     * last value.
     */
    public void GraficoBarrasSemana(Trabajador trab, DefaultCategoryDataset dataset, JComboBox desdemes, JComboBox desdeaño, JComboBox hastames, JComboBox hastaaño) {
        Iterator it = new TareaPers().tareasPorTecnicocont(desdemes, desdeaño, hastames, hastaaño, trab).iterator();
        while (it.hasNext()) {
            Tarea t = (Tarea) it.next();
            dataset.setValue(t.getNro(), "", t.getFecha());


        }
    }

    /**
     * Five-column table for one worker: task name, number, estimated time, realized time, date.
     */
    public void llenarTablaReparacionesxTecnico(Trabajador trab, DefaultTableModel dtm, JComboBox desdemes, JComboBox desdeaño, JComboBox hastames, JComboBox hastaaño, int orden, String sentido) {
        dtm.setRowCount(0);
        Iterator it = new TareaPers().tareasPorTecnico(desdemes, desdeaño, hastames, hastaaño, orden, sentido, trab).iterator();
        while (it.hasNext()) {
            Tarea t = (Tarea) it.next();
            Object vec[] = new Object[5];
            vec[0] = t.getNombre();
            vec[1] = t.getNro();
            vec[2] = t.getTiempoestimado();
            vec[3] = t.getTiemporealizado();
            vec[4] = t.getFecha();


            dtm.addRow(vec);

        }
    }

    /**
     * Five-column table for all workers. It differs from the overload above by a leading worker
     * column and a description in place of the times.
     */
    public void llenarTablaReparacionesxTecnico(DefaultTableModel dtm, JComboBox desdemes, JComboBox desdeaño, JComboBox hastames, JComboBox hastaaño, int orden, String sentido) {
        dtm.setRowCount(0);
        Iterator it = new TareaPers().tareasPorTecnico(desdemes, desdeaño, hastames, hastaaño, orden, sentido).iterator();
        while (it.hasNext()) {
            Tarea t = (Tarea) it.next();
            Object vec[] = new Object[5];
            vec[0] = t.getTrabajador();
            vec[1] = t.getNombre();
            vec[2] = t.getNro();
            vec[3] = t.getDescripcion();
            vec[4] = t.getFecha();


            dtm.addRow(vec);

        }
    }

    /**
     * Three-column table of worker, task name and realized time, taken from the
     * tareasPorTecnicoredux query.
     */
    public void llenarTablaReparacionesxTecnicoredux(DefaultTableModel dtm, JComboBox desdemes, JComboBox desdeaño, JComboBox hastames, JComboBox hastaaño) {
        dtm.setRowCount(0);
        Iterator it = new TareaPers().tareasPorTecnicoredux(desdemes, desdeaño, hastames, hastaaño).iterator();
        while (it.hasNext()) {
            Tarea t = (Tarea) it.next();
            Object vec[] = new Object[3];
            vec[0] = t.getTrabajador();
            vec[1] = t.getNombre();
            vec[2] = t.getTiemporealizado();


            dtm.addRow(vec);

        }
    }

    /**
     * Counts tasks per worker for a bar chart, using the worker's toString text as the key.
     */
    public void GraficoReparacionesxTecnico(DefaultCategoryDataset dataset, JComboBox desdemes, JComboBox desdeaño, JComboBox hastames, JComboBox hastaaño, int orden, String sentido) {


        Iterator it = new TareaPers().tareasPorTecnico(desdemes, desdeaño, hastames, hastaaño, orden, sentido).iterator();

        // The two lists are kept in parallel: the count at index k belongs to the worker text at
        // index k. New workers are added at the end, so the bars follow the order in which each
        // worker first appears.
        ArrayList trabajadores = new ArrayList();
        ArrayList cantidades = new ArrayList();

        while (it.hasNext()) {
            Tarea t = (Tarea) it.next();
            if (!trabajadores.contains(t.getTrabajador().toString())) {
                trabajadores.add(t.getTrabajador().toString());
                cantidades.add(1);
            } else {
                int indice = trabajadores.indexOf(t.getTrabajador().toString());
                Integer cant = (Integer) cantidades.get(indice);
                // Integer values are immutable, so the incremented count is stored back in place;
                // three tasks for one worker give 1, then 2, then 3.
                cantidades.set(indice, cant + 1);
            }

        }

        Iterator i = trabajadores.iterator();
        int c = 0;
        while (i.hasNext()) {
            String cad = (String) i.next();
            dataset.setValue((Integer) cantidades.get(c), "", cad);
            c++;
        }



    }

    /**
     * Works like GraficoReparacionesxTecnico, but adds up realized time per worker instead of
     * counting tasks.
     */
    public void GraficoHorasxTecnico(DefaultCategoryDataset dataset, JComboBox desdemes, JComboBox desdeaño, JComboBox hastames, JComboBox hastaaño, int orden, String sentido) {


        Iterator it = new TareaPers().tareasPorTecnico(desdemes, desdeaño, hastames, hastaaño, orden, sentido).iterator();

        ArrayList trabajadores = new ArrayList();
        ArrayList cantidades = new ArrayList();

        while (it.hasNext()) {
            Tarea t = (Tarea) it.next();
            if (!trabajadores.contains(t.getTrabajador().toString())) {
                trabajadores.add(t.getTrabajador().toString());
                // A worker's first task seeds the total with its realized time; tasks of 2 and 5
                // give a bar of 7.
                cantidades.add(t.getTiemporealizado());
            } else {
                int indice = trabajadores.indexOf(t.getTrabajador().toString());
                Integer cant = (Integer) cantidades.get(indice);
                cantidades.set(indice, cant + t.getTiemporealizado());
            }

        }

        Iterator i = trabajadores.iterator();
        int c = 0;
        while (i.hasNext()) {
            String cad = (String) i.next();
            dataset.setValue((Integer) cantidades.get(c), "", cad);
            c++;
        }



    }

    /**
     * Reads list entries of the form "MonthName something Year" and adds one bar per entry,
     * holding the repair count that barraComparaMes returns for that month and year.
     */
    public void GraficoComparativoReparaciones(DefaultListModel dlm, DefaultCategoryDataset dataset) {
        String items[] = new String[dlm.getSize()];
        dlm.copyInto(items);
        for (int j = 0; j < items.length; j++) {
            int index1 = 0;
            int index2 = 0;
            // index1 keeps the first space and index2 the last space after it. For "Marzo de
            // 2010", index1 is 5 and index2 is 8, which gives month "Marzo" and year "2010". An
            // entry needs at least two spaces for the year to be cut correctly.
            for (int i = 0; i < items[j].length(); i++) {
                if (items[j].charAt(i) == ' ') {
                    if (index1 == 0) {
                        index1 = i;
                    } else {
                        index2 = i;
                    }
                }
            }
            String mes = items[j].substring(0, index1);
            String ano = items[j].substring(index2 + 1);
            // The original name is kept in m, because mes is replaced by a two-digit code and the
            // bar label still needs the name. A name that matches none of the twelve is passed on
            // unchanged.
            String m = mes;
            if (m.compareTo("Enero") == 0) {
                mes = "01";
            }
            if (m.compareTo("Febrero") == 0) {
                mes = "02";
            }
            if (m.compareTo("Marzo") == 0) {
                mes = "03";
            }
            if (m.compareTo("Abril") == 0) {
                mes = "04";
            }
            if (m.compareTo("Mayo") == 0) {
                mes = "05";
            }
            if (m.compareTo("Junio") == 0) {
                mes = "06";
            }
            if (m.compareTo("Julio") == 0) {
                mes = "07";
            }
            if (m.compareTo("Agosto") == 0) {
                mes = "08";
            }
            if (m.compareTo("Septiembre") == 0) {
                mes = "09";
            }
            if (m.compareTo("Octubre") == 0) {
                mes = "10";
            }
            if (m.compareTo("Noviembre") == 0) {
                mes = "11";
            }
            if (m.compareTo("Diciembre") == 0) {
                mes = "12";
            }
            int resultado = 0;
            resultado = this.reparacionpersistente.barraComparaMes(mes, ano);
            // The label uses the first three letters of the month name plus the year, so month
            // names must be at least three characters long.
            dataset.setValue(resultado, "", m.substring(0, 3) + " " + ano);
        }
    }

    /**
     * Builds one point per month for each year in the range, from January of the first year to
     * December of the last.
     */
    public TimeSeries GraficoReparacionesxMeses(JComboBox desdeaño, JComboBox hastaaño) {
        String fechaDesde = "";
        String fechaHasta = "";
        String añoDesde = "";
        int cantAno;
        // With no year combo box, the method falls back to a fixed single-year range.
        if (desdeaño != null) {
            añoDesde = desdeaño.getSelectedItem().toString();
            fechaDesde = desdeaño.getSelectedItem().toString() + "-01-01";
            fechaHasta = hastaaño.getSelectedItem().toString() + "-12-31";
            // The number of years includes both ends; a range from 2010 to 2012 gives 3.
            cantAno = Integer.parseInt(hastaaño.getSelectedItem().toString()) - Integer.parseInt(desdeaño.getSelectedItem().toString()) + 1;
        } else {
            cantAno = 1;
            fechaDesde = "2011-01-01";
            fechaHasta = "2011-12-31";
            añoDesde = "2011";
        }
        // The returned array is indexed by year offset from the start year, then by month 0 to 11;
        // the loop below reads it in that shape.
        int[][] reparMensuales = this.reparacionpersistente.tiempoReparaMensuales(Date.valueOf(fechaDesde), Date.valueOf(fechaHasta), cantAno, Integer.parseInt(añoDesde));
        TimeSeries s1 = new TimeSeries("Cantidad de Reparaciones Mensuales", Month.class);
        for (int a = 0; a < cantAno; a++) {
            for (int m = 0; m < 12; m++) {
                s1.add(new Month(m + 1, Integer.parseInt(añoDesde) + a), reparMensuales[a][m]);
            }
        }
        return s1;
    }

    /**
     * Builds a daily series for one worker's tasks over the selected range, with a value on every
     * day. Days that have no task get 0.
     */
    public TimeSeries GraficoTareasxSemana(Trabajador trab, JComboBox desdemes, JComboBox desdeaño, JComboBox hastames, JComboBox hastaaño) {
        TimeSeries s1 = new TimeSeries("Cantidad de Tareas Semanales");

        String fechaDesde = "";
        String fechaHasta = "";
        String añoDesde = "";
        String añoHasta = "";
        String mesDesde = "";
        String mesHasta = "";

        añoDesde = desdeaño.getSelectedItem().toString();
        añoHasta = hastaaño.getSelectedItem().toString();
        // Month numbers come from the combo index plus one, so the month combos must list January
        // to December in order.
        mesDesde = (desdemes.getSelectedIndex() + 1) + "";
        mesHasta = (hastames.getSelectedIndex() + 1) + "";


        fechaDesde = añoDesde + "-" + mesDesde + "-01";
        fechaHasta = añoHasta + "-" + mesHasta + "-31";


        int cantAno = Integer.parseInt(añoHasta) - Integer.parseInt(añoDesde) + 1;
        Calendar desde = Calendar.getInstance();
        desde.set(Integer.parseInt(añoDesde), Integer.parseInt(mesDesde) - 1, 1);

        Calendar hasta = Calendar.getInstance();
        // Calendar is lenient, so day 31 in a shorter month rolls into the next month; February 31
        // becomes an early March day.
        hasta.set(Integer.parseInt(añoHasta), Integer.parseInt(mesHasta) - 1, 31);

        // The list holds date then count for each task, both as strings, so each date can be
        // matched against the formatted day below.
        ArrayList lista = new ArrayList();

        Iterator it = new TareaPers().tareasPorTecnicocont(desdemes, desdeaño, hastames, hastaaño, trab).iterator();
        while (it.hasNext()) {
            Tarea t = (Tarea) it.next();
            lista.add(t.getFecha());
            lista.add(t.getNro() + "");
        }

        long MILLSECS_PER_DAY = 24 * 60 * 60 * 1000; //Milliseconds in a day
        Date fdesde = new java.sql.Date(desde.getTimeInMillis());
        Date fhasta = new java.sql.Date(hasta.getTimeInMillis());

        // The start minus the end, divided by the day length, is negated to give the number of
        // days in the loop. For January 1 to January 31 this is 30 steps, starting on the 1st.
        long diferencia = (fdesde.getTime() - fhasta.getTime()) / MILLSECS_PER_DAY;
        diferencia *= -1;
        for (int m = 0; m < diferencia; m++) {
            int diax = desde.get(Calendar.DATE);
            int mesx = desde.get(Calendar.MONTH) + 1;
            String año = desde.get(Calendar.YEAR) + "";
            String dia;
            if (diax < 10) {
                dia = "0" + diax;
            } else {

                dia = diax + "";
            }
            String mes;
            if (mesx < 10) {
                mes = "0" + mesx;
            } else {
                mes = mesx + "";
            }

            // The day is formatted as dd/MM/yyyy with zero padding, so it matches the text that
            // getFecha returns for comparison.
            String comparar = dia + "/" + mes + "/" + año;
            System.out.println(comparar);

            int c = 0;

            // the list alternates date and count, so the entry after a matching date is its count
            Iterator iterador = lista.iterator();
            while (iterador.hasNext()) {
                String cad = (String) iterador.next();
                if (cad.compareTo(comparar) == 0) {
                    c = Integer.parseInt((String) iterador.next());
                }
            }


            // Passes false so the series does not send a change event on every add during the
            // loop.
            s1.add(new Day(desde.get(Calendar.DAY_OF_MONTH), desde.get(Calendar.MONTH) + 1, desde.get(Calendar.YEAR)), c, false);
            // Adding one to the day of month relies on leniency to move past the month end; day 32
            // of January becomes February 1.
            desde.set(Calendar.DAY_OF_MONTH, desde.get(Calendar.DAY_OF_MONTH) + 1);

        }
        return s1;

    }

    /**
     * Six-column table of late repairs, with the state icon in column 5. A state without a
     * matching check leaves the icon cell null.
     */
    public void llenarTablaAtrasadas(DefaultTableModel dtm) {
        dtm.setRowCount(0);
        Iterator it = this.reparacionpersistente.mostrarAtrasadas().iterator();
        while (it.hasNext()) {
            Reparacion r = (Reparacion) it.next();
            Object vec[] = new Object[6];
            vec[0] = r.getFechaRegistracion() + " - " + r.getHoraRegistracion();
            vec[1] = r.getNumero();
            vec[2] = r.getEquipo().getNumero();
            vec[3] = new Conversor().MostrarDueno(r.getEquipo()).getRazonSocial();
            vec[4] = r.getFechaEstimadaDeFinalizacion();


            if (r.getEstado().getNombre().compareTo("Finalizada") == 0) {
                vec[5] = new ImageIcon(getClass().getResource("/Imagenes/accept.png"));
            }
            if (r.getEstado().getNombre().compareTo("Cancelada") == 0) {
                vec[5] = new ImageIcon(getClass().getResource("/Imagenes/delete.png"));
            }
            if (r.getEstado().getNombre().compareTo("En Reparacion") == 0) {
                vec[5] = new ImageIcon(getClass().getResource("/Imagenes/wrench.png"));
            }
            if (r.getEstado().getNombre().compareTo("Cancelada") == 0) {
                vec[5] = new ImageIcon(getClass().getResource("/Imagenes/delete.png"));
            }
            if (r.getEstado().getNombre().compareTo("Pendiente para Cancelar") == 0) {
                vec[5] = new ImageIcon(getClass().getResource("/Imagenes/basket_delete.png"));
            }
            if (r.getEstado().getNombre().compareTo("Pendiente para Finalizar") == 0) {
                vec[5] = new ImageIcon(getClass().getResource("/Imagenes/basket_add.png"));
            }
            dtm.addRow(vec);
        }
    }

    /**
     * Six-column table of the repairs that mostrarListaParaEntregar returns. Only the Finalizada
     * and Cancelada states get an icon.
     */
    public void llenarTabla(DefaultTableModel dtm) {
        dtm.setRowCount(0);
        Iterator it = this.reparacionpersistente.mostrarListaParaEntregar().iterator();
        while (it.hasNext()) {
            Reparacion r = (Reparacion) it.next();
            Object vec[] = new Object[6];
            vec[0] = r.getFechaRegistracion() + " - " + r.getHoraRegistracion();
            vec[1] = r.getNumero();
            vec[2] = r.getEquipo().getNumero();
            vec[3] = new Conversor().MostrarDueno(r.getEquipo()).getRazonSocial();
            vec[4] = r.getFechaEstimadaDeFinalizacion();


            if (r.getEstado().getNombre().compareTo("Finalizada") == 0) {
                vec[5] = new ImageIcon(getClass().getResource("/Imagenes/accept.png"));
            }
            if (r.getEstado().getNombre().compareTo("Cancelada") == 0) {
                vec[5] = new ImageIcon(getClass().getResource("/Imagenes/delete.png"));
            }
            dtm.addRow(vec);
        }
    }
}
