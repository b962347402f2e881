/*
 * Binds WeightActivity's weight picker into its field and forwards taps on tvUp and tvNext to its
 * onClick through debouncing listeners. unbind clears the field and detaches both listeners.
 */
package com.fentevia.funkeep.start;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.control.NumberPickerView;
import com.hein.funtest.R;

public class WeightActivity_ViewBinding implements Unbinder {
  public WeightActivity target;

  public View upView;

  public View nextView;

  @UiThread
  public WeightActivity_ViewBinding(final WeightActivity target, View source) {
    this.target = target;

    View view;
    target.pickerWeight = Utils.findRequiredViewAsType(source, R.id.pickerWeight, "field 'pickerWeight'", NumberPickerView.class);
    // tvUp and tvNext are bound for clicks only. Their View references are kept solely so that
    // unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.tvUp, "method 'onClick'");
    upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    WeightActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerWeight = null;

    upView.setOnClickListener(null);
    upView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
