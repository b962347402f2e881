/*
 * Shows one sleep record: daily stage totals in text views, a stacked horizontal bar of the
 * night's stages, and a week or month bar chart. Previous and next date arrows are shown, along
 * with two pairs of week/month tab controls. User actions only go to the presenter: the arrows
 * call onStart and onStop, week tabs onComplete, month tabs onRefresh, and a tapped bar onProgress
 * with its index. initEvent calls onLoadData and onResume calls onVisibleChange, so presenter must
 * be non-null before any of these run. The show methods only render the values they are given.
 */
package com.fentevia.funkeep.function.sleepdetails;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.chart.IndexAxisFormatter;
import app.chart.TimeRangeAxisFormatter;
import app.chart.WeekAxisFormatter;
import app.sleep.contract.SleepDetailsCallbackSet;
import app.sleep.contract.SleepDetailsData;
import app.sleep.contract.SleepDetailsListener;
import com.control.tabs.OnTabChangedListener;
import app.util.ResourceUtils;

import com.tool.library.Arith;
import com.control.tabs.AlphaTabView;
import com.control.tabs.AlphaTabsIndicator;
import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseFragment;
import com.mpchart.charting.charts.BarChart;
import com.mpchart.charting.charts.HorizontalBarChart;
import com.mpchart.charting.data.BarEntry;
import com.mpchart.charting.data.Entry;

import java.util.ArrayList;

import app.chart.config.Description;
import app.chart.config.XAxis;
import app.chart.config.YAxis;
import com.mpchart.charting.data.BarData;
import com.mpchart.charting.data.BarDataSet;
import com.mpchart.charting.listener.OnChartValueSelectedListener;

/**
 * 睡眠详细页面
 */
public class SleepDetailFragment extends BaseFragment implements SleepDetailsCallbackSet {

    @BindView(R.id.tv_date_content)
    TextView tvDate;//日期（几月几号）
    @BindView(R.id.img_date_next)
    ImageView imgDateNext;//右箭头


    @BindView(R.id.tv_detail_sleep_awake)
    TextView tvAwake;//清醒时长
    @BindView(R.id.tv_detail_sleep_light)
    TextView tvLight;//浅睡时长
    @BindView(R.id.tv_detail_sleep_deep)
    TextView tvDeep;//深睡时长
    @BindView(R.id.tv_detail_sleep_total)
    TextView tvTotal;//总睡眠

    @BindView(R.id.tv_detail_sleep_describe)
    TextView tvDateDescribe;//日描述

    @BindView(R.id.tv_detail_sleep_time)
    TextView tvDayTimes;//日时间

    @BindView(R.id.tv_detail_sleep_time_hunit)
    TextView tvDayTimeshunit;//时间单位

    @BindView(R.id.tv_detail_sleep_time_min)
    TextView tvDayTimesmint;//分钟数

    @BindView(R.id.tv_detail_sleep_time_munit)
    TextView tvDayTimesmunit;//分钟单位

    @BindView(R.id.tab_indicator_sleep)
    AlphaTabsIndicator tabsIndicator;//指示器  周月切换

    @BindView(R.id.tab_detail_sleep_week)
    AlphaTabView tabWeek;//提示器周显示

    @BindView(R.id.tab_detail_sleep_month)
    AlphaTabView tabMonth;//提示器月显示

    @BindView(R.id.chart_detail_sleep)
    BarChart barChart;//周月柱状图

    @BindView(R.id.chart_detail_sleep_day)
    HorizontalBarChart dayBarChart;//日柱状图

    /**
     * Text week tab, handled by onViewClick; it is separate from the AlphaTabView pair that
     * tabsIndicator drives.
     */
    @BindView(R.id.tv_tab_week_v2)
    TextView tvTabWeek;

    /**
     * Text month tab, the counterpart of tvTabWeek in onViewClick.
     */
    @BindView(R.id.tv_tab_month_v2)
    TextView tvTabMonth;

    @BindView(R.id.img_date_previous)
    ImageView imgDatePrevious;//左箭头


    //presenter
    public SleepDetailsListener presenter;

    @Override
    public final int getContentViewResId() {
        return R.layout.fragment_sleep_detail;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        // Arguments are optional; with none set, nothing is read.
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
    }

    /**
     * Indicator index of the week tab; defaultIndex + 1 is the month tab.
     */
    public static final int defaultIndex = 0;


    @Override
    public void initView(View view) {
        // Indicator changes mirror the text tabs: index 0 marks the week tab and calls onComplete,
        // and index 1 marks month and calls onRefresh. Any other index changes nothing.
        tabsIndicator.setOnTabChangedListner(new OnTabChangedListener() {
            @Override
            public final void onTabChanged(int index) {
                if (index == defaultIndex) {
                    // Resetting all four tab views first leaves exactly one selected background
                    // after the call.
                    resetTabs();
                    tabWeek.setBackgroundResource(R.drawable.tab_date_select_bg);
                    presenter.onComplete();
                } else if (index == defaultIndex + 1) {
                    resetTabs();
                    tabMonth.setBackgroundResource(R.drawable.tab_date_select_bg);
                    presenter.onRefresh();
                }
            }
        });

        // Taps on week or month bars are turned into presenter calls by ValueSelectionListener.
        barChart.setOnChartValueSelectedListener(new ValueSelectionListener());
    }

