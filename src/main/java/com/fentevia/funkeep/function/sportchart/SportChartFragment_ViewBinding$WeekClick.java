/*
 * Debounced click listener for the week text tab: doClick forwards the view to
 * SportChartFragment.onViewClick, which picks the action by view id.
 */
package com.fentevia.funkeep.function.sportchart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SportChartFragment_ViewBinding$WeekClick extends DebouncingOnClickListener {
  public final SportChartFragment fragment;

  public SportChartFragment_ViewBinding$WeekClick(SportChartFragment fragment) {
      this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
      fragment.onViewClick(view);
  }
}
