/*
 * Drives a step-history screen that charts steps by hour for one day, by day for one week, or by
 * day for one month, and fills in the totals and the selected bar's details. Each navigation
 * method moves its own date cursor (dayDate, weekDate or monthDate), sets viewMode, writes the
 * date label and starts a load. The load runs a task on the io scheduler and hands its list of
 * Steps to the shared dataObserver on the main thread. dataObserver rebuilds stepPools and the
 * chart array according to viewMode, and showBarDetail and showTotals then read stepPools. init
 * must run before any navigation, because the cursors are null until it does.
 */
package com.fentevia.funkeep.function.stepdetails;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.tool.library.Arith;
import com.hein.funtest.R;
import com.fentevia.data.bean.Steps;
import com.fentevia.funkeep.bean.ItemStepPool;

import com.fentevia.funkeep.utils.BtPactUtil;
import com.fentevia.funkeep.utils.GetWeek;
import com.fentevia.funkeep.utils.UtilsDate;

import app.fragment.DateUtil;


import app.health.query.HealthQueryTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;



import app.data.AppSettings;

import stepdetail.DayLoadTask;
import stepdetail.MonthLoadTask;
import stepdetail.IStepDetailPresenter;
import stepdetail.StepDetailView;
import app.sport.SportDataHolder;

import app.progress.ToastHelper;

import app.util.ResourceUtils;
import app.util.WeatherUtils;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Every method that touches widgets casts view to StepDetailFragment, which holds because the
 * constructor only accepts that type.
 */
public final class StepDetailPresenter implements IStepDetailPresenter {
    public final StepDetailView view;
    // 24 = hours of a day, 7 = days of a week, otherwise the number of days in the shown month
    public int viewMode = 24;
    /**
     * The date the screen opens on; init replaces it with the current date string when it is null
     * or empty.
     */
    public String startDate;
    /**
     * The day, week and month cursors move independently, so switching modes returns each view to
     * where it was last left.
     */
    public String dayDate;
    public String weekDate;
    public String monthDate;
    public final SportDataHolder stepHelper;
    public final AppSettings config;
    /**
     * Maps a bar index (0 to viewMode - 1) to that bar's values; onNext rebuilds it on each load,
     * and showBarDetail and showTotals read it.
     */
    public SparseArray<ItemStepPool> stepPools;
    /**
     * Copied from the settings in init; it selects miles or the divided metric value when
     * distances are formatted.
     */
    public boolean useMetric = true;
    /**
     * The subscription of the load in flight, replaced in onSubscribe and disposed in onDestroy.
     */
    private Disposable loadDisposable;

    /**
     * Links the fragment and the presenter in both directions; date fields stay null until init
     * runs.
     */
    public StepDetailPresenter(StepDetailFragment stepDetailView, String date) {
        view = stepDetailView;
        startDate = date;
        stepDetailView.presenter = this;
        stepHelper = new SportDataHolder();
        config = AppSettings.getInstance();
    }

    @Override
    public void onDestroy() {
        // No load may have subscribed yet if the screen closes at once.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
    }

    @Override
    public void init() {
        if (TextUtils.isEmpty(startDate)) {
            startDate = BtPactUtil.getCurDateStr();
        }
        // All three cursors start on the same date, so each mode first shows the period that
        // contains it.
        dayDate = weekDate = monthDate = startDate;
        useMetric = config.bleMetricSystem;
        // Only the non-metric case changes the unit label; in metric mode the label the fragment
        // already shows is kept.
        if (!useMetric)
            ((StepDetailFragment) view).tvDisUnit.setText(ResourceUtils.getString(R.string.unit_mile));
        loadToday();
    }

    @Override
    public void loadToday() {
        // Parsing and re-formatting gives the label and the load the string exactly as date2Str
        // writes it.
        Date parsedDate = BtPactUtil.str2Date(dayDate);
        String todayStr = BtPactUtil.date2Str(parsedDate);
        // viewMode must be set before updateDateLabel and the load, because both the label format
        // and onNext branch on it.
        viewMode = 24;
        updateDateLabel(todayStr);
        loadDayData(todayStr);
    }

