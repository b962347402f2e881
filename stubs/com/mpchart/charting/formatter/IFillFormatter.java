// Stand-in for the chart library's formatter.IFillFormatter (MPAndroidChart, renamed com.mpchart.charting):
// where the filled area under a line ends. The data provider type is the tree's app.chart2.LineChartView.
package com.mpchart.charting.formatter;

import app.chart2.LineChartView;

import com.mpchart.charting.data.LineDataSet;

public interface IFillFormatter {
    float getFillLinePosition(LineDataSet dataSet, LineChartView dataProvider);
}
