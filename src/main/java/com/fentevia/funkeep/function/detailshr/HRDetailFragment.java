/*
 * Shows one day of heart-rate records as a line chart of 48 half-hour slots, a max/min/average
 * summary and a list, and starts device measurements. HRDetailPresenterImpl sets the presenter
 * field from outside, fills the views directly and calls drawChart; initEvent asks it to load
 * today. The date arrows and the measure button all reach onViewClick. A measurement polls on
 * pollThread through HeartRatePollRunnable, and message 0 on handler ends it. measureProgress,
 * paused and the button text carry that state across onPause and onResume.
 */
package com.fentevia.funkeep.function.detailshr;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.background.HeartRatePollRunnable;
import app.progress.ToastHelper;
import app.util.ResourceUtils;
import app.util.WeatherUtils;

import butterknife.BindView;
import butterknife.OnClick;

import app.chart.HourAxisFormatter;

import com.control.recycler.BluetoothDeviceDecoration;
import com.hein.funtest.R;
import com.fentevia.funkeep.adapter.DetailsHRAdapter;
import com.fentevia.funkeep.base.BaseFragment;
import com.fentevia.funkeep.bean.EventFrontSynch;
import com.fentevia.funkeep.main.App;
import com.mpchart.charting.charts.LineChart;
import com.mpchart.charting.data.Entry;

import heartrate.HRChartEntry;
import heartrate.HeartRatePresenter;
import heartrate.HeartRateView;

import app.chart.config.Description;
import app.chart.config.Legend;
import app.chart.config.XAxis;
import app.chart.config.YAxis;

import com.mpchart.charting.data.LineData;
import com.mpchart.charting.data.LineDataSet;
import com.mpchart.charting.formatter.IFillFormatter;

import app.chart2.LineChartView;


import com.mpchart.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

public class HRDetailFragment extends BaseFragment implements HeartRatePresenter
{
    /**
     * Reset to 61 whenever a measurement starts. onResume reads zero or less as a measurement that
     * has run out and posts the finish message instead of polling again.
     */
    public int measureProgress = 61;
    @BindView(R.id.tv_date_content)
    TextView tvDate;
    @BindView(R.id.img_date_previous)
    ImageView imgDatePrevious;
    @BindView(R.id.img_date_next)
    ImageView imgDateNext;
    @BindView(R.id.tv_detail_hr_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_detail_hr_value)
    TextView tvValue;
    @BindView(R.id.tv_detail_hr_measure)
    TextView btMeasure;
    @BindView(R.id.tv_detail_hr_max)
    TextView tvMax;
    @BindView(R.id.tv_detail_hr_min)
    TextView tvMin;
    @BindView(R.id.tv_detail_hr_average)
    TextView tvAverage;
    @BindView(R.id.chart_detail_hr)
    LineChart lineChart;
    @BindView(R.id.view_details_hr_not_data)
    LinearLayout viewNotData;
    @BindView(R.id.rv_details_hr)
    RecyclerView rvHRValue;
    
    public DetailsHRAdapter adapter;
    /**
     * Set in onPause and cleared when a measurement starts or, on resume, goes on.
     */
    public boolean paused = false;
    public HeartRateView presenter;
    
    /**
     * The click handler and onResume start a new poll thread only when this one is null or has
     * ended, so those paths never run two at once.
     */
    private Thread pollThread;
    
    /**
     * Built with the no-argument Handler constructor, so it delivers messages on the looper of the
     * thread that creates the fragment.
     */
    public final HeartRateHandler handler = new HeartRateHandler();
    
    /**
     * 初始化Bundle
     */
    @Override
    public final void init(Bundle savedInstanceState)
    {
        if (getArguments() != null)
        {
            getArguments().getString("param1");
        }
    }
    
    /**
     * @return 返回layout布局文件ID
     */
    @Override
    public final int getContentViewResId()
    {
        return R.layout.fragment_hr_detail;
    }
    
