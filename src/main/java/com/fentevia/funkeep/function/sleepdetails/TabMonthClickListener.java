/*
 * Forwards a debounced click on the month text tab to SleepDetailFragment.onViewClick, which
 * highlights that tab and calls the presenter's onRefresh.
 */
package com.fentevia.funkeep.function.sleepdetails;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TabMonthClickListener extends DebouncingOnClickListener {
  public final SleepDetailFragment fragment;

  public TabMonthClickListener(SleepDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
