/*
 * Fills the activity's two toolbar fields from source when constructed. unbind nulls those fields
 * and drops the target so the views are no longer held.
 */
package com.fentevia.funkeep.function.bribevia;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

/**
 * Binds the toolbar views into BribeViaActivity. A missing or mistyped id throws at bind time.
 */
public class BribeViaActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it also serves as the flag that catches a
   * repeated unbind.
   */
  public BribeViaActivity target;

  @UiThread
  public BribeViaActivity_ViewBinding(BribeViaActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BribeViaActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding clears only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