    /**
     * 初始化控件
     */
    @Override
    public void initView(View view)
    {
        //设置
        rvHRValue.setLayoutManager(new LinearLayoutManager(activity));
        //适配器
        adapter = new DetailsHRAdapter(activity, new ArrayList<>());
        rvHRValue.setAdapter(adapter);
        rvHRValue.addItemDecoration(new BluetoothDeviceDecoration(
            ResourceUtils.getColor(R.color.colorDivider)));
        View headView = ResourceUtils.inflate(R.layout.item_details_data_head);
        TextView tvHead = headView.findViewById(R.id.tv_detail_bp_item_text);
        tvHead.setText(R.string.detail_head_hr);
        //添加头布局
        adapter.addHeaderView(headView);
        //设置监听
        lineChart.setOnChartValueSelectedListener(new HRChartSelectListener());
    }
    
    /**
     * 初始化事件
     */
    @Override
    public final void initEvent()
    {
        // presenter must already be set here; HRDetailActivity sets it when it builds
        // HRDetailPresenterImpl.
        presenter.onLoadData();
    }
    
    /**
     * 点击事件
     */
    @OnClick({R.id.img_date_previous, R.id.img_date_next, R.id.tv_detail_hr_measure})
    public void onViewClick(View v)
    {
        switch (v.getId())
        {
            case R.id.img_date_previous:
                // In HRDetailPresenterImpl, showProgress moves the shown date back one day and
                // reloads.
                presenter.showProgress();
                break;
            case R.id.img_date_next:
                // hideProgress moves the date forward one day, or shows a prompt and stays put
                // when the date is already today.
                presenter.hideProgress();
                break;
            case R.id.tv_detail_hr_measure:
                if (!WeatherUtils.isBluetoothConnected())
                {
                    //设备未连接
                    String deviceNotConnect = ResourceUtils.getString(R.string.device_not_connect);
                    ToastHelper.showToast(activity, deviceNotConnect);
                    return;
                }
                // A tap while a measurement is still polling is ignored.
                if (pollThread != null && pollThread.isAlive())
                {
                    return;
                }
                //测量中
                btMeasure.setText(ResourceUtils.getString(R.string.measuring));
                EventBus.getDefault().post(new EventFrontSynch(63));
                // In HRDetailPresenterImpl this sends command byte 0x2A with a one-byte zero
                // payload.
                presenter.showEmpty();
                // Both are reset before the thread starts, so an earlier finished or paused run
                // leaves nothing behind for this one.
                measureProgress = 61;
                paused = false;
                pollThread = new Thread(new HeartRatePollRunnable(2, this));
                pollThread.start();
            
                String detectionPoints = ResourceUtils.getString(R.string.detail_detection_point);
                ToastHelper.showToast(activity, detectionPoints);
                break;
        }
    }
    
    /**
     * 绘制图表
     */
    public final void drawChart(ArrayList<HRChartEntry> entries)
    {
        //这个参数是在chart的右下角描述的，我这里没用到。true ：可用   false  ： 不可用
        Description description = new Description();
        description.mEnabled = false;
        lineChart.setDescription(description);
        
        //设置是否可以扩大和缩小
        lineChart.setScaleEnabled(false);
        //是否可以拖动
        lineChart.setDragEnabled(true);
        lineChart.setDrawGridBackground(false);
        // The x axis spans -1 to 48, so slots 0 to 47 (the half-hours of a day) fit with a margin
        // on each side; HourAxisFormatter turns positions into labels.
        XAxis xAxis = lineChart.getXAxis();
        xAxis.labelPosition = 2;
        xAxis.drawGridLines = false;
        xAxis.setAxisMinimum(-1f);
        xAxis.setAxisMaximum(48f);
        xAxis.mTextColor = ResourceUtils.getColor(R.color.textChart);
        xAxis.valueFormatter = new HourAxisFormatter();//设置文字显示
        xAxis.setLabelCount(50);
        
        YAxis yAxis = lineChart.getAxisLeft(); //获取左侧Y轴
        yAxis.drawGridLines = true;
        yAxis.drawAxisLine = false;
        // The y range is fixed at 0 to 220 whatever the data, so every day is drawn on one scale.
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(220f);
        yAxis.setLabelCount(6);
        yAxis.forced = false;
        yAxis.mTextColor = ResourceUtils.getColor(R.color.textChart);
        
        YAxis rightAxis = lineChart.getAxisRight(); //获取右侧Y轴
        rightAxis.mEnabled = false;
        
        // Each entry becomes a point with the slot index as x and the heart-rate value as y. An
        // empty list, as the presenter's drawEmpty passes, gives an empty line.
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++)
        {
            HRChartEntry pointValue = entries.get(i);
            values.add(new Entry(pointValue.position, pointValue.value));
        }
        
