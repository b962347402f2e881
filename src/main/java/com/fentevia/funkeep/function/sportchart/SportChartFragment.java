/*
 * Displays one sport's bar chart and summary panels as the SportChartView of a
 * SportChartPresenterApi. User actions are passed to the presenter: date arrows, the week and
 * month tabs of both the AlphaTabsIndicator and the two TextView tabs, and a tapped bar. initEvent
 * asks the presenter for the first data. showChart draws the float array it receives, and
 * showQiXingView switches which panels are visible.
 */
package com.fentevia.funkeep.function.sportchart;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ResourceUtils;

import com.control.tabs.AlphaTabView;
import com.control.tabs.AlphaTabsIndicator;
import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseFragment;
import com.mpchart.charting.charts.BarChart;
import com.mpchart.charting.data.BarEntry;
import com.mpchart.charting.data.Entry;

import app.chart.WeekAxisFormatter;
import app.chart.IndexAxisFormatter;
import app.chart.config.Description;
import app.chart.config.XAxis;
import app.chart.config.YAxis;
import com.mpchart.charting.data.BarData;
import com.mpchart.charting.data.BarDataSet;
import com.mpchart.charting.listener.OnChartValueSelectedListener;
import sport.SportChartPresenterApi;
import sport.SportChartView;
import com.control.tabs.OnTabChangedListener;

import java.util.ArrayList;
import java.util.List;

public class SportChartFragment extends BaseFragment implements SportChartView {
    /**
     * Never assigned in this class, so it must be set from outside before initEvent runs.
     * initEvent, every click and tab handler, ChartValueListener and onDestroyView all dereference
     * it.
     */
    public SportChartPresenterApi presenter;
    @BindView(R.id.img_date_previous)
    ImageView imgDatePrevious;
    @BindView(R.id.tv_date_content)
    TextView tvDateStr;
    @BindView(R.id.img_date_next)
    ImageView imgDateNext;

    @BindView(R.id.tv_sport_chart_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_sport_chart_step)
    TextView tvStep;
    @BindView(R.id.tv_sport_chart_time)
    TextView tvTimes;
    @BindView(R.id.tv_sport_chart_time_qx)
    TextView tvTimesQX;
    @BindView(R.id.tv_sport_chart_cal)
    TextView tvCal;
    @BindView(R.id.tv_sport_chart_cal_qx)
    TextView tvCalQX;
    @BindView(R.id.tv_sport_chart_distance)
    TextView tvDistance;
    @BindView(R.id.tv_sport_chart_entry_value)
    TextView tvEntryValue;
    @BindView(R.id.tv_sport_chart_entry_unit)
    TextView tvEntryUnit;
    @BindView(R.id.tv_sport_chart_distance_unit1)
    TextView tvDistanceUnit1;
    @BindView(R.id.ll_sport_chart_distance_view)
    RelativeLayout viewDistance;
    @BindView(R.id.rl_sport_chart_step_view)
    RelativeLayout viewStep;

    @BindView(R.id.tabs_sport_chart)
    AlphaTabsIndicator tabsIndicator;
    @BindView(R.id.tab_sport_chart_week)
    AlphaTabView tabWeek;
    @BindView(R.id.tab_sport_chart_month)
    AlphaTabView tabMonth;
    @BindView(R.id.chart_sport_chart)
    BarChart barChart;
    @BindView(R.id.lin_other)
    LinearLayout linOther;
    @BindView(R.id.lin_qixing)
    LinearLayout linQiXing;
    @BindView(R.id.tv_tab_week_v2)
    TextView tvTabWeek;
    @BindView(R.id.tv_tab_month_v2)
    TextView tvTabMonth;

    public static final int defaultTab;

    static {
        defaultTab = 0;
    }

    @Override
    public final void handleData(Object result) {
        throw null;
    }

    /**
     * Maps a tapped bar back to its position. showChart gives each entry an x equal to its array
     * index, so the third bar has x 2.0 and sends 2 to onItemSelected.
     */
    public final class ChartValueListener implements OnChartValueSelectedListener {

        @Override
        public final void onValueSelected(Entry e) {
            int index = (int) e.getX();
            presenter.onItemSelected(index);
        }

        @Override
        public final void onNothingSelected() {

        }
    }

    @Override
    public final int getContentViewResId() {
        return R.layout.fragment_sport_chart;
    }

    @Override
    public final void init(Bundle bundle) {
        // getArguments is null when the fragment was created without a bundle, hence the check
        // before reading param1.
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
    }

    @Override
    public void initView(View view) {
        // Tab 0 marks tabWeek and resets the presenter to today. Tab 1 marks tabMonth and reloads.
        // Both first clear every tab's selected background, and any other tab number does nothing.
        tabsIndicator.setOnTabChangedListner(new OnTabChangedListener() {
            @Override
            public void onTabChanged(int tabNum) {
                if (tabNum == 0) {
                    resetTabStyles();
                    tabWeek.setBackgroundResource(R.drawable.tab_date_select_bg);
                    presenter.resetToToday();
                } else if (tabNum == 1) {
                    resetTabStyles();
                    tabMonth.setBackgroundResource(R.drawable.tab_date_select_bg);
                    presenter.reload();
                }
            }
        });

        // The listener is an inner class, so it reads the presenter field at tap time rather than
        // at registration.
        barChart.setOnChartValueSelectedListener(new ChartValueListener());


    }

