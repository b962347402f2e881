/*
 * Forwards a debounced click on the reset button to DialEditFragment.onViewClick, which tells it
 * apart from the select button by view id.
 */
package com.fentevia.funkeep.function.dial;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DialEditFragmentRestClickListener extends DebouncingOnClickListener {
  private final DialEditFragment fragment;

  public DialEditFragmentRestClickListener(DialEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    this.fragment.onViewClick(p0);
  }
}