    // Moves the shown day, week or month one step back in time.
    @Override
    public void goPrevious() {
        if (viewMode == 24) {
            dayDate = WeatherUtils.previousDay(dayDate);
            updateDateLabel(dayDate);
            loadDayData(dayDate);
        } else if (viewMode == 7) {
            // Steps back from the start of the current week, and the result becomes the new
            // weekDate.
            String weekStart = UtilsDate.getWeekStartStr(weekDate);
            String nextWeek = UtilsDate.getPreviousWeekStr(weekStart);
            Date dateNextWeek = BtPactUtil.str2Date(nextWeek);
            weekDate = BtPactUtil.date2Str(dateNextWeek);
            int year = DateUtil.getYear(dateNextWeek);
            BtPactUtil.getYearToWeek(weekDate);
            updateDateLabel(weekDate);
            loadWeekData(weekDate);
        } else {
            // The cursor jumps to the first day of the previous month, and viewMode becomes that
            // month's day count (for example 28 for a 28-day month), so onNext sizes the chart
            // arrays to it.
            String firstDay = DateUtil.firstDayOfPreviousMonth(monthDate);
            Date dateFirstDay = BtPactUtil.str2Date(firstDay);
            monthDate = BtPactUtil.date2Str(dateFirstDay);
            int currentYear = DateUtil.getYear(dateFirstDay);
            int currentMonth = DateUtil.getMonth(dateFirstDay);
            // Set before the label and the load for the same reason as in loadToday.
            viewMode = DateUtil.getDaysInMonth(currentYear, currentMonth);
            updateDateLabel(monthDate);
            loadMonthData(currentYear, currentMonth);
        }
    }

    // Moves the shown day, week or month one step forward, but not past today.
    @Override
    public void goNext() {
        if (viewMode == 24) {
            // A plain string comparison with the current date string: when the cursor is already
            // on today, only a toast is shown and nothing loads.
            if (dayDate.equals(BtPactUtil.getCurDateStr())) {
                ToastHelper.showToast(((StepDetailFragment) view).activity
                        , ResourceUtils.getString(R.string.date_switch_day_prompt));
            } else {
                dayDate = WeatherUtils.nextDay(dayDate);
                updateDateLabel(dayDate);
                loadDayData(dayDate);
            }
        } else if (viewMode == 7) {
            String nextWeek = UtilsDate.getNextWeekStr(weekDate);
            Date dateNextWeek = BtPactUtil.str2Date(nextWeek);
            Date currentDate = BtPactUtil.str2Date(BtPactUtil.getCurDateStr());
            SimpleDateFormat dateFormat = DateUtil.dateFormat;
            // after() is strict, so a next week that starts exactly today is still allowed; only a
            // later start is refused.
            if (dateNextWeek.after(currentDate)) {
                ToastHelper.showToast(((StepDetailFragment) view).activity
                        , ResourceUtils.getString(R.string.date_switch_week_prompt));
            } else {
                weekDate = BtPactUtil.date2Str(dateNextWeek);
                int year = DateUtil.getYear(dateNextWeek);
                BtPactUtil.getYearToWeek(weekDate);
                updateDateLabel(weekDate);
                loadWeekData(weekDate);
            }
        } else {
            String preMonth = DateUtil.firstDayOfNextMonth(monthDate);
            Date preMonthDate = BtPactUtil.str2Date(preMonth);
            Date currentDate = BtPactUtil.str2Date(BtPactUtil.getCurDateStr());
            // The first day of the next month is after today whenever today lies in the shown
            // month, so moving forward stops at the current month.
            if (preMonthDate.after(currentDate)) {
                ToastHelper.showToast(((StepDetailFragment) view).activity,
                        ResourceUtils.getString(R.string.date_switch_month_prompt));
            } else {
                monthDate = BtPactUtil.date2Str(preMonthDate);
                int cYear = DateUtil.getYear(preMonthDate);
                int cMonth = DateUtil.getMonth(preMonthDate);
                viewMode = DateUtil.getDaysInMonth(cYear, cMonth);
                updateDateLabel(monthDate);
                loadMonthData(cYear, cMonth);
            }
        }
    }

