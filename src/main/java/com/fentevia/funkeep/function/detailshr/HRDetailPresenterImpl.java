/*
 * Loads one day's heart-rate records and reduces them to at most one point per half-hour slot. It
 * writes the results straight into HRDetailFragment's views. The constructor registers itself as
 * the fragment's presenter. The fragment then drives it through onLoadData,
 * showProgress/hideProgress (previous/next day) and showHeartRate (chart taps). Each load runs
 * HeartRateLoader on the io scheduler and delivers the record list on the main thread to the
 * single HeartRateSubscriber. That subscriber computes max, min and average, builds chart entries
 * and fills pointsByIndex for later taps.
 */
package com.fentevia.funkeep.function.detailshr;

import android.util.SparseArray;
import android.view.View;

import app.bluetooth2.CommandSender;
import app.data.AppSettings;
import app.fragment.DateUtil;
import app.progress.ToastHelper;
import app.util.ResourceUtils;
import app.util.WeatherUtils;

import com.tool.library.Arith;
import com.hein.funtest.R;
import com.fentevia.data.bean.HeartRate;

import com.fentevia.funkeep.utils.BtPactUtil;

import heartrate.DataStore;
import heartrate.HRChartEntry;
import heartrate.HeartRateLoader;
import heartrate.HeartRatePresenter;
import heartrate.HeartRateView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class HRDetailPresenterImpl implements HeartRateView
{
    /**
     * Stepped one day at a time by showProgress and hideProgress, and passed unchanged to
     * HeartRateLoader.
     */
    public String currentDate;
    /**
     * Maps slot index (0 to 47) to the chart entry drawn there. It is rebuilt on each non-empty
     * load and read by showHeartRate, where a missing slot shows the default value.
     */
    public SparseArray<HRChartEntry> pointsByIndex;
    public final HeartRateSubscriber subscriber = new HeartRateSubscriber();
    public final HeartRatePresenter view;
    public final DataStore helper;
    
    /**
     * Accepts only HRDetailFragment, which is what makes every cast of view to HRDetailFragment
     * below hold.
     */
    public HRDetailPresenterImpl(HRDetailFragment view)
    {
        this.view = view;
        view.presenter = this;
        this.helper = new DataStore();
    }
    
    /**
     * Parses with BtPactUtil.str2Date, so the string must be in the format BtPactUtil produces.
     */
    public final void updateDateLabel(String date)
    {
        // 解析日期字符串为Date对象
        Date dateObj = BtPactUtil.str2Date(date);
        
        // 格式化日期为"年/月/日"
        String formattedDate = "" + DateUtil.getYear(dateObj) + "/" +
            WeatherUtils.twoDigits(DateUtil.getMonth(dateObj)) + "/" +
            WeatherUtils.twoDigits(DateUtil.getDayOfMonth(dateObj));
        
        // 更新UI视图显示
        ((HRDetailFragment) view).tvDate.setText(formattedDate);
    }
    
    @Override
    public final void onLoadData()
    {
        // Always returns to today, which is why the fragment's finish handler shows today rather
        // than the day on screen.
        currentDate = BtPactUtil.getCurDateStr();
        AppSettings.getInstance();
        updateDateLabel(currentDate);
        loadHeartRates(currentDate);
    }
    
    @Override
    public final void onVisibleChange()
    {
    
    }
    
    @Override
    public final void showProgress()
    {
        // Steps back one day with no lower bound.
        currentDate = WeatherUtils.previousDay(currentDate);
        updateDateLabel(currentDate);
        loadHeartRates(currentDate);
    }
    
    @Override
    public final void hideProgress()
    {
        // currentDate is null until loadToday runs, and this line then throws. The check compares
        // strings, so currentDate must use the same format as BtPactUtil.getCurDateStr().
        if (currentDate.equals(BtPactUtil.getCurDateStr()))
        {
            // 今天日期，显示Toast,未到未来时间
            String futureTimeMsg = ResourceUtils.getString(R.string.date_switch_day_prompt);
            ToastHelper.showToast(((HRDetailFragment) view).activity, futureTimeMsg);
            return;
        }
        // Reached only when the shown day differs from today's string.
        currentDate = WeatherUtils.nextDay(currentDate);
        updateDateLabel(currentDate);
        loadHeartRates(currentDate);
    }
    
    @Override
    public final void showHeartRate(int index)
    {
        //当前时间段的开始时间
        int startHours = (int) Math.floor(Arith.div(index, 2.0, 6));
        int startMinutes = index % 2 == 1 ? 30 : 0;
        String startTime = WeatherUtils.twoDigits(startHours) + ":" +
            WeatherUtils.twoDigits(startMinutes);
        //下一个显示时间
        int endHours = (int) Math.floor(Arith.div(index + 1, 2.0, 6));
        int endMinutes = (index + 1) % 2 == 1 ? 30 : 0;
        String endTime = WeatherUtils.twoDigits(endHours) + ":" +
            WeatherUtils.twoDigits(endMinutes);
        //显示的时间段
        String chartTime = startTime + "-" + endTime;
        
        // A tap on a slot without a point still shows that slot's time range.
        HRChartEntry pointValue = pointsByIndex.get(index);
        if (pointValue != null)
        {
            String text = pointValue.value + "";
            ((HRDetailFragment) view).tvValue.setText(text);
            ((HRDetailFragment) view).tvDescribe.setText(chartTime);
        }
        else
        {
            String noDataText = ResourceUtils.getString(R.string.home_default_value);
            ((HRDetailFragment) view).tvValue.setText(noDataText);
            ((HRDetailFragment) view).tvDescribe.setText(chartTime);
        }
    }
    
    @Override
    public final void showEmpty()
    {
        // Sends command 0x2A with a one-byte zero payload; the fragment calls this when a
        // measurement starts.
        CommandSender.getInstance().sendCommand(
            (byte) 0x2A, new byte[1]);
    }
    
    public final void loadHeartRates(String currentDate)
    {
        // Disposes a load still in flight, so an older day's slower result cannot overwrite the
        // day just chosen.
        if (subscriber.disposable != null && !subscriber.disposable.isDisposed())
            subscriber.disposable.dispose();
        // The same subscriber serves every load; onSubscribe replaces its disposable with the new
        // subscription's.
        HeartRateLoader loader = new HeartRateLoader(0, this, currentDate);
        Observable.create(loader).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }
    
    public final class HeartRateSubscriber implements Observer
    {
        public Disposable disposable;
        
        @Override
        public final void onNext(Object result)
        {
            List<HeartRate> heartRates = (List<HeartRate>) result;
            // An empty day draws the blank chart and default texts instead of statistics.
            if (!heartRates.isEmpty())
            {
                // 统计心率并绘制心率折线图
                drawHeartRateChart(heartRates);
                // 心率列表
                ((HRDetailFragment) view).adapter.setData(heartRates);
                if (heartRates.isEmpty())
                    ((HRDetailFragment) view).viewNotData.setVisibility(View.VISIBLE);
                else
                    ((HRDetailFragment) view).viewNotData.setVisibility(View.GONE);
            }
            else
            {
                // 绘制默认数据
                drawEmpty();
            }
        }
        
        /**
         * 绘制默认数据
         */
        private void drawEmpty()
        {
            //图表数据
            ArrayList<HRChartEntry> entries = new ArrayList<>();
            //绘制图表
            ((HRDetailFragment) view).drawChart(entries);
            //显示最大、最小、平均心率
            String defaultValue = ResourceUtils.getString(R.string.home_default_value);
            ((HRDetailFragment) view).tvMax.setText(defaultValue);
            ((HRDetailFragment) view).tvMin.setText(defaultValue);
            ((HRDetailFragment) view).tvAverage.setText(defaultValue);
            //展示界面
            ArrayList<HeartRate> heartRates = new ArrayList<>();
            ((HRDetailFragment) view).adapter.setData(heartRates);
            if (heartRates.isEmpty())
                ((HRDetailFragment) view).viewNotData.setVisibility(View.VISIBLE);
            else
                ((HRDetailFragment) view).viewNotData.setVisibility(View.GONE);
            ((HRDetailFragment) view).tvValue.setText(defaultValue);
            ((HRDetailFragment) view).tvDescribe.setText("00:00-00:30");
        }
        
        /**
         * 统计最大、最小、平均心率并绘制线形图
         */
        private void drawHeartRateChart(List<HeartRate> heartRates)
        {
            SparseArray<HeartRate> pointValues = new SparseArray<>();
            int lastIndex = heartRates.size() - 1;
            int pointIndex = -1;
            int totalHeartRate = 0;
            int count = 0;
            int max = 0;
            int min = 0;
            // Walks the list from its last record to its first. Each timestamp divided by 30 and
            // floored gives the slot; for example, 75 gives 2.5 and slot 2. A slot keeps the first
            // record met in it, unless a later record in the walk sets a new day-wide maximum or
            // minimum and replaces it.
            for (int i = lastIndex; i >= 0; --i)
            {
                HeartRate heartRate = heartRates.get(i);
                int hrValue = heartRate.getValue();
                // 按30分钟划分时间段索引
                double slot =
                    Arith.div(heartRate.getTimestamp(), 30.0, 6);
                int index = (int) Math.floor(slot);
                // 第一条数据
                if (i == lastIndex)
                {
                    pointValues.put(index, heartRate);
                    max = hrValue;
                    min = hrValue;
                }
                else
                {
                    // 进入新的时间段时记录该点
                    if (pointIndex != index)
                        pointValues.put(index, heartRate);
                    else
                    {
                        //否则用最大与最小值
                        if (max < hrValue || min > hrValue)
                            pointValues.put(index, heartRate);
                    }
                    if (max < hrValue)
                        max = hrValue;
                    if (min > hrValue)
                        min = hrValue;
                }
                totalHeartRate += hrValue;
                ++count;
                pointIndex = index;
            }
            // count is at least 1 here because the list is not empty. The int cast drops the
            // fraction, so 70 and 71 average to 70.
            int average = (int) Arith.div(totalHeartRate, count, 6);
            //最大
            String maxText = max + "";
            //最小
            String minText = min + "";
            //平均
            String averageText = average + "";
            ((HRDetailFragment) view).tvMax.setText(maxText);
            ((HRDetailFragment) view).tvMin.setText(minText);
            ((HRDetailFragment) view).tvAverage.setText(averageText);
            //绘制图表
            int formerData = 0;
            pointsByIndex = new SparseArray<>();
            //图表数据
            ArrayList<HRChartEntry> entries = new ArrayList<>();
            // Only slots 0 to 47 are drawn. A record whose slot is 48 or above counts in the
            // statistics but gets no point.
            for (int i = 0; i < 48; ++i)
            {
                HeartRate heartRate = pointValues.get(i);
                if (heartRate != null)
                {
                    int hrValue = heartRate.getValue();
                    HRChartEntry pointValue = new HRChartEntry();
                    pointValue.position = i;
                    pointValue.value = hrValue;
                    pointValue.heartRate = heartRate;
                    entries.add(pointValue);
                    pointsByIndex.put(i, pointValue);
                    // Ends as the highest slot with data, so the value shown after loading is the
                    // day's latest half-hour. With no drawn slot it stays 0.
                    formerData = i;
                }
            }
            //绘制图表
            ((HRDetailFragment) view).drawChart(entries);
            //展示时间段和对应值
            showHeartRate(formerData);
        }
        
        @Override
        public final void onSubscribe(Disposable d)
        {
            disposable = d;
        }
        
        @Override
        public final void onComplete()
        {
            // After the list is handled the subscription is disposed, so loadHeartRates sees it as
            // finished.
            if (disposable != null && !disposable.isDisposed())
                disposable.dispose();
        }
        
        @Override
        public final void onError(Throwable e)
        {
            if (disposable != null && !disposable.isDisposed())
                disposable.dispose();
            // A failed load shows the same blank state as an empty day.
            drawEmpty();
        }
    }
}
