/*
 * Loads a sport session's summary and its track for the track-map fragment and writes them into
 * that fragment's views. The constructor links presenter and fragment both ways. onLoadData and
 * onModeSelected each start two independent loads, one for the summary and one for the track
 * points; both run on the io scheduler and deliver on the main thread. The summary observer turns
 * raw totals into pace, duration, calorie, distance and date strings, and the track observer hands
 * its list to showTrack. Both observers stop writing to the fragment once its bound views have
 * been cleared.
 */
package com.fentevia.funkeep.function.trackmap;

import android.util.Log;
import android.view.View;

import app.data.AppSettings;
import app.fragment.DateUtil;
import app.remind.DataLoadTask;
import app.sport2.SportDatabaseHolder;
import app.sport2.SportModeListener;
import app.sport2.SportModeListenerRef;
import app.util.ResourceUtils;
import app.util.WeatherUtils;

import com.tool.library.Arith;
import com.hein.funtest.R;
import com.fentevia.data.bean.GPSSport;

import java.util.Date;
import java.util.List;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import app.ui.bribevia.CallbackHandler;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

public final class TrackMapPresenter implements SportModeListener {
    public final SportModeListenerRef view;
    public final SportDatabaseHolder model;
    /**
     * The current mode id; onModeSelected replaces it before the reloads start.
     */
    public int trackType;
    /**
     * Fixed at construction; when false, every onLoadData hides the date row.
     */
    public final boolean showDate;
    public final AppSettings settings;
    /**
     * Starts as metric and is refreshed from settings only in onLoadData, so onModeSelected
     * reloads with the last value read.
     */
    public boolean useMetric = true;

    public TrackMapPresenter(TrackMapFragment view, int trackType, boolean showDate) {
        super();
        this.view = view;
        // The fragment gets this presenter back, so each side holds the other.
        view.presenter = this;
        this.model = new SportDatabaseHolder();
        this.trackType = trackType;
        this.showDate = showDate;
        this.settings = AppSettings.getInstance();
    }

    @Override
    public final void onVisibleChange() {
    }