    /**
     * showWeekChart puts bar i at x = i, so casting the tapped entry's x back to int gives the
     * sample index; the fourth bar gives 3. Clearing the selection does nothing.
     */
    public final class ValueSelectionListener implements OnChartValueSelectedListener {

        @Override
        public final void onValueSelected(Entry e) {

            int index = (int) e.getX();
            presenter.onProgress(index);
        }

        @Override
        public final void onNothingSelected() {

        }
    }

    @Override
    public final void initEvent() {
        // First data request; presenter must already be set when this runs.
        presenter.onLoadData();
    }

    /**
     * Shared target of the four forwarding click listeners, chosen by view id. The text tabs
     * highlight tvTabWeek or tvTabMonth, while the indicator path highlights the AlphaTabView
     * pair. Other ids are ignored.
     */
    @OnClick({R.id.img_date_previous, R.id.img_date_next, R.id.tv_tab_week_v2, R.id.tv_tab_month_v2,})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_date_previous:
                presenter.onStart();
                break;
            case R.id.img_date_next:
                presenter.onStop();
                break;
            case R.id.tv_tab_week_v2:
                resetTabs();
                tvTabWeek.setBackgroundResource(R.drawable.tab_date_select_bg);
                presenter.onComplete();
                break;
            case R.id.tv_tab_month_v2:
                resetTabs();
                tvTabMonth.setBackgroundResource(R.drawable.tab_date_select_bg);
                presenter.onRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Puts both tab pairs back to their unselected backgrounds, so a selection from one pair never
     * stays visible after the other pair is used.
     */
    public final void resetTabs() {
        tabWeek.setBackgroundResource(R.mipmap.tab_date_default);
        tabMonth.setBackgroundResource(R.mipmap.tab_date_default);
        tvTabWeek.setBackgroundResource(R.drawable.tab_date_unselect_bg);
        tvTabMonth.setBackgroundResource(R.drawable.tab_date_unselect_bg);
    }

    @Override
    public final void setPresenter(SleepDetailsListener result) {
        throw null;
    }

    /**
     * Draws sleepData on barChart, one bar per element at x = element index. A count of exactly 7
     * picks WeekAxisFormatter labels and 0.2-wide bars; any other count picks IndexAxisFormatter
     * and 0.6-wide bars. count only chooses the style and does not limit how many bars are drawn.
     */
    public final void showWeekChart(int count, float[] sleepData) {
        //一个描述
        Description description = new Description();
        description.mEnabled = false;
        barChart.setDescription(description);
        //是否可以缩放
        barChart.setScaleEnabled(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);
        //x轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.labelPosition = 2;
        xAxis.drawGridLines = false;

        //设置x轴的值

        if (count == 7) {
            xAxis.valueFormatter = new WeekAxisFormatter();
        } else {
            xAxis.valueFormatter = new IndexAxisFormatter();
        }
        // Granularity 1 keeps one label per whole x step, matching the integer bar positions.
        xAxis.setGranularity(1f);
        xAxis.mTextColor = ResourceUtils.getColor(R.color.textChart);
        //Y轴
        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.drawGridLines = true;
        axisLeft.drawAxisLine = false;
        // The value axis is fixed at 0 to 12 instead of being fitted to the data, with 6 labels in
        // whole-number steps.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisMaximum(12f);
        axisLeft.setLabelCount(6);
        axisLeft.forced = false;
        axisLeft.setGranularity(1f);
        axisLeft.mTextColor = ResourceUtils.getColor(R.color.textChart);
        // Only the left axis shows values; the right axis is turned off.
        barChart.getAxisRight().mEnabled = false;

        //数据
        ArrayList<BarEntry> yVals = new ArrayList<>();
        for (int i = 0; i < sleepData.length; i++) {
            // Each sample goes through Arith.div with divisor 60.0 and a third argument of 1, and
            // the float result is the bar height at x = i.
            float val = (float) Arith.div(sleepData[i], 60.0, 1);
            yVals.add(new BarEntry(i, val));
        }
        BarData data;

        // When the chart already holds a data set, only its entries are replaced, so colours and
        // the value-label setting carry over. Bar width is set again because count may switch
        // between week and month.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            barChart.getData().getDataSetByIndex(0).setEntries(yVals);
            data = barChart.getData();
            if (count == 7) {
                data.setBarWidth(0.2F);
            } else {
                data.setBarWidth(0.6F);
            }

            // Both the data and the chart are notified so the chart picks up the new entries
            // before invalidate.
            data.notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // First draw: a single data set in the toolbar colour with value labels off.
            BarDataSet set1 = new BarDataSet(yVals, "Data Set");
            set1.setColors(ResourceUtils.getColor(R.color.toolbarbg));
            set1.setDrawValues(false);

            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);

