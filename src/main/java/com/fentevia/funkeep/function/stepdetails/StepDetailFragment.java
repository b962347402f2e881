/*
 * Step-detail view with date arrows, day/week/month tabs and a bar chart. User input goes to the
 * presenter: tab switches arrive from the indicator or the tab labels, arrow taps step the date,
 * and a bar tap passes its index. The presenter draws results back through setChartData. presenter
 * must be assigned before initView's listeners fire and before initEvent, which starts it with
 * init(). onDestroy forwards to it.
 */
package com.fentevia.funkeep.function.stepdetails;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import app.chart.HourAxisFormatter;
import app.chart.IndexAxisFormatter;

import app.chart.config.Description;
import app.chart.config.XAxis;
import app.chart.config.YAxis;

import stepdetail.IStepDetailPresenter;
import stepdetail.StepDetailView;

import com.mpchart.charting.data.BarData;
import com.mpchart.charting.data.BarDataSet;
import com.mpchart.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

public class StepDetailFragment extends BaseFragment implements StepDetailView {
    /**
     * Position 0 is the day tab in the indicator listener below.
     */
    public static final int DEFAULT_TAB_INDEX = 0;

    @BindView(R.id.tv_date_content)
    TextView tvDateStr;
    @BindView(R.id.img_date_previous)
    ImageView imgDatePrevious;
    @BindView(R.id.img_date_next)
    ImageView imgDateNext;


    @BindView(R.id.tv_detail_step_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_detail_step)
    TextView tvStep;
    @BindView(R.id.tv_detail_step_cal)
    TextView tvCal;
    @BindView(R.id.tv_detail_step_time)
    TextView tvTimes;
    @BindView(R.id.tv_detail_step_dis)
    TextView tvDis;
    @BindView(R.id.tv_detail_step_dis_unit)
    TextView tvDisUnit;
    @BindView(R.id.tv_detail_step_total)
    TextView tvTotalStep;

    @BindView(R.id.tab_indicator_step)
    AlphaTabsIndicator tabsIndicator;
    @BindView(R.id.tab_detail_step_day)
    AlphaTabView tabDay;
    @BindView(R.id.tab_detail_step_week)
    AlphaTabView tabWeek;
    @BindView(R.id.tab_detail_step_month)
    AlphaTabView tabMonth;

    @BindView(R.id.chart_detail_step)
    BarChart barChart;

    @BindView(R.id.tv_tab_day)
    TextView tvTabDay;
    @BindView(R.id.tv_tab_week)
    TextView tvTabWeek;
    @BindView(R.id.tv_tab_month)
    TextView tvTabMonth;

    /**
     * Every listener, click handler and lifecycle callback here calls this field without a null
     * check.
     */
    public IStepDetailPresenter presenter;

