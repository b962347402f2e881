/*
 * Shows one week (seven bars) or one month (one bar per day) of Sport records in a chart.
 * Navigation methods move weekDate or monthDate, set rangeSize, relabel the date and start an
 * RxJava load on the io scheduler. The one shared StepDataObserver gets the record list on the
 * main thread, groups it by day into stepPools and reportData, and pushes the chart and totals to
 * the fragment. rangeSize is also the mode flag (7 means week), so it must be set before a load
 * starts, because onNext reads it when the data arrives. Each new load disposes the previous
 * subscription first.
 */
package com.fentevia.funkeep.function.sportchart;

import android.util.SparseArray;

import com.fentevia.funkeep.utils.BtPactUtil;
import com.fentevia.funkeep.utils.GetWeek;
import com.fentevia.funkeep.utils.UtilsDate;

import com.tool.library.Arith;
import com.hein.funtest.R;
import com.fentevia.data.bean.Sport;
import com.fentevia.funkeep.bean.ItemStepPool;

import app.fragment.DateUtil;


import java.util.Date;
import java.util.List;


import app.temp.DormantQueryCallback;

import app.data.AppSettings;

import sport.MonthSportSource;
import sport.SportChartPresenterApi;
import sport.SportChartView;
import app.sport.SportDataHolder;

import app.progress.ToastHelper;

