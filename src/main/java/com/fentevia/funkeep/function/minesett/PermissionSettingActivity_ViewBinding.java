/*
 * Connects PermissionSettingActivity's three text views and four clickable views to the inflated
 * layout, and undoes that in unbind. The text fields are assigned into the activity directly. Each
 * clickable view gets a debounced listener that calls the activity's onClick, and the view is kept
 * here so unbind can detach that listener later.
 */
package com.fentevia.funkeep.function.minesett;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class PermissionSettingActivity_ViewBinding implements Unbinder {
  public PermissionSettingActivity target;

  public View backView;

  public View settingView;

  public View nextView;

  public View skipView;

  @UiThread
  public PermissionSettingActivity_ViewBinding(final PermissionSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the layout lacks this id, and
    // binding stops there.
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new SkipClickListener(target));
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvPhoneSettContent = Utils.findRequiredViewAsType(source, R.id.tvPhoneSettContent, "field 'tvPhoneSettContent'", TextView.class);
    // Next, settings and back bind only a click handler, so no activity field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.tvNext, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new NextClickListener(target));
    view = Utils.findRequiredView(source, R.id.imgSetting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new SettingClickListener(target));
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new BackClickListener(target));
  }

  @CallSuper
  @Override
  public final void unbind() {
    PermissionSettingActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other fields, so an unbind that fails partway still cannot be
    // repeated.
    this.target = null;

    target.tvSkip = null;
    target.tvPhone = null;
    target.tvPhoneSettContent = null;

    // Removing the listeners stops these views from holding references to the activity after
    // unbinding.
    skipView.setOnClickListener(null);
    skipView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
