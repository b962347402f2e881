/*
 * Joins all five single-type chart views with access to combined data.
 */
package app.chart2;

import com.mpchart.charting.data.CombinedData;

public interface CombinedChartView
        extends LineChartView, BarChartView, BubbleChartView, CandleChartView, ScatterChartView {
    CombinedData getCombinedData();
}
