/*
 * Loads sleep records for either one week or one calendar month, turns each day's records into
 * timed sleep segments and pushes a bar chart, averaged summary and selected-day detail to the
 * fragment. dayCount doubles as the mode flag: 7 means week view, any other value is the number of
 * days in the shown month. The navigation callbacks update currentWeekDate or currentMonthDate and
 * dayCount, set the title, then start an Rx query whose result reaches the shared loadObserver on
 * the main thread. Its onNext rebuilds dayDataMap before calling refreshSelectedDay, which reads
 * that map. onLoadData has to run first so the date fields are set.
 */
package com.fentevia.funkeep.function.sleepdetails;

import android.util.Log;
import android.util.SparseArray;

import com.tool.library.Arith;
import com.hein.funtest.R;
import com.fentevia.data.bean.Sleep;

import com.fentevia.funkeep.utils.BtPactUtil;
import com.fentevia.funkeep.utils.GetWeek;
import com.fentevia.funkeep.utils.UtilsDate;
import app.sleep.contract.SleepDetailsCallbackSet;
import app.sleep.contract.SleepDetailsData;
import app.sleep.contract.SleepDetailsListener;
import app.sleep.contract.SleepDetailsModel;
import app.sleep.contract.SleepListQuery;
import app.data.AppSettings;
import app.fragment.DateUtil;
import app.progress.ToastHelper;
import app.health.query.SleepQueryTask;
import app.util.ResourceUtils;
import app.util.WeatherUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;


public final class SleepDetailPresenter implements SleepDetailsListener {
    public final SleepDetailsCallbackSet view;
    public final SleepDetailsModel model;

    /**
     * One observer serves every load; onSubscribe cancels any still-running earlier subscription,
     * so only the latest query's result reaches onNext.
     */
    public final SleepDataObserver loadObserver = new SleepDataObserver();
    /**
     * Keyed by zero-based day index: Monday is 0 in week view, day-of-month minus one in month
     * view. It is replaced as a whole on each result and stays null until the first one, so
     * onProgress and refreshSelectedDay need a finished load first.
     */
    public SparseArray<SleepDetailsData> dayDataMap;
    /**
     * Read by onNext to pick the week or month branch. It is set to the month length before a
     * month query, and month lengths never equal 7.
     */
    public int dayCount = 7;
    public final String hourUnit = ResourceUtils.getString(R.string.detail_sleep_hour);
    public final String minuteUnit = ResourceUtils.getString(R.string.detail_sleep_minute);

    /**
     * Holds a date string inside the shown week; refreshSelectedDay derives the highlighted
     * weekday from it.
     */
    public String currentWeekDate;
    /**
     * Set to today by onLoadData and to a first-of-month string after month navigation; the month
     * title and query are built from it.
     */
    public String currentMonthDate;

    private final class SleepDataObserver implements Observer {
        public Disposable disposable;

