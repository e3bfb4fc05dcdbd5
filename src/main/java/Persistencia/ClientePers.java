/*
 * Handles client records. It lists active clients for combos and reports, inserts them, updates
 * them by business name and soft-deletes them by setting activo to 0. It also reads a client's
 * repairs and the city and neighborhood lookup tables. Each method gets a Connection from conectar
 * and calls cerrar in finally, replacing the shared Statement and ResultSet fields. Methods that
 * return String[][] first run a count query to size the array, then fill it row by row.
 * nuevoCliente and modificarCliente rethrow failures as RuntimeException; the other methods print
 * the trace and return what they had built.
 */
package Persistencia;

import Entidades.Cliente;

import Extras.Calendario;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

public class ClientePers extends ConexionBD{
	 private Statement s;
	 private PreparedStatement ps;
	 private ResultSet rs;
	
	 
	/**
	 * Only active clients are included, each built from just its business name and id.
	 */
	public ArrayList llenarCombo(){
		ArrayList clientes = new ArrayList();
		try
	        {
			Connection conn=super.conectar();
	        s=conn.createStatement();        
	        rs=s.executeQuery("SELECT razonsocial,idcliente FROM cliente where activo=1 order by razonsocial");
	        while(rs.next()){
	        	clientes.add(new Cliente(rs.getString(1),rs.getInt(2)));
	        }
	        
			} catch(Exception e) {e.printStackTrace();}finally{super.cerrar();}
		return clientes;	
	}
	
	public void nuevoCliente(Cliente c){
		try
			{
			Connection conn=super.conectar();
			s=conn.createStatement();
			ps=conn.prepareStatement("insert into cliente(razonsocial,email,ciudad,observaciones,telefono,dnicuit,piso,nro,calle,dpto,particular) values (?,?,?,?,?,?,?,?,?,?,?) ");
			// Parameters are matched by index, not by call order, so setting index 11 first is
			// harmless; 11 is the particular column.
			ps.setBoolean(11,c.isParticular());
			ps.setString(1,c.getRazonSocial());
			ps.setString(2,c.getEmail());
			ps.setString(3,c.getCiudad());
			ps.setString(4,c.getObservaciones());
			ps.setString(5,c.getTelefono());
			ps.setString(6,c.getDnicuit());
			ps.setString(7,c.getPiso());
			ps.setInt(8, c.getNro());
			ps.setString(9,c.getCalle());
			ps.setString(10,c.getDto());
			ps.executeUpdate();
			}catch(Exception e){throw new RuntimeException(e);}finally{super.cerrar();}
	}
	
	/**
	 * tipo is concatenated as the literal true or false. Each matching id is then loaded in full
	 * through Conversor.getCliente, which is one extra lookup per client.
	 */
	public ArrayList llenarCombo(boolean tipo){
		ArrayList clientes = new ArrayList();
		try
	        {
			Connection conn=super.conectar();
	        s=conn.createStatement();        
	        rs=s.executeQuery("SELECT idcliente FROM cliente where particular= "+tipo+" and activo=1 order by razonsocial");
	        while(rs.next()){
	        	clientes.add(new Conversor().getCliente(rs.getInt(1)));
	        }
			} catch(Exception e) {e.printStackTrace();}finally{super.cerrar();}
		return clientes;	
	}
	
	/**
	 * This is a soft delete: the row stays, but with activo set to 0 it drops out of llenarCombo
	 * and ListadoClientes. Every client with that business name is affected.
	 */
	public void eliminarCliente(String r){
		try
	        {
			Connection conn=super.conectar();
	        s=conn.createStatement();        
	        ps=conn.prepareStatement("update cliente set activo=0 where razonsocial=?");
	        ps.setString(1, r);
	        ps.executeUpdate();
			} catch(Exception e) {e.printStackTrace();}finally{super.cerrar();}
		}
	/**
	 * r is the current business name used in the WHERE clause, because c may carry a new one.
	 * Indexes 8 to 10 are set out of textual order but match dpto, calle and nro in the SQL.
	 */
	public void modificarCliente(Cliente c,String r){
		try
	        {
			Connection conn=super.conectar();
	        s=conn.createStatement();        
	        ps=conn.prepareStatement("update  cliente set razonsocial=?,email=?,ciudad=?,observaciones=?,telefono=?,dnicuit=?,piso=?,dpto=?,calle=?,nro=?,particular=? where razonsocial=?");
	        ps.setBoolean(11,c.isParticular());
	        ps.setString(1, c.getRazonSocial());
	        ps.setString(2, c.getEmail());
	        ps.setString(3, c.getCiudad());
	        ps.setString(4, c.getObservaciones());
	        ps.setString(5, c.getTelefono());
	        ps.setString(6, c.getDnicuit());
	        ps.setString(7, c.getPiso());
	        ps.setInt(10, c.getNro());
	        ps.setString(9, c.getCalle());
	        ps.setString(8, c.getDto());
	        ps.setString(12, r);
	        ps.executeUpdate();
			} catch(Exception e) {throw new RuntimeException(e);}finally{super.cerrar();}
	}

