/*
 * Reads and writes repair records (table reparacion) and their detail and task rows over JDBC,
 * using the connection handling inherited from ConexionBD. Most listing methods select only repair
 * ids and pass each id to Conversor.getReparacion, so the returned lists hold whatever that lookup
 * builds. Other methods return raw String arrays for display tables, per-month counts for charts,
 * or change a repair's state and delivery date. cargarArbol fills a given Reparacion with its
 * details and a task tree, and relies on cargaArbolRecursivo to attach each child task under its
 * parent by name. The statement and result-set fields are shared by all methods, so two calls
 * running at once on one instance would overwrite each other's cursors.
 */
package Persistencia;

import Entidades.DetalleReparacion;
import Entidades.Equipo;
import Entidades.Reparacion;
import Entidades.Tarea;

import Extras.Calendario;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JComboBox;

/**
 * Every method opens a connection with conectar and closes it with cerrar. The fields s, ps and rs
 * are overwritten by each call. Errors are printed, and the method returns whatever it had built
 * so far; only registrarReparacion passes its error on.
 */
public class ReparacionPers extends ConexionBD {

    /**
     * Holds plain statements; cargarArbol replaces it mid-loop for its inner query, while the
     * outer cursor stays in rs.
     */
    private Statement s;
    private PreparedStatement ps;
    private ResultSet rs;

