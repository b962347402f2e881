/*
 * Butter Knife binding for StepDetailActivity. It fills the toolbar and titleName fields from the
 * given root view. unbind clears both fields and may be called only once.
 */
package com.fentevia.funkeep.function.stepdetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class StepDetailActivity_ViewBinding implements Unbinder {
  public StepDetailActivity target;

  @UiThread
  public StepDetailActivity_ViewBinding(StepDetailActivity target, View source) {
    this.target = target;

    // Both lookups throw when the id is absent or the view has a different type. The field name is
    // used in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    StepDetailActivity target = this.target;
    // Calling unbind again after a successful unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleName = null;
  }
}
