/*
 * Binds SportChartActivity's toolbar and title views by id, throwing with the field name when
 * either is missing or of the wrong type. It also hooks the title's click to onViewClick. unbind
 * undoes this once, and a second call throws IllegalStateException.
 */
package com.fentevia.funkeep.function.sportchart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class SportChartActivity_ViewBinding implements Unbinder {
  public SportChartActivity target;

  public View viewToolbarTitle;

  @UiThread
  public SportChartActivity_ViewBinding(final SportChartActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_sport, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_sport_title, "field 'toolbarTitle' and method 'onViewClick'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_sport_title, "field 'toolbarTitle'", TextView.class);
    // Kept here so unbind can still remove the listener after it has cleared the activity's
    // toolbarTitle field.
    viewToolbarTitle = view;
    view.setOnClickListener(new SportChartActivity_ViewBinding$ViewClick(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    SportChartActivity target = this.target;
    // target is null only after a previous unbind, so this rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;

    viewToolbarTitle.setOnClickListener(null);
    viewToolbarTitle = null;
  }
}