    /**
     * Formats the label by viewMode, so viewMode must already be updated. Day gives year/MM/dd,
     * week gives year and two-digit month of the week start plus unpadded start-end day numbers
     * (days 3 to 9 give ".../3-9"), and month gives year/MM.
     */
    public void updateDateLabel(String m) {
        String label;
        if (viewMode == 24) {
            Date currentDate = BtPactUtil.str2Date(m);
            String year = "" + DateUtil.getYear(currentDate);
            int month = DateUtil.getMonth(currentDate);
            int day = DateUtil.getDayOfMonth(currentDate);
            label = year + "/" + WeatherUtils.twoDigits(month) + "/" + WeatherUtils.twoDigits(day);
        } else if (viewMode == 7) {
            String weekStart = UtilsDate.getWeekStartStr(m);
            String weekEnd = UtilsDate.getWeekEndStr(m);
            Date dateWeekStart = BtPactUtil.str2Date(weekStart);
            Date dateWeekEnd = BtPactUtil.str2Date(weekEnd);
            int date1 = DateUtil.getDayOfMonth(dateWeekStart);
            int date2 = DateUtil.getDayOfMonth(dateWeekEnd);
            int year = DateUtil.getYear(dateWeekStart);
            int n = DateUtil.getMonth(dateWeekStart);
            label = "" + year + "/" + WeatherUtils.twoDigits(n) + "/" + date1 + "-" + date2;
        } else {
            Date currentDate = BtPactUtil.str2Date(m);
            String year = "" + DateUtil.getYear(currentDate);
            int month = DateUtil.getMonth(currentDate);
            label = year + "/" + WeatherUtils.twoDigits(month);

        }
        ((StepDetailFragment) view).tvDateStr.setText(label);
    }

    /**
     * Enters or refreshes month mode on monthDate, recomputing viewMode from that month's day
     * count before labelling and loading.
     */
    @Override
    public void reloadMonth() {
        Date currentDate = BtPactUtil.str2Date(monthDate);
        String date = BtPactUtil.date2Str(currentDate);
        int cYear = DateUtil.getYear(currentDate);
        int cMonth = DateUtil.getMonth(currentDate);
        viewMode = DateUtil.getDaysInMonth(cYear, cMonth);
        updateDateLabel(date);
        loadMonthData(cYear, cMonth);
    }

    /**
     * Enters week mode on the week holding weekDate: the label is built from weekDate and the load
     * receives that week's start date.
     */
    @Override
    public void showCurrentWeek() {
        String currentWeek = BtPactUtil.getWeekStartDay();
        Date dateCurrentWeek = BtPactUtil.str2Date(currentWeek);
        Date currentDate = BtPactUtil.str2Date(weekDate);
        String date = BtPactUtil.date2Str(currentDate);
        int year = DateUtil.getYear(dateCurrentWeek);
        BtPactUtil.getYearToWeek(date);
        viewMode = 7;
        updateDateLabel(date);
        loadWeekData(UtilsDate.getWeekStartStr(weekDate));
    }

    /**
     * highlightIndex is a bar position; indexes with no entry in stepPools are ignored.
     */
    @Override
    public void showBarDetail(int highlightIndex) {
        ItemStepPool poola = stepPools.get(highlightIndex);
        if (poola != null) {
            if (viewMode == 24) {
                int stepCount = poola.getSteps();
                // Index 13 gives "13:00-14:00", and the last hour, 23, gives "23:00-24:00".
                String filterTime = WeatherUtils.twoDigits(highlightIndex) + ":00-"
                        + WeatherUtils.twoDigits(highlightIndex + 1) + ":00";
                String filterStep = stepCount + "";
                ((StepDetailFragment) view).tvDescribe.setText(filterTime);
                ((StepDetailFragment) view).tvStep.setText(filterStep);
            } else {
                // Week and month bars show the month and day taken from the date stored in that
                // pool entry.
                Date date = BtPactUtil.str2Date(poola.getDateStr());
                int stepCount = poola.getSteps();
                int month = DateUtil.getMonth(date);
                int monthDay = DateUtil.getDayOfMonth(date);
                String filterTime = month + ResourceUtils.getString(R.string.detail_tab_month)
                        + monthDay + ResourceUtils.getString(R.string.detail_tab_day);
                String filterStep = stepCount + "";
                ((StepDetailFragment) view).tvDescribe.setText(filterTime);
                ((StepDetailFragment) view).tvStep.setText(filterStep);
            }
        }
    }

