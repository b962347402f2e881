/*
 * Binds DialFragment's RecyclerView from the inflated layout and clears it on unbind. A second
 * unbind throws, because the target was already released.
 */
package com.fentevia.funkeep.function.dial;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class DialFragment_ViewBinding implements Unbinder {
  public DialFragment target;

  @UiThread
  public DialFragment_ViewBinding(DialFragment target, View source) {
    this.target = target;

    // Throws if rv_dial is missing or is not a RecyclerView.
    target.rvDial = Utils.findRequiredViewAsType(source, R.id.rv_dial, "field 'rvDial'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDial = null;
  }
}
