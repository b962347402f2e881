package app.chart2;

import app.chart.config.i_2;

import o6.c;

import w6.g;

/**
 * Common chart contract that every typed chart view here extends.
 */
public interface ChartView extends r6.e_2 {
    g getHighlightByTouchPoint(i_2.a_2 side);
    void setOnChartValueSelectedListener(i_2.a_2 side);
    c getData();
    float getHighestVisibleX();
    /**
     * Returns the lowest x-index that is visible in the chart.
     */
    float getLowestVisibleX();
}
