/*
 * Wires DialEditActivity to its layout. It looks up the toolbar, title and menu views and gives
 * the menu view a debounced listener that calls onViewClick. unbind reverses this: it nulls the
 * fields and removes the listener, so the view no longer refers to the activity.
 */
package com.fentevia.funkeep.function.dial;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class DialEditActivity_ViewBinding implements Unbinder {
  public DialEditActivity target;

  public View menuView;

  @UiThread
  public DialEditActivity_ViewBinding(DialEditActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'toolbarTitle'", TextView.class);
    // The menu view is fetched once as a plain View. It is then cast for the field and kept in
    // menuView, so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_theme_menu, "field 'toolbarMenu' and method 'onViewClick'");
    target.toolbarMenu = Utils.castView(view, R.id.toolbar_theme_menu, "field 'toolbarMenu'", TextView.class);
    menuView = view;
    view.setOnClickListener(new DialEditActivityMenuClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DialEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarMenu = null;

    // Uses the stored view, because target.toolbarMenu has just been cleared.
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