import app.util.ResourceUtils;
import app.util.WeatherUtils;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class SportChartPresenter implements SportChartPresenterApi {

    /**
     * Declared as the interface type, but every use casts it to SportChartFragment, so this only
     * works with the fragment passed to the constructor.
     */
    public final SportChartView view;
    public final SportDataHolder model;
    public final AppSettings settings;
    public String initDate;
    /**
     * Clamped by initData; while WeatherUtils.isValidStatus(dataType) holds, chart and entry
     * values come from calories, otherwise from distance.
     */
    public int dataType;

    /**
     * 7 means week mode; any other value is the day count of the shown month, which is also the
     * length of reportData and the key range of stepPools.
     */
    public int rangeSize = 7;

    /**
     * One instance is reused for every load, so its disposable always belongs to the latest
     * subscription.
     */
    private final class StepDataObserver implements Observer {

        public Disposable disposable;

        @Override
        @SuppressWarnings("unchecked")
        public void onNext(Object value) {
            // The sources are expected to emit a List of Sport; any other value fails this cast.
            List<Sport> data = (List<Sport>) value;

            // Read when data arrives, so the mode at delivery time decides how the list is
            // grouped.
            int pieces = rangeSize;
            float[] reportData = new float[pieces];

            ItemStepPool stepPool;
            if (pieces == 7) {
                stepPools = new SparseArray<>();
                int calDis = 0, calTimes = 0, calSteps = 0, calCal = 0;
                int datesize = data.size();
                // Week mode walks seven consecutive dates from the start of weekDate's week, not
                // from weekDate itself.
                String todayDateStr = UtilsDate.getWeekStartStr(weekDate);
                for (int i = 0; i < rangeSize; i++) {
                    stepPool = new ItemStepPool();
                    stepPool.setDateStr(todayDateStr);
                    int dis = 0, times = 0, steps = 0, dayCal = 0;
                    // Each day scans the whole list, so several records with the same date are
                    // summed, and records whose date falls outside the range are counted nowhere.
                    for (int j = 0; j < datesize; j++) {
                        Sport sport = data.get(j);
                        if (todayDateStr.equals(sport.getDateStr())) {
                            int step = sport.getStep();
                            int tempDis = sport.getDistance();
                            int tempTimes = sport.getDuration();
                            int tempCal = sport.getCalories();

                            // Totals grow only from matching records, so they always equal the sum
                            // of the per-day values.
                            calSteps += step;
                            calDis += tempDis;
                            calCal += tempCal;
                            calTimes += tempTimes;

                            dis += tempDis;
                            dayCal += tempCal;
                            steps += step;
                            times += tempTimes;
                        }
                    }

                    stepPool.setSteps(steps);
                    stepPool.setTime(times);
                    stepPool.setDis(dis);
                    stepPool.setCal(dayCal);

                    // Calories go through divRoundDown at 0 places and distance at 2 places after
                    // dividing by 1000, or through toMiles when miles are selected.
                    if (WeatherUtils.isValidStatus(dataType)) {
                        reportData[i] = (int)
                                Arith.divRoundDown(dayCal, 1000.0, 0);
                    } else {
                        reportData[i] = (float) (useKilometers
                                ? Arith.divRoundDown(dis, 1000.0, 2)
                                : WeatherUtils.toMiles(dis));
                    }

                    // Keys 0 to 6 match the bar positions later passed to onItemSelected.
                    stepPools.put(i, stepPool);
                    todayDateStr = WeatherUtils.nextDay(todayDateStr);
                }

                ((SportChartFragment) view).showChart(rangeSize, reportData);

                // A separate pool holds the range totals for the summary header; it has no date.
                stepPool = new ItemStepPool();
                stepPool.setSteps(calSteps);
                stepPool.setTime(calTimes);
                stepPool.setDis(calDis);
                stepPool.setCal(calCal);
                showSummary(stepPool);

            } else {
                // Month mode starts at the first day of monthDate's month, whatever day monthDate
                // names.
                stepPools = new SparseArray<>();
                int calSteps = 0, calTimes = 0, calDis = 0, calCal = 0;
                String todayDate = DateUtil.firstDayOfMonth(monthDate);
                int datesize = data.size();
                // The loop counts from 1, so every array index and key is i - 1; a 30-day month
                // fills indices 0 to 29.
                for (int i = 1; i <= rangeSize; i++) {
                    stepPool = new ItemStepPool();
                    stepPool.setDateStr(todayDate);
                    int steps = 0, times = 0, dis = 0, dayCal = 0;
                    for (int j = 0; j < datesize; j++) {
                        Sport sport = data.get(j);
                        if (todayDate.equals(sport.getDateStr())) {
                            int step = sport.getStep();
                            int tempDis = sport.getDistance();
                            int tempTimes = sport.getDuration();
                            int tempCal = sport.getCalories();

                            calSteps += step;
                            calTimes += tempTimes;
                            calDis += tempDis;
                            calCal += tempCal;

                            steps += step;
                            times += tempTimes;
                            dis += tempDis;
                            dayCal += tempCal;
                        }
                    }
                    stepPool.setSteps(steps);
                    stepPool.setTime(times);
                    stepPool.setDis(dis);
                    stepPool.setCal(dayCal);

                    if (WeatherUtils.isValidStatus(dataType)) {
                        reportData[i - 1] = (int)
                                Arith.divRoundDown(dayCal, 1000.0, 0);
                    } else {
                        reportData[i - 1] = (float) (useKilometers
                                ? Arith.divRoundDown(dis, 1000.0, 2)
                                : WeatherUtils.toMiles(dis));
                    }

                    stepPools.put(i - 1, stepPool);
                    todayDate = WeatherUtils.nextDay(todayDate);
                }

                ((SportChartFragment) view).showChart(rangeSize, reportData);
                stepPool = new ItemStepPool();
                stepPool.setSteps(calSteps);
                stepPool.setTime(calTimes);
                stepPool.setDis(calDis);
                stepPool.setCal(calCal);
                showSummary(stepPool);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
        }

        @Override
        public void onError(Throwable e) {
            // Ending the stream releases the subscription; the field is kept, and the next load
            // disposes it again, which has no effect.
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
    }

    public final StepDataObserver dataObserver = new StepDataObserver();

    /**
     * Links both ways: the fragment's presenter field is set here, so one presenter serves one
     * fragment.
     */
    public SportChartPresenter(SportChartFragment fragment, String date, int typ) {
        view = fragment;
        initDate = date;
        dataType = typ;
        fragment.presenter = this;
        model = new SportDataHolder();
        settings = AppSettings.getInstance();
    }

    @Override
    public void initData() {
        String[] titleArray = ResourceUtils.getStringArray(R.array.sport_toolbar_arr);
        // Out-of-range types fall back to 1; with a four-entry title array, both 0 and 4 become 1,
        // while 3 stays 3.
        dataType = (dataType <= 0 || dataType >= titleArray.length) ? 1 : dataType;

        // Parsing and reformatting puts initDate in the format that date2Str produces before it
        // seeds both cursors.
        Date dateObj = BtPactUtil.str2Date(initDate);
        initDate = BtPactUtil.date2Str(dateObj);
        weekDate = monthDate = initDate;
        // Read once here; a unit change in settings takes effect only on the next initData.
        useKilometers = settings.bleMetricSystem;

        if (WeatherUtils.isValidStatus(dataType)) {
            ((SportChartFragment) view).showQiXingView(true);
            String unit = ResourceUtils.getString(R.string.sport_detail_kcal);
            ((SportChartFragment) view).tvEntryUnit.setText(unit);
        } else {
            ((SportChartFragment) view).showQiXingView(false);
            // The same unit text goes on the entry label and the distance label.
            String entryUnit = !useKilometers ? ResourceUtils.getString(R.string.mile) : ResourceUtils
                        .getString(R.string.unit_km);
            ((SportChartFragment) view).tvEntryUnit.setText(entryUnit);
            ((SportChartFragment) view).tvDistanceUnit1.setText(entryUnit);
        }

        // Charts always open in week mode, on the week of initDate.
        rangeSize = 7;
        // rangeSize is 7 at this point, so the label is built as a week range.
        updateDateLabel(weekDate);
        loadSportData(UtilsDate.getWeekStartStr(weekDate));
    }

    @Override
    public void showPrevious() {
        int pieces = rangeSize;
        // Week and month modes keep separate cursors, so moving in one mode leaves the other's
        // date unchanged.
        if (pieces == 7) {
            // 上 7 日
            // 获取本周第一天日期
            String firstDay = UtilsDate.getWeekStartStr(weekDate);
            // 上7日第一天日期
            String pre7DayDate = UtilsDate.getPreviousWeekStr(firstDay);
            // 上 7 日第一天
            Date preFirstDay = BtPactUtil.str2Date(pre7DayDate);
            // weekDate becomes the first day of the previous week.
            weekDate = BtPactUtil.date2Str(preFirstDay);
            DateUtil.getYear(preFirstDay);
            BtPactUtil.getYearToWeek(weekDate);
            // 更新日期标签
            updateDateLabel(weekDate);
            // Passing a week start lets GetWeek build the seven dates from it.
            loadSportData(weekDate);
        } else {
            // 默认上一月
            // 获取月
            Date date = BtPactUtil.str2Date(DateUtil.firstDayOfPreviousMonth(monthDate));
            // monthDate is always the first of a month after this step.
            monthDate = BtPactUtil.date2Str(date);
            // 获取年与月
            int year = DateUtil.getYear(date);
            int month = DateUtil.getMonth(date);
            // Set before the label and the load, because both branch on rangeSize and onNext sizes
            // the array from it; February 2024 gives 29.
            rangeSize = DateUtil.getDaysInMonth(year, month);
            updateDateLabel(monthDate);
            loadMonthData(year, month);
        }
    }

    @Override
    public void showNext() {
        int pieces = rangeSize;
        if (pieces == 7) {
            // 下 7 日
            String lastDay = UtilsDate.getNextWeekStr(weekDate);
            Date sunDay = BtPactUtil.str2Date(lastDay);
            // 当前日期
            String todayString = BtPactUtil.getCurDateStr();
            Date today = BtPactUtil.str2Date(todayString);
            // Moving into a week that starts after today is refused with a toast, and no state
            // changes.
            if (sunDay.after(today)) {
                String promptMsg = ResourceUtils.getString(R.string.date_switch_week_prompt);
                ToastHelper.showToast(((SportChartFragment) view).activity, promptMsg);
                return;
            }
            // weekDate becomes the next week's date returned by getNextWeekStr.
            weekDate = BtPactUtil.date2Str(sunDay);
            DateUtil.getYear(sunDay);
            BtPactUtil.getYearToWeek(weekDate);
            // 更新日期标签
            updateDateLabel(weekDate);
            loadSportData(weekDate);
        } else {
            Date date = BtPactUtil.str2Date(DateUtil.firstDayOfNextMonth(monthDate));
            Date today = BtPactUtil.str2Date(BtPactUtil.getCurDateStr());
            // A month whose first day is after today is refused, so the current month is the last
            // one reachable.
            if (date.after(today)) {
                String promptMsg = ResourceUtils.getString(R.string.date_switch_month_prompt);
                ToastHelper.showToast(((SportChartFragment) view).activity, promptMsg);
                return;
            }
            monthDate = BtPactUtil.date2Str(date);
            int year = DateUtil.getYear(date);
            int month = DateUtil.getMonth(date);
            // Recomputed for the new month, as in showPrevious.
            rangeSize = DateUtil.getDaysInMonth(year, month);
            updateDateLabel(monthDate);
            loadMonthData(year, month);
        }
    }

    @Override
    public void onItemSelected(int position) {
        // Position keys into the last loaded data; before any load, or for a position with no
        // pool, nothing is shown.
        ItemStepPool stepPool = stepPools.get(position);
        if (null != stepPool) {

            Date tempDate = BtPactUtil.str2Date(stepPool.getDateStr());

            String entry;

            if (WeatherUtils.isValidStatus(dataType)) {
                entry = (int) Arith.divRoundDown(
                        stepPool.getCal(), 1000.0, 0)
                        + "";
            } else {
                entry = !useKilometers
                        ? (float) WeatherUtils.toMiles(stepPool.getDis()) + ""
                        : (float) Arith.divRoundDown(stepPool.getDis(), 1000.0, 2) + "";
            }
            // The label uses the bar's own date, so it matches the tapped day.
            int selectMonth = DateUtil.getMonth(tempDate);
            int selectDay = DateUtil.getDayOfMonth(tempDate);

            StringBuilder sb = new StringBuilder();
            sb.append(selectMonth);
            sb.append(ResourceUtils.getString(R.string.detail_tab_month));
            sb.append(selectDay);
            sb.append(ResourceUtils.getString(R.string.detail_tab_day));

            ((SportChartFragment) view).tvDescribe.setText(sb.toString());
            ((SportChartFragment) view).tvEntryValue.setText(entry);
        }
    }

    /**
     * Rebuilt in full on each onNext; it is null until the first result arrives.
     */
    public SparseArray<ItemStepPool> stepPools;

    public boolean useKilometers = true;
    /**
     * Week-mode cursor: any day of the shown week, or a week start after navigation.
     */
    public String weekDate;
    /**
     * Month-mode cursor: a day in the shown month.
     */
    public String monthDate;

    // 更新日期标签
    public void updateDateLabel(String dateStr) {
        String dateText;
        // A week label uses the year and month of its first day and only day numbers for the
        // range, so a week from the 28th to the 3rd ends in 28-3.
        if (rangeSize == 7) {
            String firstDateStr = UtilsDate.getWeekStartStr(dateStr);
            String lastDateStr = UtilsDate.getWeekEndStr(dateStr);
            Date firstDate = BtPactUtil.str2Date(firstDateStr);
            Date lastDate = BtPactUtil.str2Date(lastDateStr);
            int firstDay = DateUtil.getDayOfMonth(firstDate);
            int lastDay = DateUtil.getDayOfMonth(lastDate);
            dateText = DateUtil.getYear(firstDate)
                    + "/"
                    + WeatherUtils.twoDigits(DateUtil.getMonth(firstDate))
                    + "/"
                    + firstDay
                    + "-"
                    + lastDay;
        } else {
            // A month label shows only year and month.
            Date dateObj = BtPactUtil.str2Date(dateStr);
            dateText = DateUtil.getYear(dateObj)
                    + "/"
                    + WeatherUtils.twoDigits(DateUtil.getMonth(dateObj));
        }

        ((SportChartFragment) view).tvDateStr.setText(dateText);
    }

    // 重新加载
    @Override
    public void reload() {
        // Always switches to month mode for monthDate; weekDate is left as it was.
        Date date = BtPactUtil.str2Date(monthDate);
        String dateStr = BtPactUtil.date2Str(date);
        int year = DateUtil.getYear(date);
        int month = DateUtil.getMonth(date);
        rangeSize = DateUtil.getDaysInMonth(year, month);
        updateDateLabel(dateStr);
        loadMonthData(year, month);
    }

    public void loadMonthData(int selectYear, int selectMonth) {
        MonthSportSource dataSource = new MonthSportSource(this, selectYear, selectMonth);
        // Disposing first keeps a slower earlier load from reaching onNext after this one has set
        // a new rangeSize.
        if (dataObserver.disposable != null) {
            dataObserver.disposable.dispose();
        }
        // The source runs on io and results reach the observer on the main thread, where the
        // fragment views are updated.
        Observable.create(dataSource).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataObserver);
    }

    /**
     * 重置到今日
     */
    @Override
    public void resetToToday() {
        String day = BtPactUtil.getCurDateStr();
        Date date = BtPactUtil.str2Date(day);
        String dateStr = BtPactUtil.date2Str(date);
        // Only the week cursor is reset; monthDate keeps its value.
        weekDate = dateStr;
        DateUtil.getYear(date);
        BtPactUtil.getYearToWeek(dateStr);
        // Forces week mode before the label and the load read rangeSize.
        rangeSize = 7;
        updateDateLabel(dateStr);
        loadSportData(UtilsDate.getWeekStartStr(dateStr));
    }

    // 加载
    public void loadSportData(String date) {
        // 获取 7 日数据
        List<String> sevenDays = GetWeek.getWeekDayList(date);
        // The callback gets this presenter and the seven date strings.
        DormantQueryCallback callback = new DormantQueryCallback(2, this,
                sevenDays);
        if (dataObserver.disposable != null) {
            dataObserver.disposable.dispose();
        }
        Observable.create(callback).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataObserver);
    }

    public void showSummary(ItemStepPool reportKey) {
        int steps = reportKey.getSteps();
        // Totals use the same scaling as the bars, so the header matches the chart.
        int cal = (int) Arith.divRoundDown(reportKey.getCal(), 1000.0, 0);
        float dis = (float) (!useKilometers
                ? WeatherUtils.toMiles(reportKey.getDis())
                : Arith.divRoundDown(reportKey.getDis(), 1000.0, 2));
        int times = reportKey.getTime();
        // Duration is split into hours and minutes; 135 gives 2 hours and 15 minutes.
        int hours = (int) Math.floor(times / 60F);
        int minutes = times % 60;
        String longSlot = WeatherUtils.twoDigits(hours) + ":" + WeatherUtils.twoDigits(minutes);

        String calText = cal + "";
        ((SportChartFragment) view).tvCal.setText(calText);
        ((SportChartFragment) view).tvCalQX.setText(calText);

        String stepText = steps + "";
        ((SportChartFragment) view).tvStep.setText(stepText);

        ((SportChartFragment) view).tvTimes.setText(longSlot);
        ((SportChartFragment) view).tvTimesQX.setText(longSlot);

        ((SportChartFragment) view).tvDistance.setText(dis + "");

        int pieces = rangeSize;
        Date date;
        int index;
        if (pieces == 7) {
            // 周统计

            date = BtPactUtil.str2Date(weekDate);
            // 当前选中日期 日期 下标
            index = UtilsDate.getWeek(date);
            // Maps getWeek's result to a 0-based slot with 1 moved last: 1 becomes 8 then 6, 2
            // becomes 0, 7 becomes 5.
            index = index == 1 ? 8 : index;
            index = index - 2;
        } else {
            // 月统计

            date = BtPactUtil.str2Date(monthDate);
            // 获取 day
            index = DateUtil.getDayOfMonth(date) - 1;
        }

        int month = DateUtil.getMonth(date);
        int day = DateUtil.getDayOfMonth(date);
        // In month mode the index is the cursor's day minus one, so the 15th selects key 14; the
        // text shows the cursor's date, not the pool's own date.
        ItemStepPool stepPool = stepPools.get(index);
        String value;
        if (WeatherUtils.isValidStatus(dataType)) {
            value = (int) Arith.divRoundDown(stepPool.getCal(), 1000.0, 0) + "";
        } else {
            value = !useKilometers
                    ? (float) WeatherUtils.toMiles(stepPool.getDis()) + ""
                    : (float) Arith.divRoundDown(stepPool.getDis(), 1000.0, 2) + "";
        }
        String showText = month + ResourceUtils.getString(R.string.detail_tab_month) + day
                + ResourceUtils.getString(R.string.detail_tab_day);
        ((SportChartFragment) view).tvDescribe.setText(showText);
        ((SportChartFragment) view).tvEntryValue.setText(value);
    }

    @Override
    public void onDetach() {
        // Disposing on detach stops a pending load from writing to the fragment's views after it
        // is gone.
        if (dataObserver.disposable != null) {
            dataObserver.disposable.dispose();
        }
    }
}