	/**
	 * Returns one [registration date, repair id] pair for each repair of client x's equipment. The
	 * date comes from String.valueOf, so a null date becomes the text "null".
	 */
	public String[][] llenarTabla(int x){
		 String[][]aux=null;
		try
	        {
			Connection conn=super.conectar();
			s=conn.createStatement();        
			rs=s.executeQuery("SELECT count(*) FROM cliente c,reparacion r,equipo e WHERE c.idcliente="+x+" and c.idcliente=e.CFCliente and e.nroEquipo=CFEquipo");
			while(rs.next())
				aux = new String[rs.getInt(1)][2];
			rs=s.executeQuery("SELECT r.fecharegistracion,r.idreparacion FROM cliente c,reparacion r,equipo e WHERE c.idcliente="+x+" and c.idcliente=e.CFCliente and e.nroEquipo=CFEquipo");
			int i=0;
			while(rs.next()){
				aux[i][0]=String.valueOf(rs.getDate(1));
				aux[i][1]=String.valueOf(rs.getInt(2));
				i++;
			}
			} catch(Exception e) {e.printStackTrace();}finally{super.cerrar();}
		return aux;
	}
	/**
	 * Returns name, email, phone and a composed address. For example, calle Mitre, nro 120, piso 3
	 * and dpto B give "Mitre 120- Piso: 3- Dto: B". If no row is found, all four entries stay
	 * null.
	 */
	public String[] mostrarDatos(int x){
		String[] aux=new String[4];
		try{
			Connection conn=super.conectar();
			s=conn.createStatement(); 
			rs=s.executeQuery("SELECT DISTINCTROW razonsocial,email,telefono,calle,nro,dpto,piso FROM cliente where idcliente="+x);
			while(rs.next()){
				String dir="";
				aux[0]= rs.getString(1);
				aux[1]=rs.getString(2);
				aux[2]=rs.getString(3);
				dir+=rs.getString(4)+" "+rs.getString(5);
				if(rs.getString(7)!=null)
					dir+="- Piso: "+rs.getString(7);
				if(rs.getString(6)!=null)
					dir+="- Dto: "+rs.getString(6);
				aux[3]=dir;
			}
			}catch(Exception e) {e.printStackTrace();}finally{super.cerrar();}
		return aux;
	}
	
