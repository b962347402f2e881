// Stand-in for the chart library's data.ScatterData (MPAndroidChart, renamed com.mpchart.charting); only named as a
// type by the tree's app.chart2.ScatterChartView.
package com.mpchart.charting.data;

import java.util.List;

public class ScatterData extends BarLineScatterCandleBubbleData<DataSet<Entry>> {

    public ScatterData(List<DataSet<Entry>> dataSets) {
        super(dataSets);
    }
}
