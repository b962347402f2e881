package app.chart2;

import com.mpchart.charting.data.LineData;

/**
 * Chart view that also exposes its line data.
 */
public interface LineChartView extends ChartView {
    /**
     * Returns the line data object this chart is currently representing.
     */
    LineData getLineData();
}
