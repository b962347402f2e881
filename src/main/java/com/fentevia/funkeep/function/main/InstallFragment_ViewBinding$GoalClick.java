/*
 * Click listener for ll_install_goal; it relays each tap that survives the base class's debounce
 * to the fragment's onViewClick with that view.
 */
package com.fentevia.funkeep.function.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class InstallFragment_ViewBinding$GoalClick extends DebouncingOnClickListener {
  public final InstallFragment fragment;

  public InstallFragment_ViewBinding$GoalClick(InstallFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
