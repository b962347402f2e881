package app.chart2;

import com.mpchart.charting.data.BarData;

/**
 * Chart view with bar-specific drawing options and access to its bar data.
 */
public interface BarChartView extends ChartView {
    /**
     * Returns true if a shadow is drawn behind each bar, false otherwise.
     */
    boolean isDrawBarShadowEnabled();

    /**
     * Returns true if the highlight overlay is drawn for the complete stack of
     * a stacked bar, or only the touched segment.
     */
    boolean isHighlightFullBarEnabled();

    /**
     * If this method returns true, values are drawn above bars, else below
     * bars.
     */
    boolean isDrawValueAboveBar();
    /**
     * Returns the bar data object of the chart.
     */
    BarData getBarData();
}
