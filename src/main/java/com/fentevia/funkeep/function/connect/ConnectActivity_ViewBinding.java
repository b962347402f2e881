/*
 * Fills ConnectActivity's toolbar, title view and BLE-not-supported text from a root view, and
 * clears the two view fields again on unbind. findRequiredViewAsType looks each view up by id and
 * casts it to the given class. The quoted field name is used to describe the failure when the view
 * is missing or has another type.
 */
package com.fentevia.funkeep.function.connect;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class ConnectActivity_ViewBinding implements Unbinder {
  public ConnectActivity target;

  @UiThread
  public ConnectActivity_ViewBinding(ConnectActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'titleName'", TextView.class);
    Context context = source.getContext();
    target.bleNotSupported = context.getResources().getString(R.string.ble_not_supported);
  }

  @Override
  @CallSuper
  public final void unbind() {
    ConnectActivity target = this.target;
    // A second unbind fails here because target was already set to null. The string field is left
    // as it is.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleName = null;
  }
}