        @Override
        public final void onNext(Object obj) {
            // The list holds Sleep records for every requested day, which groupByDate then splits
            // by date string.
            List list = (List) obj;
            if (SleepDetailPresenter.this.dayCount == 7) {
                // Durations below pair consecutive records in the order the list gives them, so
                // each day's records must already be in time order.
                HashMap sleepsByDate = SleepDetailPresenter.groupByDate(list);
                SleepDetailPresenter.this.dayDataMap = new SparseArray();
                // One bar per weekday; days without records keep 0.
                float[] sleepTime = new float[SleepDetailPresenter.this.dayCount];
                int daysWithData = 0;
                int allSleepSum = 0;
                int notSleepSum = 0;
                int shallowSleepSum = 0;
                int deepSleepSum = 0;
                Log.d("a", "showWeekChartData: currentWeekDate = " + SleepDetailPresenter.this.currentWeekDate);
                // Walks from the week's start date one day at a time through nextDay, so dayIndex
                // 0 is the week start.
                String dayDate = UtilsDate.getWeekStartStr(SleepDetailPresenter.this.currentWeekDate);
                for (int dayIndex = 0; dayIndex < SleepDetailPresenter.this.dayCount; dayIndex++) {
                    ArrayList daySleeps = (ArrayList) sleepsByDate.get(dayDate);
                    Log.d("a", "showWeekData1: weekDataStr = " + dayDate);
                    SleepDetailsData dayData = new SleepDetailsData();
                    if (daySleeps != null && !daySleeps.isEmpty()) {
                        int size = daySleeps.size();
                        // n records give n-1 segments. Each segment takes the mode of its starting
                        // record, and the last record only marks the end. A day with a single
                        // record has no segments but still counts in daysWithData.
                        int segmentCount = size - 1;
                        float[] durations = new float[segmentCount];
                        int[] modes = new int[segmentCount];
                        int awakeMinutes = 0;
                        int shallowMinutes = 0;
                        int deepMinutes = 0;
                        for (int index = 0; index < segmentCount; index++) {
                            Sleep sleep = (Sleep) daySleeps.get(index);
                            Sleep nextSleep = (Sleep) daySleeps.get(index + 1);
                            int mode = sleep.getMode();
                            int timestamp = sleep.getTimestamp();
                            int nextTimestamp = nextSleep.getTimestamp();
                            // timestamps are minutes of the day; the next record may lie past midnight
                            if (nextTimestamp < timestamp) {
                                nextTimestamp += 1440;
                            }
                            // Example: a record at 1380 followed by one at 60 becomes
                            // 60+1440=1500, so the segment lasts 120 minutes.
                            int duration = nextTimestamp - timestamp;
                            // Mode 0 adds to the awake total, 1 to shallow and 2 to deep. Any
                            // other mode is still stored in modes but is counted in no total.
                            if (mode == 0) {
                                awakeMinutes += duration;
                            } else if (mode == 1) {
                                shallowMinutes += duration;
                            } else if (mode == 2) {
                                deepMinutes += duration;
                            }
                            modes[index] = mode;
                            durations[index] = (float) duration;
                            // The sleepType field carries the first record's start minute. At
                            // index size-2, the last segment, the quality field gets its end
                            // minute after the midnight wrap, so it can exceed 1440.
                            if (index == 0) {
                                dayData.sleepType = timestamp;
                            }
                            if (index == size - 2) {
                                dayData.quality = nextTimestamp;
                            }
                        }
                        // Awake time is left out of the sleep total. The year field stores the
                        // sleep total and the month field the awake minutes, and onProgress and
                        // refreshSelectedDay later read the year field back.
                        int sleepMinutes = shallowMinutes + deepMinutes;
                        sleepTime[dayIndex] = (float) sleepMinutes;
                        dayData.year = sleepMinutes;
                        dayData.month = awakeMinutes;
                        notSleepSum += awakeMinutes;
                        shallowSleepSum += shallowMinutes;
                        deepSleepSum += deepMinutes;
                        allSleepSum += sleepMinutes;
                        daysWithData++;
                        // The day field holds the segment count, matching the lengths of samples
                        // and values.
                        dayData.day = durations.length;
                        dayData.samples = durations;
                        dayData.values = modes;
                    } else {
                        // Days with no records get empty arrays rather than null, so showDayChart
                        // always receives arrays.
                        dayData.day = 0;
                        dayData.samples = new float[0];
                        dayData.values = new int[0];
                        Log.d("a", "showWeekData1: sleeps is null");
                    }
                    // The date string is kept so onProgress can rebuild the month/day label for a
                    // tapped bar.
                    dayData.address = dayDate;
                    SleepDetailPresenter.this.dayDataMap.put(dayIndex, dayData);
                    dayDate = WeatherUtils.nextDay(dayDate);
                }
                SleepDetailFragment weekFragment = (SleepDetailFragment) SleepDetailPresenter.this.view;
                weekFragment.showWeekChart(SleepDetailPresenter.this.dayCount, sleepTime);
                // Averages divide by days that had records, not by dayCount. Example: 1260 sleep
                // minutes over 3 days gives 420, shown as 7 hours 00 minutes. Arith.div is asked
                // for zero decimal places.
                if (daysWithData != 0) {
                    double days = daysWithData;
                    int averageNotSleep = (int) Arith.div(notSleepSum, days, 0);
                    int averageShallowSleep = (int) Arith.div(shallowSleepSum, days, 0);
                    int averageDeepSleep = (int) Arith.div(deepSleepSum, days, 0);
                    int averageAllSleep = (int) Arith.div(allSleepSum, days, 0);
                    weekFragment.showSleepSummary(SleepDetailPresenter.this.formatDuration(averageNotSleep),
                            SleepDetailPresenter.this.formatDuration(averageShallowSleep),
                            SleepDetailPresenter.this.formatDuration(averageDeepSleep),
                            SleepDetailPresenter.this.formatDuration(averageAllSleep));
                } else {
                    // With no data at all the summary shows zero durations instead of leaving the
                    // previous period's figures.
                    weekFragment.showSleepSummary(SleepDetailPresenter.this.formatDuration(0),
                            SleepDetailPresenter.this.formatDuration(0),
                            SleepDetailPresenter.this.formatDuration(0),
                            SleepDetailPresenter.this.formatDuration(0));
                }
                // Runs after dayDataMap is rebuilt, because it reads the new map.
                SleepDetailPresenter.this.refreshSelectedDay();
                return;
            }
            // The month branch repeats the week logic but starts at the first day of
            // currentMonthDate and covers dayCount days, storing each under index day-1.
            HashMap sleepsByDate = SleepDetailPresenter.groupByDate(list);
            SleepDetailPresenter.this.dayDataMap = new SparseArray();
            float[] rawYValues = new float[SleepDetailPresenter.this.dayCount];
            String firstDayOfMonth = DateUtil.firstDayOfMonth(SleepDetailPresenter.this.currentMonthDate);
            int daysWithData = 0;
            int allSleepSum = 0;
            int notSleepSum = 0;
            int shallowSleepSum = 0;
            int deepSleepSum = 0;
            for (int day = 1; day <= SleepDetailPresenter.this.dayCount; day++) {
                ArrayList daySleeps = (ArrayList) sleepsByDate.get(firstDayOfMonth);
                SleepDetailsData sleepDetailsData = new SleepDetailsData();
                if (daySleeps != null && !daySleeps.isEmpty()) {
                    int size = daySleeps.size();
                    int segmentCount = size - 1;
                    float[] durations = new float[segmentCount];
                    int[] modes = new int[segmentCount];
                    int awakeMinutes = 0;
                    int shallowMinutes = 0;
                    int deepMinutes = 0;
                    for (int index = 0; index < segmentCount; index++) {
                        Sleep sleep = (Sleep) daySleeps.get(index);
                        Sleep nextSleep = (Sleep) daySleeps.get(index + 1);
                        int mode = sleep.getMode();
                        int timestamp = sleep.getTimestamp();
                        int nextTimestamp = nextSleep.getTimestamp();
                        // timestamps are minutes of the day; the next record may lie past midnight
                        if (nextTimestamp < timestamp) {
                            nextTimestamp += 1440;
                        }
                        int duration = nextTimestamp - timestamp;
                        if (mode == 0) {
                            awakeMinutes += duration;
                        } else if (mode == 1) {
                            shallowMinutes += duration;
                        } else if (mode == 2) {
                            deepMinutes += duration;
                        }
                        modes[index] = mode;
                        durations[index] = (float) duration;
                        if (index == 0) {
                            sleepDetailsData.sleepType = timestamp;
                        }
                        if (index == size - 2) {
                            sleepDetailsData.quality = nextTimestamp;
                        }
                    }
                    int sleepMinutes = shallowMinutes + deepMinutes;
                    rawYValues[day - 1] = (float) sleepMinutes;
                    sleepDetailsData.year = sleepMinutes;
                    sleepDetailsData.month = awakeMinutes;
                    notSleepSum += awakeMinutes;
                    shallowSleepSum += shallowMinutes;
                    deepSleepSum += deepMinutes;
                    allSleepSum += sleepMinutes;
                    daysWithData++;
                    sleepDetailsData.day = durations.length;
                    sleepDetailsData.samples = durations;
                    sleepDetailsData.values = modes;
                } else {
                    sleepDetailsData.day = 0;
                    sleepDetailsData.samples = new float[0];
                    sleepDetailsData.values = new int[0];
                    Log.d("a", "showMonthChartData: sleeps is null");
                }
                sleepDetailsData.address = firstDayOfMonth;
                SleepDetailPresenter.this.dayDataMap.put(day - 1, sleepDetailsData);
                firstDayOfMonth = WeatherUtils.nextDay(firstDayOfMonth);
            }
            SleepDetailFragment monthFragment = (SleepDetailFragment) SleepDetailPresenter.this.view;
            // The same chart method serves the month view; the bar count comes from dayCount.
            monthFragment.showWeekChart(SleepDetailPresenter.this.dayCount, rawYValues);
            if (daysWithData != 0) {
                double days = daysWithData;
                int averageNotSleep = (int) Arith.div(notSleepSum, days, 0);
                int averageShallowSleep = (int) Arith.div(shallowSleepSum, days, 0);
                int averageDeepSleep = (int) Arith.div(deepSleepSum, days, 0);
                int averageAllSleep = (int) Arith.div(allSleepSum, days, 0);
                monthFragment.showSleepSummary(SleepDetailPresenter.this.formatDuration(averageNotSleep),
                        SleepDetailPresenter.this.formatDuration(averageShallowSleep),
                        SleepDetailPresenter.this.formatDuration(averageDeepSleep),
                        SleepDetailPresenter.this.formatDuration(averageAllSleep));
            } else {
                monthFragment.showSleepSummary(SleepDetailPresenter.this.formatDuration(0),
                        SleepDetailPresenter.this.formatDuration(0),
                        SleepDetailPresenter.this.formatDuration(0),
                        SleepDetailPresenter.this.formatDuration(0));
            }
            SleepDetailPresenter.this.refreshSelectedDay();
        }

