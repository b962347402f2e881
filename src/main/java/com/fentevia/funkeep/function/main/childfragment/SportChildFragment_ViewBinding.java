/*
 * Connects SportChildFragment's annotated fields to views found under a root view, and clears them
 * again later. The constructor looks up each required id, casts it to the field's type and puts
 * the click listener on img_start. unbind undoes this exactly once: it nulls the fragment's fields
 * and removes the listener.
 */
package com.fentevia.funkeep.function.main.childfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class SportChildFragment_ViewBinding implements Unbinder {
  public SportChildFragment target;

  /**
   * Kept so that unbind can still remove the click listener after the fragment's imgStart field
   * has been nulled.
   */
  public View imgStartView;

  @UiThread
  public SportChildFragment_ViewBinding(final SportChildFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source; the message text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.img_start, "field 'imgStart' and method 'onViewClick'");
    target.imgStart = Utils.castView(view, R.id.img_start, "field 'imgStart'", ImageView.class);
    imgStartView = view;
    view.setOnClickListener(new SportChildFragment_ViewBinding$ClickListener(target));
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvDistanceType = Utils.findRequiredViewAsType(source, R.id.tvDistanceType, "field 'tvDistanceType'", TextView.class);
    target.tvDistanceUnit = Utils.findRequiredViewAsType(source, R.id.tvDistanceUnit, "field 'tvDistanceUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    SportChildFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStart = null;
    target.tvDistance = null;
    target.tvDistanceType = null;
    target.tvDistanceUnit = null;

    imgStartView.setOnClickListener(null);
    imgStartView = null;
  }
}
