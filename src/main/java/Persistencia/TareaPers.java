/*
 * Reads and writes task records in the tarea table and their links to parent tasks and repairs,
 * opening a connection with the inherited conectar and closing it with cerrar in a finally block
 * in most methods. The Statement, PreparedStatement and ResultSet fields are shared by the
 * methods, so each call replaces what an earlier call left there. The listing methods turn rows
 * into Tarea objects; the report methods keep only assignments with state code 2 and can filter by
 * a month range read from four combo boxes. cargarArbol rebuilds task hierarchies by handing each
 * child row to cargaArbolRecursivo, which finds the child's mother in the tree built so far. Most
 * methods print SQL errors and return whatever they had built, while RegistrarTarea rethrows them
 * unchecked.
 */
package Persistencia;

import Entidades.DetalleReparacion;
import Entidades.Reparacion;
import Entidades.Tarea;
import Entidades.Trabajador;

import Extras.Calendario;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JComboBox;

public class TareaPers extends ConexionBD {

    /**
     * Shared by the query methods and reassigned on every call, so one instance used by two
     * callers at once would have each call replace the other's statement and results.
     */
    private Statement s;
    private PreparedStatement ps;
    private ResultSet rs;

    /**
     * Inserts a new task. simple is stored unchanged: tareasSimples reads rows with 1 and
     * tareasCompuestas reads rows with 0. An SQLException becomes a RuntimeException, so the
     * caller sees the failure, unlike most methods here, which only print it.
     */
    public void RegistrarTarea(Tarea t, int simple) {
        try {
            // CONSULTAS DE REGISTRO
            Connection conn = super.conectar();
            ps = conn.prepareStatement("INSERT INTO tarea (idtarea,nombre,descripcion,simple,tiempoestimado)"
                    + "VALUES (?,?,?,?,?)");
            // ID AUTONUMERICO
            ps.setInt(1, 0);
            ps.setInt(4, simple);
            ps.setInt(5, t.getTiempoestimado());
            // NOMBRE CON LA PRIMERA LETRA EN MAYUSCULA
            String nombre = Character.toUpperCase(t.getNombre().charAt(0)) + t.getNombre().substring(1);
            ps.setString(2, nombre);
            ps.setString(3, t.getDescripcion());
            ps.executeUpdate();
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        } finally {
            // CIERRE DE CONEXION
            super.cerrar();
        }
    }

    public void ModificarTarea(Tarea t) {
        try {
            // CONEXION Y ACTUALIZACION DE DATOS EN LA BASE
            Connection conn = super.conectar();
            // The row is chosen by t.getNro(), joined into the SQL, so the Tarea must already
            // carry its id, for example as set by DatosTarea. Unlike RegistrarTarea, the name is
            // saved without capitalizing it.
            ps = conn.prepareStatement("update tarea set nombre=?,"
                    + "descripcion=?,tiempoestimado=? "
                    + "where idtarea=" + t.getNro());
            // The parameters are set out of order, but the indexes match the placeholders: 1 is
            // the name, 2 the description and 3 the estimated time.
            ps.setString(1, t.getNombre());
            ps.setInt(3, t.getTiempoestimado());
            ps.setString(2, t.getDescripcion());
            ps.executeUpdate();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            // CERRAR CONEXION
            super.cerrar();
        }
    }

    public void EliminarTarea(Tarea t) {
        try {
            // CONEXION Y BAJA LOGICA DE LA TAREA
            Connection conn = super.conectar();
            // This is a logical delete: activa=0 is set on every row with this name, and the
            // listing and lookup methods read only rows with activa=1.
            ps = conn.prepareStatement("update tarea set activa=0 where nombre=?");
            ps.setString(1, t.getNombre());
            ps.executeUpdate();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            // CERRAR CONEXION
            super.cerrar();
        }

    }