        @Override
        public final void onComplete() {
            // Ends the subscription once the query completes.
            Disposable disposable = this.disposable;
            if (disposable == null || disposable.isDisposed()) {
                return;
            }
            this.disposable.dispose();
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // Disposing an older active subscription keeps a slow earlier query from overwriting a
            // newer period after fast navigation.
            Disposable previous = this.disposable;
            if (previous != null && !previous.isDisposed()) {
                previous.dispose();
            }
            this.disposable = disposable;
        }

        @Override
        public final void onError(Throwable th) {
            // An error only ends the subscription; no message is shown and the view keeps what it
            // last displayed.
            Disposable disposable = this.disposable;
            if (disposable == null || disposable.isDisposed()) {
                return;
            }
            this.disposable.dispose();
        }
    }

    /**
     * Wires presenter and fragment to each other. The getClass() call throws NullPointerException
     * for a null fragment before the back-reference is assigned.
     */
    public SleepDetailPresenter(SleepDetailFragment sleepDetailFragment) {
        this.view = sleepDetailFragment;
        sleepDetailFragment.getClass();
        sleepDetailFragment.presenter = this;
        this.model = new SleepDetailsModel();
    }


    /**
     * Groups records by their date string, keeping input order within each list; an empty input
     * gives an empty map.
     */
    public static HashMap<String, ArrayList<Sleep>> groupByDate(List<Sleep> data) {
        int count = data.size();
        HashMap<String, ArrayList<Sleep>> map = new HashMap<>();
        for (int i = 0; i < count; i++) {
            Sleep sleep = data.get(i);
            String date = sleep.getDate();
            ArrayList<Sleep> rowList = map.get(date);
            if (rowList == null) {
                rowList = new ArrayList<>();
            }
            rowList.add(sleep);
            map.put(date, rowList);
        }
        return map;
    }

