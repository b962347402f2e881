/*
 * Drives a track-history screen that shows GPS sport records and their summed distance for one
 * day, one week or one month at a time. onLoadData seeds separate day, week and month cursors from
 * currentDate and opens the day view. showDay, showWeek and showMonth switch the mode, while
 * reload and showNext move the current mode's cursor back or forward. Each move rewrites the date
 * label and starts a loader on an IO thread. The loader's list reaches the shared distanceObserver
 * on the main thread, which fills the distance label and the list adapter, and dateType decides
 * which cursor the navigation methods use.
 */
package com.fentevia.funkeep.function.trackhistory;

import android.text.TextUtils;

import com.fentevia.funkeep.utils.BtPactUtil;
import com.fentevia.funkeep.utils.UtilsDate;

import com.tool.library.Arith;
import com.hein.funtest.R;
import com.fentevia.data.bean.GPSSport;


import io.reactivex.disposables.Disposable;

import app.fragment.DateUtil;

import history.MonthTrackLoader;
import history.TrackHistoryContract;
import history.TrackHistoryView;
import history.WeekTrackLoader;

import java.util.Date;
import java.util.List;

import app.bpdetail.PressureLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import app.data.AppSettings;

import app.progress.ToastHelper;
import app.util.ResourceUtils;
import app.util.WeatherUtils;

public final class TrackHistoryPresenter implements TrackHistoryContract {
    /**
     * Settings singleton; only its bleMetricSystem flag is read, in onLoadData.
     */
    public final AppSettings config;
    /**
     * Start date string for onLoadData; when it is empty, today's date string from BtPactUtil is
     * used instead.
     */
    public String currentDate;
    /**
     * Cursor for day mode. weekDate and monthDate are kept apart from it, so switching mode
     * returns to the period that mode was last left on.
     */
    public String dayDate;
    public final TrackHistoryModel dataSource;
    public String monthDate;
    public String weekDate;
    public final TrackHistoryView view;
    /**
     * 0 means day and 1 means week; any other value is treated as month by reload, showNext and
     * updateDateLabel. showDay, showWeek and showMonth set it.
     */
    public int dateType = 0;
    /**
     * Copied from settings in onLoadData; chooses between the kilometre and the mile computation
     * in DistanceObserver.
     */
    public boolean useMetric = true;

    @SuppressWarnings("rawtypes")
    private class DistanceObserver implements Observer {
        public Disposable disposable;

        private DistanceObserver() {
        }

        @Override
        public final void onNext(Object dataResponse) {
            // Each loader emits a list of GPSSport records. Their summed getTotalDistance becomes
            // the label, and the same list feeds the adapter; an empty list gives 0.0.
            List list = (List) dataResponse;
            double totalDistance = 0.0;
            for (int i = 0; i < list.size(); i++) {
                totalDistance += ((GPSSport) list.get(i)).getTotalDistance();
            }
            // The metric branch divides the total by 1000 and rounds to one decimal, so 12345
            // becomes 12.345 before rounding. The other branch truncates the total to int before
            // WeatherUtils.toMiles, so fractions are dropped before conversion.
            String distance = !TrackHistoryPresenter.this.useMetric
                    ? "" + Arith.round(WeatherUtils.toMiles((int) totalDistance), 1)
                    : "" + Arith.round(totalDistance / 1000.0, 1);
            TrackHistoryFragment fragment = (TrackHistoryFragment) TrackHistoryPresenter.this.view;
            fragment.tvDistance.setText(distance);
            fragment.adapter.setData(list);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // A newer load replaces any load still running, so only the latest period is shown.
            if (this.disposable != null && !this.disposable.isDisposed()) {
                this.disposable.dispose();
            }
            this.disposable = disposable;
        }

        @Override
        public final void onError(Throwable throwable) {
            // An error only releases the subscription; the label and the list keep the previous
            // period's values.
            if (this.disposable != null && !this.disposable.isDisposed()) {
                this.disposable.dispose();
            }
        }

        @Override
        public final void onComplete() {
            if (this.disposable != null && !this.disposable.isDisposed()) {
                this.disposable.dispose();
            }
        }
    }

    public final DistanceObserver distanceObserver = new DistanceObserver();

