/*
 * Forwards each click that the debouncing base class lets through to OvulationActivity.onClick,
 * passing the view so its id picks the action.
 */
package com.fentevia.funkeep.function.ovulation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OvulationActivity_ViewBinding$MenuClickListener extends DebouncingOnClickListener {
  public final OvulationActivity target;

  public OvulationActivity_ViewBinding$MenuClickListener(OvulationActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
}