        LineDataSet lineDataSet;
        // When the chart already has a data set, only its entries are swapped and the chart
        // notified, keeping the styling from the first draw. Otherwise a styled data set is built
        // once.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0)
        {
            lineDataSet = lineChart.getData().getDataSetByIndex(0);
            lineDataSet.setEntries(values);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        }
        else
        {
            lineDataSet = new LineDataSet(values, "Data Set");
            lineDataSet.setDrawValues(false);
            lineDataSet.setColor(ResourceUtils.getColor(R.color.toolbarbg));//设置主线的颜色
            lineDataSet.setLineWidth(1f);//设置主线的宽度
            lineDataSet.setDrawCircles(false);//设置坐标的值是否开启
            
            lineDataSet.disableDashedHighlightLine();
            
            lineDataSet.setHighLightColor(ResourceUtils.getColor(R.color.colorStepProgressBg));
            lineDataSet.setHighlightLineWidth(2f);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            
            lineDataSet.setDrawFilled(true);
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            //设置背景
            lineDataSet.setFillDrawable(ContextCompat.getDrawable(App.instance,
                R.drawable.chart_line_fill));
            //设置有背景颜色
            lineDataSet.setDrawFilled(true);
            //背景填充到左侧Y轴最小值
            lineDataSet.setFillFormatter(new IFillFormatter()
            {
                @Override
                public final float getFillLinePosition(LineDataSet dataSet, LineChartView dataProvider)
                {
                    return lineChart.getAxisLeft().axisMinimum;
                }
            });
            
            ArrayList lineDataSets = new ArrayList<>();
            lineDataSets.add(lineDataSet);
            LineData data = new LineData(lineDataSets);
            lineChart.setData(data);
            
        }
        // invalidate redraws with the new data, then the x animation replays the line over 1000
        // ms.
        lineChart.invalidate();
        lineChart.animateX(1000);
        
        Legend legend = lineChart.getLegend();
        legend.formStyle = 5;
        legend.mEnabled = false;
    }
    
    /**
     * 图表选中监听
     */
    public final class HRChartSelectListener implements OnChartValueSelectedListener
    {
        @Override
        public final void onValueSelected(Entry e)
        {
            // Entry x holds the slot index set in drawChart, so truncating it gives back the index
            // that showHeartRate turns into a time range and value.
            int index = (int) e.getX();
            //展示当前点数据
            HRDetailFragment.this.presenter.showHeartRate(index);
        }
        
        @Override
        public final void onNothingSelected()
        {
            
        }
    }
    
    @Override
    public final void setPresenter(HeartRateView result)
    {
        throw null;
    }
    
    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
    }
    
    @Override
    public final void onPause()
    {
        super.onPause();
        //停止测量
        paused = true;
        // Drops any queued message, including a pending finish (what 0), so the handler does not
        // touch views while paused. onResume sends it again if the measurement has already run
        // out.
        handler.removeCallbacksAndMessages(null);
    }
    
    @Override
    public final void onResume()
    {
        super.onResume();
        // Acts only when the pause interrupted a measurement, seen by the button still showing the
        // measuring text. It then finishes at once if measureProgress is used up, or restarts
        // polling if the old thread has ended.
        if (paused && btMeasure.getText().toString().equals(ResourceUtils.getString(R.string.measuring))) {
            paused = false;
            if (measureProgress <= 0) {
                handler.sendEmptyMessage(0);
            } else if (pollThread == null || !pollThread.isAlive()) {
                pollThread = new Thread(new HeartRatePollRunnable(2, this));
                pollThread.start();
            }
        }
        // Runs on every resume; the presenter's implementation does nothing.
        presenter.onVisibleChange();
    }
    
    
    public final class HeartRateHandler extends Handler
    {
        public HeartRateHandler()
        {
            super();
        }
        
        @Override
        public final void handleMessage(Message msg)
        {
            // Message 0 ends a measurement. The button gets its idle text back, a finished toast
            // appears, and data reloads for today, because onLoadData resets the date.
            if (msg.what == 0)
            {
                btMeasure.setText(ResourceUtils.getString(R.string.detail_measure));
                ToastHelper.showToast(activity, getString(R.string.measure_finsh));
                presenter.onLoadData();
            }
            super.handleMessage(msg);
        }
    }
}