    /**
     * Links both ways: the fragment gets this presenter, and view keeps the fragment, which later
     * methods cast back to TrackHistoryFragment to reach its views.
     */
    public TrackHistoryPresenter(TrackHistoryFragment fragment) {
        view = fragment;
        fragment.presenter = this;
        dataSource = new TrackHistoryModel();
        config = AppSettings.getInstance();
    }

    @Override
    public final void onVisibleChange() {
    }

    @Override
    public final void onLoadData() {
        // The three cursors are first set here, so the navigation methods rely on this having run.
        if (TextUtils.isEmpty(this.currentDate)) {
            this.currentDate = BtPactUtil.getCurDateStr();
        }
        String str = this.currentDate;
        this.dayDate = str;
        this.weekDate = str;
        this.monthDate = str;
        boolean isMetricSystem = this.config.bleMetricSystem;
        this.useMetric = isMetricSystem;
        // Only the non-metric case touches the unit label; the metric case leaves it as it is.
        if (!isMetricSystem) {
            String stringByResourceId = ResourceUtils.getString(R.string.unit_mile);
            ((TrackHistoryFragment) this.view).tvDistanceUnit.setText(stringByResourceId);
        }
        showDay();
    }

    @Override
    public final void showDay() {
        // Round-trips the cursor through Date, so the loader and the label receive BtPactUtil's
        // own string form.
        String day = BtPactUtil.date2Str(BtPactUtil.str2Date(this.dayDate));
        this.dateType = 0;
        updateDateLabel(day);
        loadDayTracks(day);
    }

    @Override
    public final void showWeek() {
        Date date = BtPactUtil.str2Date(this.weekDate);
        String week = BtPactUtil.date2Str(date);
        // The year comes from the parsed date and the week number from getYearToWeek on the
        // string; both go to WeekTrackLoader.
        int year = DateUtil.getYear(date);
        int weekOfYear = BtPactUtil.getYearToWeek(week);
        this.dateType = 1;
        updateDateLabel(week);
        loadWeekTracks(year, weekOfYear);
    }

    @Override
    public final void showMonth() {
        Date date = BtPactUtil.str2Date(this.monthDate);
        String month = BtPactUtil.date2Str(date);
        int year = DateUtil.getYear(date);
        int monthOfYear = DateUtil.getMonth(date);
        this.dateType = 2;
        updateDateLabel(month);
        loadMonthTracks(year, monthOfYear);
    }

    @Override
    public final void reload() {
        // Steps the current mode's cursor one period back: the previous day, the week string from
        // getPreviousWeekStr, or the first day of the previous month. Unlike showNext, it checks
        // no bound.
        int i = this.dateType;
        if (i == 0) {
            String preDay = WeatherUtils.previousDay(this.dayDate);
            this.dayDate = preDay;
            updateDateLabel(preDay);
            loadDayTracks(preDay);
        } else if (i == 1) {
            Date date = BtPactUtil.str2Date(UtilsDate.getPreviousWeekStr(this.weekDate));
            String previousWeek = BtPactUtil.date2Str(date);
            this.weekDate = previousWeek;
            int year = DateUtil.getYear(date);
            int week = BtPactUtil.getYearToWeek(previousWeek);
            updateDateLabel(previousWeek);
            loadWeekTracks(year, week);
        } else {
            // The month cursor moves to the first day of the previous month, so later steps work
            // from month starts.
            Date date = BtPactUtil.str2Date(DateUtil.firstDayOfPreviousMonth(this.monthDate));
            this.monthDate = BtPactUtil.date2Str(date);
            int year2 = DateUtil.getYear(date);
            int month = DateUtil.getMonth(date);
            updateDateLabel(this.monthDate);
            loadMonthTracks(year2, month);
        }
    }

