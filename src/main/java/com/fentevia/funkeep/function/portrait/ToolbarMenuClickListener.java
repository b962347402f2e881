/*
 * Debounced click handler for PortraitActivity's toolbar menu text; it passes the clicked view to
 * PortraitActivity.onViewClick, which saves the portrait.
 */
package com.fentevia.funkeep.function.portrait;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ToolbarMenuClickListener extends DebouncingOnClickListener {
  public final PortraitActivity activity;

  public ToolbarMenuClickListener(PortraitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClick(view);
  }
}
