/*
 * Builds and shows a window holding a horizontal stacked bar chart of student counts per game,
 * split into girls and boys. The constructor gets fixed values from createDataset and passes them
 * to createChart for styling. It then wraps the chart in a ChartPanel that becomes the frame's
 * content, and main packs, centers and shows the frame.
 */
package Administrador;

import java.awt.Dimension;
import java.awt.Font;
import java.text.DecimalFormat;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.ui.ApplicationFrame;
import org.jfree.ui.RefineryUtilities;

public class StackedBarChart extends ApplicationFrame {

    public StackedBarChart(final String title) {
        super(title);
        final CategoryDataset dataset = createDataset();
        final JFreeChart chart = createChart(dataset);
        final ChartPanel chartPanel = new ChartPanel(chart);
        // pack in main uses this preferred size, so the window opens around a chart area of 500 by
        // 270 pixels.
        chartPanel.setPreferredSize(new Dimension(500, 270));
        setContentPane(chartPanel);
    }

    /**
     * Returns two series, Girls and Boys, each with a value for the same five game categories;
     * because the chart stacks series, each bar's length is the sum of both, for example Badminton
     * reaches 40 + 30 = 70.
     */
    private CategoryDataset createDataset() {
        final String girls = "Girls";
        final String boys = "Boys";

        final String chess = "Chess";
        final String cricket = "Cricket";
        final String football = "FootBall";
        final String bad = "Badminton";
        final String hock = "Hockey";

        final DefaultCategoryDataset result = new DefaultCategoryDataset();
        // addValue takes the value, the row (series) key and the column (category) key; adding
        // another value under the same pair replaces the first instead of adding to it.
        result.addValue(10, girls, chess);
        result.addValue(15, boys, chess);
        result.addValue(17, girls, cricket);
        result.addValue(23, boys, cricket);
        result.addValue(25, girls, football);
        result.addValue(20, boys, football);
        result.addValue(40, girls, bad);
        result.addValue(30, boys, bad);
        result.addValue(35, girls, hock);
        result.addValue(32, boys, hock);
        return result;
    }

    private JFreeChart createChart(final CategoryDataset dataset) {
        final JFreeChart chart = ChartFactory.createStackedBarChart(
            "Stacked Bar Chart",        // chart title
            "Games",                // domain axis label
            "No. of students",                   // range axis label
            dataset,                  // data
            PlotOrientation.HORIZONTAL,  // orientation
            true,                     // include legend
            true,                     // tooltips
            false                     // urls
        );
        final CategoryPlot plot = chart.getCategoryPlot();
        final NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        // Integer tick units keep the student-count axis from showing fractional ticks.
        rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());

        final BarRenderer renderer = (BarRenderer) plot.getRenderer();
        // The pattern "##" prints values without decimals, and the "{2}" template below selects
        // the item's value, so each bar segment is labelled with its count, such as 23.
        final DecimalFormat decimalFormat = new DecimalFormat("##");
        renderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", decimalFormat));
        renderer.setItemLabelsVisible( true);
        renderer.setItemLabelFont(new Font("Tahoma", Font.BOLD, 8));

        chart.getCategoryPlot().setRenderer(renderer);
        chart.getCategoryPlot().setDomainGridlinesVisible(true);
        return chart;
    }

    public static void main(final String[] args) {
        final StackedBarChart demo = new StackedBarChart(
            "Stacked Bar Chart");

        demo.pack();
        RefineryUtilities.centerFrameOnScreen(demo);
        demo.setVisible(true);
    }

}
