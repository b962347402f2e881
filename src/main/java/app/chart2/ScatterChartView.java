package app.chart2;

import o6.q_2;

/**
 * Chart view that also exposes its scatter data.
 */
public interface ScatterChartView extends ChartView {
    /**
     * Returns the scatter data object this chart is currently representing.
     */
    q_2 getScatterData();
}
