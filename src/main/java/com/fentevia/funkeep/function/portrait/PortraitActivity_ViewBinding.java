/*
 * Binds PortraitActivity's three toolbar views from the inflated layout and sends clicks on the
 * menu TextView to onViewClick through a ToolbarMenuClickListener. unbind reverses this and may
 * run only once.
 */
package com.fentevia.funkeep.function.portrait;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class PortraitActivity_ViewBinding implements Unbinder {
  public PortraitActivity target;

  public View menuView;

  @UiThread
  public PortraitActivity_ViewBinding(PortraitActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'toolbarTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.toolbar_theme_menu, "field 'toolbarMenu' and method 'onViewClick'");
    target.toolbarMenu = Utils.castView(view, R.id.toolbar_theme_menu, "field 'toolbarMenu'", TextView.class);
    // The menu view is kept so that unbind can detach the listener after the activity's own field
    // is nulled.
    menuView = view;
    view.setOnClickListener(new ToolbarMenuClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    PortraitActivity target = this.target;
    // target is nulled on the first call, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarMenu = null;

    menuView.setOnClickListener(null);
    menuView = null;
  }
}
