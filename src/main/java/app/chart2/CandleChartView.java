package app.chart2;

import o6.h_2;

/**
 * Chart view that also exposes its candle data.
 */
public interface CandleChartView extends ChartView {
    /**
     * Returns the candle data object that is set as data for the chart.
     */
    h_2 getCandleData();
}