    @Override
    public final void onComplete() {
        // Reloads the week holding currentWeekDate and forces week mode. The string goes through
        // str2Date and date2Str before use as the title key and week start.
        Date dateObj = BtPactUtil.str2Date(currentWeekDate);
        String weeklyDate = BtPactUtil.date2Str(dateObj);
        DateUtil.getYear(dateObj);
        BtPactUtil.getYearToWeek(weeklyDate);
        dayCount = 7;
        updateDateTitle(weeklyDate);
        loadSleepList(UtilsDate.getWeekStartStr(weeklyDate));
    }

    @Override
    public final void onLoadData() {
        // Starts both views at today and then shows the current week.
        currentWeekDate = BtPactUtil.getCurDateStr();
        Log.d("a", "onLoadData: currentWeekDate = " + currentWeekDate);
        currentMonthDate = currentWeekDate;
        AppSettings.getInstance();
        onComplete();
    }


    @Override
    public final void onStart() {
        // Steps back one period: a week in week mode, otherwise to the first day of the previous
        // month.
        if (dayCount == 7) {
            // The previous week is found from the current week's start date, and currentWeekDate
            // moves into that week before the title and query use it.
            Date dateObj = BtPactUtil.str2Date(UtilsDate.getPreviousWeekStr(UtilsDate.getWeekStartStr(currentWeekDate)));
            String weeklyDate = BtPactUtil.date2Str(dateObj);
            currentWeekDate = weeklyDate;
            DateUtil.getYear(dateObj);
            BtPactUtil.getYearToWeek(weeklyDate);
            updateDateTitle(weeklyDate);
            loadSleepList(weeklyDate);
        } else {
            Date dateObj = BtPactUtil.str2Date(DateUtil.firstDayOfPreviousMonth(currentMonthDate));
            String monthlyDate = BtPactUtil.date2Str(dateObj);
            currentMonthDate = monthlyDate;
            int year = DateUtil.getYear(dateObj);
            int month = DateUtil.getMonth(dateObj);
            // dayCount must be updated before the query so onNext allocates one bar per day of the
            // new month.
            dayCount = DateUtil.getDaysInMonth(year, month);
            updateDateTitle(monthlyDate);
            loadMonthData(year, month);
        }
    }

