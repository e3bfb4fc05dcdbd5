package Extras;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * Test helper: closes every modal dialog the code under test opens and keeps the text it showed.
 */
public class Dialogos {

    private static final List<String> textos = new ArrayList<String>();

    static {
        new Timer(100, new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal()) {
                        StringBuilder sb = new StringBuilder();
                        texto(w, sb);
                        synchronized (textos) {
                            textos.add(sb.toString());
                        }
                        w.setVisible(false);
                    }
                }
            }
        }).start();
    }

    private static void texto(Component c, StringBuilder sb) {
        if (c instanceof JOptionPane) {
            sb.append(((JOptionPane) c).getMessage()).append(' ');
        } else if (c instanceof JLabel) {
            sb.append(((JLabel) c).getText()).append(' ');
        }
        if (c instanceof Container) {
            for (Component h : ((Container) c).getComponents()) {
                texto(h, sb);
            }
        }
    }

    /** Starts closing dialogs and forgets what was shown so far. */
    public static void limpiar() {
        synchronized (textos) {
            textos.clear();
        }
    }

    /** Everything the closed dialogs showed since limpiar, one entry a dialog. */
    public static String mostrados() {
        synchronized (textos) {
            return textos.toString();
        }
    }
}
