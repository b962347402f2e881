// Stand-in for the chart library's interfaces.dataprovider.ChartInterface (MPAndroidChart, renamed
// com.mpchart.charting): the common chart view contract extended by the tree's app.chart2.ChartView.
package com.mpchart.charting.interfaces.dataprovider;

public interface ChartInterface {
    int getWidth();

    int getHeight();
}