    /**
     * Lists active simple tasks by name. SELECT * is read by position (2 name, 3 description, 5
     * estimated time), so this depends on the table's column order. The id is not copied, so
     * getNro keeps the Tarea default. On an error it returns the rows read so far, possibly none.
     */
    public ArrayList tareasSimples() {
        ArrayList tareas = new ArrayList();
        try {
            // CONEXION A LA BASE DE DATOS Y CONSULTAS DE CREACION DE LISTAS
            Connection conn = super.conectar();
            s = conn.createStatement();
            // LISTA LAS TAREAS SIMPLES
            rs = s.executeQuery("SELECT * FROM tarea where simple=1 and activa=1 ORDER BY nombre");
            // CREACION DE DOMINIOS
            while (rs.next()) {
                Tarea t = new Tarea();
                // Each listed task starts with an empty cancellation reason and the state "En
                // Reparacion", the name actualizarEstadoTarea maps to code 1. This needs new
                // Tarea() to have built a non-null state object.
                t.setRazonCancelacion("");
                t.setNombre(rs.getString(2));
                t.setDescripcion(rs.getString(3));
                t.setTiempoestimado(rs.getInt(5));
                t.getEstado().setNombre("En Reparacion");
                tareas.add(t);

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // CIERRE DE CONEXION
            super.cerrar();
        }
        return tareas;
    }

    /**
     * Same as tareasSimples, but it reads active tasks whose simple flag is 0.
     */
    public ArrayList tareasCompuestas() {
        ArrayList tareas = new ArrayList();
        try {
            // CONEXION A LA BASE DE DATOS Y CONSULTAS DE CREACION DE LISTAS
            Connection conn = super.conectar();
            s = conn.createStatement();
            // LISTA LAS TAREAS COMPUESTAS
            rs = s.executeQuery("SELECT * FROM tarea where simple=0 and activa=1 ORDER BY nombre");
            // CREACION DE DOMINIOS
            while (rs.next()) {
                Tarea t = new Tarea();
                t.setRazonCancelacion("");
                t.setNombre(rs.getString(2));
                t.setDescripcion(rs.getString(3));
                t.setTiempoestimado(rs.getInt(5));
                t.getEstado().setNombre("En Reparacion");
                tareas.add(t);

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // CIERRE DE CONEXION
            super.cerrar();
        }
        return tareas;
    }

    /**
     * Report of finished assignments (cfestado=2) for all workers. ord chooses the sort: 0
     * surname, 1 task id, 2 repair id, 3 date; any other value keeps the surname default. The
     * exact text "Descendente" gives descending order, and any other text gives ascending.
     */
    public ArrayList tareasPorTecnico(JComboBox desdemes, JComboBox desdeaño, JComboBox hastames, JComboBox hastaaño, int ord, String sentido) {
        ArrayList tareas = new ArrayList();

        try {
            // CONEXION A LA BASE DE DATOS Y CONSULTAS DE CREACION DE LISTAS
            Connection conn = super.conectar();
            s = conn.createStatement();

            String orden = " t.apellido ";

            switch (ord) {
                case 0:
                    orden = "t.apellido";
                    break;
                case 1:
                    orden = "c.cfhija";
                    break;
                case 2:
                    orden = "c.cfreparacion";
                    break;
                case 3:
                    orden = "c.fecha";
                    break;
            }

            if (sentido.compareTo("Descendente") == 0) {
                sentido = "desc";
            } else {
                sentido = "";
            }
            String cadena = "";
            // A null desdemes drops the date filter; the other three boxes are only checked this
            // way through desdemes. The month number is the selected index plus 1, so index 0
            // gives month 1. The range always starts on day 1 and ends on day 31, whatever the
            // month.
            if (desdemes != null) {
                cadena = " and c.fecha between '" + desdeaño.getSelectedItem().toString() + "-" + (desdemes.getSelectedIndex() + 1) + "-1"
                        + "' and '" + hastaaño.getSelectedItem().toString() + "-" + (hastames.getSelectedIndex() + 1) + "-31'";
            }

            String cadena2 = "SELECT c.cfhija,c.cfreparacion,c.cftrabajador,c.observaciones,c.fecha,c.tiemporealizado "
                    + "FROM composiciontareasparareparacion c,trabajador t where t.idtrabajador=c.cftrabajador " + cadena + " and cfestado=2 ORDER BY " + orden + " " + sentido;
            System.out.println(cadena2);
            // LISTA LAS TAREAS FINALIZADAS
            rs = s.executeQuery(cadena2);
            // CREACION DE DOMINIOS
            while (rs.next()) {
                Tarea t = new Tarea();
                // The worker and the task name each need a Conversor lookup per row. nro is set to
                // the repair number (cfreparacion), not the task id, and the description field
                // holds the assignment's observations.
                t.setTrabajador(new Conversor().getTrabajador(rs.getInt(3)));
                t.setNombre(new Conversor().getTarea(rs.getInt(1)).toString());
                t.setTiemporealizado(rs.getInt(6));
                t.setNro(rs.getInt(2));
                t.setDescripcion(rs.getString(4));
                // A null date leaves fecha unset. Otherwise Calendario converts the SQL text
                // before it is stored.
                if (rs.getString(5) != null) {
                    t.setFecha(new Calendario().convertirSqlNormal(rs.getString(5)));
                }
                tareas.add(t);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // CIERRE DE CONEXION
            super.cerrar();
        }
        // RETORNO LA LISTA GENERADA
        return tareas;
    }

    /**
     * Same report limited to one worker, whose number comes from trab.getNumero(). It also joins
     * tarea to add the estimated time as column 7.
     */
    public ArrayList tareasPorTecnico(JComboBox desdemes, JComboBox desdeaño, JComboBox hastames, JComboBox hastaaño, int ord, String sentido, Trabajador trab) {
        ArrayList tareas = new ArrayList();

        try {
            // CONEXION A LA BASE DE DATOS Y CONSULTAS DE CREACION DE LISTAS
            Connection conn = super.conectar();
            s = conn.createStatement();

            String orden = " t.apellido ";

            switch (ord) {
                case 0:
                    orden = "t.apellido";
                    break;
                case 1:
                    orden = "c.cfhija";
                    break;
                case 2:
                    orden = "c.cfreparacion";
                    break;
                case 3:
                    orden = "c.fecha";
                    break;
            }

            if (sentido.compareTo("Descendente") == 0) {
                sentido = "desc";
            } else {
                sentido = "";
            }
            // trab must not be null: getNumero would throw, the generic catch would print the
            // error, and the method would return an empty list.
            int traba = trab.getNumero();
            String cadena = "";
            if (desdemes != null) {
                cadena = " and c.fecha between '" + desdeaño.getSelectedItem().toString() + "-" + (desdemes.getSelectedIndex() + 1) + "-1"
                        + "' and '" + hastaaño.getSelectedItem().toString() + "-" + (hastames.getSelectedIndex() + 1) + "-31'";
            }
            String cadena2 = "SELECT c.cfhija,c.cfreparacion,c.cftrabajador,c.observaciones,c.fecha,c.tiemporealizado,tare.tiempoestimado "
                    + "FROM composiciontareasparareparacion c,trabajador t,tarea tare where c.cfhija=tare.idtarea and t.idtrabajador=" + traba
                    + " and t.idtrabajador=c.cftrabajador " + cadena + " and cfestado=2 ORDER BY " + orden + " " + sentido;
            System.out.println(cadena2);
            // LISTA LAS TAREAS FINALIZADAS DEL TRABAJADOR
            rs = s.executeQuery(cadena2);
            // CREACION DE DOMINIOS
            while (rs.next()) {
                Tarea t = new Tarea();
                t.setTrabajador(new Conversor().getTrabajador(rs.getInt(3)));
                t.setNombre(new Conversor().getTarea(rs.getInt(1)).toString());
                t.setNro(rs.getInt(2));
                t.setTiemporealizado(rs.getInt(6));
                t.setTiempoestimado(rs.getInt(7));
                t.setDescripcion(rs.getString(4));
                if (rs.getString(5) != null) {
                    t.setFecha(new Calendario().convertirSqlNormal(rs.getString(5)));
                }
                tareas.add(t);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // CIERRE DE CONEXION
            super.cerrar();
        }
        // RETORNO LA LISTA GENERADA
        return tareas;
    }

    /**
     * Counts one worker's finished assignments per date, ordered by date. Each Tarea carries the
     * count in nro and the date in fecha. The range is required here: a null combo box throws
     * inside the try, and the method returns an empty list.
     */
    public ArrayList tareasPorTecnicocont(JComboBox desdemes, JComboBox desdeaño, JComboBox hastames, JComboBox hastaaño, Trabajador trab) {
        ArrayList tareas = new ArrayList();
        try {
            // CONEXION A LA BASE DE DATOS Y CONSULTAS DE CREACION DE LISTAS
            Connection conn = super.conectar();
            s = conn.createStatement();

            int traba = trab.getNumero();

            String cadena2 = "SELECT count(c.fecha) , c.fecha "
                    + "FROM composiciontareasparareparacion c,trabajador t,tarea tare where"
                    + " c.cfhija=tare.idtarea and t.idtrabajador=" + traba
                    + " and t.idtrabajador=c.cftrabajador and c.fecha between '" + desdeaño.getSelectedItem().toString() + "-" + (desdemes.getSelectedIndex() + 1) + "-1"
                    + "' and '" + hastaaño.getSelectedItem().toString() + "-" + (hastames.getSelectedIndex() + 1) + "-31'"
                    + " and cfestado=2 group by c.fecha ORDER BY c.fecha";
            System.out.println(cadena2);
            // CUENTA LAS TAREAS FINALIZADAS POR FECHA
            rs = s.executeQuery(cadena2);
            // CREACION DE DOMINIOS
            while (rs.next()) {
                Tarea t = new Tarea();
                t.setNro(rs.getInt(1));
                if (rs.getString(2) != null) {
                    t.setFecha(new Calendario().convertirSqlNormal(rs.getString(2)));
                }
                System.out.println(t.getFecha());
                tareas.add(t);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // CIERRE DE CONEXION
            super.cerrar();
        }
        // RETORNO LA LISTA GENERADA
        return tareas;
    }

    /**
     * Same as the first tareasPorTecnico report, but with no sort parameters; rows always come
     * back in date order.
     */
    public ArrayList tareasPorTecnicoredux(JComboBox desdemes, JComboBox desdeaño, JComboBox hastames, JComboBox hastaaño) {
        ArrayList tareas = new ArrayList();
        try {
            // CONEXION A LA BASE DE DATOS Y CONSULTAS DE CREACION DE LISTAS
            Connection conn = super.conectar();
            s = conn.createStatement();

            String cadena = "";
            if (desdemes != null) {
                cadena = " and c.fecha between '" + desdeaño.getSelectedItem().toString() + "-" + (desdemes.getSelectedIndex() + 1) + "-1"
                        + "' and '" + hastaaño.getSelectedItem().toString() + "-" + (hastames.getSelectedIndex() + 1) + "-31'";
            }

            String cadena2 = "SELECT c.cfhija,c.cfreparacion,c.cftrabajador,c.observaciones,c.fecha,c.tiemporealizado "
                    + "FROM composiciontareasparareparacion c,trabajador t where t.idtrabajador=c.cftrabajador " + cadena + " and cfestado=2 order by c.fecha ";
            System.out.println(cadena2);
            // LISTA LAS TAREAS FINALIZADAS
            rs = s.executeQuery(cadena2);
            // CREACION DE DOMINIOS
            while (rs.next()) {
                Tarea t = new Tarea();
                t.setTrabajador(new Conversor().getTrabajador(rs.getInt(3)));
                t.setNombre(new Conversor().getTarea(rs.getInt(1)).toString());
                t.setNro(rs.getInt(2));
                t.setTiemporealizado(rs.getInt(6));
                t.setDescripcion(rs.getString(4));
                if (rs.getString(5) != null) {
                    t.setFecha(new Calendario().convertirSqlNormal(rs.getString(5)));
                }
                System.out.println(t.getFecha());
                tareas.add(t);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // CIERRE DE CONEXION
            super.cerrar();
        }
        // RETORNO LA LISTA GENERADA
        return tareas;
    }

    /**
     * Fetches the first active task with this name and copies its description, estimated time and
     * id. The name itself is not set on the result. If nothing matches, or the query fails, it
     * returns a blank Tarea with default values.
     */
    public Tarea DatosTarea(String nombre) {
        Tarea tarea = new Tarea();
        try {
            // CONEXION A LA BASE DE DATOS Y CONSULTAS DE CREACION DE TAREA
            Connection conn = super.conectar();
            // BUSCA LA TAREA ACTIVA CON ESE NOMBRE
            ps = conn.prepareStatement("SELECT * FROM tarea where nombre=? and activa=1");
            ps.setString(1, nombre);
            rs = ps.executeQuery();
            // CREACION DE LA TAREA
            if (rs.next()) {
                tarea.setDescripcion(rs.getString(3));
                tarea.setTiempoestimado(rs.getInt(5));
                tarea.setNro(rs.getInt(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // CIERRE DE CONEXION
            super.cerrar();
        }
        // RETORNO LA TAREA GENERADA
        return tarea;
    }

    /**
     * Returns one more than the highest orden in composiciontareas. On an empty table max gives
     * SQL NULL, which getInt reads as 0, so the result is 1. On an error it returns 0.
     */
    public int mayorID() {
        int retorno = 0;
        try {
            // CONEXION A LA BASE DE DATOS Y CONSULTAS DE CREACION DE LISTAS
            Connection conn = super.conectar();
            s = conn.createStatement();
            // BUSCA EL MAYOR ORDEN DE COMPOSICION
            rs = s.executeQuery("SELECT max(orden) from composiciontareas");
            // SIGUIENTE ORDEN DISPONIBLE
            retorno = 0;
            while (rs.next()) {
                retorno = rs.getInt(1) + 1;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // CIERRE DE CONEXION
            super.cerrar();
        }
        return retorno;
    }

    /**
     * An empty opcion loads every active composition as a tree. Any other value loads only the
     * direct children of mother id opcion, as a flat list. SELECT c.* is read by position (1
     * mother, 2 child, 4 description), which assumes composiciontareas has exactly its three
     * columns.
     */
    public ArrayList cargarArbol(String opcion) {
        ArrayList tareas = new ArrayList();
        ArrayList tareasaux = new ArrayList();
        Conversor conversor = new Conversor();
        String cad;
        if (opcion.compareTo("") == 0) {
            cad = "";
        } else {
            cad = "and c.cftareamadre=?";
        }
        try {
            // CONEXION A LA BASE DE DATOS Y CONSULTAS DE CREACION DE TAREAS
            Connection conn = super.conectar();
            // LISTA LAS COMPOSICIONES DE TAREAS ACTIVAS
            ps = conn.prepareStatement("SELECT c.*,t.descripcion FROM composiciontareas c,"
                    + "tarea t where c.cftareahija=t.idtarea and t.activa=1 " + cad + " ORDER BY orden,nombre");
            if (cad.compareTo("") != 0) {
                ps.setString(1, opcion);
            }
            ResultSet rs2 = ps.executeQuery();
            // CREACION DE DOMINIOS
            while (rs2.next()) {
                int tar = rs2.getInt(2);
                int madre = rs2.getInt(1);
                Tarea t = conversor.getTarea(tar);
                t.setDescripcion(rs2.getString(4));
                t.getEstado().setNombre("En Reparacion");
                // With no filter, a row whose mother is not -1 is attached to its mother inside
                // the current group. A mother of -1 marks a root, and with a filter every row is
                // treated as a root. This depends on ORDER BY orden putting a root before the rows
                // of its own descendants.
                if (madre != -1 && cad.compareTo("") == 0) {
                    Tarea tmadre = conversor.getTarea(madre);
                    cargaArbolRecursivo(tmadre, t, tareasaux);
                } else {
                    // Starting a new root moves the finished group into the result and opens a new
                    // group holding only this task.
                    tareas.addAll(tareasaux);
                    tareasaux = new ArrayList();
                    tareasaux.add(t);
                }
            }
            // The last group has no following root to push it into the result, so it is added
            // here.
            tareas.addAll(tareasaux);
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            // CIERRE DE CONEXION
            super.cerrar();
        }
        // RETORNO LA LISTA GENERADA
        return tareas;
    }

    /**
     * Returns true if an active task has this name. On a query error it returns false.
     */
    public boolean existe(String desc) {
        try {
            // CONEXION A LA BASE DE DATOS Y CONSULTAS DE CREACION DE TAREAS
            Connection conn = super.conectar();
            // BUSCA UNA TAREA ACTIVA CON ESE NOMBRE
            ps = conn.prepareStatement("SELECT * from tarea where nombre=? and activa=1");
            ps.setString(1, desc);
            ResultSet rs2 = ps.executeQuery();
            if (rs2.next()) {
                return true;
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            // CIERRE DE CONEXION
            super.cerrar();
        }
        return false;
    }

    /**
     * Depth-first search through t and each node's nested getTareas list. It adds hija to every
     * node whose id equals madre's id, so a mother found in several places gets the child in each.
     * It makes one Conversor id lookup per node visited.
     */
    public void cargaArbolRecursivo(Tarea madre, Tarea hija, ArrayList t) {
        Conversor c = new Conversor();
        Iterator i = t.iterator();
        int codaux;
        int codmadre = c.getIdtarea(madre);
        Tarea aux;
        while (i.hasNext()) {
            aux = (Tarea) i.next();
            codaux = c.getIdtarea(aux);
            if (codaux == codmadre) {
                aux.agregarTarea(hija);
            } else {
                cargaArbolRecursivo(madre, hija, aux.getTareas());
            }
        }
    }

    /**
     * Works in two passes: a count sizes the array, then one row per accion is filled with the
     * name and the id as text, both in name order. On an error it returns null if the count
     * failed, or an array that may be only partly filled.
     */
    public String[][] GenerarListaModificada(int x) {
        String[][] aux = null;
        try {

            Connection conn = super.conectar();
            s = conn.createStatement();
            rs = s.executeQuery("SELECT  count(*) FROM accion a ORDER BY a.nombre");
            while (rs.next()) {
                aux = new String[rs.getInt(1)][2];
            }
            rs = s.executeQuery("SELECT  a.nombre, a.idaccion FROM accion a ORDER BY a.nombre");
            int i = 0;
            while (rs.next()) {
                aux[i][0] = rs.getString(1);
                aux[i][1] = String.valueOf(rs.getInt(2));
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
     * Maps the state name to a code: "En Reparacion" is 1, "Finalizada" is 2, and any other name
     * is 3. It then updates the assignment row for repair rep and this task.
     */
    public void actualizarEstadoTarea(Tarea tarea, int rep) {
        int idtarea = new Conversor().getIdtarea(tarea);
        int valor = 3;
        if (tarea.getEstado().getNombre().compareTo("En Reparacion") == 0) {
            valor = 1;
        } else {
            if (tarea.getEstado().getNombre().compareTo("Finalizada") == 0) {
                valor = 2;
            }
        }
        try {
            Connection conn = super.conectar();
            ps = conn.prepareStatement("update composiciontareasparareparacion c set "
                    + "c.cfestado=?,c.razoncancelacion=?,c.cftrabajador=?,c.observaciones=?,c.fecha=COALESCE(?,c.fecha) ,c.tiemporealizado=? "
                    + "where c.cfreparacion=? and c.cfhija=? ");
            ps.setInt(1, valor);
            ps.setInt(7, rep);
            ps.setInt(8, idtarea);
            ps.setInt(6, tarea.getTiemporealizado());
            System.out.println("tiempo: " + tarea.getTiemporealizado());
            ps.setString(2, tarea.getRazonCancelacion());
            // The worker's id is looked up from first name and surname, so the Tarea must carry a
            // Trabajador with both. A null worker throws, the generic catch prints the error, and
            // no update is made.
            String nombre = tarea.getTrabajador().getNombre();
            String apellido = tarea.getTrabajador().getApellido();
            ps.setInt(3, new Conversor().getIdTrabajador(nombre, apellido));
            ps.setString(4, tarea.getObservaciones());
            // The date is set to today only when the task moves into Finalizada from a different
            // state. Otherwise null is bound, and COALESCE keeps the stored date: saving an
            // already finalized task again leaves its original finish date.
            if (valor == 2 && tarea.getEstado().getNombre().compareTo(tarea.getEstadoAnterior().getNombre()) != 0) {
                ps.setString(5, new Calendario().generarFechaSQL());
            } else {
                ps.setString(5, null);
            }
            ps.executeUpdate();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
    }

    /**
     * Links a task into a repair, with the detail row id taken from Conversor for this detail and
     * repair number. With no mother task, cfmadre is stored as -1.
     */
    public void GuardarTareasReparacion(Tarea tarea, Reparacion r, DetalleReparacion d, int orden, Tarea tareaMadre) {

        int idtarea = new Conversor().getIdtarea(tarea);
        int madre = -1;
        if (tareaMadre != null) {
            madre = new Conversor().getIdtarea(tareaMadre);
        }
        try {
            Connection conn = super.conectar();
            ps = conn.prepareStatement("insert into composiciontareasparareparacion (cfmadre,cfhija,cfreparacion,orden,cfdetalle) values (?,?,?,?,?)");
            ps.setInt(1, madre);
            ps.setInt(2, idtarea);
            ps.setInt(3, r.getNumero());
            ps.setInt(4, orden);
            int det = new Conversor().getDetalleReparacion(d, r.getNumero());
            ps.setInt(5,det);
            ps.executeUpdate();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }

    }

    /**
     * Stores one mother-child link. A null tareaMadre stores -1, which cargarArbol treats as a
     * root. orden groups the rows when cargarArbol reads them back.
     */
    public void GuardarTareasCompuesta(Tarea tarea, int orden, Tarea tareaMadre) {

        int idtarea = new Conversor().getIdtarea(tarea);
        int madre = -1;

        if (tareaMadre != null) {
            madre = new Conversor().getIdtarea(tareaMadre);
        }

        try {
            Connection conn = super.conectar();
            ps = conn.prepareStatement("insert into composiciontareas (cftareamadre,cftareahija,orden) values (?,?,?)");
            ps.setInt(1, madre);
            ps.setInt(2, idtarea);
            ps.setInt(3, orden);
            ps.executeUpdate();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }

    }

    /**
     * Adds to t each individual component recorded for this repair and task, then returns the same
     * object. Calling it twice adds the components twice.
     */
    public Tarea AgregarComponentes(Tarea t, int codreparacion) {
        Conversor conv = new Conversor();
        try {

            Connection conn = super.conectar();
            s = conn.createStatement();
            int idtarea = conv.getIdtarea(t);
            rs = s.executeQuery("SELECT  ci.idcompind from componenteindividual ci where  ci.cfreparacion=" + codreparacion + " and ci.cftarea=" + idtarea);
            while (rs.next()) {
                t.agregarComponente(conv.getCI(rs.getInt(1)));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.cerrar();
        }
        return t;
    }
}
