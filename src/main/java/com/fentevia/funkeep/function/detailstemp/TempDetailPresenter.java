/*
 * Drives the temperature detail screen one day at a time, with ten-minute slots and two values per
 * reading. onLoadData reads the unit preference and today's date, and each load then queries the
 * model on an io thread and delivers the list on the main thread to one shared observer. A
 * non-empty day is reduced to at most one record per slot, which fills the chart and the max and
 * min texts, and the latest filled slot is then selected. An empty day resets every view. The
 * TempDetailView methods forward to the contract actions.
 */
package com.fentevia.funkeep.function.detailstemp;

import android.util.SparseArray;

import com.fentevia.data.bean.Temperature;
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

import app.temp.BleQueryHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TempDetailPresenter implements TempDetailContract.Presenter {
    private static final String TAG = TempDetailPresenter.class.getSimpleName();
    private TempDetailContract.View mView;

    private TempDetailModel tempDetailModel;

    private String currentDate;
    /**
     * Unit label passed along with every temperature text; empty until onLoadData sets it.
     */
    private String unitStr = "";
    /**
     * Picks Celsius over Fahrenheit for every displayed value; it defaults to true and is replaced
     * by the preference in onLoadData.
     */
    private boolean metric = true;
    private PreferencesHelper preferencesHelper;
    /**
     * Chart entries keyed by slot index, rebuilt on each non-empty load and read by
     * setChartSelectedData.
     */
    private SparseArray<TempChartEntry> chartSparseArray;
    /**
     * Query state read by DormantQueryCallback mode 0 (a day's temperatures for this device).
     */
    public final BleQueryHolder adapter = new BleQueryHolder();

    public TempDetailPresenter(TempDetailContract.View detailView) {
        mView = detailView;
        mView.setPresenter(this);

        tempDetailModel = new TempDetailModel();
        preferencesHelper = PreferencesHelper.getInstance();
    }

    @Override
    public void onLoadData() {
        currentDate = BtPactUtil.getCurDateStr();
        // The unit is read here and not in the constructor, so a changed preference takes effect
        // on the next onLoadData.
        metric = preferencesHelper.isMetricSystem();
        if (metric) {
            // ℃
            unitStr = ResourceUtils.getString(R.string.unit_celsius);
        }else{
            // ℉
            unitStr = ResourceUtils.getString(R.string.unit_fahrenheit);
        }
        setDateString(currentDate);
        getDayData(currentDate);
    }

    @Override
    public void onVisibleChange() {

    }

    @Override
    public void setDatePrevious() {
        String previous = Utils.getSubtractDay(currentDate);
        currentDate = previous;
        setDateString(previous);
        getDayData(previous);
    }

    @Override
    public void setDateNext() {
        String currentToday = BtPactUtil.getCurDateStr();
        // Matching BtPactUtil strings mean today is on screen, so the forward step is refused with
        // a prompt.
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
    public boolean isMetric() {
        return metric;
    }

    // TempDetailFragment's names for the actions above: previous day, next day, unit, measure
    // and chart selection.
    @Override
    public void showLoading() {
        setDatePrevious();
    }

    @Override
    public void hideLoading() {
        setDateNext();
    }

    @Override
    public boolean isSyncing() {
        return isMetric();
    }

    @Override
    public void finishSync() {
        measure();
    }

    @Override
    public void setCountdown(int countdown) {
        setChartSelectedData(countdown);
    }

    @Override
    public void setChartSelectedData(int index) {
        // each index is a ten-minute slot
        int currentHours = index / 6;
        // Six slots per hour: index 13 gives hour 13/6 = 2 and minute 13%6*10 = 10, and its end
        // slot 14 gives hour 2 minute 20. Index 5 ends at slot 6, which is hour 1 minute 0.
        int currentMinutes = (index % 6 * 10);
        String currentText = Utils.formatTimeString(currentHours) + ":" + Utils.formatTimeString(currentMinutes);

        int nextHours = (index + 1) / 6;
        int nextMinutes = ((index + 1) % 6) * 10;
        String nextText = Utils.formatTimeString(nextHours) + ":" + Utils.formatTimeString(nextMinutes);

        String dateTimeText = currentText + "-" + nextText;

        TempChartEntry chartEntry = chartSparseArray.get(index);
        if (chartEntry != null) {
            float value  = 0;
            float surfaceValue = 0;
            // Both stored numbers go through the same conversion as the summary texts, and the
            // surface value is shown before the main value, separated by a slash.
            if (metric) {
                value = (float) Utils.celsiusForm(chartEntry.getValue());
                surfaceValue = (float) Utils.celsiusForm(chartEntry.getSurfaceValue());
            }else{
                value = (float)Utils.celsius2Fahrenheit(chartEntry.getValue());
                surfaceValue = (float)Utils.celsius2Fahrenheit(chartEntry.getSurfaceValue());
            }
            mView.showTvValueAndDescribe(dateTimeText, surfaceValue + "/" + value);
        }else {
            String defaultValue = ResourceUtils.getString(R.string.home_default_value);
            mView.showTvValueAndDescribe(dateTimeText,defaultValue);
        }

        // The unit label is refreshed on every selection, whether or not the slot has data.
        mView.showTvTemperatureUnit(unitStr);
    }

    @Override
    public void measure() {
        // Only sends the start command with argument 1; new readings appear only after a later
        // load.
        BTCommandManager.getInstance().command_a2d_startTempTest(1);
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
     * Resets the chart, the four summary texts, the list and the range text, fixing the range on
     * the first ten-minute slot, and re-sends the unit.
     */
    private void initData() {
        //1、柱状图
        mView.showDayChartData(new ArrayList());
        //2、柱状图上的数据
        String defaultValue = ResourceUtils.getString(R.string.home_default_value);
        mView.showTvTemperatureValue(defaultValue, defaultValue, defaultValue, defaultValue, unitStr);
        //3、底部列表
        mView.showListTemperatureValue(new ArrayList());
        //4、底部列表上的数据
        mView.showTvValueAndDescribe("00:00-00:10", defaultValue);
        mView.showTvTemperatureUnit(unitStr);
    }

    /**
     * A single observer serves all loads; its disposable tracks the latest subscription.
     */
    private Observer<List<Temperature>> observer = new Observer<List<Temperature>>() {
        private Disposable disposable;

        @Override
        public void onSubscribe(Disposable d) {
            // Disposing the previous live subscription keeps a slow earlier query from delivering
            // an old day after another day was chosen.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = d;
        }

        @Override
        public void onNext(List<Temperature> stepHours) {
            // An empty day still arrives here and clears the screen through initData.
            if (!stepHours.isEmpty()) {
                setChartData(stepHours);
                mView.showListTemperatureValue(stepHours);
            } else {
                initData();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        @Override
        public void onComplete() {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    };

    private void getDayData(String date) {
        Observable.create(new ObservableOnSubscribe<List<Temperature>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Temperature>> emitter) throws Exception {
                List<Temperature> dayResult = tempDetailModel.getTemperatureDayList(date);
                // A null result emits nothing and never completes, so the screen keeps its
                // previous content.
                if (dayResult != null) {
                    emitter.onNext(dayResult);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void setChartData(List<Temperature> srcData) {
        if (!srcData.isEmpty()) {
            SparseArray<Temperature> clearArray = screeningIntervalData(srcData);
            chartSparseArray = new SparseArray();
            //1、柱状图
            ArrayList<TempChartEntry> chartEntryArrayList = new ArrayList<>();
            //2、柱状图上的数据
            int defaultIndex = 0;
            // 151 slots are scanned, indexes 0 to 150; a kept record whose slot falls outside that
            // range is not drawn.
            int dataSize = 151;
            for (int index = 0; index < dataSize; index++) {
                Temperature temperature = clearArray.get(index);
                if (temperature != null) {
                    int hValue = temperature.getValue();
                    int surfaceValue = temperature.getSurfaceValue();

                    TempChartEntry entry = new TempChartEntry();
                    entry.setPosition(index);
                    entry.setValue(hValue);
                    entry.setSurfaceValue(surfaceValue);
                    entry.setTemperature(temperature);
                    chartEntryArrayList.add(entry);
                    chartSparseArray.put(index, entry);

                    // The ascending scan leaves the last filled slot here, or 0 if none, and it
                    // becomes the default selection once chartSparseArray is complete.
                    defaultIndex = index;
                }
            }

            mView.showDayChartData(chartEntryArrayList);

            //设置默认值
            setChartSelectedData(defaultIndex);
        }
    }

    /**
     * Walks the list from its end, oldest record first given the model's newest-first order, and
     * keeps one record per slot. A record starting a new slot is always stored. A later one in the
     * same slot replaces it only if its value sets a new day-wide max or min. For example with 50
     * first, then 60 and 55 in the same slot, 60 replaces 50 and 55 is dropped. Only value drives
     * this choice; surfaceValue just feeds its own max and min.
     */
    private SparseArray<Temperature> screeningIntervalData(List<Temperature> srcData) {
        int index = srcData.size() - 1;
        SparseArray<Temperature> srcArr = new SparseArray();

        int maxValue = 0;
        int minValue = 0;
        int maxSurfaceValue = 0;
        int minSurfaceValue = 0;
        int lastFlag = -1;

        for (int x = index; x >= 0; x--) {
            Temperature Temperature = srcData.get(x);
            int value = Temperature.getValue();
            int surfaceValue = Temperature.getSurfaceValue();

            // The timestamp is divided by 60 as a float and floored, then divided by 10 for the
            // slot; a timestamp of 3700 gives 61 in this first step.
            int second = (int) Math.floor(Temperature.getTimestamp() / 60f);
            int tempPosition = (int) Math.floor(Arith.div(second, 10f));
            // The first record seeds all four extremes, so none keeps its initial 0.
            if (x == index) {
                srcArr.put(tempPosition, Temperature);

                maxValue = value;
                minValue = maxValue;
                maxSurfaceValue = surfaceValue;
                minSurfaceValue = maxSurfaceValue;
            } else {
                //当前循环的位置和上一个位置不相等或者当前数据大于或者小于上一组数据的情况，添加到数组表中
                if (lastFlag != tempPosition) {
                    srcArr.put(tempPosition, Temperature);
                } else if (maxValue < value || minValue > value) {
                    srcArr.put(tempPosition, Temperature);
                }

                maxValue = maxValue < value ? value : maxValue;
                minValue = minValue > value ? value : minValue;

                maxSurfaceValue = maxSurfaceValue < surfaceValue ? surfaceValue : maxSurfaceValue;
                minSurfaceValue = minSurfaceValue > surfaceValue ? surfaceValue : minSurfaceValue;
            }
            // Remembers this slot for the next record; with ascending timestamps a slot is not
            // returned to once left.
            lastFlag = tempPosition;
        }

        String maxValueText = "";
        String minValueText = "";
        String maxSurfaceValueText = "";
        String minSurfaceValueText = "";

        // The extremes stay in stored units until here, where the metric flag picks the conversion
        // for all four texts.
        if (metric) {
            maxValueText = ""+Utils.celsiusForm(maxValue);
            minValueText = ""+Utils.celsiusForm(minValue);
            maxSurfaceValueText = ""+Utils.celsiusForm(maxSurfaceValue);
            minSurfaceValueText = ""+Utils.celsiusForm(minSurfaceValue);
        }else{
            maxValueText = ""+Utils.celsius2Fahrenheit(maxValue);
            minValueText = ""+Utils.celsius2Fahrenheit(minValue);
            maxSurfaceValueText = ""+Utils.celsius2Fahrenheit(maxSurfaceValue);
            minSurfaceValueText = ""+Utils.celsius2Fahrenheit(minSurfaceValue);
        }

        mView.showTvTemperatureValue(maxValueText, minValueText, maxSurfaceValueText, minSurfaceValueText, unitStr);

        return srcArr;
    }

}
