/*
 * Butter Knife binding for StencilActivity. The constructor looks up the toolbar and its title
 * view in the given root and writes them into the activity's fields. unbind nulls those fields and
 * can succeed only once.
 */
package com.fentevia.funkeep.function.stencil;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class StencilActivity_ViewBinding implements Unbinder {
  public StencilActivity target;

  @UiThread
  public StencilActivity_ViewBinding(StencilActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type. The quoted field name appears in
    // that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    StencilActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
