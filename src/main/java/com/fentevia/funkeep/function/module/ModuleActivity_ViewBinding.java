/*
 * Looks up the activity's toolbar and title views in source when constructed. unbind clears both
 * fields and drops the target.
 */
package com.fentevia.funkeep.function.module;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class ModuleActivity_ViewBinding implements Unbinder {
  public ModuleActivity target;

  @UiThread
  public ModuleActivity_ViewBinding(ModuleActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleActivity target = this.target;
    // Throws when unbind is called twice, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