    @Override
    public final void onStop() {
        // Steps forward one period but refuses to go past today. It shows a toast and returns,
        // leaving the dates and dayCount unchanged.
        if (dayCount == 7) {
            Date dateObj = BtPactUtil.str2Date(UtilsDate.getNextWeekStr(currentWeekDate));
            Date today = BtPactUtil.str2Date(BtPactUtil.getCurDateStr());
            SimpleDateFormat dateFormat = DateUtil.dateFormat;
            if (dateObj.after(today)) {
                String s = ResourceUtils.getString(R.string.date_switch_week_prompt);
                ToastHelper.showToast(((SleepDetailFragment) this.view).activity, s);
                return;
            }
            String weeklyDate = BtPactUtil.date2Str(dateObj);
            currentWeekDate = weeklyDate;
            DateUtil.getYear(dateObj);
            BtPactUtil.getYearToWeek(weeklyDate);
            updateDateTitle(weeklyDate);
            loadSleepList(weeklyDate);
        } else {
            Date dateObj = BtPactUtil.str2Date(DateUtil.firstDayOfNextMonth(currentMonthDate));
            if (dateObj.after(BtPactUtil.str2Date(BtPactUtil.getCurDateStr()))) {
                String s = ResourceUtils.getString(R.string.date_switch_month_prompt);
                ToastHelper.showToast(((SleepDetailFragment) this.view).activity, s);
                return;
            }
            String monthlyDate = BtPactUtil.date2Str(dateObj);
            currentMonthDate = monthlyDate;
            int year = DateUtil.getYear(dateObj);
            int month = DateUtil.getMonth(dateObj);
            dayCount = DateUtil.getDaysInMonth(year, month);
            updateDateTitle(monthlyDate);
            loadMonthData(year, month);
        }
    }

    @Override
    public final void onRefresh() {
        // Switches to month view for currentMonthDate, recomputing dayCount from that month before
        // loading.
        Date dateObj = BtPactUtil.str2Date(currentMonthDate);
        String monthlyDate = BtPactUtil.date2Str(dateObj);
        int year = DateUtil.getYear(dateObj);
        int month = DateUtil.getMonth(dateObj);
        dayCount = DateUtil.getDaysInMonth(year, month);
        updateDateTitle(monthlyDate);
        loadMonthData(year, month);
    }

    @Override
    public final void onProgress(int i) {
        // i is a bar index and matches a dayDataMap key. The label comes from the stored date
        // string, and the duration comes from the year field.
        SleepDetailsData item = dayDataMap.get(i);
        Date date = BtPactUtil.str2Date(item.address);
        int month = DateUtil.getMonth(date);
        int dayOfMonth = DateUtil.getDayOfMonth(date);
        String tip = month + ResourceUtils.getString(R.string.detail_tab_month) + dayOfMonth + ResourceUtils.getString(R.string.detail_tab_day);
        // Example: 425 minutes gives 7 hours and "05"; a total of exactly 0 shows "0" instead of
        // "00".
        int hh = (int) Math.floor(item.year / 60.0f);
        int mm = item.year % 60;
        String mmStr = String.format(Locale.CHINESE, "%02d", mm);
        if (item.year == 0) {
            mmStr = "0";
        }
        ((SleepDetailFragment) view).showDayTime(tip, hourUnit, mmStr, hh, minuteUnit);
        ((SleepDetailFragment) view).showDayChart(item);
    }

