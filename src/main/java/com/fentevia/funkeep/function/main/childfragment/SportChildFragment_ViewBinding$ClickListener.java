/*
 * Passes each click on the start icon to the fragment's onViewClick, after ButterKnife's
 * debouncing base class has filtered out rapid repeat clicks.
 */
package com.fentevia.funkeep.function.main.childfragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SportChildFragment_ViewBinding$ClickListener extends DebouncingOnClickListener {
  public final SportChildFragment fragment;

  public SportChildFragment_ViewBinding$ClickListener(SportChildFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
