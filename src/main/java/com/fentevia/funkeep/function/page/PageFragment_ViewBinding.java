/*
 * Binds PageFragment's single RecyclerView from the layout and throws if rv_page_show is missing
 * or not a RecyclerView. unbind clears that field and throws on a second call; no listeners are
 * set, so nothing else needs detaching.
 */
package com.fentevia.funkeep.function.page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class PageFragment_ViewBinding implements Unbinder {
  public PageFragment target;

  @UiThread
  public PageFragment_ViewBinding(PageFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_page_show, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
