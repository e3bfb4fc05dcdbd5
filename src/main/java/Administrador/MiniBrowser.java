/*
 * Empty JFrame subclass whose main method does nothing.
 */
package Administrador;

import javax.swing.JFrame;

public class MiniBrowser extends JFrame {

    public static void main(String[] args) {
    }
}
