/*
 * Butter Knife binding for the sport detail fragment. The constructor finds each of the fifteen
 * bound views in the inflated source and assigns it to the matching fragment field, and unbind
 * sets all of them back to null. Every lookup is required, so a layout lacking one of these ids,
 * or holding a view of another class under it, fails at bind time with an error naming the quoted
 * field. Any write through these fields after unbind, like those SportDetailObserver makes, would
 * meet null references.
 */
package com.fentevia.funkeep.function.sportdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class SportDetailFragment_ViewBinding implements Unbinder {
  public SportDetailFragment target;

  @UiThread
  public SportDetailFragment_ViewBinding(SportDetailFragment target, View source) {
    // target is kept so unbind can find the fragment whose fields it must clear.
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_sport_detail_icon, "field 'imgIcon'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_text, "field 'tvText'", TextView.class);
    target.tvTextUnit = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_text_unit, "field 'tvTextUnit'", TextView.class);
    // llView1 and llView2 are the rows SportDetailObserver hides or shows depending on the sport's
    // mode.
    target.llView1 = Utils.findRequiredViewAsType(source, R.id.ll_sport_detail_view1, "field 'llView1'", LinearLayout.class);
    target.llView2 = Utils.findRequiredViewAsType(source, R.id.ll_sport_detail_view2, "field 'llView2'", LinearLayout.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_value, "field 'tvValue'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_time, "field 'tvTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_dis, "field 'tvDistance'", TextView.class);
    target.tvDistanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_dis_unit, "field 'tvDistanceUnit'", TextView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_step, "field 'tvStep'", TextView.class);
    target.tvCal = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_cal, "field 'tvCal'", TextView.class);
    target.tvAvaHR = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_ava_hr, "field 'tvAvaHR'", TextView.class);
    target.tvMaxHR = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_max_hr, "field 'tvMaxHR'", TextView.class);
    target.tvPaceUnit = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_pace_unit, "field 'tvPaceUnit'", TextView.class);
    // Must be a RecyclerView because the fragment's initView sets its layout manager and adapter.
    target.rvPace = Utils.findRequiredViewAsType(source, R.id.rv_sport_detail_pace, "field 'rvPace'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportDetailFragment target = this.target;
    // Unbinding twice throws, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvText = null;
    target.tvTextUnit = null;
    target.llView1 = null;
    target.llView2 = null;
    target.tvValue = null;
    target.tvTime = null;
    target.tvDistance = null;
    target.tvDistanceUnit = null;
    target.tvStep = null;
    target.tvCal = null;
    target.tvAvaHR = null;
    target.tvMaxHR = null;
    target.tvPaceUnit = null;
    target.rvPace = null;
  }
}