    /**
     * Steps the current mode one period on, as reload() steps back: the next day, the next week's
     * Monday, or the first day of the next month. A period that starts after today is refused
     * with a prompt.
     */
    @Override
    public final void showNext() {
        int i = this.dateType;
        // Today is parsed from the same string form as the cursors, so after() compares like with
        // like. A period starting today is still allowed, because only a strictly later one is
        // refused.
        Date today = BtPactUtil.str2Date(BtPactUtil.getCurDateStr());
        if (i == 0) {
            String nextDay = WeatherUtils.nextDay(this.dayDate);
            if (BtPactUtil.str2Date(nextDay).after(today)) {
                ToastHelper.showToast(((TrackHistoryFragment) this.view).activity, ResourceUtils.getString(R.string.date_switch_day_prompt));
                return;
            }
            this.dayDate = nextDay;
            updateDateLabel(nextDay);
            loadDayTracks(nextDay);
        } else if (i == 1) {
            Date date = BtPactUtil.str2Date(UtilsDate.getNextWeekStr(this.weekDate));
            if (date.after(today)) {
                ToastHelper.showToast(((TrackHistoryFragment) this.view).activity, ResourceUtils.getString(R.string.date_switch_week_prompt));
                return;
            }
            String nextWeek = BtPactUtil.date2Str(date);
            this.weekDate = nextWeek;
            int year = DateUtil.getYear(date);
            int week = BtPactUtil.getYearToWeek(nextWeek);
            updateDateLabel(nextWeek);
            loadWeekTracks(year, week);
        } else {
            Date date = BtPactUtil.str2Date(DateUtil.firstDayOfNextMonth(this.monthDate));
            if (date.after(today)) {
                ToastHelper.showToast(((TrackHistoryFragment) this.view).activity, ResourceUtils.getString(R.string.date_switch_month_prompt));
                return;
            }
            this.monthDate = BtPactUtil.date2Str(date);
            int year2 = DateUtil.getYear(date);
            int month = DateUtil.getMonth(date);
            updateDateLabel(this.monthDate);
            loadMonthTracks(year2, month);
        }
    }

    /**
     * Builds the header text for dateType. A day shows as year/MM/dd with two-digit month and day.
     * A week shows the start's year and two-digit month, then the unpadded start and end day
     * numbers, so a week crossing a month end shows a start day larger than its end day. A month
     * shows as year/MM.
     */
    public final void updateDateLabel(String date) {
        String str;
        int i = this.dateType;
        if (i == 0) {
            Date strToDate = BtPactUtil.str2Date(date);
            str = "" + DateUtil.getYear(strToDate) + "/" + WeatherUtils.twoDigits(DateUtil.getMonth(strToDate)) + "/" + WeatherUtils.twoDigits(DateUtil.getDayOfMonth(strToDate));
        } else if (i == 1) {
            String startStr = UtilsDate.getWeekStartStr(date);
            String endStr = UtilsDate.getWeekEndStr(date);
            Date startDate = BtPactUtil.str2Date(startStr);
            Date endDate = BtPactUtil.str2Date(endStr);
            int beginDay = DateUtil.getDayOfMonth(startDate);
            int endDay = DateUtil.getDayOfMonth(endDate);
            str = "" + DateUtil.getYear(startDate) + "/" + WeatherUtils.twoDigits(DateUtil.getMonth(startDate)) + "/" + beginDay + "-" + endDay;
        } else {
            Date strToDate = BtPactUtil.str2Date(date);
            str = "" + DateUtil.getYear(strToDate) + "/" + WeatherUtils.twoDigits(DateUtil.getMonth(strToDate));
        }
        ((TrackHistoryFragment) this.view).tvDateStr.setText(str);
    }

    public final void loadDayTracks(String date) {
        // Observable.create runs the loader on Schedulers.io and delivers results on the main
        // thread, so onNext may set view text. Subscribing the shared observer cancels any load
        // still running.
        PressureLoader pressureLoader = new PressureLoader(this, date, 2);
        Observable.create(pressureLoader).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this.distanceObserver);
    }

    public final void loadWeekTracks(int firstYear, int firstWeek) {
        WeekTrackLoader weekTrackLoader = new WeekTrackLoader(this, firstYear, firstWeek);
        Observable.create(weekTrackLoader).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this.distanceObserver);
    }

    public final void loadMonthTracks(int firstYear, int firstMonth) {
        MonthTrackLoader monthTrackLoader = new MonthTrackLoader(this, firstYear, firstMonth);
        Observable.create(monthTrackLoader).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this.distanceObserver);
    }
}
