/*
 * Forwards a debounced click on the week text tab to SleepDetailFragment.onViewClick, which
 * highlights that tab and calls the presenter's onComplete.
 */
package com.fentevia.funkeep.function.sleepdetails;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TabWeekClickListener extends DebouncingOnClickListener {
  public final SleepDetailFragment fragment;

  public TabWeekClickListener(SleepDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
