/*
 * Binds each view field of the home list row holder to its view in the inflated row, and clears
 * those fields again on unbind. The constructor looks up every id under the given source view and
 * casts it to the field's declared type. A missing id or a view of another type makes the lookup
 * fail, and the message names the field. unbind clears the target reference before the fields, so
 * it can run only once per binding.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;
import com.fentevia.funkeep.view.CircleProgressBar;

/**
 * Links one HomeRvAdapter.viewHolder to its views. It implements Unbinder so that whoever holds
 * this object can release the view references later.
 */
public class HomeRvAdapter$viewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is non-null from construction until unbind, and unbind
   * uses null to detect a second call.
   */
  public HomeRvAdapter.viewHolder target;

  /**
   * The source view must be the root of the inflated row layout, since every id is looked up
   * beneath it. Lookups run on the UI thread, when the row is created.
   */
  @UiThread
  public HomeRvAdapter$viewHolder_ViewBinding(HomeRvAdapter.viewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing view throws at once rather than leaving the field null
    // for onBindViewHolder to crash on later.
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_home_item_health, "field 'rlView'", RelativeLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cv_cardview, "field 'mCardView'", CardView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tv_bluetoothlink = Utils.findRequiredViewAsType(source, R.id.tv_bluetoothlink, "field 'tv_bluetoothlink'", TextView.class);
    target.tv_home_cstep = Utils.findRequiredViewAsType(source, R.id.tv_home_cstep, "field 'tv_home_cstep'", TextView.class);
    target.tv_distance_value = Utils.findRequiredViewAsType(source, R.id.tv_distance_value, "field 'tv_distance_value'", TextView.class);
    target.tv_kcal_value = Utils.findRequiredViewAsType(source, R.id.tv_kcal_value, "field 'tv_kcal_value'", TextView.class);
    target.tv_home_runtime = Utils.findRequiredViewAsType(source, R.id.tv_home_runtime, "field 'tv_home_runtime'", TextView.class);
    target.tv_home_planstep = Utils.findRequiredViewAsType(source, R.id.tv_home_planstep, "field 'tv_home_planstep'", TextView.class);
    target.tv_distanceunit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tv_distanceunit'", TextView.class);
    target.lin_home_item_header = Utils.findRequiredViewAsType(source, R.id.lin_home_item_header, "field 'lin_home_item_header'", LinearLayout.class);
    target.lin_home_step = Utils.findRequiredViewAsType(source, R.id.lin_home_step, "field 'lin_home_step'", LinearLayout.class);
    target.iv_bluetoothlink = Utils.findRequiredViewAsType(source, R.id.iv_bluetoothlink, "field 'iv_bluetoothlink'", ImageView.class);
    target.rl_home_item_set = Utils.findRequiredViewAsType(source, R.id.rl_home_item_set, "field 'rl_home_item_set'", RelativeLayout.class);
    target.rl_home_item_click = Utils.findRequiredViewAsType(source, R.id.rl_home_item_click, "field 'rl_home_item_click'", RelativeLayout.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'tvData'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    // The view under this id must be a CircleProgressBar, because the adapter calls setMaxProgress
    // and setProgress on it directly.
    target.circleSports = Utils.findRequiredViewAsType(source, R.id.circleSports, "field 'circleSports'", CircleProgressBar.class);
    target.img_title = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'img_title'", ImageView.class);
    target.tvSett = Utils.findRequiredViewAsType(source, R.id.tvSett, "field 'tvSett'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    HomeRvAdapter.viewHolder target = this.target;
    // A second unbind finds the target already null and throws IllegalStateException, so each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the holder's references to the row's views, so the holder
    // no longer keeps them reachable.
    target.rlView = null;
    target.mCardView = null;
    target.tvItemName = null;
    target.tv_bluetoothlink = null;
    target.tv_home_cstep = null;
    target.tv_distance_value = null;
    target.tv_kcal_value = null;
    target.tv_home_runtime = null;
    target.tv_home_planstep = null;
    target.tv_distanceunit = null;
    target.lin_home_item_header = null;
    target.lin_home_step = null;
    target.iv_bluetoothlink = null;
    target.rl_home_item_set = null;
    target.rl_home_item_click = null;
    target.tvData = null;
    target.imgBg = null;
    target.circleSports = null;
    target.img_title = null;
    target.tvSett = null;
    target.llTitle = null;
  }
}
