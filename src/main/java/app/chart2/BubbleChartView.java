package app.chart2;

import com.mpchart.charting.data.BubbleData;

/**
 * Chart view that also exposes its bubble data.
 */
public interface BubbleChartView extends ChartView {
    /**
     * Returns the bubble data object of the chart.
     */
    BubbleData getBubbleData();
}
