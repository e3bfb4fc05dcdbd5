package com.birosoft.liquid;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.plaf.metal.MetalLookAndFeel;

/*
 * Stand-in for the Liquid look and feel, which no package registry serves. It hands on to the
 * JDK's Metal look and feel; setLiquidDecorations turns on the look and feel's own window
 * decorations for the frames and dialogs made afterwards.
 */
public class LiquidLookAndFeel extends MetalLookAndFeel {

    public static void setLiquidDecorations(boolean decorar) {
        JFrame.setDefaultLookAndFeelDecorated(decorar);
        JDialog.setDefaultLookAndFeelDecorated(decorar);
    }

    @Override
    public String getName() {
        return "Liquid";
    }

    @Override
    public String getID() {
        return "Liquid";
    }
}