    @Override
    public final void onVisibleChange() {}

    /**
     * Splits dateKey on '-' and uses its first two parts as year and month. In week view the
     * week's first and last day-of-month numbers are appended, for example 28-3 when the week
     * crosses into the next month, while the month part still comes from dateKey.
     */
    public final void updateDateTitle(String dateKey) {
        String title;
        if (dayCount == 7) {
            String startDate = UtilsDate.getWeekStartStr(dateKey);
            String endDate = UtilsDate.getWeekEndStr(dateKey);
            Date start = BtPactUtil.str2Date(startDate);
            Date end = BtPactUtil.str2Date(endDate);
            int startDay = DateUtil.getDayOfMonth(start);
            int endDay = DateUtil.getDayOfMonth(end);
            String range = startDay + "-" + endDay;
            String[] split = dateKey.split("-");
            title = split[0] + "/" + split[1] + "/" + range;
        } else {
            String[] split = dateKey.split("-");
            title = split[0] + "/" + split[1];
        }
        ((SleepDetailFragment) view).tvDate.setText(title);
    }

    /**
     * The query runs on an io thread, and the list reaches loadObserver on the main thread, where
     * the month branch of onNext handles it because dayCount is not 7.
     */
    public final void loadMonthData(int year, int month) {
        SleepListQuery query = new SleepListQuery(this, year, month);
        Observable.create(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadObserver);
    }

    /**
     * Builds the week's day list from weekDate and queries those days, with delivery to
     * loadObserver like the month query.
     */
    public final void loadSleepList(String weekDate) {
        List<String> dates = GetWeek.getWeekDayList(weekDate);
        SleepQueryTask task = new SleepQueryTask(this, dates, 1);
        Observable.create(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadObserver);
    }

    /**
     * Picks which day's details to show after each load: the weekday of currentWeekDate in week
     * view, or the day-of-month of currentMonthDate in month view, which after month navigation is
     * the first day.
     */
    public final void refreshSelectedDay() {
        Date date;
        int index;

        if (dayCount == 7) {
            date = BtPactUtil.str2Date(currentWeekDate);
            int weekDay = UtilsDate.getWeek(date);
            // Sunday counts as the last day of the week
            if (weekDay == 1) {
                weekDay = 8;
            }
            // getWeek gives 1 for Sunday, so Monday's 2 maps to index 0 and the remapped Sunday's
            // 8 maps to index 6, matching the Monday-first keys onNext wrote.
            index = weekDay - 2;
        } else {
            date = BtPactUtil.str2Date(currentMonthDate);
            index = DateUtil.getDayOfMonth(date) - 1;
        }

        int month = DateUtil.getMonth(date);
        int day = DateUtil.getDayOfMonth(date);

        String tip = month + ResourceUtils.getString(R.string.detail_tab_month) + day + ResourceUtils.getString(R.string.detail_tab_day);

        SleepDetailsData data = dayDataMap.get(index);
        // Splits the year field's sleep minutes into whole hours and leftover minutes; the minutes
        // are zero-padded except when the total is exactly 0.
        int hour = (int) Math.floor(data.year / 60f);
        int minute = data.year % 60;

        String minuteText = String.format(Locale.CHINESE, "%02d", minute);
        if (data.year == 0) {
            minuteText = "0";
        }

        ((SleepDetailFragment) view).showDayTime(tip, hourUnit, minuteText, hour, minuteUnit);
        ((SleepDetailFragment) view).showDayChart(data);
    }

    /**
     * Formats minutes as hours, hour unit, two-digit minutes and minute unit. Example: 95 gives 1
     * hour and "35"; 0 gives 0 hours and "00".
     */
    public final String formatDuration(int totalMinutes) {
        int hours = (int) Math.floor(totalMinutes / 60f);
        int minutes = totalMinutes % 60;
        String minuteStr = String.format(Locale.CHINESE, "%02d", minutes);
        return hours + hourUnit + minuteStr + minuteUnit;
    }
}
