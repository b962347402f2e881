/*
 * Debounced click handler that PortraitFragment_ViewBinding attaches to the third male portrait
 * image; it passes the clicked view to PortraitFragment.onViewClick.
 */
package com.fentevia.funkeep.function.portrait;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class Male3ClickListener extends DebouncingOnClickListener {
  public final PortraitFragment fragment;

  public Male3ClickListener(PortraitFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClick(view);
  }
}
