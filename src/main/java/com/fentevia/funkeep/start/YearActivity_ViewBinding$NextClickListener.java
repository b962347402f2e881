/*
 * Forwards taps on a bound view to YearActivity.onClick; Butter Knife's debouncing base drops
 * further taps until the pending one has been handled.
 */
package com.fentevia.funkeep.start;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class YearActivity_ViewBinding$NextClickListener extends DebouncingOnClickListener {
  public final YearActivity activity;

  public YearActivity_ViewBinding$NextClickListener(YearActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
