/*
 * Passes each click on the start icon to SportWalkFragment.onViewClick, after the debouncing base
 * class has filtered out rapid repeat clicks.
 */
package com.fentevia.funkeep.function.main.childfragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SportWalkFragment_ViewBinding$ClickListener extends DebouncingOnClickListener {
  public final SportWalkFragment fragment;

  public SportWalkFragment_ViewBinding$ClickListener(SportWalkFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
