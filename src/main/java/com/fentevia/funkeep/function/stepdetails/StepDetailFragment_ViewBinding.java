/*
 * Butter Knife binding for StepDetailFragment. The constructor fills every annotated view field
 * from the root view. For the six views that have click handlers, it also installs a debouncing
 * listener that forwards to onViewClick and keeps the view in a field. unbind nulls the fragment's
 * fields, removes those six listeners, and can succeed only once.
 */
package com.fentevia.funkeep.function.stepdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.control.tabs.AlphaTabView;
import com.control.tabs.AlphaTabsIndicator;
import com.hein.funtest.R;
import com.mpchart.charting.charts.BarChart;

public class StepDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, which is how a repeated unbind is detected.
   */
  public StepDetailFragment target;

  /**
   * These six fields keep the clickable views so that unbind can remove their listeners after the
   * fragment's own fields are nulled.
   */
  public View viewDateContent;

  public View viewDatePrevious;

  public View viewDateNext;

  public View viewTabDay;

  public View viewTabWeek;

  public View viewTabMonth;

  @UiThread
  public StepDetailFragment_ViewBinding(final StepDetailFragment target, View source) {
    this.target = target;

    View view;
    // The view is found once as a plain View so it can be cast into the field and given a
    // listener. The message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_date_content, "field 'tvDateStr' and method 'onViewClick'");
    target.tvDateStr = Utils.castView(view, R.id.tv_date_content, "field 'tvDateStr'", TextView.class);
    viewDateContent = view;
    // Butter Knife's debouncing listener drops a click that arrives before the main thread
    // re-enables clicks after the previous one. Accepted clicks go to onViewClick with the tapped
    // view, whose id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_date_previous, "field 'imgDatePrevious' and method 'onViewClick'");
    target.imgDatePrevious = Utils.castView(view, R.id.img_date_previous, "field 'imgDatePrevious'", ImageView.class);
    viewDatePrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_date_next, "field 'imgDateNext' and method 'onViewClick'");
    target.imgDateNext = Utils.castView(view, R.id.img_date_next, "field 'imgDateNext'", ImageView.class);
    viewDateNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Display-only views are bound by type directly, since they need no listener.
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_detail_step_describe, "field 'tvDescribe'", TextView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_detail_step, "field 'tvStep'", TextView.class);
    target.tvCal = Utils.findRequiredViewAsType(source, R.id.tv_detail_step_cal, "field 'tvCal'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_detail_step_time, "field 'tvTimes'", TextView.class);
    target.tvDis = Utils.findRequiredViewAsType(source, R.id.tv_detail_step_dis, "field 'tvDis'", TextView.class);
    target.tvDisUnit = Utils.findRequiredViewAsType(source, R.id.tv_detail_step_dis_unit, "field 'tvDisUnit'", TextView.class);
    target.tvTotalStep = Utils.findRequiredViewAsType(source, R.id.tv_detail_step_total, "field 'tvTotalStep'", TextView.class);
    target.tabsIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator_step, "field 'tabsIndicator'", AlphaTabsIndicator.class);
    target.tabDay = Utils.findRequiredViewAsType(source, R.id.tab_detail_step_day, "field 'tabDay'", AlphaTabView.class);
    target.tabWeek = Utils.findRequiredViewAsType(source, R.id.tab_detail_step_week, "field 'tabWeek'", AlphaTabView.class);
    target.tabMonth = Utils.findRequiredViewAsType(source, R.id.tab_detail_step_month, "field 'tabMonth'", AlphaTabView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.chart_detail_step, "field 'barChart'", BarChart.class);
    // The three tab labels follow the same find, cast, store and listen pattern as the date
    // controls.
    view = Utils.findRequiredView(source, R.id.tv_tab_day, "field 'tvTabDay' and method 'onViewClick'");
    target.tvTabDay = Utils.castView(view, R.id.tv_tab_day, "field 'tvTabDay'", TextView.class);
    viewTabDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_week, "field 'tvTabWeek' and method 'onViewClick'");
    target.tvTabWeek = Utils.castView(view, R.id.tv_tab_week, "field 'tvTabWeek'", TextView.class);
    viewTabWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_month, "field 'tvTabMonth' and method 'onViewClick'");
    target.tvTabMonth = Utils.castView(view, R.id.tv_tab_month, "field 'tvTabMonth'", TextView.class);
    viewTabMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    StepDetailFragment target = this.target;
    // After the first unbind target is null, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateStr = null;
    target.imgDatePrevious = null;
    target.imgDateNext = null;
    target.tvDescribe = null;
    target.tvStep = null;
    target.tvCal = null;
    target.tvTimes = null;
    target.tvDis = null;
    target.tvDisUnit = null;
    target.tvTotalStep = null;
    target.tabsIndicator = null;
    target.tabDay = null;
    target.tabWeek = null;
    target.tabMonth = null;
    target.barChart = null;
    target.tvTabDay = null;
    target.tvTabWeek = null;
    target.tvTabMonth = null;

    // Each anonymous listener captures target, so removing it from the view drops the view's last
    // path back to the fragment. The stored views are then released.
    viewDateContent.setOnClickListener(null);
    viewDateContent = null;
    viewDatePrevious.setOnClickListener(null);
    viewDatePrevious = null;
    viewDateNext.setOnClickListener(null);
    viewDateNext = null;
    viewTabDay.setOnClickListener(null);
    viewTabDay = null;
    viewTabWeek.setOnClickListener(null);
    viewTabWeek = null;
    viewTabMonth.setOnClickListener(null);
    viewTabMonth = null;
  }
}
