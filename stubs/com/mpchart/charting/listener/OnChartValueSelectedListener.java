// Stand-in for the chart library's listener.OnChartValueSelectedListener (MPAndroidChart, renamed
// com.mpchart.charting): tap on an entry, or on no entry.
package com.mpchart.charting.listener;

import com.mpchart.charting.data.Entry;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e);

    void onNothingSelected();
}