            data = new BarData(dataSets);
            if (count == 7) {
                data.setBarWidth(0.2F);
            } else {
                data.setBarWidth(0.6F);
            }
            barChart.setData(data);
            barChart.setFitBars(true);
        }
        barChart.invalidate();
        barChart.animateY(1000);
        barChart.getLegend().mEnabled = false;
    }

    /**
     * Renders one night as a single stacked horizontal bar. samples supplies the segment values
     * and values supplies one stage code per segment. Old data is cleared first, so a record with
     * day equal to 0 shows the no-data text instead of the previous night.
     */
    public final void showDayChart(SleepDetailsData mSleepData) {
        dayBarChart.setData(null);
        if (mSleepData.day==0) {
            dayBarChart.setNoDataText(ResourceUtils.getString(R.string.detail_list_not));
            dayBarChart.invalidate();
            return;
        }

        // 睡眠详细数据
        float[] mDataY = mSleepData.samples;
        int[] mDataColor = mSleepData.values;

        // The sum of year and month is the value-axis maximum on both sides, so the stacked
        // segments are drawn against 0 to that sum.
        int mDataSize = mSleepData.year + mSleepData.month;

        Description description = new Description();
        description.mEnabled = false;
        dayBarChart.setDescription(description);
        //是否可以缩放
        dayBarChart.setScaleEnabled(false);
        dayBarChart.setDrawBarShadow(false);
        dayBarChart.setDrawGridBackground(false);

        // With the only bar at x = 0, the category axis is pinned to 0..1 and hidden.
        XAxis xAxis = dayBarChart.getXAxis();
        xAxis.labelPosition = 2;
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(1f);
        xAxis.mEnabled = false;

        YAxis axisLeft = dayBarChart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisMaximum(mDataSize);
        axisLeft.mEnabled = false;

        YAxis axisRight = dayBarChart.getAxisRight();
        axisRight.setAxisMinimum(0f);
        axisRight.setAxisMaximum(mDataSize);
        axisRight.drawGridLines = false;
        axisRight.mTextColor = ResourceUtils.getColor(R.color.textChart);
        // The right axis carries the only labels: 2 forced ticks, formatted by
        // TimeRangeAxisFormatter from the same record.
        axisRight.valueFormatter = new TimeRangeAxisFormatter(mSleepData);
        axisRight.setGranularity(1f);
        axisRight.setLabelCount(2);
        axisRight.forced = true;

        dayBarChart.animateY(1000);

        ArrayList<BarEntry> yVals = new ArrayList<>();
        //添加样本数据在叠加里面
        BarEntry barEntry = new BarEntry(0, mDataY);
        yVals.add(barEntry);

        if (dayBarChart.getData() != null && dayBarChart.getData().getDataSetCount() > 0) {
            dayBarChart.getData().getDataSetByIndex(0).setEntries(yVals);
            dayBarChart.getData().notifyDataChanged();
            dayBarChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(yVals, "");
            set1.setDrawValues(false);

            //设置叠加颜色
            int[] barColor = new int[mDataColor.length];
            // Stage codes map to colours by index: 1 is light, 2 is deep, and any other code, 0
            // included, is awake. For example, values {2, 1, 0} colour the segments deep, light,
            // awake.
            for (int i = 0; i < mDataColor.length; i++) {
                final  int color;
                if (mDataColor[i] == 1) {//浅睡
                    color = ResourceUtils.getColor(R.color.colorSleepLight);
                } else if (mDataColor[i] == 2) {//深睡
                    color = ResourceUtils.getColor(R.color.colorSleepDeep);
                } else {//清醒
                    color = ResourceUtils.getColor(R.color.colorSleepAwke);
                }
                barColor[i] = color;
            }
            set1.setColors(barColor);

            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            // A width of 2 centred at x = 0 spans -1 to 1, so the bar covers the whole 0..1
            // category axis.
            data.setBarWidth(2.0F);
            for (BarDataSet dataSet : data.getDataSets()) {
                dataSet.setDrawValues(false);
            }

            dayBarChart.setData(data);
            dayBarChart.setFitBars(true);
        }
        dayBarChart.invalidate();
        dayBarChart.getLegend().mEnabled = false;
    }

    /**
     * The parameter order differs from the display order: hours comes fourth and is an int.
     * Appending "" turns hours into text, because setText(int) would treat it as a string resource
     * id. For the String arguments, the same concatenation shows null as the text "null".
     */
    public final void showDayTime(String describe, String hourUnit, String minutes, int hours, String minuteUnit) {
        tvDateDescribe.setText(describe);//描述
        tvDayTimes.setText(hours+"" );//时
        tvDayTimeshunit.setText(hourUnit+"" );//时间单位
        tvDayTimesmint.setText(minutes+"");//分钟
        tvDayTimesmunit.setText(minuteUnit+"");//时间单位
    }

    /**
     * Shows the four pre-formatted strings as given, with no conversion.
     */
    public final void showSleepSummary(String awake, String light, String deep, String total) {
        tvAwake.setText(awake);
        tvLight.setText(light);
        tvDeep.setText(deep);
        tvTotal.setText(total);//日睡眠时长
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the presenter hears each time the screen
        // becomes visible again.
        presenter.onVisibleChange();
    }
}
