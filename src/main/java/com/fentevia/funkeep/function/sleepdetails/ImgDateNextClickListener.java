/*
 * Forwards a debounced click on the next-date arrow to SleepDetailFragment.onViewClick, which
 * picks the action by the clicked view's id.
 */
package com.fentevia.funkeep.function.sleepdetails;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ImgDateNextClickListener extends DebouncingOnClickListener {
  /**
   * Fragment that receives every click; it is fixed when the listener is built and is never
   * cleared here.
   */
  public final SleepDetailFragment fragment;

  public ImgDateNextClickListener(SleepDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
