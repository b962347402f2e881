package app.chart2;

import com.mpchart.charting.data.ScatterData;

/**
 * Chart view that also exposes its scatter data.
 */
public interface ScatterChartView extends ChartView {
    /**
     * Returns the scatter data object this chart is currently representing.
     */
    ScatterData getScatterData();
}
