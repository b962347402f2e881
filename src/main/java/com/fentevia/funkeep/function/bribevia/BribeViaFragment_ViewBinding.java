/*
 * Fills the fragment's grid and loading-view fields from source at construction. unbind nulls both
 * fields and the target so the views can be released.
 */
package com.fentevia.funkeep.function.bribevia;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;
import com.fentevia.funkeep.view.LoadingView;

/**
 * Binds the grid and the loading view into BribeViaFragment. A missing or mistyped id throws at
 * bind time.
 */
public class BribeViaFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs, and it doubles as the flag that detects a repeated unbind.
   */
  public BribeViaFragment target;

  @UiThread
  public BribeViaFragment_ViewBinding(BribeViaFragment target, View source) {
    this.target = target;

    target.rvDial = Utils.findRequiredViewAsType(source, R.id.rv_more_dial, "field 'rvDial'", RecyclerView.class);
    target.loadingMoredia = Utils.findRequiredViewAsType(source, R.id.loading_moredia, "field 'loadingMoredia'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BribeViaFragment target = this.target;
    // A second unbind throws because target is already null, so clearing happens at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDial = null;
    target.loadingMoredia = null;
  }
}
