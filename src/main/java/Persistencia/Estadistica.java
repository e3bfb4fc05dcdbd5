/*
 * Counts repairs for chart data, filtering reparacion by fecharegistracion with inclusive BETWEEN
 * ranges. Each count runs in its own connection and try block, so a failed query leaves its slot
 * at 0 while the others are still filled. Results are plain int arrays whose slot meanings are
 * fixed by position.
 */
package Persistencia;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class Estadistica extends ConexionBD{
	
        private Statement s;
	private PreparedStatement ps;
	private ResultSet rs;
	
	/**
	 * Returns [all repairs, delivered on or before the estimated date, the rest, CFEstado 4] for
	 * the range, the third slot computed as total minus the other two; e.g. 20 total, 12 on time
	 * and 3 in state 4 give [20, 12, 5, 3].
	 */
	public int [] tortaTerminadasTiempo(Date desde, Date hasta){
		int [] reparaciones = new int[4];
		
		try{
			Connection conn = super.conectar();
			s = conn.createStatement();
			// java.sql.Date.toString gives yyyy-mm-dd, the text placed between the quotes.
			String consulta ="select count(*) from reparacion r where r.fecharegistracion BETWEEN '"+desde+"' AND '"+hasta+"'";
			rs = s.executeQuery(consulta);
			while(rs.next()){
                            reparaciones[0]=rs.getInt(1);
			}
		}catch(Exception e){
                    e.printStackTrace();
		} finally {
                    super.cerrar();
		}
                
                try{
			Connection conn = super.conectar();
			s = conn.createStatement();
			// A NULL delivery date fails the >= comparison, so such a repair is not counted here
			// and lands in slot 2 unless it is in state 4.
			rs=s.executeQuery("SELECT count(*) from reparacion r where r.fecharegistracion between '"+desde+"' and '"+hasta+"' and r.fechaestimadaentrega >= r.fecharealentrega");
			while(rs.next()){
                            reparaciones[1]=rs.getInt(1); 
			}
		}catch(Exception e){
                    e.printStackTrace();
		} finally {
                    super.cerrar();
		}
                
                try{
			Connection conn = super.conectar();
			s = conn.createStatement();
			rs=s.executeQuery("SELECT count(*) from reparacion r where r.fecharegistracion between '"+desde+"' and '"+hasta+"' and r.CFEstado = 4");
			while(rs.next()){
                            reparaciones[3]=rs.getInt(1);
			}
		}catch(Exception e){
                    e.printStackTrace();
                } finally {
                    super.cerrar();
                }
                reparaciones[2]=(reparaciones[0]-reparaciones[1]-reparaciones[3]);
		return reparaciones;
	}
	
	/**
	 * Tallies repairs into a cantAno x 12 grid, row = year - anoDesde and column = month - 1; a
	 * repair in month 3 of year anoDesde + 1 increments [1][2]. A year outside the grid throws,
	 * and the catch ends the tally with later rows uncounted.
	 */
	public int[][] tiempoReparaMensuales(Date desde, Date hasta, int cantAno, int anoDesde) {
		int [][] reparaMensuales = new int[cantAno][12];
		try{
			Connection conn = super.conectar();
			s = conn.createStatement();
			rs=s.executeQuery("SELECT fecharegistracion from reparacion  where fecharegistracion between '"+desde+"' and '"+hasta+"'");
			while(rs.next()){
				String fecha=rs.getString(1);
				int index1=0,index2=0;
				// index1 keeps the first '-' and index2 the last one after it; index1 == 0 doubles
				// as "not found yet", since a date string does not start with '-'.
				for(int i=0;i<fecha.length();i++){
					if(fecha.charAt(i)=='-'){
						if(index1==0)
							index1=i;
						else
							index2=i;
					}//fin IF
				}//fin For
				String ano=fecha.substring(0, index1),mes=fecha.substring(index1+1,index2);
				int anno=Integer.parseInt(ano),mess=Integer.parseInt(mes);
				reparaMensuales[anno-anoDesde][mess-1]++;
			}
		}catch(Exception e){
			e.printStackTrace();
		} finally {
			super.cerrar();
		}
		return reparaMensuales;
	}

	/**
	 * Counts repairs registered in month mes of year ano as [finished on or before the estimated
	 * finish, finished after it, CFEstado 4]; repairs with a NULL finish date fall in neither of
	 * the first two.
	 */
	public int [] barraComparaMes(String mes, String ano) {
		int [] reparaciones = new int[3];
		// The range is built as text from day 01 to day 31 whatever the month's length, so with
		// mes "03" it reads ano-03-01 to ano-03-31.
		String desde=ano+"-"+mes+"-01", hasta=ano+"-"+mes+"-31";
		try{
			Connection conn = super.conectar();
			ps = conn.prepareStatement("SELECT count(*) from reparacion r where r.fecharegistracion between ? and ? and r.fechaestimadafinalizacion >= r.fecharealfinalizacion");
			ps.setString(1,desde);
			ps.setString(2,hasta);
			rs=ps.executeQuery();
			while(rs.next()){
				reparaciones[0]=rs.getInt(1);
			}
		}catch(Exception e){
			e.printStackTrace();
		} finally {
			super.cerrar();
		}
		try{
			Connection conn = super.conectar();
			ps = conn.prepareStatement("SELECT count(*) from reparacion r where r.fecharegistracion between ? and ? and r.fechaestimadafinalizacion < r.fecharealfinalizacion");
			ps.setString(1,desde);
			ps.setString(2,hasta);
			rs=ps.executeQuery();
			while(rs.next()){
				reparaciones[1]=rs.getInt(1);
			}
		}catch(Exception e){
			e.printStackTrace();
		} finally {
			super.cerrar();
		}
		try{
			Connection conn = super.conectar();
			ps = conn.prepareStatement("SELECT count(*) from reparacion r where r.fecharegistracion between ? and ? and r.CFEstado = 4");
			ps.setString(1,desde);
			ps.setString(2,hasta);
			rs=ps.executeQuery();
			while(rs.next()){
				reparaciones[2]=rs.getInt(1);
			}
		}catch(Exception e){
			e.printStackTrace();
		} finally {
			super.cerrar();
		}
		System.out.println(reparaciones[0]+"-"+reparaciones[1]+"-"+reparaciones[2]);
		return reparaciones;
	}
}
