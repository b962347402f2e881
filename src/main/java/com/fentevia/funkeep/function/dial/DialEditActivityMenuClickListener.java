/*
 * Forwards a debounced click on the edit screen's menu view to DialEditActivity.onViewClick, so
 * rapid repeat taps are dropped.
 */
package com.fentevia.funkeep.function.dial;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DialEditActivityMenuClickListener extends DebouncingOnClickListener {
  private final DialEditActivity activity;

  public DialEditActivityMenuClickListener(DialEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    this.activity.onViewClick(p0);
  }
}
