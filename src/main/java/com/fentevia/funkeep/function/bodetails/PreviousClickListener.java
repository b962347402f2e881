package com.fentevia.funkeep.function.bodetails;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for the previous-date arrow; it passes the clicked view to the
 * fragment's onViewClick, which branches on the view's id.
 */
public final class PreviousClickListener extends DebouncingOnClickListener {
  public final BODetailFragment target;

  public PreviousClickListener(BODetailFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onViewClick(p0);
  }
}
