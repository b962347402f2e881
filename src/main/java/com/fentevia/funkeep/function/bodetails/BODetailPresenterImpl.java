/*
 * Drives the oxygen detail fragment. It keeps the displayed day as a date string, writes it into
 * the fragment's date text, and loads that day's readings on an IO thread through OxygenLoadTask.
 * One shared observer receives each result on the main thread. It either fills the gauge, time and
 * list from the readings or resets them to defaults. The stored view is cast back to
 * BODetailFragment to reach its fields, so only that fragment can be used here.
 */
package com.fentevia.funkeep.function.bodetails;

import android.view.View;

import app.util.ResourceUtils;
import app.util.WeatherUtils;

import com.hein.funtest.R;
import com.fentevia.data.bean.Oxygen;

import app.data.AppSettings;
import app.bluetooth2.CommandSender;
import app.fragment.DateUtil;
import app.oxygen.OxygenDataHolder;
import app.oxygen.OxygenLoadTask;
import app.oxygen.OxygenPresenter;
import app.oxygen.OxygenView;
import app.progress.ToastHelper;

import com.fentevia.funkeep.utils.BtPactUtil;


import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 血氧，详情
 */
public final class BODetailPresenterImpl implements OxygenView {


    /**
     * Typed as OxygenPresenter but always a BODetailFragment, as the constructor's parameter type
     * requires for the casts below.
     */
    public final OxygenPresenter view;
    public final OxygenDataHolder model;
    /**
     * Null until onLoadData runs; showError calls equals on it, so onLoadData must come first.
     */
    public String currentDate;

    // Shared observer for every oxygen load
    public final Observer observer = new Observer() {
        // Holds the latest subscription. onSubscribe disposes an earlier one that is still active,
        // so switching days quickly cancels the previous load and only the newest result is shown.
        public Disposable disposable;

        @Override
        public final void onNext(Object o) {
            // A non-empty list fills the screen from its first reading, and an empty one resets
            // the screen to defaults.
            List<Oxygen> value = (List<Oxygen>) o;
            if (!value.isEmpty()) {
                showAddData(value);
            } else {
                showOxygenDefault();
            }
        }

        @Override
        public final void onComplete() {
            if (null != disposable && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        @Override
        public final void onSubscribe(Disposable d) {
            if (null != disposable && !disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = d;
        }

        @Override
        public final void onError(Throwable e) {
            // Errors are not shown; the screen keeps whatever it displayed before.
            if (null != disposable && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    };

    public BODetailPresenterImpl(BODetailFragment view) {
        this.view = view;
        view.presenter = this;
        model = new OxygenDataHolder();
    }

    @Override
    public void onVisibleChange() {

    }

    @Override
    public void onLoadData() {
        // Always resets the shown day to today's date string before loading.
        currentDate = BtPactUtil.getCurDateStr();
        AppSettings.getInstance();
        String date = currentDate;
        showDate(date);
        loadOxygen(date);
    }

    @Override
    public void hideProgress() {
        // Steps back one day through WeatherUtils.previousDay, with no lower bound on how far back
        // it goes.
        String date = WeatherUtils.previousDay(currentDate);
        currentDate = date;
        showDate(date);
        loadOxygen(date);
    }

    @Override
    public void showError() {
        // Moving past today is refused: the code shows a toast and leaves the date unchanged.
        if(currentDate.equals(BtPactUtil.getCurDateStr())){
            String string = ResourceUtils.getString(R.string.date_switch_day_prompt);
            ToastHelper.showToast(((BODetailFragment)view).activity, string);
            return;
        }
        String date = WeatherUtils.nextDay(currentDate);
        currentDate = date;
        showDate(date);
        loadOxygen(date);
    }

    @Override
    public void refreshData() {
        // Sends command byte 42 with a one-byte payload through the shared CommandSender.
        CommandSender.getInstance().sendCommand((byte) 42, new byte[1]);
    }

    public void showDate(String date) {
        Date dateObj = BtPactUtil.str2Date(date);
        int y = DateUtil.getYear(dateObj);
        int m = DateUtil.getMonth(dateObj);
        int d = DateUtil.getDayOfMonth(dateObj);

        // Year, month and day are joined with slashes, with the month and day passed through
        // twoDigits.
        String str = String.format("%s/%s/%s", y, WeatherUtils.twoDigits(m), WeatherUtils.twoDigits(d));
        ((BODetailFragment) view).tvDateContent.setText(str);// 时间显示
    }

    public void loadOxygen(String date) {
        // Each load subscribes the shared observer afresh, running the task on the IO scheduler
        // and delivering results on the main thread.
        Observable.create(new OxygenLoadTask(this, date))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void showOxygenDefault() {
        String value = ResourceUtils.getString(R.string.home_default_value);
        BODetailFragment view = (BODetailFragment) this.view;

        // The gauge gets 0 with the default hint and the time shows 00:00. Because the list is
        // freshly created and empty, the no-data view is always made visible here.
        view.progressView.setValue(0);
        view.progressView.setHint(value);
        view.tvTime.setText("00:00");
        ArrayList<Oxygen> oxygens = new ArrayList<>();
        view.adapter.setData(oxygens);
        if (oxygens.isEmpty()) {
            view.viewNotData.setVisibility(View.VISIBLE);
        } else {
            view.viewNotData.setVisibility(View.GONE);
        }
    }

    private void showAddData(List<Oxygen> oxygenList) {
        // Only called with a non-empty list, so the first reading is taken as the headline value.
        Oxygen oxygen = oxygenList.get(0);
        int value = oxygen.getValue();
        String sportValue = value + "%";
        int timestamp = oxygen.getTimestamp();

        // The timestamp is split as a count of minutes: 605 gives hour floor(605 / 60) = 10 and
        // minute 605 % 60 = 5.
        int hour = (int) Math.floor(timestamp / 60.0f);
        int minute = timestamp % 60;
        String exerciseTime = WeatherUtils.twoDigits(hour) + ":" + WeatherUtils.twoDigits(minute);

        BODetailFragment view = (BODetailFragment) this.view;

        view.progressView.setValue(value);
        view.progressView.setHint(sportValue);
        view.tvTime.setText(exerciseTime);

        view.adapter.setData(oxygenList);
        // The list is non-empty on this path, so the no-data view is hidden.
        if (oxygenList.isEmpty()) {
            view.viewNotData.setVisibility(View.VISIBLE);
        } else {
            view.viewNotData.setVisibility(View.GONE);
        }
    }

}