    @Override
    public final int getContentViewResId() {
        return R.layout.fragment_step_detail;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            String param1 = getArguments().getString("param1");
        }
    }

    @Override
    public void initView(View view) {
        // Indicator positions 0, 1 and 2 map to day, week and month, and any other position is
        // ignored. resetTabs runs first, so only the chosen AlphaTabView is left with the selected
        // background.
        tabsIndicator.setOnTabChangedListner(new com.control.tabs.OnTabChangedListener() {
            @Override
            public final void onTabChanged(int position) {
                if (position == 0){
                    resetTabs();
                    tabDay.setBackgroundResource(R.drawable.tab_date_select_bg);
                    presenter.loadToday();
                }else if (position == 1){
                    resetTabs();
                    tabWeek.setBackgroundResource(R.drawable.tab_date_select_bg);
                    presenter.showCurrentWeek();
                }else if (position == 2){
                    resetTabs();
                    tabMonth.setBackgroundResource(R.drawable.tab_date_select_bg);
                    presenter.reloadMonth();
                }
            }
        });

        // Bar taps reach presenter.showBarDetail through ChartSelectionListener.
        barChart.setOnChartValueSelectedListener(new ChartSelectionListener());
    }

    @Override
    public final void initEvent() {
        presenter.init();
    }


    /**
     * Returns all three tab views and all three tab labels to their unselected backgrounds.
     * Callers then mark exactly one as selected.
     */
    public final void resetTabs() {
        tabDay.setBackgroundResource(R.mipmap.tab_date_default);
        tabWeek.setBackgroundResource(R.mipmap.tab_date_default);
        tabMonth.setBackgroundResource(R.mipmap.tab_date_default);

        tvTabDay.setBackgroundResource(R.drawable.tab_date_unselect_bg);
        tvTabWeek.setBackgroundResource(R.drawable.tab_date_unselect_bg);
        tvTabMonth.setBackgroundResource(R.drawable.tab_date_unselect_bg);
    }


    /**
     * Styles the chart on each call, then replaces the first data set's entries or, on first use,
     * creates the data set. dataCount picks the x formatter and bar width, while the bars come
     * from values. For example, dataCount 24 gives hour labels and 0.6-wide bars.
     */
    public final void setChartData(int dataCount, float[] values)  {
        Description description = new Description();
        description.mEnabled = false;
        barChart.setDescription(description);
        barChart.setScaleEnabled(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);
        //X轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.labelPosition = 2;
        xAxis.drawGridLines = false;
        if (dataCount == 7){
            xAxis.valueFormatter = new WeekAxisFormatter();
        }else if(dataCount == 24){
            xAxis.valueFormatter = new HourAxisFormatter();
        }else {
            xAxis.valueFormatter = new IndexAxisFormatter();
        }
        // A granularity of 1 keeps x labels on whole numbers, matching bars placed at x = 0, 1, 2,
        // and so on.
        xAxis.setGranularity(1f);
        xAxis.mTextColor = ResourceUtils.getColor(R.color.textChart);


        //y轴
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.drawGridLines = true;
        leftAxis.drawAxisLine = false;
        // The y axis is pinned at 0 with six labels, so bars rise from zero even when every value
        // is small.
        leftAxis.setAxisMinimum(0.0f);
        leftAxis.setLabelCount(6);
        leftAxis.setGranularity(1f);
        leftAxis.mTextColor = ResourceUtils.getColor(R.color.textChart);

        barChart.getAxisRight().mEnabled = false;


        ArrayList<BarEntry> entries = new ArrayList<>();
        // Bar i sits at x = i. Values {120, 0, 340} give bars at x 0, 1 and 2, which lets
        // ChartSelectionListener cast x back to the index.
        for (int i = 0; i < values.length; i++) {
            float val = values[i];
            entries.add(new BarEntry(i, val));
        }

        // When data already exists, only the entries and width change, so the set keeps its first
        // colour and label. Both notify calls make the chart recompute its ranges from the new
        // entries.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet data = barChart.getData().getDataSetByIndex(0);
            data.setEntries(entries);

            BarData data1 = barChart.getData();
            // Seven bars get a 0.2 width in x units, and any other count gets 0.6.
            float xWidth = dataCount == 7 ? 0.2f : 0.6f;
            data1.setBarWidth(xWidth);

            data1.notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // create a data set
            BarDataSet set1 = new BarDataSet(entries, "Data Set");
            set1.setColors(ResourceUtils.getColor(R.color.toolbarbg));
            set1.setDrawValues(false);

            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            float xWidth = dataCount == 7 ? 0.2f : 0.6f;
            data.setBarWidth(xWidth);
            barChart.setData(data);
            barChart.setFitBars(true);
        }
        // The redraw and a 1000 ms vertical animation replay on every update, including reuse of
        // existing data.
        barChart.invalidate();
        barChart.animateY(1000);

        barChart.getLegend().mEnabled = false;
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The presenter is told before the base fragment tears down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public final void setPresenter(Object presenter) {
        throw null;
    }


    /**
     * Entry被选择了的时候回调
     */
    public final class ChartSelectionListener implements OnChartValueSelectedListener {
        /**
         * Converts the selected entry's x back to the bar index set in setChartData and asks the
         * presenter for that bar's detail. Clearing a selection does nothing.
         */
        @Override
        public final void onValueSelected(Entry e) {
            int index = (int) e.getX();
            presenter.showBarDetail(index);
        }

        @Override
        public final void onNothingSelected() {

        }
    }


    /**
     * The arrows step the date through the presenter, and a tap on the date text is ignored. The
     * three tab labels repeat the indicator's day/week/month actions but highlight the label
     * TextViews, not the AlphaTabViews.
     */
    @OnClick({R.id.img_date_previous, R.id.img_date_next, R.id.tv_date_content, R.id.tv_tab_day, R.id.tv_tab_week, R.id.tv_tab_month})
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.img_date_previous:
                presenter.goPrevious();
                break;
            case R.id.img_date_next:
                presenter.goNext();
                break;
            case R.id.tv_date_content:

                break;
            case R.id.tv_tab_day:
                resetTabs();
                tvTabDay.setBackgroundResource(R.drawable.tab_date_select_bg);
                presenter.loadToday();
                break;
            case R.id.tv_tab_week:
                resetTabs();
                tvTabWeek.setBackgroundResource(R.drawable.tab_date_select_bg);
                presenter.showCurrentWeek();
                break;
            case R.id.tv_tab_month:
                resetTabs();
                tvTabMonth.setBackgroundResource(R.drawable.tab_date_select_bg);
                presenter.reloadMonth();
                break;
        }
    }


}
