// Stand-in for the chart library's data.BubbleData (MPAndroidChart, renamed com.mpchart.charting); only named as a
// type by the tree's app.chart2.BubbleChartView.
package com.mpchart.charting.data;

import java.util.List;

public class BubbleData extends BarLineScatterCandleBubbleData<DataSet<Entry>> {

    public BubbleData(List<DataSet<Entry>> dataSets) {
        super(dataSets);
    }
}
