/*
 * Forwards a debounced click on the previous-date arrow to SleepDetailFragment.onViewClick, which
 * then dispatches on the view id.
 */
package com.fentevia.funkeep.function.sleepdetails;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ImgDatePreviousClickListener extends DebouncingOnClickListener {
  /**
   * Fragment that receives every click; it is fixed when the listener is built and is never
   * cleared here.
   */
  public final SleepDetailFragment fragment;

  public ImgDatePreviousClickListener(SleepDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