    /**
     * Returns id, registration date, state name and estimated finalization date of repair x, in
     * that order. Entries stay null when no row matches; if several rows came back, the last one
     * would win.
     */
    public String[] mostrarDatos(int x) {
        String[] aux = new String[4];
        try {
            Connection conn = super.conectar();
            s = conn.createStatement();

            rs = s.executeQuery("SELECT r.idreparacion,r.fecharegistracion,e.nombre, r.fechaestimadafinalizacion from reparacion r,estadoreparacion e where r.idreparacion=" + x + " and r.CFEstado=e.idestadorep");

            while (rs.next()) {
                aux[0] = String.valueOf(rs.getInt(1));
                // String.valueOf on a java.sql.Date gives its yyyy-mm-dd text, or the four letters
                // "null" when the column is null.
                aux[1] = String.valueOf(rs.getDate(2));
                aux[2] = rs.getString(3);
                aux[3] = rs.getString(4);


            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return aux;
    }

    /**
     * Gives the next id to use for a new repair: the current maximum plus one, so a maximum of 41
     * yields 42. On an empty table max is SQL NULL, getInt reads it as 0 and the result is 1. If
     * the query fails the result is 0.
     */
    public int mayorID() {
        int retorno = 0;
        try {
            Connection conn = super.conectar();
            s = conn.createStatement();

            rs = s.executeQuery("SELECT max(idreparacion) from reparacion");

            while (rs.next()) {

                retorno = rs.getInt(1) + 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return retorno;
    }

    /**
     * Lists repairs whose state name matches the in-repair state. A new Conversor is created for
     * every row, and each id becomes a full Reparacion.
     */
    public ArrayList mostrarNoFinalizadas() {

        ArrayList reparaciones = new ArrayList();

        try {
            Connection conn = super.conectar();
            s = conn.createStatement();

            rs = s.executeQuery("SELECT r.idreparacion from reparacion r,estadoreparacion e where r.CFEstado=e.idestado and e.nombre='En Reparacíon'");

            while (rs.next()) {

                reparaciones.add(new Conversor().getReparacion(rs.getInt(1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }


        return reparaciones;
    }




    /**
     * Lists repairs waiting for a decision, in either of the two pending states, matched by state
     * name.
     */
    public ArrayList mostrarPendientes() {

        ArrayList reparaciones = new ArrayList();

        try {
            Connection conn = super.conectar();
            s = conn.createStatement();

            rs = s.executeQuery("SELECT r.idreparacion from reparacion r,estadoreparacion e where r.CFEstado=e.idestado and (e.nombre='Pendiente para Finalizar' OR e.nombre='Pendiente para Cancelar')");

            while (rs.next()) {

                reparaciones.add(new Conversor().getReparacion(rs.getInt(1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }


        return reparaciones;
    }

    /**
     * Lists the repairs of one equipment, found by eq.getNumero(), whose state id is not one of
     * three excluded ids. The filter uses numeric ids here rather than state names.
     */
    public ArrayList mostrarPendientesEquipo(Equipo eq) {

        ArrayList reparaciones = new ArrayList();

        try {
            Connection conn = super.conectar();
            s = conn.createStatement();

            rs = s.executeQuery("SELECT r.idreparacion from reparacion r,equipo e where r.cfequipo=e.idequipo and e.idequipo="+eq.getNumero()+" and (r.cfestado <> 4 and r.cfestado <> 5 and r.cfestado <> 6)");

            while (rs.next()) {

                reparaciones.add(new Conversor().getReparacion(rs.getInt(1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }


        return reparaciones;
    }

    /**
     * Lists repairs with no real delivery date whose estimated delivery date is on or before the
     * date text from Calendario.generarFechaSQL(). Because the test is <=, a repair due on that
     * same date already counts. The null test relies on actualizarEstado being the only place here
     * that fills fecharealentrega.
     */
    public ArrayList mostrarAtrasadas() {
        ArrayList reparaciones = new ArrayList();

        try {
            Connection conn = super.conectar();
            s = conn.createStatement();

            String fechasql = new Calendario().generarFechaSQL();
            rs = s.executeQuery("SELECT idreparacion from reparacion  where fecharealentrega is null and fechaestimadaentrega <= '" + fechasql + "'");

            while (rs.next()) {
                reparaciones.add(new Conversor().getReparacion(rs.getInt(1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return reparaciones;
    }

    /**
     * Lists finalized or cancelled repairs that are ready to hand over, newest registration date
     * first, with registration time breaking ties within a day.
     */
    public ArrayList mostrarListaParaEntregar() {

        ArrayList reparaciones = new ArrayList();

        try {
            Connection conn = super.conectar();
            s = conn.createStatement();

            rs = s.executeQuery("SELECT r.idreparacion from reparacion r,estadoreparacion e where r.CFEstado=e.idestado and (e.nombre='Finalizada' OR e.nombre='Cancelada') order by fecharegistracion desc,horaregistracion desc");
            while (rs.next()) {
                reparaciones.add(new Conversor().getReparacion(rs.getInt(1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }


        return reparaciones;
    }

    /**
     * Lists delivered repairs, ordered the same way as mostrarListaParaEntregar.
     */
    public ArrayList mostrarEntregadas() {

        ArrayList reparaciones = new ArrayList();

        try {
            Connection conn = super.conectar();
            s = conn.createStatement();

            rs = s.executeQuery("SELECT r.idreparacion from reparacion r,estadoreparacion e where r.CFEstado=e.idestado and (e.nombre='Entregada') order by fecharegistracion desc,horaregistracion desc");

            while (rs.next()) {
                reparaciones.add(new Conversor().getReparacion(rs.getInt(1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }


        return reparaciones;
    }

    /**
     * Returns a flat list with three strings per matching repair: the registration date converted
     * back from SQL form, the repair id, and the equipment id. Two matching repairs give six
     * entries, so callers must read them in groups of three. Both bounds go through Calendario
     * into SQL form, and BETWEEN includes both ends.
     */
    public ArrayList getReparacionesFecha(String desde,String hasta){
        ArrayList aux = new ArrayList();
        try {
            Connection conn = super.conectar();
            ps = conn.prepareStatement("SELECT  r.fecharegistracion,r.idreparacion,r.cfequipo FROM reparacion r where fecharegistracion between ? and ?");
            ps.setString(1, new Calendario().generarFechaSQL(desde));
            ps.setString(2, new Calendario().generarFechaSQL(hasta));
            rs = ps.executeQuery();
            while (rs.next()) {
                aux.add(new Calendario().convertirSqlNormal(rs.getString(1)));

                aux.add(String.valueOf(rs.getInt(2)));
                aux.add(String.valueOf(rs.getInt(3)));
                System.out.println("Paso");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return aux;
    }



    /**
     * Lists every repair, optionally limited to a registration-date range, sorted by the column
     * chosen with ord. An ord outside 0 to 5 keeps the default, the registration date.
     */
    public ArrayList mostrarTodas(JComboBox desdemes,JComboBox desdeaño,JComboBox hastames,JComboBox hastaaño,int ord,String sentido) {

        ArrayList reparaciones = new ArrayList();

        try {
            Connection conn = super.conectar();
            s = conn.createStatement();

            String orden = "r. fecharegistracion ";
        switch (ord) {
            case 0:
                orden = "r.fecharegistracion ";
                break;
            case 1:
                orden = "r.idreparacion";
                break;
            case 2:
                orden = "r.cfequipo";
                break;
            case 3:
                orden = "r.fechaestimadaentrega";
                break;
            case 4:
                orden = "r.fecharealentrega";
                break;
            case 5:
                orden = "r.cfestado";
                break;
        }
        // Only the exact text "Descendente" gives a descending sort; any other text leaves the SQL
        // default, ascending. A null sentido throws inside the try, so the method returns an empty
        // list.
        if (sentido.compareTo("Descendente") == 0) {

            sentido = "desc";
        } else {

            sentido = "";
        }
            String cadena = "";
            // The range is applied only when desdemes is non-null, and the other three combo boxes
            // must then be non-null as well. Combo indexes are zero-based, so selected index 2
            // with year Y gives the lower bound 'Y-3-1'. The upper bound always uses day 31 of the
            // hasta month.
            if(desdemes != null){
                cadena = " where r.fecharegistracion between '" + desdeaño.getSelectedItem().toString() +"-"+ (desdemes.getSelectedIndex()+1) + "-1" + "' and '" + hastaaño.getSelectedItem().toString() + "-"+ (hastames.getSelectedIndex()+1) +"-31"+ "'";
            }
                System.out.print(cadena);
            rs = s.executeQuery("SELECT r.idreparacion from reparacion r " + cadena+ " order by " + orden + " " + sentido);

            while (rs.next()) {
                reparaciones.add(new Conversor().getReparacion(rs.getInt(1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }

        return reparaciones;
    }

    /**
     * Lists all repairs of the given equipment id. It replaces each object's registration date
     * with the raw string from the column, as the driver returns it.
     */
    public ArrayList DatosReparaciondeEquipo(int idequipo) {
        ArrayList reparaciones = new ArrayList();

        try {
            Connection conn = super.conectar();
            s = conn.createStatement();

            rs = s.executeQuery("SELECT r.idreparacion,r.fecharegistracion from reparacion r where r.cfequipo=" + idequipo);

            while (rs.next()) {

                Reparacion r = new Conversor().getReparacion(rs.getInt(1));
                r.setFechaRegistracion(rs.getString(2));
                reparaciones.add(r);
            }

        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            super.cerrar();
        }


        return reparaciones;
    }

    /**
     * Builds one row per action of repair x: action name, repair registration date, repair id and
     * detail order. It works in two passes, first counting the rows to size the array and then
     * filling it. It returns null if the count query fails. If the fill query fails, the partly
     * filled array is returned.
     */
    public String[][] resumenReparacion(int x) {
        String[][] aux = null;
        try {
            Connection conn = super.conectar();
            s = conn.createStatement();

            // count(*) returns exactly one row, so aux is allocated once with that size.
            rs = s.executeQuery("        SELECT DISTINCT count(*) FROM detallereparacion INNER JOIN reparacion ON (detallereparacion.CFReparacion=reparacion.idreparacion) INNER JOIN accion ON (detallereparacion.CFAccion=accion.idaccion) WHERE   (reparacion.idreparacion = " + x + ") ORDER BY detallereparacion.orden;   ");

            while (rs.next()) {
                aux = new String[rs.getInt(1)][4];
            }

            // Executing again on the same Statement closes the count result set before this one is
            // read. Any row left unfilled by this query stays null.
            rs = s.executeQuery("        SELECT DISTINCT   accion.nombre,  reparacion.fecharegistracion,    reparacion.idreparacion,   detallereparacion.orden  FROM detallereparacion INNER JOIN reparacion ON (detallereparacion.CFReparacion=reparacion.idreparacion) INNER JOIN accion ON (detallereparacion.CFAccion=accion.idaccion) WHERE   (reparacion.idreparacion = " + x + ") ORDER BY detallereparacion.orden;   ");

            int i = 0;
            while (rs.next()) {
                aux[i][1] = String.valueOf(rs.getDate(2));
                aux[i][2] = String.valueOf(rs.getInt(3));
                aux[i][3] = String.valueOf(rs.getInt(4));
                aux[i][0] = rs.getString(1);
                i++;
            }

        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return aux;

    }
/**
 * Uses the same count-then-fill pattern for repair x, with three columns per row. Only column 0
 * (the detail order as text) and column 1 (the action name) are filled, and column 2 stays null.
 * There is no ORDER BY, so the row order is whatever the database returns.
 */
public String[][] resumen2(int x){
    
   String[][] aux = null;

            try {
            Connection conn = super.conectar();
            s = conn.createStatement();
            
            //Primero obtenemos cuantos registros habran
            rs = s.executeQuery("SELECT count(*) from detallereparacion d, accion a where d.CFReparacion="+x+" and d.CFAccion=a.idaccion ");
            while (rs.next()) {
                System.out.println("cant:"+rs.getInt(1)+"-");
                aux = new String[rs.getInt(1)][3];
   
                }
            // luego hacemos la consulta
            rs = s.executeQuery("SELECT d.orden,a.nombre from detallereparacion d, accion a where d.CFReparacion="+x+" and d.CFAccion=a.idaccion");

            int i=0;
            while (rs.next()) {
                aux[i][0] = String.valueOf(rs.getInt(1));
                aux[i][1] = rs.getString(2);
                System.out.println(aux[i][0]+"-"+aux[i][1]);
                i++;
                
            }
            } catch (Exception e) {

            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return aux;
    


}


    /**
     * Returns equipment number, equipment registration date, client business name and repair
     * registration date for repair x. Only the first row is read, and aux[4] is never set.
     */
    public String[] resumen1(int x) {
        String[] aux = new String[5];
        try {
            Connection conn = super.conectar();
            s = conn.createStatement();

            rs = s.executeQuery("SELECT DISTINCT  e.nroequipo, e.fecharegistracion, c.razonsocial, r.fecharegistracion from reparacion r, cliente c,equipo e where idreparacion=" + x + " and e.nroequipo=r.CFEquipo and e.CFCliente=c.idcliente           ");

            if (rs.next()) {
                aux[0] = String.valueOf(rs.getInt(1));
                aux[1] = String.valueOf(rs.getDate(2));
                aux[2] = rs.getString(3);
                aux[3] = String.valueOf(rs.getDate(4));
            }


        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            super.cerrar();
        }

        return aux;
    }

    /**
     * Returns the raw CFEstado id of repair x, or 0 when there is no row or the query fails.
     */
    public int estado(int x) {

        int es = 0;
        try {
            Connection conn = super.conectar();
            s = conn.createStatement();

            rs = s.executeQuery("select r.CFEstado from reparacion r where r.idreparacion=" + x);

            if (rs.next()) {
                es = rs.getInt(1);
                System.out.println("estado:" + rs.getInt(1));

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return es;

    }




    /**
     * Sets the state of repair x, mapping the state name to its id through
     * Conversor.getEstadoReparacion. For "Entregada" it also stamps fecharealentrega from
     * Calendario. That date is what mostrarAtrasadas, barraComparaMes and tiempoReparaMensuales
     * read.
     */
    public void actualizarEstado(int x, String valor) {
        try {
            Connection conn = super.conectar();

            if (valor.compareTo("Entregada") == 0) {
                ps = conn.prepareStatement("update reparacion r set r.cfestado=?,r.fecharealentrega=? where r.idreparacion=? ");
            } else {
                ps = conn.prepareStatement("update reparacion r set r.cfestado=? where r.idreparacion=? ");
            }


            ps.setInt(1, new Conversor().getEstadoReparacion(valor));
            // The two SQL texts place the repair id differently, third when a delivery date is
            // included and second otherwise, so these indexes must match the branch taken above.
            if (valor.compareTo("Entregada") == 0) {
                ps.setInt(3, x);
                ps.setString(2, new Calendario().generarFechaSQL());
            } else {
                ps.setInt(2, x);
            }

            ps.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }

    }



    /**
     * Inserts a new repair using the number already held in rep, for example one taken from
     * mayorID. The state and real delivery date are not written, so they keep whatever the table
     * supplies. A null rep.getEquipo() throws a NullPointerException, which this catch does not
     * handle, while cerrar still runs.
     */
    public void registrarReparacion(Reparacion rep) {

        try {
            Connection conn = super.conectar();
            ps = conn.prepareStatement("INSERT INTO reparacion (idreparacion,cfequipo,fecharegistracion,fechaestimadaentrega,horaregistracion,observaciones) VALUES (?,?,?,?,?,?)");
            ps.setInt(1, rep.getNumero());
            ps.setInt(2, rep.getEquipo().getNumero());
            ps.setString(3, rep.getFechaRegistracion());
            ps.setString(4, rep.getFechaEstimadaDeFinalizacion());
            ps.setString(5, rep.getHoraRegistracion());
            ps.setString(6, rep.getObservaciones());
            ps.executeUpdate();
            s = conn.createStatement();
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        } finally {
            super.cerrar();
        }
    }

    /**
     * Fills the given Reparacion in place with its DetalleReparacion rows, ordered by the table's
     * third column, and returns that same object. Each detail's state name comes from column 6 and
     * its description from column 4. For each detail, its composition rows are then read, ordered
     * by column 4, and turned into Tarea objects.
     */
    public Reparacion cargarArbol(Reparacion aux) {

        int cod = aux.getNumero();

        Conversor conversor = new Conversor();
        try {
            Connection conn = super.conectar();
            s = conn.createStatement();

            rs = s.executeQuery("select  * from detallereparacion where cfreparacion = " + cod + " order by 3");

            while (rs.next()) {
                int det = rs.getInt(1);
                DetalleReparacion detalle = conversor.getDetalleReparacion(det);

                String estado = "";
                // Only codes 1 to 3 have names. Any other code leaves the state name empty.
                switch (rs.getInt(6)) {
                    case 1:
                        estado = "En Reparacion";
                        break;
                    case 2:
                        estado = "Finalizada";
                        break;
                    case 3:
                        estado = "Cancelada";
                        break;
                }
                detalle.getEstado().setNombre(estado);
                detalle.setDescripcion(rs.getString(4));

                aux.agregarDetalle(detalle);

                // The inner query gets its own Statement and the local rs2, so the outer rs cursor
                // over the details stays open and keeps advancing.
                s = conn.createStatement();
                ResultSet rs2 = s.executeQuery("select  * from composiciontareasparareparacion c where cfreparacion= " + aux.getNumero() + " and cfdetalle = " + det + " order by 4");
                while (rs2.next()) {

                    int tar = rs2.getInt(2);
                    int madre = rs2.getInt(1);
                    Tarea t = conversor.getTarea(tar);
                    // From here on the code uses the Tarea returned by AgregarComponentes, which
                    // may be a different object from the one first loaded.
                    t = t.AgregarComponentes(t, aux.getNumero());
                    estado = "";
                    // Columns of the composition row used below: 1 is the parent task, 2 the task,
                    // 6 the state code, 7 observations, 8 worker id and 9 cancellation reason.
                    int idtrab = rs2.getInt(8);



                    t.setTiempoestimado(rs2.getInt(11));
                    t.setTrabajador(new Conversor().getTrabajador(idtrab));
                    t.setRazonCancelacion(rs2.getString(9));
                    t.setTiemporealizado(rs2.getInt(11));
                    t.setObservaciones(rs2.getString(7));

                    switch (rs2.getInt(6)) {
                        case 1:
                            estado = "En Reparacion";
                            break;
                        case 2:
                            estado = "Finalizada";
                            break;
                        case 3:
                            estado = "Cancelada";
                            break;
                    }
                    t.getEstado().setNombre(estado);

                    // A parent of -1 marks a top-level task of the current detail. Otherwise the
                    // parent is loaded only for its name and searched in the task trees of every
                    // detail added so far. A child whose parent is not yet in any tree is attached
                    // nowhere and is dropped.
                    if (madre == -1) {
                        detalle.agregar(t);
                    } else {

                        Tarea tmadre = conversor.getTarea(madre);
                        for (Iterator i = aux.getDetalles().iterator(); i.hasNext();) {
                            DetalleReparacion d = (DetalleReparacion) i.next();
                            cargaArbolRecursivo(tmadre, t, d.getTareas());
                        }
                    }
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            super.cerrar();
        }
        return aux;
    }

    /**
     * Counts repairs delivered in one month, with bounds built as text from ano and mes. For
     * example, mes "03" and ano A give A-03-01 to A-03-31. It returns 0 when nothing matches or
     * the query fails.
     */
    public int barraComparaMes(String mes, String ano) {

        int reparaciones = 0;
        String desde = ano + "-" + mes + "-" + "01";
        String hasta = ano + "-" + mes + "-" + "31";
        try {
            Connection conn = super.conectar();
            ps = conn.prepareStatement("SELECT count(*) from reparacion r where r.fecharealentrega between ? and ? ");
            ps.setString(1, desde);
            ps.setString(2, hasta);
            rs = ps.executeQuery();

            while (rs.next()) {

                reparaciones = rs.getInt(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }

        return reparaciones;
    }


    /**
     * Counts deliveries per year and month between desde and hasta into a matrix with one row per
     * year, starting at anoDesde. A delivery in year anoDesde+1, month 3 adds one to [1][2]. A
     * year outside the cantAno rows throws inside the try, and the counts gathered so far are
     * returned.
     */
    public int[][] tiempoReparaMensuales(Date desde, Date hasta,int cantAno, int anoDesde) {
        int[][] reparaMensuales = new int[cantAno][12];
        try {
            Connection conn = super.conectar();
            s = conn.createStatement();

            String cadena = "SELECT fecharealentrega from reparacion  where fecharealentrega between '" + desde + "' and '" + hasta + "'";

            rs = s.executeQuery(cadena);

            System.out.println(cantAno);
            while (rs.next()) {


                String fecha = rs.getString(1);


                // posiciones de los guiones en la fecha aaaa-mm-dd
                int index1 =0,index2=0;
                // For text like yyyy-mm-dd, index1 ends at the first hyphen (4) and index2 at the
                // last one (7). The year is then characters 0 to 3 and the month characters 5 and
                // 6.
                for(int i=0;i<fecha.length();i++){
                    if(fecha.charAt(i)=='-'){
                        // Zero can stand for "not found yet" only because a date string never
                        // starts with a hyphen.
                        if(index1 == 0){
                        index1 = i;
                    }else{
                        index2 = i;
                    }
                    }
                }
                String ano = fecha.substring(0, index1);
                String mes = fecha.substring(index1+1, index2);
                int anno = Integer.parseInt(ano);
                int mess =  Integer.parseInt(mes);

                reparaMensuales[anno - anoDesde][mess - 1 ] ++;

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return reparaMensuales;
    }


 /**
  * Walks the task list depth-first and adds hija to every task whose name equals the name of
  * madre. It does not descend into a task once it matches. The same hija object is shared by all
  * matches, and an empty list does nothing.
  */
 public void cargaArbolRecursivo(Tarea madre, Tarea hija, ArrayList t) {

        for (Iterator i = t.iterator(); i.hasNext();) {
            Tarea aux = (Tarea) i.next();
            if (aux.getNombre().compareTo(madre.getNombre()) == 0) {
                aux.agregarTarea(hija);
            } else {
                cargaArbolRecursivo(madre, hija, aux.getTareas());
            }
        }
    }
}
