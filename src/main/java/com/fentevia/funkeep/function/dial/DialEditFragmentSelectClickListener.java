/*
 * Forwards a debounced click on the select-image button to DialEditFragment.onViewClick, where its
 * view id starts the gallery picker.
 */
package com.fentevia.funkeep.function.dial;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DialEditFragmentSelectClickListener extends DebouncingOnClickListener {
  private final DialEditFragment fragment;

  public DialEditFragmentSelectClickListener(DialEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    this.fragment.onViewClick(p0);
  }
}
