/*
 * Binds all 23 of SportChartFragment's view fields from a source view by id. Each lookup throws,
 * naming the field, when the id is missing or the view has the wrong type. The four clickable
 * views (previous, next, week tab, month tab) each get their own debounced listener, and all four
 * forward to onViewClick. Those four views are also kept here. unbind clears everything it set and
 * works only once.
 */
package com.fentevia.funkeep.function.sportchart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.control.tabs.AlphaTabView;
import com.control.tabs.AlphaTabsIndicator;
import com.hein.funtest.R;
import com.mpchart.charting.charts.BarChart;

public class SportChartFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null to detect a repeated call.
   */
  public SportChartFragment target;

  /**
   * The four clickable views are held separately because unbind nulls the fragment's fields before
   * it removes the listeners.
   */
  public View viewImgDatePrevious;

  public View viewImgDateNext;

  public View viewTabWeek;

  public View viewTabMonth;

  @UiThread
  public SportChartFragment_ViewBinding(final SportChartFragment target, View source) {
    this.target = target;

    View view;
    target.tvDateStr = Utils.findRequiredViewAsType(source, R.id.tv_date_content, "field 'tvDateStr'", TextView.class);
    // Clickable views use findRequiredView then castView, so one lookup both feeds the typed field
    // and receives the listener. Plain fields use findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.img_date_previous, "field 'imgDatePrevious' and method 'onViewClick'");
    target.imgDatePrevious = Utils.castView(view, R.id.img_date_previous, "field 'imgDatePrevious'", ImageView.class);
    viewImgDatePrevious = view;
    // A separate listener object per clickable view. All of them call the same onViewClick, which
    // switches on the view id.
    view.setOnClickListener(new SportChartFragment_ViewBinding$PreviousClick(target));
    view = Utils.findRequiredView(source, R.id.img_date_next, "field 'imgDateNext' and method 'onViewClick'");
    target.imgDateNext = Utils.castView(view, R.id.img_date_next, "field 'imgDateNext'", ImageView.class);
    viewImgDateNext = view;
    view.setOnClickListener(new SportChartFragment_ViewBinding$NextClick(target));
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_sport_chart_describe, "field 'tvDescribe'", TextView.class);
    target.tvEntryValue = Utils.findRequiredViewAsType(source, R.id.tv_sport_chart_entry_value, "field 'tvEntryValue'", TextView.class);
    target.tvEntryUnit = Utils.findRequiredViewAsType(source, R.id.tv_sport_chart_entry_unit, "field 'tvEntryUnit'", TextView.class);
    target.viewStep = Utils.findRequiredViewAsType(source, R.id.rl_sport_chart_step_view, "field 'viewStep'", RelativeLayout.class);
    target.viewDistance = Utils.findRequiredViewAsType(source, R.id.ll_sport_chart_distance_view, "field 'viewDistance'", RelativeLayout.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_sport_chart_step, "field 'tvStep'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_sport_chart_time, "field 'tvTimes'", TextView.class);
    target.tvTimesQX = Utils.findRequiredViewAsType(source, R.id.tv_sport_chart_time_qx, "field 'tvTimesQX'", TextView.class);
    target.tvCal = Utils.findRequiredViewAsType(source, R.id.tv_sport_chart_cal, "field 'tvCal'", TextView.class);
    target.tvCalQX = Utils.findRequiredViewAsType(source, R.id.tv_sport_chart_cal_qx, "field 'tvCalQX'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_sport_chart_distance, "field 'tvDistance'", TextView.class);
    target.tvDistanceUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_sport_chart_distance_unit1, "field 'tvDistanceUnit1'", TextView.class);
    // The AlphaTabView tabs get no click listener here. The fragment reacts to them through the
    // OnTabChangedListener it sets on tabsIndicator in initView.
    target.tabsIndicator = Utils.findRequiredViewAsType(source, R.id.tabs_sport_chart, "field 'tabsIndicator'", AlphaTabsIndicator.class);
    target.tabWeek = Utils.findRequiredViewAsType(source, R.id.tab_sport_chart_week, "field 'tabWeek'", AlphaTabView.class);
    target.tabMonth = Utils.findRequiredViewAsType(source, R.id.tab_sport_chart_month, "field 'tabMonth'", AlphaTabView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.chart_sport_chart, "field 'barChart'", BarChart.class);
    target.linOther = Utils.findRequiredViewAsType(source, R.id.lin_other, "field 'linOther'", LinearLayout.class);
    target.linQiXing = Utils.findRequiredViewAsType(source, R.id.lin_qixing, "field 'linQiXing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_week_v2, "field 'tvTabWeek' and method 'onViewClick'");
    target.tvTabWeek = Utils.castView(view, R.id.tv_tab_week_v2, "field 'tvTabWeek'", TextView.class);
    viewTabWeek = view;
    view.setOnClickListener(new SportChartFragment_ViewBinding$WeekClick(target));
    view = Utils.findRequiredView(source, R.id.tv_tab_month_v2, "field 'tvTabMonth' and method 'onViewClick'");
    target.tvTabMonth = Utils.castView(view, R.id.tv_tab_month_v2, "field 'tvTabMonth'", TextView.class);
    viewTabMonth = view;
    view.setOnClickListener(new SportChartFragment_ViewBinding$MonthClick(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    SportChartFragment target = this.target;
    // A first unbind sets target to null, so a second call fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every one of the fragment's view references. Any later use of these fields throws
    // NullPointerException.
    target.tvDateStr = null;
    target.imgDatePrevious = null;
    target.imgDateNext = null;
    target.tvDescribe = null;
    target.tvEntryValue = null;
    target.tvEntryUnit = null;
    target.viewStep = null;
    target.viewDistance = null;
    target.tvStep = null;
    target.tvTimes = null;
    target.tvTimesQX = null;
    target.tvCal = null;
    target.tvCalQX = null;
    target.tvDistance = null;
    target.tvDistanceUnit1 = null;
    target.tabsIndicator = null;
    target.tabWeek = null;
    target.tabMonth = null;
    target.barChart = null;
    target.linOther = null;
    target.linQiXing = null;
    target.tvTabWeek = null;
    target.tvTabMonth = null;

    // Listeners are detached through the kept references, since the fragment's fields are already
    // null. Each view then stops forwarding clicks to the fragment.
    viewImgDatePrevious.setOnClickListener(null);
    viewImgDatePrevious = null;
    viewImgDateNext.setOnClickListener(null);
    viewImgDateNext = null;
    viewTabWeek.setOnClickListener(null);
    viewTabWeek = null;
    viewTabMonth.setOnClickListener(null);
    viewTabMonth = null;
  }
}
