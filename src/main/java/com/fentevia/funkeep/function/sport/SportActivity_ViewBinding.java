/*
 * Binds SportActivity's toolbar and title views from the inflated layout and attaches a debounced
 * click listener to the title; unbind reverses all of it.
 */
package com.fentevia.funkeep.function.sport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class SportActivity_ViewBinding implements Unbinder {
  public SportActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's fields are cleared.
   */
  public View titleView;

  @UiThread
  public SportActivity_ViewBinding(final SportActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_sport, "field 'toolbar'", Toolbar.class);
    // The title is looked up once and serves both as the toolbarTitle field and as the click
    // source for onViewClick.
    view = Utils.findRequiredView(source, R.id.toolbar_sport_title, "field 'toolbarTitle' and method 'onViewClick'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_sport_title, "field 'toolbarTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new ToolbarClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    SportActivity target = this.target;
    // A second unbind fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
