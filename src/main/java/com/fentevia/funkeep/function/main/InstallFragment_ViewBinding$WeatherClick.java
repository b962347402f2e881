/*
 * Click listener on the ll_install_weather row, the only weather view bound; debounced taps are
 * delegated to the fragment's onViewClick.
 */
package com.fentevia.funkeep.function.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class InstallFragment_ViewBinding$WeatherClick extends DebouncingOnClickListener {
  public final InstallFragment fragment;

  public InstallFragment_ViewBinding$WeatherClick(InstallFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
