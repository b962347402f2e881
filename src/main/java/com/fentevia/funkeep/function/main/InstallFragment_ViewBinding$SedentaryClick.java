/*
 * Click listener for the ll_install_sedentary row; the debounced taps are passed along with their
 * view to the fragment's shared onViewClick.
 */
package com.fentevia.funkeep.function.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class InstallFragment_ViewBinding$SedentaryClick extends DebouncingOnClickListener {
  public final InstallFragment fragment;

  public InstallFragment_ViewBinding$SedentaryClick(InstallFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
