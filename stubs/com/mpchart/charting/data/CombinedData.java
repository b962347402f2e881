// Stand-in for the chart library's data.CombinedData (MPAndroidChart, renamed com.mpchart.charting); only named as
// a type by the tree's app.chart2.CombinedChartView.
package com.mpchart.charting.data;

import java.util.List;

public class CombinedData extends BarLineScatterCandleBubbleData<DataSet<? extends Entry>> {

    public CombinedData(List<DataSet<? extends Entry>> dataSets) {
        super(dataSets);
    }
}
