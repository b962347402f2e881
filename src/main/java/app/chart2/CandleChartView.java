package app.chart2;

import com.mpchart.charting.data.CandleData;

/**
 * Chart view that also exposes its candle data.
 */
public interface CandleChartView extends ChartView {
    /**
     * Returns the candle data object that is set as data for the chart.
     */
    CandleData getCandleData();
}
