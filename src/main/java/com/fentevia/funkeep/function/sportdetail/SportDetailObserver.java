/*
 * Receives a loaded Sport on the main thread and fills SportDetailFragment's views from it. onNext
 * formats duration, calories, distance and pace, and converts distance and pace to miles when the
 * presenter's metric flag is false. It then picks a layout by testing the mode with
 * WeatherUtils.isValidStatus. When that test fails it also starts a second load of the pace list,
 * whose results go to a SpeedSubscriber. The Disposable saved in onSubscribe is released on
 * completion or error.
 */
package com.fentevia.funkeep.function.sportdetail;

import android.util.Log;
import android.view.View;

import app.util.WeatherUtils;

import com.tool.library.Arith;
import com.hein.funtest.R;
import com.fentevia.data.bean.Sport;


import app.sport.speed.SpeedLoadTask;
import app.sport.speed.SpeedSubscriber;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class SportDetailObserver implements Observer {

    public final SportDetailPresenter presenter;


    public Disposable disposable;

    public SportDetailObserver(SportDetailPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(Object o) {
        // Items must be Sport instances; anything else throws ClassCastException here.
        Sport sport = (Sport) o;
        int mode = sport.getMode();
        int duration = sport.getDuration();
        // 時:分:秒
        String time = WeatherUtils.twoDigits((int) Math.floor(duration / 3600.0F)) + ":" + WeatherUtils.twoDigits((int) Math.floor(duration % 3600 / 60.0F)) + ":" + WeatherUtils.twoDigits(duration % 60);
        String step = "" + sport.getStep();
        // getCalories is divided by 1000 with zero decimal places and cast to int before display.
        String calories = new StringBuilder().append((int) Arith.divRoundDown(sport.getCalories(), 1000.0, 0)).append("").toString();
        // Seconds per kilometre, or per mile after the conversion below; the pace string prints
        // 330 as 5'30".
        int averageEveryKMTime = sport.getAverageEveryKMTime();
        String distance;
        if (presenter.metric) {
            distance = "" + Arith.divRoundDown(sport.getDistance(), 1000.0, 2);
        } else {
            distance = "" + WeatherUtils.toMiles(sport.getDistance());
            // A mile is 1 / 0.62137 km, so dividing gives seconds per mile: 300 s/km becomes about
            // 482.8, kept with zero decimals.
            averageEveryKMTime = (int) Arith.divRoundDown(averageEveryKMTime, 0.62137, 0);
        }
        String avgHeartRate = "" + sport.getAverageHeartRate();
        String maxHeartRate = "" + sport.getMaximumHeartRate();
        // 配速 分'秒"
        String pace = (int) Math.floor(Arith.div(averageEveryKMTime, 60.0, 6)) + "'"
                + WeatherUtils.twoDigits(averageEveryKMTime % 60) + "\"";
        SportDetailFragment fragment = (SportDetailFragment) presenter.fragment;
        // When the mode passes this check only calories are shown and the two extra rows are
        // removed; otherwise the rows appear and the headline value is the pace.
        if (WeatherUtils.isValidStatus(mode)) {
            fragment.llView1.setVisibility(View.GONE);
            fragment.llView2.setVisibility(View.GONE);
            fragment.tvText.setText(R.string.sport_detail_calories);
            fragment.tvTextUnit.setVisibility(View.VISIBLE);
        } else {
            fragment.llView1.setVisibility(View.VISIBLE);
            fragment.llView2.setVisibility(View.VISIBLE);
            fragment.tvText.setText(R.string.sport_detail_average_speed);
            fragment.tvTextUnit.setVisibility(View.INVISIBLE);
        }
        fragment.tvTime.setText(time);
        fragment.tvAvaHR.setText(avgHeartRate);
        fragment.tvMaxHR.setText(maxHeartRate);
        // Same test on the same mode as above, so the views filled here match the layout chosen
        // there.
        if (WeatherUtils.isValidStatus(sport.getMode())) {
            fragment.tvValue.setText(calories);
        } else {
            // 載入配速列表
            long startTimestamp = sport.getStartTimestamp();
            SpeedLoadTask task = new SpeedLoadTask(presenter, startTimestamp);
            // The pace list query runs on the io scheduler and its result is delivered on the main
            // thread to SpeedSubscriber.
            Observable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SpeedSubscriber(presenter));
            fragment.tvValue.setText(pace);
            fragment.tvDistance.setText(distance);
            fragment.tvStep.setText(step);
            fragment.tvCal.setText(calories);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("SportDetailObserver", "Failed to load sport detail", e);
        if (disposable != null && !disposable.isDisposed()) {
            // Releases the subscription after logging the failure; disposable is null only if
            // onSubscribe has not run.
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
