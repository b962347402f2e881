/*
 * Shows one day's temperature details through TempDetailContract.View callbacks: a current value
 * with its description, max and min for two readings with their unit, a two-line chart, and a list
 * with a header row. initEvent asks the presenter to load data. A measure tap, when Bluetooth is
 * connected, posts a sync event, resets measureCountdown and paused, and starts a
 * TempCountdownTask thread that is given this fragment. Message 0 on the handler ends a
 * measurement by restoring the button text and reloading. onPause and onResume halt and restart
 * that countdown, and a chart point selection sends its x value back to the presenter.
 */
package com.fentevia.funkeep.function.detailstemp;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import formatter.XAxisFormatter;
import app.progress.ToastHelper;
import app.temp.TempCountdownTask;
import app.temp.TempDetailView;
import app.temp.TempPoint;
import app.util.ResourceUtils;
import app.util.WeatherUtils;

import com.control.recycler.BluetoothDeviceDecoration;
import com.hein.funtest.R;
import com.fentevia.funkeep.adapter.DetailsTempAdapter;
import com.fentevia.funkeep.base.BaseFragment;
import com.fentevia.funkeep.bean.EventFrontSynch;
import com.mpchart.charting.charts.LineChart;
import com.mpchart.charting.data.Entry;

import app.chart.config.Description;
import app.chart.config.Legend;
import app.chart.config.XAxis;
import app.chart.config.YAxis;

import com.mpchart.charting.data.LineData;
import com.mpchart.charting.data.LineDataSet;
import com.mpchart.charting.listener.OnChartValueSelectedListener;