	/**
	 * ord values 0 to 5 pick the sort column, and any other value keeps idcliente. Only
	 * "Descendente" sorts descending. op 1 keeps only particular clients, op 2 only non-particular
	 * ones, and anything else keeps all. For example, op 2, ord 1 and "Descendente" give "where
	 * activo=1 and particular=0 order by razonsocial desc".
	 */
	public ArrayList ListadoClientes(int op,int ord,String sentido){
		System.out.println(ord+" "+sentido);
		String orden=" idcliente ";
		switch(ord){
		case 0:
			orden="idcliente";
		break;
		case 1:
			orden="razonsocial";
			break;
		case 2:
			orden="dnicuit";
			break;
		case 3:
			orden="telefono";
			break;
		case 4:
			orden="email";
			break;
		case 5:
			orden="ciudad";
			break;
		default:break;
		}
		
		if(sentido.compareTo("Descendente")==0)
			sentido="desc";
		else sentido="";
		ArrayList aux= new ArrayList();
		String opcion="";
		if(op==1)
			opcion=" and particular=1";
		if(op==2)
			opcion="and particular=0 ";
		try{
			Connection conn=super.conectar();
			s=conn.createStatement(); 
			String cadena="SELECT DISTINCTROW razonsocial,email,telefono,calle,nro,dpto,piso,particular,observaciones,ciudad,dnicuit,idcliente FROM cliente where activo=1 "+opcion+" order by "+orden+" "+sentido;
			System.out.println(cadena);
			rs=s.executeQuery(cadena);
		while(rs.next()){
			// Columns are passed in the order 1, 3, 2, so the phone precedes the email among the
			// constructor's arguments. The id is set separately afterwards.
			Cliente c=new Cliente(rs.getString(1),rs.getString(3),rs.getString(2),rs.getString(4),rs.getInt(5),rs.getString(6),rs.getString(7),rs.getBoolean(8),rs.getString(9),rs.getString(10),rs.getString(11));
			c.setNrocliente(rs.getInt(12));
			aux.add(c);
		}
			}catch(Exception e) {e.printStackTrace();}finally{super.cerrar();}
		return aux;
	}
	/**
	 * Returns a flat list with four entries per repair, newest first: the converted date, the
	 * repair id, the equipment id and the state name. Two repairs give 8 elements, so callers must
	 * read it in steps of four.
	 */
	public ArrayList getReparaciones(int cod){
		ArrayList aux= new ArrayList();
		try{
			Connection conn=super.conectar();
			s=conn.createStatement(); 
			rs=s.executeQuery("SELECT  r.fecharegistracion,r.idreparacion,r.cfequipo,e.nombre FROM cliente c,reparacion r,equipo eq,estadoreparacion e where  c.idcliente=eq.cfcliente and eq.idequipo=r.cfequipo and r.cfestado=e.idestado and c.idcliente="+cod+" order by r.fecharegistracion desc");
		while(rs.next()){
			aux.add(new Calendario().convertirSqlNormal(rs.getString(1)));
			aux.add(String.valueOf(rs.getInt(2)));
			aux.add(String.valueOf(rs.getInt(3)));
			aux.add(rs.getString(4));
		}
			}catch(Exception e) {e.printStackTrace();}finally{super.cerrar();}
		return aux;
	}
	
	/**
	 * Builds an HTML fragment with one line ending in <br> per repair, newest first. It returns an
	 * empty string when the client has none.
	 */
	public String getReparacionesyEquipos(int cod){
		String aux= new String();
		try{
			Connection conn=super.conectar();
			s=conn.createStatement(); 
			rs=s.executeQuery("SELECT  r.idreparacion,r.cfequipo FROM cliente c,reparacion r,equipo eq where  c.idcliente=eq.cfcliente and eq.idequipo=r.cfequipo  and c.idcliente="+cod+" order by r.fecharegistracion desc");
		while(rs.next()){
			aux+="Reparacion Nro: "+rs.getInt(1)+" (Equipo "+rs.getInt(2)+")<br>";
		}
			}catch(Exception e) {e.printStackTrace();}finally{super.cerrar();}
		return aux;
	}
	
	/**
	 * Returns one [name, id] pair per city, sorted by name, with the id read as a string.
	 */
	public String[][] mostrarCiudad(){
		String[][] aux = null;
		try{
			Connection conn=super.conectar();
			s=conn.createStatement();
			rs=s.executeQuery("select count(*) from ciudad c order by c.nombre");
			while(rs.next()){
				aux = new String[rs.getInt(1)][2];
			}
			rs=s.executeQuery("select c.nombre,c.idciudad from ciudad c order by c.nombre");
			int i=0;
			while(rs.next()){
				aux[i][0] = rs.getString(1);
				aux[i][1] = String.valueOf(rs.getString(2));
				i++;
			}
		}catch(Exception e){e.printStackTrace();}finally{super.cerrar();}
		return aux;
	}
	
	/**
	 * Same two-step fill as mostrarCiudad, limited to the neighborhoods whose CFCiudad equals x.
	 */
	public String[][] mostrarBarrio(int x){
		String[][] aux = null;
		try{
			Connection conn=super.conectar();
			s=conn.createStatement();
			rs=s.executeQuery("select count(*) from barrio b where b.CFCiudad = "+x+" order by b.nombre ");
			while(rs.next()){
				aux = new String[rs.getInt(1)][2];
			}
			rs=s.executeQuery("select b.nombre,b.idbarrio from barrio b where b.CFCiudad = "+x+" order by b.nombre ");
			int i=0;
			while(rs.next()){
				aux[i][0] = rs.getString(1);
				aux[i][1] = String.valueOf(rs.getString(2));
				i++;
			}
		}catch(Exception e){e.printStackTrace();}finally{super.cerrar();}
		return aux;
	}

}
