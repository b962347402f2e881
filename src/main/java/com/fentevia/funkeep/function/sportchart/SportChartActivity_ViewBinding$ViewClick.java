/*
 * Debounced click listener for the activity's toolbar title: doClick forwards the clicked view to
 * SportChartActivity.onViewClick, which opens the sport drop-down.
 */
package com.fentevia.funkeep.function.sportchart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SportChartActivity_ViewBinding$ViewClick extends DebouncingOnClickListener {
  public final SportChartActivity activity;

  public SportChartActivity_ViewBinding$ViewClick(SportChartActivity activity) {
      this.activity = activity;
  }

  @Override
  public void doClick(View view) {
      activity.onViewClick(view);
  }
}
