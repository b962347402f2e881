/*
 * Fills ConntctFragment's device list, empty-list layout and connecting text from its root view,
 * and clears the two view fields on unbind. Each view lookup requires the id to exist and the view
 * to match the given class.
 */
package com.fentevia.funkeep.function.connect;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class ConntctFragment_ViewBinding implements Unbinder {
  public ConntctFragment target;

  @UiThread
  public ConntctFragment_ViewBinding(ConntctFragment target, View source) {
    this.target = target;

    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_connect_device, "field 'rvDevice'", RecyclerView.class);
    target.llNotView = Utils.findRequiredViewAsType(source, R.id.ll_connect_not_device, "field 'llNotView'", LinearLayout.class);
    Context context = source.getContext();
    target.connecting = context.getResources().getString(R.string.connecting);
  }

  @Override
  @CallSuper
  public final void unbind() {
    ConntctFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws. The connecting string is
    // not cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDevice = null;
    target.llNotView = null;
  }
}
