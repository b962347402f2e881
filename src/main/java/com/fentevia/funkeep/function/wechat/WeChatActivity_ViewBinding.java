/*
 * Looks up the activity's toolbar and title views in the given root and stores them in its fields;
 * unbind clears those fields. Utils.findRequiredViewAsType fails when an id is absent or the view
 * has the wrong type, and it names the field in its message.
 */
package com.fentevia.funkeep.function.wechat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class WeChatActivity_ViewBinding implements Unbinder {
  public WeChatActivity target;

  @UiThread
  public WeChatActivity_ViewBinding(WeChatActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    WeChatActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
