/*
 * Binds DialEditFragment's preview image and its select and reset buttons, giving each button its
 * own debounced listener that calls onViewClick. The two button views are kept in fields, so
 * unbind can remove their listeners after the fragment's fields are nulled. A second unbind
 * throws.
 */
package com.fentevia.funkeep.function.dial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class DialEditFragment_ViewBinding implements Unbinder {
  public DialEditFragment target;

  public View tvSelectView;

  public View tvRestView;

  @UiThread
  public DialEditFragment_ViewBinding(DialEditFragment target, View source) {
    this.target = target;

    View view;
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_dial_icon, "field 'imgIcon'", ImageView.class);
    // One lookup serves both the field and the click hook, and the description string names both
    // in any missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_dial_select_image, "field 'tvSelect' and method 'onViewClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_dial_select_image, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DialEditFragmentSelectClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_dial_rest_image, "field 'tvRest' and method 'onViewClick'");
    target.tvRest = Utils.castView(view, R.id.tv_dial_rest_image, "field 'tvRest'", TextView.class);
    tvRestView = view;
    view.setOnClickListener(new DialEditFragmentRestClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DialEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvSelect = null;
    target.tvRest = null;

    // Removing the listeners drops the views' references to the fragment.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvRestView.setOnClickListener(null);
    tvRestView = null;
  }
}
