package app.chart2;

import o6.j;

/**
 * Carries every typed chart contract at once, plus its combined data.
 */
public interface CombinedChartView
        extends LineChartView, BarChartView, BubbleChartView, CandleChartView, ScatterChartView {
    j getCombinedData();
}
