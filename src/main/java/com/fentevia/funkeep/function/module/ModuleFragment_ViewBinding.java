/*
 * Fills the two module lists from source at construction. unbind nulls them and the target.
 */
package com.fentevia.funkeep.function.module;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class ModuleFragment_ViewBinding implements Unbinder {
  public ModuleFragment target;

  @UiThread
  public ModuleFragment_ViewBinding(ModuleFragment target, View source) {
    this.target = target;

    target.rvIn = Utils.findRequiredViewAsType(source, R.id.rv_module_in, "field 'rvIn'", RecyclerView.class);
    target.rvNotIn = Utils.findRequiredViewAsType(source, R.id.rv_module_not_in, "field 'rvNotIn'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleFragment target = this.target;
    // A repeated unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIn = null;
    target.rvNotIn = null;
  }
}
