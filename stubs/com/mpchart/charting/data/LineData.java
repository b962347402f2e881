// Stand-in for the chart library's data.LineData (MPAndroidChart, renamed com.mpchart.charting).
package com.mpchart.charting.data;

import java.util.List;

public class LineData extends BarLineScatterCandleBubbleData<LineDataSet> {

    public LineData(List<LineDataSet> dataSets) {
        super(dataSets);
    }
}
