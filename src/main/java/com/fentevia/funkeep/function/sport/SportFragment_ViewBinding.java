/*
 * Binds each SportFragment view field to its layout id and routes both date arrows to onViewClick
 * through separate debounced listeners; unbind clears the fields and detaches those listeners.
 * Every lookup is a required one, so a missing id or a view of the wrong type makes construction
 * fail with the quoted field description instead of leaving a null field.
 */
package com.fentevia.funkeep.function.sport;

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

public class SportFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses it to detect a repeated call.
   */
  public SportFragment target;

  /**
   * Held only so unbind can detach the previous arrow's listener.
   */
  public View previousView;

  /**
   * Held only so unbind can detach the next arrow's listener.
   */
  public View nextView;

  @UiThread
  public SportFragment_ViewBinding(final SportFragment target, View source) {
    this.target = target;

    View view;
    target.tvDateStr = Utils.findRequiredViewAsType(source, R.id.tv_date_content, "field 'tvDateStr'", TextView.class);
    // The arrow is fetched as a plain view first so the same reference serves as the ImageView
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.img_date_previous, "field 'imgDatePrevious' and method 'onViewClick'");
    target.imgDatePrevious = Utils.castView(view, R.id.img_date_previous, "field 'imgDatePrevious'", ImageView.class);
    previousView = view;
    // Both arrows call the same onViewClick, which tells them apart by view id.
    view.setOnClickListener(new PreviousDateClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_date_next, "field 'imgDateNext' and method 'onViewClick'");
    target.imgDateNext = Utils.castView(view, R.id.img_date_next, "field 'imgDateNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new NextDateClickListener(target));
    // These two containers are looked up as plain Views since the presenter only toggles their
    // visibility.
    target.viewHaveData = Utils.findRequiredView(source, R.id.view_sport_have_data, "field 'viewHaveData'");
    target.viewNotData = Utils.findRequiredView(source, R.id.view_sport_not_data, "field 'viewNotData'");
    target.tvTotalDis = Utils.findRequiredViewAsType(source, R.id.tv_sport_dis, "field 'tvTotalDis'", TextView.class);
    target.tvDisUnit = Utils.findRequiredViewAsType(source, R.id.tv_sport_dis_unit, "field 'tvDisUnit'", TextView.class);
    target.tvTotalSteps = Utils.findRequiredViewAsType(source, R.id.tv_sport_steps, "field 'tvTotalSteps'", TextView.class);
    target.tvTotalTimes = Utils.findRequiredViewAsType(source, R.id.tv_sport_time, "field 'tvTotalTimes'", TextView.class);
    target.tvTotalCal = Utils.findRequiredViewAsType(source, R.id.tv_sport_cal, "field 'tvTotalCal'", TextView.class);
    target.viewOther = Utils.findRequiredViewAsType(source, R.id.view_sport_other, "field 'viewOther'", LinearLayout.class);
    target.viewCycling = Utils.findRequiredViewAsType(source, R.id.view_sport_cycling, "field 'viewCycling'", LinearLayout.class);
    target.tvCyclingTimes = Utils.findRequiredViewAsType(source, R.id.tv_sport_cycling_time, "field 'tvCyclingTimes'", TextView.class);
    target.tvCyclingCal = Utils.findRequiredViewAsType(source, R.id.tv_sport_cycling_cal, "field 'tvCyclingCal'", TextView.class);
    target.rvSport = Utils.findRequiredViewAsType(source, R.id.rv_sport, "field 'rvSport'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    SportFragment target = this.target;
    // Calling unbind twice throws here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateStr = null;
    target.imgDatePrevious = null;
    target.imgDateNext = null;
    target.viewHaveData = null;
    target.viewNotData = null;
    target.tvTotalDis = null;
    target.tvDisUnit = null;
    target.tvTotalSteps = null;
    target.tvTotalTimes = null;
    target.tvTotalCal = null;
    target.viewOther = null;
    target.viewCycling = null;
    target.tvCyclingTimes = null;
    target.tvCyclingCal = null;
    target.rvSport = null;

    // Listeners are removed so the arrows no longer reach the fragment through them after
    // unbinding.
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
