/*
 * Offers a modal date picker dialog around a JCalendar whose year cannot go past the current year,
 * plus string helpers for dates and times. The band field records how the dialog was closed: the
 * Aceptar button leaves it 1 and disposes, and the close box sets it 2. Afterward generarFecha
 * reads band and returns dd/mm/yyyy, "x" or null. generarFechaSQL and convertirSqlNormal convert
 * between that slash form and a year-first dash form.
 */
package Extras;

import com.toedter.calendar.JCalendar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;

/**
 * Clase para Generar la fecha
 * acerca de fecha
 *
 */

public class Calendario extends JDialog {

    JCalendar c;
    /**
     * Closing state read by generarFecha: 1 at start and after Aceptar, 2 after the window is
     * closed from its frame.
     */
    int band=1;
    private JButton jButton1;
    private JPanel jPanel1;
    private JPanel jPanel2;

    /**
     * initComponents must run first so that jPanel2 exists before the calendar is added to it.
     */
    public Calendario(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
      c = new JCalendar();
       jPanel2.add(c);
       jPanel2.updateUI();
        c.setWeekOfYearVisible(false);
        // Caps the year chooser at the year it shows when the dialog is created, so later years
        // cannot be picked.
        c.getYearChooser().setMaximum(c.getYearChooser().getYear());
    
    }
/**
 * Does not call initComponents, so only c exists and the dialog has no content. generarFecha, the
 * year and month getters and the string converters still work.
 */
public Calendario(){
    c = new JCalendar();
        c.getYearChooser().setMaximum(c.getYearChooser().getYear());

}
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Seleccione la Fecha");
        // Modal, so a caller's setVisible(true) blocks until the dialog is disposed or closed, and
        // generarFecha can be read after that.
        setModal(true);
        // Keeps the dialog in front: gaining focus makes it always on top, and losing focus calls
        // toFront.
        addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                formFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                formFocusLost(evt);
            }
        });
        // Only the close box sets band to 2; DISPOSE_ON_CLOSE then removes the window.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jPanel2.setLayout(new java.awt.BorderLayout());

        jPanel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(51, 0, 204)));

        jButton1.setText("Aceptar");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // jPanel2 is held at a fixed preferred size of 228 by 191, with the button below it
        // indented 80 pixels.
        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(80, 80, 80)
                        .add(jButton1))
                    .add(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .add(jPanel2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 228, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(18, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 191, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jButton1)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>

    private void formFocusLost(java.awt.event.FocusEvent evt) {
        this.toFront();
    }

    /**
     * Turns year-month-day into day/month/year by finding the two dashes. For a ten-character
     * yyyy-mm-dd the dashes sit at 4 and 7, giving substrings 0..4, 5..7 and from 8. Parts are
     * copied unpadded.
     */
    public String convertirSqlNormal(String fd)
    {
        int index1=0;
        int index2=0;
        for(int i=0; i<fd.length(); i++)
            {
                if(fd.charAt(i)=='-')
                {
                    if(index1==0)
                        index1=i;
                    else
                        index2=i;
                }    
            }
                    String ano=fd.substring(0, index1);
                    String mes=fd.substring(index1+1, index2);
                    String dia=fd.substring(index2+1);
                    return dia + "/" + mes + "/" + ano;

    }
    
    /**
     * Returns the current time as HH:mm:ss on a 24-hour clock, padding each part below 10 with a
     * zero, so 7 h 5 min 30 s gives 07:05:30.
     */
    public String generarHora()
    {
        String horax="";
        String minx="";
        String segx="";
        Calendar g = Calendar.getInstance();
        Integer hora = g.get(Calendar.HOUR_OF_DAY); 
        Integer min = g.get(Calendar.MINUTE); 
        Integer seg = g.get(Calendar.SECOND); 
        
        if(hora<10)
            horax= "0" + hora;
        else
            horax= hora + "";
        if(min<10)
            minx= "0" + min;
        else
            minx= min + "";
        if(seg<10)
            segx= "0" + seg;
        else
            segx= seg + "";
        return horax + ":" + minx + ":" + segx;
    }
    
    private void formFocusGained(java.awt.event.FocusEvent evt) {
        this.setAlwaysOnTop(true);
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        band=2;
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        band = 1;
        this.dispose();
    }

    /**
     * Builds day/month/year from the choosers and pads day and month to two digits. The month
     * chooser counts from 0, hence the +1, so a chooser value of 0 becomes 01.
     */
    public String generarFecha() {
        if (band == 1) {
            int dia = c.getDayChooser().getDay();
            int mes = c.getMonthChooser().getMonth() + 1;
            String d =""+dia;
            String m =""+mes;
            if(dia<10)
               d="0"+dia;
            if(mes<10)
               m="0"+mes;
          
            return d + "/" + m + "/" + c.getYearChooser().getYear();
        } else if (band == 2) {
            return "x";
        } 
        return null;
    }

    public int anoFecha() {
        return c.getYearChooser().getYear();
    }
    public int mesFecha() {
       // Returns the chooser's raw 0-based month, unlike generarFecha, which adds 1.
       return c.getMonthChooser().getMonth();
    }
    /**
     * Lists the selected year and the nine years before it, newest first: for year Y the list is
     * Y, Y-1 … Y-9, as Integer values.
     */
    public ArrayList ultimos10años()
    {
        ArrayList aux= new ArrayList();
        for(int i=0; i<10; i++)
            aux.add(c.getYearChooser().getYear()-i);
        return aux;
    }
    /**
     * Reorders generarFecha's dd/mm/yyyy into yyyy-mm-dd. The slashes are at 2 and 5, so the day
     * is 0..2, the month 3..5 and the year from 6.
     */
    public String generarFechaSQL()
    {
       String fd=generarFecha();
       int index1=0;
        int index2=0;
        for(int i=0; i<fd.length(); i++)
            {
                if(fd.charAt(i)=='/')
                {
                    if(index1==0)
                        index1=i;
                    else
                        index2=i;
                }    
            }
                    String dia=fd.substring(0, index1);
                    String mes=fd.substring(index1+1, index2);
                    String ano=fd.substring(index2+1);
                    return ano + "-" + mes + "-" + dia;
    }
    /**
     * Does the same reordering as the no-argument form on a caller's day/month/year string,
     * copying its parts unpadded.
     */
    public String generarFechaSQL(String fd)
    {
       
       int index1=0;
        int index2=0;
        for(int i=0; i<fd.length(); i++)
            {
                if(fd.charAt(i)=='/')
                {
                    if(index1==0)
                        index1=i;
                    else
                        index2=i;
                }    
            }
                    String dia=fd.substring(0, index1);
                    String mes=fd.substring(index1+1, index2);
                    String ano=fd.substring(index2+1);
                    return ano + "-" + mes + "-" + dia;
    }

}