    /**
     * Clears the selected look on both tab sets, the AlphaTabView tabs and the TextView tabs, so a
     * caller can then mark exactly one as selected.
     */
    public final void resetTabStyles() {
        tabWeek.setBackgroundResource(R.mipmap.tab_date_default);
        tabMonth.setBackgroundResource(R.mipmap.tab_date_default);

        tvTabWeek.setBackgroundResource(R.drawable.tab_date_unselect_bg);
        tvTabMonth.setBackgroundResource(R.drawable.tab_date_unselect_bg);
    }

    @Override
    public final void initEvent() {
        // Starts the first load. The presenter must already be assigned by this point.
        presenter.initData();
    }

    /**
     * Draws one bar per value and hides the right axis and legend. All axis settings are reapplied
     * on every call, so repeated calls are idempotent for those settings.
     */
    public final void showChart(int rangeSize, float[] data) {
        Description description = new Description();
        description.mEnabled = false;
        barChart.setDescription(description);
        barChart.setScaleEnabled(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.labelPosition = 2;
        xAxis.drawGridLines = false;
        // A rangeSize of 7 is treated as a week and labelled by WeekAxisFormatter. Any other size,
        // such as a month, uses IndexAxisFormatter.
        if (rangeSize == 7) {
            xAxis.valueFormatter = new WeekAxisFormatter();
        } else {
            xAxis.valueFormatter = new IndexAxisFormatter();
        }
        // Granularity 1 keeps x steps on whole numbers, matching each bar's integer x.
        xAxis.setGranularity(1f);
        xAxis.mTextColor = ResourceUtils.getColor(R.color.textChart);

        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.drawGridLines = true;
        axisLeft.drawAxisLine = false;
        // Pinned at 0 so bars always rise from the axis, with six labels at whole-number steps.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setLabelCount(6);
        axisLeft.setGranularity(1f);
        axisLeft.mTextColor = ResourceUtils.getColor(R.color.textChart);

        YAxis axisRight = barChart.getAxisRight();
        axisRight.mEnabled = false;

        // Each value becomes a bar at x equal to its index, so {3, 0, 5} gives bars at x 0, 1 and
        // 2. An empty array yields a data set with no bars.
        List<BarEntry> barEntryList = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            float v = data[i];
            BarEntry barEntry = new BarEntry(i, v);
            barEntryList.add(barEntry);
        }

        // On later calls the first data set's entries are replaced in place and the chart is told
        // the data changed. Only the first call creates the set, sets its color, turns off value
        // labels and fits bars, and those settings carry over.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = barChart.getData().getDataSetByIndex(0);
            set1.setEntries(barEntryList);
            BarData barData = barChart.getData();
            // Narrow 0.2 bars for the 7-entry week view and wider 0.6 bars otherwise. This is
            // reapplied here because rangeSize can change between calls.
            if (rangeSize == 7) {
                barData.setBarWidth(0.2f);
            } else {
                barData.setBarWidth(0.6f);
            }

            barData.notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(barEntryList, "Data Set");
            set1.setColors(ResourceUtils.getColor(R.color.toolbarbg));
            set1.setDrawValues(false);
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data1 = new BarData(dataSets);
            if (rangeSize == 7) {
                data1.setBarWidth(0.2f);
            } else {
                data1.setBarWidth(0.6f);
            }
            barChart.setData(data1);
            barChart.setFitBars(true);
        }
        barChart.invalidate();
        // Runs on every call, so each data update replays a one-second rise of the bars.
        barChart.animateY(1000);

        barChart.getLegend().mEnabled = false;
    }

    /**
     * Routes the four bound clicks by view id. The TextView tabs mirror AlphaTabsIndicator tabs 0
     * and 1, but mark the TextView rather than the AlphaTabView as selected.
     */
    @OnClick({R.id.img_date_previous, R.id.img_date_next, R.id.tv_tab_week_v2, R.id.tv_tab_month_v2})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_date_previous:
                presenter.showPrevious();
                break;
            case R.id.img_date_next:
                presenter.showNext();
                break;
            case R.id.tv_tab_week_v2:
                resetTabStyles();
                tvTabWeek.setBackgroundResource(R.drawable.tab_date_select_bg);

                presenter.resetToToday();
                break;

            case R.id.tv_tab_month_v2:
                resetTabStyles();
                tvTabMonth.setBackgroundResource(R.drawable.tab_date_select_bg);
                presenter.reload();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the superclass tears down the view.
        presenter.onDetach();
        super.onDestroyView();
    }

    /**
     * true shows only the QiXing panel and hides the other, step and distance panels. false
     * reverses each of the four.
     */
    public final void showQiXingView(boolean show) {
        if (show) {
            linQiXing.setVisibility(View.VISIBLE);
            linOther.setVisibility(View.GONE);
            viewStep.setVisibility(View.GONE);
            viewDistance.setVisibility(View.GONE);
        } else {
            linQiXing.setVisibility(View.GONE);
            linOther.setVisibility(View.VISIBLE);
            viewStep.setVisibility(View.VISIBLE);
            viewDistance.setVisibility(View.VISIBLE);

        }
    }

}
