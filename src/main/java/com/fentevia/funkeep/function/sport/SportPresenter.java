/*
 * Loads and displays one day's sport records for SportFragment, keeping the shown date and sport
 * type in its fields. onLoadData resets the date to today, the arrow handlers step it by one day,
 * and loadSportType switches the type. Each of these ends in loadSportType, which picks the
 * summary panel and starts a background load. Results arrive on the main thread in the shared
 * dataObserver, which fills either the cycling totals or the distance, step, calorie and time
 * totals, then hands the records to the list adapter. Every view access casts view back to
 * SportFragment.
 */
package com.fentevia.funkeep.function.sport;

import android.view.View;

import app.data.AppSettings;
import com.fentevia.funkeep.utils.BtPactUtil;
import app.fragment.DateUtil;
import app.progress.ToastHelper;
import app.sport.SportDataHolder;
import app.sport.SportLoadTask;
import app.sport.SportView;
import app.util.ResourceUtils;
import app.util.WeatherUtils;

import com.tool.library.Arith;
import com.hein.funtest.R;
import com.fentevia.data.bean.Sport;

import heartrate.HeartRateLoader;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;


public final class SportPresenter
implements SportView {

    /**
     * Set by loadSportType; SportActivity passes it on to the history screen.
     */
    public int sportType = 0;
    /**
     * Starts true and is refreshed from the stored setting on each onLoadData.
     */
    public boolean isMetric;
    /**
     * Null until the first onLoadData; through the arrows it can move back freely but never past
     * today.
     */
    public String dateStr;

    public final app.sport.SportPresenter view;
    public final SportDataHolder model;
    public final AppSettings appConfig;

    public SportPresenter(SportFragment fragment) {
        this.isMetric = true;
        this.view = fragment;
        // Linking here means the fragment can call into this presenter as soon as it has been
        // constructed.
        fragment.presenter = this;
        this.model = new SportDataHolder();
        this.appConfig = AppSettings.getInstance();
    }

    @Override
    public void onLoadData() {
        dateStr = BtPactUtil.getCurDateStr();
        updateDateText(dateStr);
        isMetric = appConfig.bleMetricSystem;
        // Only the imperial setting rewrites the unit label; the distance total itself is
        // converted in dataObserver.
        if (!isMetric) {
            String unit = ResourceUtils.getString(R.string.unit_mile);
            ((SportFragment) view).tvDisUnit.setText(unit);
        }
        // Reuses the current type, so a reload keeps the chosen sport but returns to today.
        loadSportType(sportType);
    }

    @Override
    public void hideProgress() {
        // No lower bound: repeated presses keep going back one day at a time.
        dateStr = WeatherUtils.previousDay(dateStr);
        updateDateText(dateStr);
        loadSportType(sportType);
    }

    @Override
    public void showError() {
        // Comparing with today's string keeps the date from moving into the future; the toast is
        // shown instead.
        if (dateStr.equals(BtPactUtil.getCurDateStr())) {
            String str = ResourceUtils.getString(R.string.date_switch_day_prompt);
            ToastHelper.showToast(((SportFragment) view).activity, str);
        } else {
            dateStr = WeatherUtils.nextDay(dateStr);
            updateDateText(dateStr);
            loadSportType(sportType);
        }
    }

    public void loadSportType(int i) {
        sportType = i;
        // True selects the cycling panel with time and calories only; false selects the panel with
        // distance, steps, calories and time.
        if (WeatherUtils.isValidStatus(i)) {
            ((SportFragment) view).viewCycling.setVisibility(View.VISIBLE);
            ((SportFragment) view).viewOther.setVisibility(View.GONE);
        } else {
            ((SportFragment) view).viewOther.setVisibility(View.VISIBLE);
            ((SportFragment) view).viewCycling.setVisibility(View.GONE);
        }
        String date = dateStr;
        // Type 0 loads all sports of the day, any other type only that sport
        if (i == 0) {
            // Both loaders run on the io scheduler and deliver to the same observer on the main
            // thread, where the views are touched.
            HeartRateLoader task = new HeartRateLoader(3, this, date);
            Observable.create(task)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(dataObserver);
        } else {
            SportLoadTask task2 = new SportLoadTask(this, date, i);
            Observable.create(task2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(dataObserver);
        }
    }

    /**
     * Shared by every load, so each new subscription replaces the previous one's disposable in
     * onSubscribe.
     */
    public final Observer dataObserver
    = new Observer() {

        public Disposable disposable;

        @Override
        public void onNext(Object object) {
            List<Sport> list = (List<Sport>) object;
            // An empty list shows the no-data view and leaves the adapter's rows as they were.
            if (list.isEmpty()) {
                ((SportFragment) view).viewHaveData.setVisibility(View.GONE);
                ((SportFragment) view).viewNotData.setVisibility(View.VISIBLE);
            } else {
                ((SportFragment) view).viewHaveData.setVisibility(View.VISIBLE);
                ((SportFragment) view).viewNotData.setVisibility(View.GONE);
                int dis, times;
                int totalCal = 0, totalSteps = 0, totalTimes = 0;
                if (WeatherUtils.isValidStatus(sportType)) {
                    Iterator<Sport> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        final Sport sport = iterator.next();
                        // Cycling calories are divided by 1000 with no decimals per record before
                        // summing, so two records of 1500 cannot total 3 here, unlike the other
                        // branch.
                        int cal = (int) Arith.divRoundDown(sport.getCalories(), 1000.0, 0);
                        times = sport.getDuration();
                        totalCal += cal;
                        totalTimes += times;
                    }
                    StringBuilder calStr = new StringBuilder();
                    calStr.append(totalCal);
                    calStr.append("");
                    // Durations are treated as seconds: 3725 gives 62 minutes, so hours 1, minutes
                    // 62 % 60 = 2 and seconds 3725 % 60 = 5.
                    times = (int) (Math.floor(Arith.div(totalTimes, 60.0, 1)));
                    StringBuilder timeStr
                    = new StringBuilder().append(WeatherUtils.twoDigits(
                            (int) Math.floor((times / 60f))))
                    .append(":")
                    .append(WeatherUtils.twoDigits(times % 60))
                    .append(":")
                    .append(WeatherUtils.twoDigits(totalTimes % 60));
                    ((SportFragment) view).tvCyclingCal.setText(calStr.toString());
                    ((SportFragment) view).tvCyclingTimes.setText(timeStr.toString());
                } else {
                    dis = 0;
                    final Iterator<Sport> iterator2 = list.iterator();
                    while (iterator2.hasNext()) {
                        final Sport bean2 = iterator2.next();
                        final int distance2 = bean2.getDistance();
                        totalCal += bean2.getCalories();
                        totalSteps += bean2.getStep();
                        times = bean2.getDuration();
                        dis += distance2;
                        totalTimes += times;
                    }
                    StringBuilder disStr = new StringBuilder();
                    // Metric divides the summed distance by 1000, kept to two decimals; imperial
                    // converts it through WeatherUtils.toMiles.
                    if (!isMetric) {
                        disStr.append(WeatherUtils.toMiles(dis));
                    } else {
                        disStr.append(Arith.divRoundDown(dis, 1000.0, 2));
                    }
                    StringBuilder calStr = new StringBuilder();
                    // Here raw calories are summed first and divided once, so two records of 1500
                    // give 3000 / 1000 = 3.
                    calStr.append((int) Arith.divRoundDown(totalCal, 1000.0, 0));
                    calStr.append("");
                    times = (int) Math.floor(Arith.div(totalTimes, 60.0, 1));
                    StringBuilder timeStr
                    = new StringBuilder()
                        .append(WeatherUtils.twoDigits(
                                (int) Math.floor((times / 60f))))
                        .append(":")
                        .append(WeatherUtils.twoDigits(times % 60))
                        .append(":")
                        .append(WeatherUtils.twoDigits(totalTimes % 60));
                    StringBuilder stepsStr = new StringBuilder().append(totalSteps).append("");
                    ((SportFragment) view).tvTotalSteps.setText(stepsStr.toString());
                    ((SportFragment) view).tvTotalDis.setText(disStr.toString());
                    ((SportFragment) view).tvTotalCal.setText(calStr.toString());
                    ((SportFragment) view).tvTotalTimes.setText(timeStr.toString());
                }
                ((SportFragment) view).adapter.setData(list);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Disposing an unfinished earlier load stops its result from overwriting a newer date
            // or type.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = d;
        }

        @Override
        public void onError(Throwable e) {
            // Only disposes; an error shows nothing and leaves the previous views in place.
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

    public void updateDateText(String date) {
        Date parsed = BtPactUtil.str2Date(date);
        // This local builder shadows the dateStr field, which stays unchanged here.
        StringBuilder dateStr = new StringBuilder();
        dateStr.append(DateUtil.getYear(parsed));
        dateStr.append("/");
        dateStr.append(WeatherUtils.twoDigits(DateUtil.getMonth(parsed)));
        dateStr.append("/");
        dateStr.append(WeatherUtils.twoDigits(DateUtil.getDayOfMonth(parsed)));
        ((SportFragment) view).tvDateStr.setText(dateStr.toString());
    }

    @Override
    public void onVisibleChange() {
    }
}
