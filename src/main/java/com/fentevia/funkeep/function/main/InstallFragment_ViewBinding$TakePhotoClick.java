/*
 * Click listener set on tv_install_take_photo; taps that pass the base class's debounce are
 * forwarded to the fragment's single onViewClick method.
 */
package com.fentevia.funkeep.function.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class InstallFragment_ViewBinding$TakePhotoClick extends DebouncingOnClickListener {
  public final InstallFragment fragment;

  public InstallFragment_ViewBinding$TakePhotoClick(InstallFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
