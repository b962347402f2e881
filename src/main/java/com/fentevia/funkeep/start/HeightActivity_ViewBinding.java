/*
 * Wires up HeightActivity's layout. It looks up the height picker and the unit toggle into the
 * activity's fields. Taps on the toggle, tvNext and tvUp go to the activity's onClick, each
 * through a debouncing listener that ignores a tap arriving before the previous one has been
 * handled. The View fields hold the clicked views only so that unbind can detach their listeners.
 */
package com.fentevia.funkeep.start;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.control.NumberPickerView;
import com.hein.funtest.R;

public class HeightActivity_ViewBinding implements Unbinder {
  public HeightActivity target;

  public View upView;

  public View permutationView;

  public View nextView;

  @UiThread
  public HeightActivity_ViewBinding(final HeightActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks the id, the lookup throws an exception naming the field instead of
    // leaving the field null.
    target.pickerHeight = Utils.findRequiredViewAsType(source, R.id.pickerHeight, "field 'pickerHeight'", NumberPickerView.class);
    view = Utils.findRequiredView(source, R.id.tvPermutation, "field 'tvPermutation' and method 'onClick'");
    target.tvPermutation = Utils.castView(view, R.id.tvPermutation, "field 'tvPermutation'", TextView.class);
    permutationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvNext and tvUp have no field in the activity; they are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.tvNext, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUp, "method 'onClick'");
    upView = view;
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
    HeightActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerHeight = null;
    target.tvPermutation = null;

    permutationView.setOnClickListener(null);
    permutationView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    upView.setOnClickListener(null);
    upView = null;
  }
}
