/*
 * Binds the update activity's toolbar and title views by id when constructed, and nulls them in
 * unbind. A missing view makes the constructor fail. A second unbind throws because the target
 * reference is already cleared.
 */
package com.fentevia.funkeep.function.update;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class UpdateActivity_ViewBinding implements Unbinder {
  public UpdateActivity target;

  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target, View source) {
    this.target = target;

    // Both ids are the ones named by the activity's @BindView fields for its toolbar and title.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    UpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleName = null;
  }
}
