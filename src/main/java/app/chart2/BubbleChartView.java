package app.chart2;

import o6.g;

/**
 * Chart view that also exposes its bubble data.
 */
public interface BubbleChartView extends ChartView {
    /**
     * Returns the bubble data object of the chart.
     */
    g getBubbleData();
}
