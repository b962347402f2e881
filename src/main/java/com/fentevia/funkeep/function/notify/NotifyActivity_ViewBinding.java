/*
 * Binds the activity's toolbar, title and save views by id when constructed, and unbind clears
 * those fields again. ButterKnife's findRequiredViewAsType fails with an exception if an id is
 * missing from the layout or its view has another type.
 */
package com.fentevia.funkeep.function.notify;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class NotifyActivity_ViewBinding implements Unbinder {
  public NotifyActivity target;

  @UiThread
  public NotifyActivity_ViewBinding(NotifyActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'titleName'", TextView.class);
    target.toolbarSave = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_menu, "field 'toolbarSave'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    NotifyActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleName = null;
    target.toolbarSave = null;
  }
}
