/*
 * Drives the heart-rate detail screen one day at a time. onLoadData sets the day to today and
 * shows its date, and the previous and next actions then move that day and reload it. Each load
 * queries the model on an io thread and hands the list to one shared observer on the main thread.
 * A non-empty day is reduced to at most one record per half-hour slot, which fills the chart and
 * the max, min and average texts, and the latest filled slot is then selected. An empty day resets
 * every view to placeholder text.
 */
package com.fentevia.funkeep.function.detailshr;

import android.util.SparseArray;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.funkeep.R;
import com.fentevia.funkeep.data.PreferencesHelper;
import com.fentevia.funkeep.utils.BtPactUtil;
import app.util.ResourceUtils;
import com.fentevia.funkeep.utils.Utils;
import com.fentevia.library.sdk.BTCommandManager;
import com.tool.library.Arith;
import com.tool.library.DateTools;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HRDetailPresenter implements HRDetailContract.Presenter {
    private static final String TAG = HRDetailPresenter.class.getSimpleName();
    private HRDetailContract.View mView;

    private HRDetailModel hrDetailModel;

    /**
     * Date string of the day on screen; it stays null until onLoadData, which must run before
     * either date step.
     */
    private String currentDate;
    private PreferencesHelper preferencesHelper;
    /**
     * Chart entries keyed by slot index, rebuilt on each non-empty load and read when a slot is
     * selected.
     */
    private SparseArray<HRChartEntry> chartSparseArray;

    public HRDetailPresenter(HRDetailContract.View detailView) {
        mView = detailView;
        mView.setPresenter(this);

        hrDetailModel = new HRDetailModel();
    }

    @Override
    public void onLoadData() {
        currentDate = BtPactUtil.getCurDateStr();
        preferencesHelper = PreferencesHelper.getInstance();
        setDateString(currentDate);
        getDayData(currentDate);
    }

    @Override
    public void onVisibleChange() {

    }

    @Override
    public void setDatePrevious() {
        // Stepping back has no lower bound; only the forward step is limited.
        String previous = Utils.getSubtractDay(currentDate);
        currentDate = previous;
        setDateString(previous);
        getDayData(previous);
    }

    @Override
    public void setDateNext() {
        String currentToday = BtPactUtil.getCurDateStr();
        // Both strings come from BtPactUtil, so plain string equality detects that today is shown
        // and blocks moving into the future.
        if (currentDate.equals(currentToday)) {
            //今天没有下一天
            mView.showToast(ResourceUtils.getString(R.string.date_switch_day_prompt));
            return;
        }
        String next = Utils.getAddDay(currentDate);
        currentDate = next;
        setDateString(next);
        getDayData(next);
    }

    @Override
    public void setChartSelectedData(int index) {
        // each index is a half-hour slot
        int currentHours = (int) Math.floor(Arith.div(index, 2));
        // Odd slots start at half past, even slots on the hour: index 3 starts at 30 minutes and
        // its end slot 4 gives 0 minutes.
        int currentMinutes = (index % 2 ==1) ? 30 :0;
        String currentText = Utils.formatTimeString(currentHours) + ":" + Utils.formatTimeString(currentMinutes);

        int nextHours = (int) Math.floor(Arith.div(index+1, 2));
        int nextMinutes = ((index + 1) % 2 == 1) ? 30 :0;
        String nextText = Utils.formatTimeString(nextHours) + ":" + Utils.formatTimeString(nextMinutes);

        String dateTimeText = currentText+"-"+nextText;

        // Slots without a kept record have no entry, so the range is shown with the placeholder
        // string instead of a value.
        HRChartEntry chartEntry = chartSparseArray.get(index);
        if (chartEntry != null) {
            int value = chartEntry.getValue();
            mView.showTvValueAndDescribe(dateTimeText, "" + value);
        }else {
            String defaultValue = ResourceUtils.getString(R.string.home_default_value);
            mView.showTvValueAndDescribe(dateTimeText,defaultValue);
        }
    }

    @Override
    public void measure() {
        // Only sends the detect command; new readings reach this screen only through a later load.
        BTCommandManager.getInstance().command_a2d_healthDetect();
    }

    private void setDateString(String date) {
        Date realityDate = BtPactUtil.str2Date(date);
        int currentYear = DateTools.getYear(realityDate);
        int currentMonth = DateTools.getMonth(realityDate);
        int currentDay = DateTools.getDay(realityDate);
        // yyyy/MM/dd
        String currentDateText = currentYear + "/" + Utils.formatTimeString(currentMonth) + "/"
                + Utils.formatTimeString(currentDay);
        mView.showTvDate(currentDateText);
    }

    /**
     * Resets chart, summary texts, list and range text to empty or placeholder values, with the
     * range fixed on the first slot.
     */
    private void initData() {
        //1、柱状图
        mView.showDayChartData(new ArrayList());
        //2、柱状图上的数据
        String defaultValue = ResourceUtils.getString(R.string.home_default_value);
        mView.showTvHeartRateValue(defaultValue,defaultValue,defaultValue);
        //3、底部列表
        mView.showListHeartRateValue(new ArrayList());
        //4、底部列表上的数据
        mView.showTvValueAndDescribe("00:00-00:30",defaultValue);
    }

    /**
     * One observer serves every load, so its disposable always refers to the latest subscription.
     */
    private Observer<List<HeartRate>> observer = new Observer<List<HeartRate>>() {
        private Disposable disposable;
        @Override
        public void onSubscribe(Disposable d) {
            // A new subscription disposes the previous one if still live, so when days are stepped
            // quickly a slower earlier query cannot deliver an old day over the new one.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = d;
        }

        @Override
        public void onNext(List<HeartRate> stepHours) {
            // An empty result still arrives through onNext, which is how a day without readings
            // clears the screen.
            if (!stepHours.isEmpty()) {
                setChartData(stepHours);
                mView.showListHeartRateValue(stepHours);
            } else {
                initData();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (disposable!=null && !disposable.isDisposed()){
                disposable.dispose();
            }
        }

        @Override
        public void onComplete() {
            if (disposable!=null && !disposable.isDisposed()){
                disposable.dispose();
            }
        }
    };

    private void getDayData(String date) {
        Observable.create(new ObservableOnSubscribe<List<HeartRate>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HeartRate>> emitter) throws Exception {
                List<HeartRate> dayResult = hrDetailModel.getHRDayList(date);
                // A null result emits nothing and never completes, so the screen keeps what it
                // showed before.
                if (dayResult != null){
                    emitter.onNext(dayResult);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void setChartData(List<HeartRate> srcData) {
        if (!srcData.isEmpty()) {
            SparseArray<HeartRate> clearArray = screeningIntervalData(srcData);
            chartSparseArray = new SparseArray();
            //1、柱状图
            ArrayList<HRChartEntry> chartEntryArrayList = new ArrayList<>();
            //2、柱状图上的数据
            int defaultIndex = 0;
            // The chart covers 48 slots, indexes 0 to 47; a kept record whose slot falls outside
            // that range is not drawn.
            int dataSize = 48;
            for (int index = 0; index < dataSize; index++) {
                HeartRate heartRate = clearArray.get(index);
                if (heartRate != null) {
                    int hValue  = heartRate.getValue();

                    HRChartEntry entry = new HRChartEntry();
                    entry.setPosition(index);
                    entry.setValue(hValue);
                    entry.setHeartRate(heartRate);
                    chartEntryArrayList.add(entry);
                    chartSparseArray.put(index,entry);

                    // Slots are visited in ascending order, so this ends as the last filled slot,
                    // or 0 if none fell in range, and that slot becomes the initial selection.
                    defaultIndex = index;
                }
            }

            // Entries go out in ascending slot order with gaps for empty slots; chartSparseArray
            // is complete before the selection call below reads it.
            mView.showDayChartData(chartEntryArrayList);

            //设置默认值
            setChartSelectedData(defaultIndex);
        }
    }

    /**
     * Walks the list from its end, which with the model's newest-first order means oldest first,
     * and keeps one record per slot. A record that opens a new slot is always stored; a later one
     * in the same slot replaces it only when its value beats the day's running max or min, not the
     * slot's. For example with 70 first of the day, then 80 and 75 in the same slot, 80 replaces
     * 70 and 75 is dropped. It also pushes the day's max, min and average to the view.
     */
    private SparseArray<HeartRate> screeningIntervalData(List<HeartRate> srcData) {
        int index = srcData.size()-1;
        SparseArray<HeartRate> srcArr = new SparseArray();

        int maxValue = 0;
        int minValue = 0;
        int lastFlag = -1 ;
        int averageValue = 0;
        int averageSureSum = 0;
        int averageSureMax = 0;

        for (int x = index; x >=0; x--){
            HeartRate heartRate = srcData.get(x);
            int value = heartRate.getValue();
            // Slot index taken from the record's timestamp divided by 30.
            int heartPosition= (int)Math.floor(Arith.div(heartRate.getTimestamp(),30));
            // The first record visited seeds max and min, so neither keeps its initial 0.
            if (x == index){
                srcArr.put(heartPosition,heartRate);

                maxValue = value;
                minValue = maxValue;
            }else{
                //当前循环的位置和上一个位置不相等或者当前数据大于或者小于上一组数据的情况，添加到数组表中
                if (lastFlag != heartPosition) {
                    srcArr.put(heartPosition, heartRate);
                } else if (maxValue < value || minValue > value) {
                    srcArr.put(heartPosition, heartRate);
                }

                maxValue = maxValue < value ? value : maxValue;
                minValue = minValue > value ? value : minValue;
            }
            // Remembers this slot for the next record; with ascending timestamps a slot is not
            // returned to once left.
            lastFlag = heartPosition;

            // Every record counts toward the average, kept or not; 60, 70 and 81 give a sum of 211
            // over a count of 3, and the result is cast to an int. The count is at least 1 because
            // this method only runs on a non-empty list.
            averageSureSum += value;
            averageSureMax ++;
        }
        //平均值
        averageValue = (int)Arith.div(averageSureSum,averageSureMax);

        mView.showTvHeartRateValue(""+maxValue,""+minValue,""+averageValue);
        return srcArr;
    }

}