    /**
     * Writes the totals and then preselects the bar for the cursor date. stepPools must already be
     * built for the current viewMode.
     */
    public void showTotals(ItemStepPool item) {
        int totalSteps = item.getSteps();
        // getCal() is divided by 1000 at scale 0 and then truncated to int, so 123456 shows as
        // 123.
        int totalKcals = (int) Arith.divRoundDown(item.getCal(), 1000.0, 0);
        // In metric mode getDis() is divided by 1000 at two decimals (5678 gives 5.67); otherwise
        // WeatherUtils.toMiles converts it.
        float totalDistances = (float) (!useMetric ? WeatherUtils.toMiles(item.getDis()) : Arith.divRoundDown(item.getDis(), 1000.0, 2));
        int totalMinutes = item.getTime();
        // Minutes become hours:minutes, so 135 gives "02:15".
        int hours = (int) Math.floor(totalMinutes / 60.0F);
        String totalTimes = WeatherUtils.twoDigits(hours) + ":" + WeatherUtils.twoDigits(totalMinutes % 60);
        String filterCal = totalKcals + "";

        ((StepDetailFragment) view).tvCal.setText(filterCal);
        ((StepDetailFragment) view).tvDis.setText(totalDistances + "");
        ((StepDetailFragment) view).tvTimes.setText(totalTimes);
        ((StepDetailFragment) view).tvTotalStep.setText(totalSteps + "");
        int index;
        Date date;
        if (viewMode == 7) {
            date = BtPactUtil.str2Date(weekDate);
            int dayWeekOfSunIsFir = UtilsDate.getWeek(date);//周日开始第1天
            // getWeek counts Sunday as 1; mapping Sunday to 8 and subtracting 2 makes Monday bar
            // 0, Saturday bar 5 and Sunday bar 6.
            int dayWeekOfMonIsFir = dayWeekOfSunIsFir == 1 ? 7 + 1 : dayWeekOfSunIsFir;
            index = dayWeekOfMonIsFir - 2;
        } else {
            date = BtPactUtil.str2Date(monthDate);
            int dayMonth = DateUtil.getDayOfMonth(date);
            // Day 15 of the month selects bar 14.
            index = dayMonth - 1;
        }
        int month = DateUtil.getMonth(date);
        int monthDay = DateUtil.getDayOfMonth(date);
        // The week and month branches of onNext put an entry at every index, so this lookup finds
        // one for any in-range cursor date.
        ItemStepPool poola = stepPools.get(index);
        int stepCount = poola.getSteps();
        String filterTime = month + ResourceUtils.getString(R.string.detail_tab_month)
                + monthDay + ResourceUtils.getString(R.string.detail_tab_day);
        String filterStep = stepCount + "";
        ((StepDetailFragment) view).tvDescribe.setText(filterTime);
        ((StepDetailFragment) view).tvStep.setText(filterStep);
    }

    /**
     * DayLoadTask serves as the ObservableOnSubscribe. All three loaders share dataObserver, and
     * onNext picks its branch from viewMode when the result arrives, so viewMode must match the
     * requested period by then.
     */
    public void loadDayData(String m) {
        DayLoadTask task = new DayLoadTask(this, m);
        Observable.create(task)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(dataObserver);
    }

    public void loadWeekData(String m) {
        // The task receives the list of day strings that GetWeek builds from the given date.
        List<String> weekTime = GetWeek.getWeekDayList(m);
        HealthQueryTask task = new HealthQueryTask(2, this, weekTime);
        Observable.create(task)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(dataObserver);
    }

    public void loadMonthData(int cYear, int cMonth) {
        MonthLoadTask task = new MonthLoadTask(this, cYear, cMonth);
        Observable.create(task)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(dataObserver);
    }