import com.fentevia.data.bean.Temperature;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class TempDetailFragment extends BaseFragment implements TempDetailContract.View {

    @BindView(R.id.tv_date_content)  //日期内容
    TextView tvDate;
    @BindView(R.id.img_date_previous)//上一天
    ImageView imgDatePrevious;
    @BindView(R.id.img_date_next) //后一天
    ImageView imgDateNext;
    @BindView(R.id.tv_detail_temp_describe) //描述语
    TextView tvDescribe;
    @BindView(R.id.tv_detail_temp_value)  //体温数据
    TextView tvValue;
    @BindView(R.id.tv_detail_temp_unit)   //体温单位
    TextView tvUnit;
    @BindView(R.id.tv_detail_temp_measure)//测量
    TextView btMeasure;
    @BindView(R.id.tv_detail_temp_max)
    TextView tvMax;
    @BindView(R.id.tv_detail_sufacetemp_max)
    TextView tvMaxsuface;
    @BindView(R.id.tv_detail_max_sufacetemp_unit)
    TextView tvMaxsufaceunit;
    @BindView(R.id.tv_detail_max_temp_unit)
    TextView tvMaxunit;
    @BindView(R.id.tv_detail_temp_min)
    TextView tvMin;
    @BindView(R.id.tv_detail_sufacetemp_min)
    TextView tvMinsuface;
    @BindView(R.id.tv_detail_min_sufacetemp_unit)
    TextView tvMinsufaceunit;
    @BindView(R.id.tv_detail_min_temp_unit)
    TextView tvMinunit;
    @BindView(R.id.chart_detail_temp)//图表
    LineChart lineChart;
    @BindView(R.id.view_details_temp_not_data)
    LinearLayout viewNotData;
    @BindView(R.id.rv_details_temp)
    RecyclerView rvTemperature;
    public DetailsTempAdapter adapter;

    public TempDetailView presenter;
    /**
     * Set to 11 before each measurement's thread starts; onResume treats zero or below as a
     * measurement that has already finished.
     */
    public  int measureCountdown = 11;
    // 是否已暂停
    public boolean paused = false;
    /**
     * Only one countdown thread is kept; a new one starts only when this is null or no longer
     * alive.
     */
    private Thread measureThread;
    /**
     * Built with the looper of the thread that constructs the fragment, so handleMessage runs
     * there and may touch views; only what == 0 has an effect, and other codes go straight to the
     * base class.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0){
                btMeasure.setText(ResourceUtils.getString(R.string.detail_measure));
                ToastHelper.showToast(activity, getString(R.string.measure_finsh));
                // Reloads after the finish so that the new reading appears.
                presenter.onLoadData();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public final int getContentViewResId() {
        return R.layout.fragment_temp_detail;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
    }

    @Override
    public void initView(View view) {
        rvTemperature.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DetailsTempAdapter(activity, new ArrayList<>());
        rvTemperature.setAdapter(adapter);
        rvTemperature.addItemDecoration(new BluetoothDeviceDecoration(ResourceUtils.getColor(R.color.colorDivider)));
        // The header names the columns, and its second title reads surface then body joined by
        // "/", the same order setTempRange fills in.
        View headView = ResourceUtils.inflate(R.layout.item_details_data_head);
        TextView temp_Head = headView.findViewById(R.id.tv_detail_bp_item_text);
        TextView   suface_temp_Head = headView.findViewById(R.id.tv_suface_temp_title);
        temp_Head.setText(R.string.detail_head_temp);
        suface_temp_Head.setText( getContext().getResources().getString(R.string.home_suface_temp) +"/" + getContext().getResources().getString(R.string.home_temp));
        adapter.addHeaderView(headView);
        // Chart selections are routed to ChartSelectListener.
        lineChart.setOnChartValueSelectedListener(new ChartSelectListener());

    }

    @Override
    public final void initEvent() {
        // Loading starts only after initView has set up the list and chart, and it needs
        // setPresenter to have run first, or presenter is null.
        presenter.onLoadData();
    }

    @Override
    public final void setPresenter(TempDetailContract.Presenter result) {
        presenter = result;
    }

    @OnClick({R.id.tv_detail_temp_measure, R.id.img_date_previous, R.id.img_date_next})
    public void onViewClick(View view) {
        // One method serves three views, told apart by id; the binding class wires all three to
        // it.
        switch (view.getId()) {
            case R.id.tv_detail_temp_measure:
                // With no connected device, nothing changes, not even the button text.
                if (!WeatherUtils.isBluetoothConnected()) {
                    ToastHelper.showToast(activity, ResourceUtils.getString(R.string.device_not_connect));
                    return;
                }
                // A tap while a countdown thread is alive is ignored, so a second countdown does
                // not start.
                if (measureThread != null && measureThread.isAlive()) {
                    return;
                }
                btMeasure.setText(ResourceUtils.getString(R.string.measuring));
                // Posts an EventFrontSynch to the default EventBus for subscribers elsewhere, then
                // tells the presenter to finish its sync.
                EventFrontSynch eventFrontSynch = new EventFrontSynch(0x3f);
                EventBus.getDefault().post(eventFrontSynch);
                presenter.finishSync();
                // Countdown state is reset before the thread starts, because the task receives
                // this fragment and onResume reads these same fields.
                measureCountdown=11;
                paused = false;
                measureThread = new Thread(new TempCountdownTask(this));
                measureThread.start();

                ToastHelper.showToast(activity, ResourceUtils.getString(R.string.detail_detection_point));
                break;
            case R.id.img_date_previous:
                presenter.showLoading();
                break;
            case R.id.img_date_next:
                presenter.hideLoading();
                break;
        }
    }

    //设置数据
    public final void setChartData(ArrayList<TempPoint> pointList)
    {
        // Reconfigures the axes on every call. On the first call it creates and styles two data
        // sets; on later calls it only swaps new entries into the existing sets, so styling is
        // applied once.
        Description description = new Description();
        description.mEnabled = false;
        lineChart.setDescription(description);

        lineChart.setScaleEnabled(false);
        //可以滑动
        lineChart.setDragEnabled(true);

        //无背景
        lineChart.setDrawGridBackground(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.labelPosition = 2;
        xAxis.drawGridLines = false;
        // The x axis spans -1 to 150 (0 - 1 and 50 * 3), with 152 labels requested (50 * 3 + 2);
        // points sit at their own x inside that window, and the chart can be dragged but not
        // scaled.
        xAxis.setAxisMinimum(0F-1);
        xAxis.setAxisMaximum(50F*3);
        xAxis.mTextColor = ResourceUtils.getColor(R.color.textChart);
        xAxis.valueFormatter = new XAxisFormatter();
        xAxis.setLabelCount(50*3+2);

        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.drawGridLines = true;
        axisLeft.drawAxisLine = false;
        int min =0;
        int max=0;
        // The y range follows presenter.isSyncing(). When it is false, the range is the int-cast
        // Fahrenheit conversion of 0 and of 4800 (40 * 120). When it is true, the range is fixed
        // at 0 to 48.
        if (!presenter.isSyncing()) {
            min = (int) WeatherUtils.celsiusToFahrenheit( 0 );
            max = (int) WeatherUtils.celsiusToFahrenheit( 40*120 );
        }else {
            min=0;
            max=48;
        }
        axisLeft.setAxisMinimum(min );
        axisLeft.setAxisMaximum(max);
        axisLeft.setLabelCount(8);
        axisLeft.forced = true;
        axisLeft.mTextColor = ResourceUtils.getColor(R.color.textChart);
        YAxis axisRight = lineChart.getAxisRight();
        axisRight.mEnabled = false;

        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new   ArrayList<>();

        // The same flag chooses each point's conversion: toCelsius while syncing,
        // celsiusToFahrenheit otherwise.
        boolean cel= presenter.isSyncing();
        // Each Entry takes its x from point.x rather than from the loop counter, so points need
        // not be evenly spaced or start at 0.
        for(float x=0;x<pointList.size();x++) {
            float y1;
            float y2;
            TempPoint point= pointList.get(( int ) x);
            if(cel){
                y1 = WeatherUtils.toCelsius( point.z );
                y2 = WeatherUtils.toCelsius( point.y );
            }else {
                y1 = WeatherUtils.celsiusToFahrenheit( point.z );
                y2 = WeatherUtils.celsiusToFahrenheit( point.y );
            }

            // values1 comes from z and values2 from y, feeding set 1 and set 2 respectively.
            values1.add(new Entry( point.x, y1) );
            values2.add(new Entry( point.x, y2) );
        }

        LineDataSet set1=null;
        LineDataSet set2=null;
            // If the chart already holds only one set, only that set is updated and values2 goes
            // unused.
            if ( lineChart.getData() != null && lineChart.getData().getDataSetCount()  > 0)
            {
                set1 = lineChart.getData().getDataSetByIndex( 0 );
                set1.setEntries( values1 );
                if (lineChart.getData().getDataSetCount() >1)
                {
                    set2 = lineChart.getData().getDataSetByIndex( 1 );
                    set2.setEntries(values2);
                }
                lineChart.getData().notifyDataChanged();
                lineChart.notifyDataSetChanged();

            }
            else
            {
                // create a dataset and give it a type
                set1 = new LineDataSet( values1, "Data Set1" );
                set1.setDrawValues(false);
                set1.setColor( ResourceUtils.getColor(R.color.toolbarbg ));
                set1.setLineWidth( 2f );
                int toolbgcolor = ResourceUtils.getColor(R.color.toolbarbg);
                set1.setCircleColor( toolbgcolor );
                set1.setCircleRadius( 1.7f );
                set1.setDrawCircleHole(false);

                set1.setDrawCircles(true);

                set1.disableDashedHighlightLine();
                set1.setHighLightColor(ResourceUtils.getColor(R.color.colorStepProgressBg));
                set1.setHighlightLineWidth(2.0F);
                set1.setDrawHorizontalHighlightIndicator(false);
                set1.setDrawFilled(false);
                set1.setMode(LineDataSet.Mode.LINEAR);

                // create a dataset and give it a type
                set2 = new LineDataSet( values2, "Data Set2" );
                set2.setDrawValues(false);
                set2.setColor( ResourceUtils.getColor(R.color.sufacevaluelinecolor ));
                set2.setLineWidth( 2f );
                int chartcolor = ResourceUtils.getColor(R.color.sufacevaluecolor);
                set2.setCircleColor( chartcolor );
                set2.setCircleRadius( 1.7f );
                set2.setDrawCircleHole(false);

                set2.setDrawCircles(true);

                set2.disableDashedHighlightLine();
                set2.setHighLightColor(ResourceUtils.getColor(R.color.colorStepProgressBg));
                set2.setHighlightLineWidth(2.0F);
                set2.setDrawHorizontalHighlightIndicator(false);
                set2.setDrawFilled(false);
                set2.setMode(LineDataSet.Mode.LINEAR);
                // create a data object with the data sets
                ArrayList dataSets = new ArrayList();
                dataSets.add( set1 );
                dataSets.add( set2 );
                // The order added here fixes indices 0 and 1, which the update branch reads back.
                LineData data = new LineData( dataSets );
                lineChart.setData(data);

            }

        lineChart.invalidate();

        // The x animation replays on every call, updates included.
        lineChart.animateX(1000);
        Legend legend = lineChart.getLegend();
        legend.formStyle = 5;
        legend.mEnabled = false;


    }

    //设置当前温度范围
    public final void setTempRange(String maxTemp, String minTemp, String maxsufaceTemp, String minsufaceTemp, String temperatureUnit) {
            // Body max and min get a leading "/" so they read after their surface counterparts,
            // and all four value views share the one unit text.
            tvMax.setText("/"+maxTemp );
            tvMaxunit.setText( temperatureUnit );
            tvMaxsuface.setText(maxsufaceTemp );
            tvMaxsufaceunit.setText( temperatureUnit);

            tvMin.setText("/"+minTemp );
            tvMinunit.setText( temperatureUnit );
            tvMinsuface.setText(minsufaceTemp );
            tvMinsufaceunit.setText( temperatureUnit);
    }

    @Override
    public final void showTvDate(String text) {
        tvDate.setText(text);
    }

    @Override
    public final void showTvTemperatureUnit(String unitStr) {
        tvUnit.setText(unitStr);
    }

    @Override
    public final void showTvTemperatureValue(String maxTempValue, String minTempValue, String maxSurfaceValue, String minSurfaceValue, String unitText) {
        // Passes the contract's arguments to setTempRange in the same order.
        setTempRange(maxTempValue, minTempValue, maxSurfaceValue, minSurfaceValue, unitText);
    }

    @Override
    public final void showTvValueAndDescribe(String date, String tempValue) {
        tvDescribe.setText(date);
        tvValue.setText(tempValue);
    }

    @Override
    public final void showDayChartData(ArrayList<TempChartEntry> dayStepData) {
        // Copies each TempChartEntry into a TempPoint as (position, surface value, value) and
        // keeps the list order; an empty list gives a chart with no points.
        ArrayList<TempPoint> pointList = new ArrayList<>();
        for (TempChartEntry entry : dayStepData) {
            pointList.add(new TempPoint(entry.getPosition(), entry.getSurfaceValue(), entry.getValue()));
        }
        setChartData(pointList);
    }

    @Override
    public final void showListTemperatureValue(List<Temperature> stepHours) {
        adapter.setData(stepHours);
        // The no-data view shows only for an empty list; the list must not be null.
        viewNotData.setVisibility(stepHours.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showToast(String text) {
        ToastHelper.showToast(activity, text);
    }
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public final void onPause() {
        super.onPause();
        // Drops a queued finish message and stops the countdown; onResume picks it up again.
        handler.removeCallbacksAndMessages(null);
        // Marks a measurement cut off by the pause so that onResume can pick it up.
        paused = true;
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Only a measurement cut off by onPause is resumed, recognised by the paused flag together
        // with the button still showing the measuring text.
        if (paused && btMeasure.getText().toString().equals(ResourceUtils.getString(R.string.measuring))) {
            paused = false;
            // If the countdown ran out while paused, the finish message dropped in onPause is sent
            // now; otherwise a new thread starts with measureCountdown left as it was, unless one
            // is still alive.
            if (measureCountdown <= 0) {
                handler.sendEmptyMessage(0);
            } else if (measureThread == null || !measureThread.isAlive()) {
                measureThread = new Thread(new TempCountdownTask(this));
                measureThread.start();
            }
        }
        // Called on every resume, whether or not a measurement was pending.
        presenter.onVisibleChange();
    }
    // 图表选择监听器
    public final class ChartSelectListener implements OnChartValueSelectedListener {

        @Override
        public final void onValueSelected(Entry e)
        {
            // 获取当前高亮点的X值
            int countdown = ( int ) e.getX();
            presenter.setCountdown(countdown);
        }

        @Override
        public final void onNothingSelected() {
            // 没有选中任何点
        }

    };

}
