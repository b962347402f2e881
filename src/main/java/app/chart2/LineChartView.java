package app.chart2;

import o6.l;

/**
 * Chart view that also exposes its line data.
 */
public interface LineChartView extends ChartView {
    /**
     * Returns the line data object this chart is currently representing.
     */
    l getLineData();
}