    /**
     * One raw Observer serves every load; it never changes viewMode, it only reads it to choose
     * day, week or month handling.
     */
    public final Observer dataObserver = new Observer() {
        // The latest subscription, kept so onError and onComplete can dispose it.
        public Disposable disposable;

        @Override
        public final void onSubscribe(Disposable observable) {
            // Holds the subscription so it can be disposed when the load errors or finishes.
            // An earlier load still running is disposed first, so only the newest load reports.
            if (loadDisposable != null && !loadDisposable.isDisposed()) {
                loadDisposable.dispose();
            }
            loadDisposable = observable;
            disposable = observable;
        }

        @Override
        public final void onNext(Object obj) {
            // Unchecked cast: every load task must emit a List of Steps.
            List <Steps> stepPoolList = (List <Steps>) obj;
            // Day mode: hourly records go into stepPools keyed by their hour, and the record
            // marked as day data fills daySteps. A later record for the same hour, or a later day
            // record, overwrites the earlier one.
            if (viewMode == 24) {
                int microBlogListSize = stepPoolList.size();
                stepPools = new SparseArray <>();
                float[] steps = new float[viewMode];
                ItemStepPool daySteps = new ItemStepPool();
                for (int i = 0; i < microBlogListSize; i++) {
                    Steps item = stepPoolList.get(i);
                    int hour = item.getDateHour();
                    if (!item.isDayData()) {
                        ItemStepPool itemStepPool = new ItemStepPool();
                        itemStepPool.setDateStr(item.getDate());
                        itemStepPool.setSteps(item.getSteps());
                        itemStepPool.setTime(item.getTime());
                        itemStepPool.setDis(item.getDistance());
                        itemStepPool.setCal(item.getCalorie());
                        stepPools.put(hour, itemStepPool);
                    } else {
                        daySteps.setSteps(item.getSteps());
                        daySteps.setTime(item.getTime());
                        daySteps.setDis(item.getDistance());
                        daySteps.setCal(item.getCalorie());
                    }
                }
                int before = 0;

                // Hourly records hold running totals; turn them into per-hour counts.
                for (int i = 0; i < viewMode; i++) {
                    ItemStepPool item = stepPools.get(i);
                    if (item != null) {
                        int now = item.getSteps();
                        // Example: hour 8 holds 1000 and hour 9 holds 1500, so hour 9 shows 500. A
                        // missing hour leaves before unchanged, and a drop below the previous
                        // total is clamped to 0.
                        int s = now - before;
                        if (s < 0)
                            s = 0;
                        steps[i] = s;
                        item.setSteps(s);
                        before = now;
                    } else {
                        item = new ItemStepPool();
                        steps[i] = 0;
                    }
                    // After this loop every hour 0 to 23 has an entry, so get(0) below and
                    // showBarDetail find one for any hour.
                    stepPools.put(i, item);
                }
                StepDetailFragment fragment = (StepDetailFragment) view;
                fragment.setChartData(viewMode, steps);
                // The totals come from the day record, not from the sum of the hourly values.
                int totalSteps = daySteps.getSteps();
                int totalKcals = (int) Arith.divRoundDown(daySteps.getCal(), 1000.0, 0);
                float totalDistances = (float) (!useMetric ? WeatherUtils.toMiles(daySteps.getDis()) : Arith.divRoundDown(daySteps.getDis(), 1000.0, 2));
                int totalMinutes = daySteps.getTime();
                String totalTimes = WeatherUtils.twoDigits((int) Math.floor(totalMinutes / 60.0F)) + ":" + WeatherUtils.twoDigits(totalMinutes % 60);
                String filterCal = totalKcals + "";
                fragment.tvCal.setText(filterCal);
                fragment.tvDis.setText("" + totalDistances);
                fragment.tvTimes.setText(totalTimes);
                fragment.tvTotalStep.setText("" + totalSteps);
                // Preselects the first hour bar, as showTotals does for week and month.
                String filterStep = stepPools.get(0).getSteps() + "";
                fragment.tvDescribe.setText("00:00-01:00");
                fragment.tvStep.setText(filterStep);
            } else if (viewMode == 7) {
                for (int i = 0; i < stepPoolList.size(); i++) {
                    Steps item = stepPoolList.get(i);
                    Log.e("TAG", "steps--" + item.toString());
                }
                float[] steps = new float[viewMode];
                stepPools = new SparseArray <>();
                int microBlogListSize = stepPoolList.size();
                // Week mode walks seven consecutive dates from the week start and matches records
                // by exact date string.
                String weekStart = UtilsDate.getWeekStartStr(weekDate);
                int totalSteps = 0;
                int totalKcal = 0;
                int totalDistance = 0;
                int totalTime = 0;
                for (int i = 0; i < viewMode; i++) {
                    ItemStepPool item = new ItemStepPool();
                    item.setDateStr(weekStart);
                    // Only the first record for a date is used (break), and only matched records
                    // count in the totals. A date with no record keeps an empty entry and a 0 bar.
                    for (int index = 0; index < microBlogListSize; index++) {
                        Steps stepPool = stepPoolList.get(index);
                        if (weekStart.equals(stepPool.getDate())) {
                            int stepCount = stepPool.getSteps();
                            totalSteps += stepCount;
                            totalDistance += stepPool.getDistance();
                            totalKcal += stepPool.getCalorie();
                            totalTime += stepPool.getTime();

                            item.setSteps(stepCount);
                            item.setTime(stepPool.getTime());
                            item.setDis(stepPool.getDistance());
                            item.setCal(stepPool.getCalorie());
                            steps[i] = stepCount;
                            break;
                        }
                    }
                    stepPools.put(i, item);
                    // Advances to the next date, which the next bar looks for.
                    weekStart = WeatherUtils.nextDay(weekStart);
                }
                ((StepDetailFragment) view).setChartData(viewMode, steps);
                ItemStepPool totalEntity = new ItemStepPool();
                totalEntity.setSteps(totalSteps);
                totalEntity.setTime(totalTime);
                totalEntity.setDis(totalDistance);
                totalEntity.setCal(totalKcal);
                showTotals(totalEntity);
            } else {
                float[] steps = new float[viewMode];
                stepPools = new SparseArray <>();

                // Month mode matches records by day number alone (1 to viewMode) and never checks
                // the month, so the task must return only the shown month's records.
                String firstDay = DateUtil.firstDayOfMonth(monthDate);
                int microBlogListSize = stepPoolList.size();
                int totalSteps = 0;
                int totalKcal = 0;
                int totalDistance = 0;
                int totalTime = 0;
                for (int i = 1; i <= viewMode; i++) {
                    ItemStepPool item = new ItemStepPool();
                    item.setDateStr(firstDay);
                    for (int index = 0; index < microBlogListSize; index++) {
                        Steps stepPool = stepPoolList.get(index);
                        if (i == stepPool.getDateDay()) {
                            int stepCount = stepPool.getSteps();
                            totalSteps += stepCount;
                            totalDistance += stepPool.getDistance();
                            totalKcal += stepPool.getCalorie();
                            totalTime += stepPool.getTime();

                            item.setSteps(stepCount);
                            item.setTime(stepPool.getTime());
                            item.setDis(stepPool.getDistance());
                            item.setCal(stepPool.getCalorie());
                            // Day i is drawn as bar i - 1, the same index showTotals derives from
                            // the day of month.
                            steps[i - 1] = stepCount;
                            break;
                        }
                    }
                    stepPools.put(i - 1, item);
                    firstDay = WeatherUtils.nextDay(firstDay);
                }
                ((StepDetailFragment) view).setChartData(viewMode, steps);
                ItemStepPool totalEntity = new ItemStepPool();
                totalEntity.setSteps(totalSteps);
                totalEntity.setTime(totalTime);
                totalEntity.setDis(totalDistance);
                totalEntity.setCal(totalKcal);
                // Also preselects the bar for monthDate's day.
                showTotals(totalEntity);
            }
        }

        @Override
        public final void onError(Throwable throwable) {
            // No UI is updated on error, so the previous chart and totals stay on screen.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        @Override
        public final void onComplete() {
            // Disposing here releases the finished subscription; loadDisposable may still refer to
            // it, and disposing it again in onDestroy is harmless.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    };
}
