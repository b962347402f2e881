/*
 * Finds the activity's toolbar and title view in source and stores them on the activity. A view
 * that is missing or has the wrong type makes the lookup fail. unbind nulls both fields and works
 * once per binding; a second call throws IllegalStateException.
 */
package com.fentevia.funkeep.function.sleepdetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class SleepDetailActivity_ViewBinding implements Unbinder {
  public SleepDetailActivity target;

  @UiThread
  public SleepDetailActivity_ViewBinding(SleepDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    SleepDetailActivity target = this.target;
    // Reading and nulling target first is what makes a repeated unbind fail instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleName = null;
  }
}
