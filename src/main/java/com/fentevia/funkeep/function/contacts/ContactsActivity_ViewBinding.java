/*
 * Binds ContactsActivity's toolbar and title view by id from its root view and sets them to null
 * on unbind. A missing id or a wrong view type makes the lookup throw.
 */
package com.fentevia.funkeep.function.contacts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class ContactsActivity_ViewBinding implements Unbinder {
  public ContactsActivity target;

  @UiThread
  public ContactsActivity_ViewBinding(ContactsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    ContactsActivity target = this.target;
    // The first unbind sets target to null, so any later call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
