/*
 * Click listener for the ll_install_drink row; debounced taps are passed with their view to the
 * fragment's shared onViewClick, which tells rows apart.
 */
package com.fentevia.funkeep.function.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class InstallFragment_ViewBinding$DrinkClick extends DebouncingOnClickListener {
  public final InstallFragment fragment;

  public InstallFragment_ViewBinding$DrinkClick(InstallFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
