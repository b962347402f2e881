// Stand-in for the chart library's data.CandleData (MPAndroidChart, renamed com.mpchart.charting); only named as a
// type by the tree's app.chart2.CandleChartView.
package com.mpchart.charting.data;

import java.util.List;

public class CandleData extends BarLineScatterCandleBubbleData<DataSet<Entry>> {

    public CandleData(List<DataSet<Entry>> dataSets) {
        super(dataSets);
    }
}
