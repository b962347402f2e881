/*
 * Connects a YearActivity to its layout. The constructor looks up the age picker and the two tap
 * targets, and unbind undoes that work one time.
 */
package com.fentevia.funkeep.start;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.control.NumberPickerView;
import com.hein.funtest.R;

public class YearActivity_ViewBinding implements Unbinder {
  public YearActivity target;

  public View upView;

  public View nextView;

  @UiThread
  public YearActivity_ViewBinding(YearActivity target, View source) {
    this.target = target;

    View view;
    target.pickerAge = Utils.findRequiredViewAsType(source, R.id.pickerAge, "field 'pickerAge'", NumberPickerView.class);
    view = Utils.findRequiredView(source, R.id.tvUp, "method 'onClick'");
    upView = view;
    view.setOnClickListener(new YearActivity_ViewBinding$UpClickListener(target));
    view = Utils.findRequiredView(source, R.id.tvNext, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new YearActivity_ViewBinding$NextClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    // A second call finds target null and throws, so unbind may run only once per binding.
    YearActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerAge = null;

    upView.setOnClickListener(null);
    upView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
