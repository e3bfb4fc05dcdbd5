/*
 * Fills combos with the repairs or equipment registered between two dates. Each object is rebuilt
 * from the flat string list returned by ReparacionPers or EquipoPers. Each list is read in
 * fixed-size groups, and only complete groups are added to the combo.
 */
package Encargado;

import Entidades.Equipo;
import Entidades.Reparacion;

import Persistencia.EquipoPers;
import Persistencia.ReparacionPers;

import java.util.Iterator;

import javax.swing.JComboBox;

public class GestorReparaciones {
    private PrincipalEncargado encargado;
    private ReparacionPers reparacionpersistente;
    
    public GestorReparaciones(PrincipalEncargado p) {
        encargado=p;
        reparacionpersistente=new ReparacionPers();
    }
    
     /**
      * Reads groups of three strings: registration date, repair number and equipment number.
      * Example: [d, 7, 3] adds a Reparacion numbered 7 with Equipo 3. A non-integer number makes
      * parseInt throw, and a trailing partial group is dropped.
      */
     public void ReparacionesFecha(String desde,String hasta,JComboBox jComboBox2){
            jComboBox2.removeAllItems();
            Iterator i=new ReparacionPers().getReparacionesFecha(desde,hasta).iterator();
            String e;
            Reparacion r=null;
            int num=0;
            while (i.hasNext()){
                e=(String) i.next();                
                switch(num){
                    case 0: r=new Reparacion(); r.setFechaRegistracion(e); break;
                    case 1: r.setNumero(Integer.parseInt(e)); break;
                    case 2: r.setEquipo(new Equipo(Integer.parseInt(e))); break;                        
                }
                num++;
                // Adding and resetting here ensures each group of three becomes exactly one combo
                // item.
                if(num==3){
                    jComboBox2.addItem(r);
                    System.out.println("si!");
                    num=0;
                }
           }
    }
    
     /**
      * Reads groups of two strings: registration date, then equipment number. A leftover single
      * string at the end is dropped, and a non-integer number makes parseInt throw.
      */
     public void EquiposFecha(String desde,String hasta,JComboBox jComboBox2){
            jComboBox2.removeAllItems();
            Iterator i=new EquipoPers().getEquiposFecha(desde,hasta).iterator();
            String e;
            Equipo equipo=null;
            int num=0;
            while (i.hasNext()){
                e=(String) i.next();                
                switch(num){
                    case 0: equipo=new Equipo(); equipo.setFecharegistracion(e); break;
                    case 1: equipo.setNumero(Integer.parseInt(e)); break;                       
                }
                num++;
                if(num==2){
                    jComboBox2.addItem(equipo);
                    num=0;
                }
           }
    }
    
}
