/*
 * Connects SleepDetailFragment to its layout. The constructor finds each required view in source,
 * casts it to its field's type and stores it on the fragment. For the two arrows and the two text
 * tabs it also keeps the view and installs a listener that forwards clicks to onViewClick. unbind
 * undoes all of this: it nulls every fragment field, removes the four listeners and drops the kept
 * views. The charts and the AlphaTabView pair get no listeners here, since the fragment wires
 * those in initView.
 */
package com.fentevia.funkeep.function.sleepdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.control.tabs.AlphaTabView;
import com.control.tabs.AlphaTabsIndicator;
import com.hein.funtest.R;
import com.mpchart.charting.charts.BarChart;
import com.mpchart.charting.charts.HorizontalBarChart;

public class SleepDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; unbind sets it to null, which is what makes a second unbind throw.
   */
  public SleepDetailFragment target;

  /**
   * Clickable views are kept separately because unbind must detach their listeners after the
   * fragment's fields are already nulled.
   */
  public View imgDatePreviousView;

  public View imgDateNextView;

  public View tvTabWeekView;

  public View tvTabMonthView;

  @UiThread
  public SleepDetailFragment_ViewBinding(final SleepDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_content, "field 'tvDate'", TextView.class);
    // Finding the view and casting it are separate steps so the same View can fill the field and
    // also get the listener. A missing view or wrong type fails with a message naming both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.img_date_previous, "field 'imgDatePrevious' and method 'onViewClick'");
    target.imgDatePrevious = Utils.castView(view, R.id.img_date_previous, "field 'imgDatePrevious'", ImageView.class);
    imgDatePreviousView = view;
    // Each clickable view gets its own listener object holding the fragment; all four end in
    // onViewClick, which switches on the view id.
    view.setOnClickListener(new ImgDatePreviousClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_date_next, "field 'imgDateNext' and method 'onViewClick'");
    target.imgDateNext = Utils.castView(view, R.id.img_date_next, "field 'imgDateNext'", ImageView.class);
    imgDateNextView = view;
    view.setOnClickListener(new ImgDateNextClickListener(target));
    target.tvAwake = Utils.findRequiredViewAsType(source, R.id.tv_detail_sleep_awake, "field 'tvAwake'", TextView.class);
    target.tvLight = Utils.findRequiredViewAsType(source, R.id.tv_detail_sleep_light, "field 'tvLight'", TextView.class);
    target.tvDeep = Utils.findRequiredViewAsType(source, R.id.tv_detail_sleep_deep, "field 'tvDeep'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_detail_sleep_total, "field 'tvTotal'", TextView.class);
    target.tvDateDescribe = Utils.findRequiredViewAsType(source, R.id.tv_detail_sleep_describe, "field 'tvDateDescribe'", TextView.class);
    target.tvDayTimes = Utils.findRequiredViewAsType(source, R.id.tv_detail_sleep_time, "field 'tvDayTimes'", TextView.class);
    target.tvDayTimeshunit = Utils.findRequiredViewAsType(source, R.id.tv_detail_sleep_time_hunit, "field 'tvDayTimeshunit'", TextView.class);
    target.tvDayTimesmint = Utils.findRequiredViewAsType(source, R.id.tv_detail_sleep_time_min, "field 'tvDayTimesmint'", TextView.class);
    target.tvDayTimesmunit = Utils.findRequiredViewAsType(source, R.id.tv_detail_sleep_time_munit, "field 'tvDayTimesmunit'", TextView.class);
    // The indicator, its two tab views and both charts are bound without listeners.
    target.tabsIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator_sleep, "field 'tabsIndicator'", AlphaTabsIndicator.class);
    target.tabWeek = Utils.findRequiredViewAsType(source, R.id.tab_detail_sleep_week, "field 'tabWeek'", AlphaTabView.class);
    target.tabMonth = Utils.findRequiredViewAsType(source, R.id.tab_detail_sleep_month, "field 'tabMonth'", AlphaTabView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.chart_detail_sleep, "field 'barChart'", BarChart.class);
    target.dayBarChart = Utils.findRequiredViewAsType(source, R.id.chart_detail_sleep_day, "field 'dayBarChart'", HorizontalBarChart.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_week_v2, "field 'tvTabWeek' and method 'onViewClick'");
    target.tvTabWeek = Utils.castView(view, R.id.tv_tab_week_v2, "field 'tvTabWeek'", TextView.class);
    tvTabWeekView = view;
    view.setOnClickListener(new TabWeekClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_tab_month_v2, "field 'tvTabMonth' and method 'onViewClick'");
    target.tvTabMonth = Utils.castView(view, R.id.tv_tab_month_v2, "field 'tvTabMonth'", TextView.class);
    tvTabMonthView = view;
    view.setOnClickListener(new TabMonthClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    SleepDetailFragment target = this.target;
    // target is read and nulled before any clearing, so a repeated call throws instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches these fields sees null until a new binding fills them
    // again.
    target.tvDate = null;
    target.imgDatePrevious = null;
    target.imgDateNext = null;
    target.tvAwake = null;
    target.tvLight = null;
    target.tvDeep = null;
    target.tvTotal = null;
    target.tvDateDescribe = null;
    target.tvDayTimes = null;
    target.tvDayTimeshunit = null;
    target.tvDayTimesmint = null;
    target.tvDayTimesmunit = null;
    target.tabsIndicator = null;
    target.tabWeek = null;
    target.tabMonth = null;
    target.barChart = null;
    target.dayBarChart = null;
    target.tvTabWeek = null;
    target.tvTabMonth = null;

    // Removing the listeners drops the views' reference to the fragment held by the forwarding
    // listener objects.
    imgDatePreviousView.setOnClickListener(null);
    imgDatePreviousView = null;
    imgDateNextView.setOnClickListener(null);
    imgDateNextView = null;
    tvTabWeekView.setOnClickListener(null);
    tvTabWeekView = null;
    tvTabMonthView.setOnClickListener(null);
    tvTabMonthView = null;
  }
}