    @Override
    public final void onLoadData() {
        // Read before the loads start, so their results are formatted with the current unit
        // setting.
        useMetric = settings.bleMetricSystem;
        loadSportSummary();
        loadTracks();
        // The view field is typed as the listener interface, so a cast is needed to reach the
        // fragment's date row.
        TrackMapFragment fragment = (TrackMapFragment) view;
        if (!showDate) {
            fragment.llDate.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onModeSelected(int id) {
        Log.e("a", "updateTrack--");
        // Set before both loads, so anything that reads it from this presenter during them sees
        // the new id.
        trackType = id;
        loadSportSummary();
        loadTracks();
    }

    public final void loadSportSummary() {
        if (model == null)
            return;
        // The work runs on the io scheduler and the result is observed on the main thread, which
        // is required before setting text on views.
        Observable.create(new CallbackHandler(4, this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {

            public Disposable disposable;

            @Override
            public final void onSubscribe(Disposable d) {
                // Kept so each terminal callback and the unbound-view check can cancel the
                // subscription.
                disposable = d;
            }

            @Override
            public final void onError(Throwable v) {
                if (disposable != null && !disposable.isDisposed())
                    disposable.dispose();
            }

            @Override
            public final void onComplete() {
                if (disposable != null && !disposable.isDisposed())
                    disposable.dispose();
            }

            @Override
            public final void onNext(Object o) {
                GPSSport detail = (GPSSport) o;
                TrackMapPresenter presenter = TrackMapPresenter.this;
                boolean metric = presenter.useMetric;
                TrackMapFragment fragment = (TrackMapFragment) presenter.view;
                // A null field means the fragment's bindings were cleared, so the result is
                // dropped and the subscription cancelled instead of writing to views that are
                // gone.
                if (fragment.tvKmtime == null) {
                    if (disposable != null && !disposable.isDisposed())
                        disposable.dispose();
                    return;
                }
                double totalDistance = detail.getTotalDistance();
                int totalCalorie = detail.getTotalCalorie();
                int totalTime = detail.getTotalTime();
                int totalKmTime = detail.getTotalKmTime();
                long timeStamp = detail.getTimeStamp();
                double distance;
                String unit;
                // Imperial converts the distance, truncated to an int, to miles. Metric divides by
                // 1000 to get kilometres with two decimals. Either value is rounded to one decimal
                // for display below.
                if (!metric) {
                    distance = WeatherUtils.toMiles((int) totalDistance);
                    unit = ResourceUtils.getString(R.string.unit_mile);
                } else {
                    distance = Arith.divRoundDown(totalDistance, 1000.0, 2);
                    unit = ResourceUtils.getString(R.string.unit_km);
                }
                // totalKmTime is split as seconds, so 345 gives 5 and 45; each part goes through
                // twoDigits and the parts are joined with ' and ".
                String kmTime = WeatherUtils.twoDigits(totalKmTime / 60) + "'" + WeatherUtils.twoDigits(totalKmTime % 60) + "\"";
                int minutes = (int) Arith.divRoundDown(totalTime, 60.0, 0);
                // Hours come from minutes divided by 60, minutes from minutes % 60 and seconds
                // from totalTime % 60, so a totalTime of 3725 gives a seconds part of 5.
                String duration = WeatherUtils.twoDigits((int) Arith.divRoundDown(minutes, 60.0, 0)) + ":" + WeatherUtils.twoDigits(minutes % 60) + ":" + WeatherUtils.twoDigits(totalTime % 60);
                // Integer division drops the remainder, so 25400 becomes "25".
                String cal = "" + totalCalorie / 1000;
                String dis = "" + Arith.round(distance, 1);
                // timeStamp is taken as seconds and scaled to the milliseconds Date expects.
                Date date = new Date(timeStamp * 1000L);
                String year = ResourceUtils.getString(R.string.track_year);
                String month = ResourceUtils.getString(R.string.track_month);
                String day = ResourceUtils.getString(R.string.track_day);
                // The yyyy-MM-dd text splits into exactly three parts, and each is followed by its
                // localized year, month or day suffix.
                String[] dateParts = DateUtil.formatDate("yyyy-MM-dd", date).split("-");
                String dateText = new StringBuilder().append(dateParts[0]).append(year)
                        .append(dateParts[1]).append(month).append(dateParts[2]).append(day).toString();
                String timeText = DateUtil.formatDate("HH:mm", date);
                fragment.tvKmtime.setText(kmTime);
                fragment.tvDuration.setText(duration);
                fragment.tvCal.setText(cal);
                fragment.tvDistance.setText(dis);
                fragment.tvDistanceUnit.setText(unit);
                fragment.tvDate.setText(dateText);
                fragment.tvTime.setText(timeText);
            }

        });

    }

    public final void loadTracks() {
        if (model == null)
            return;
        // Same threading and disposal pattern as the summary load; only the task and the result
        // type differ.
        Observable.create(new DataLoadTask(1, this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {

            public Disposable disposable;

            @Override
            public final void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public final void onError(Throwable v) {
                if (disposable != null && !disposable.isDisposed())
                    disposable.dispose();
            }

            @Override
            public final void onComplete() {
                if (disposable != null && !disposable.isDisposed())
                    disposable.dispose();
            }

            @Override
            public final void onNext(Object o) {
                // Results that arrive after unbinding are ignored here, but the subscription is
                // left to end on its own.
                if (((TrackMapFragment) view).tvKmtime == null) {
                    return;
                }
                // The raw list goes straight to showTrack, so its element type is set by the load
                // task.
                List detail = (List) o;
                ((TrackMapFragment) view).showTrack(detail);
            }

        });

    }
}
