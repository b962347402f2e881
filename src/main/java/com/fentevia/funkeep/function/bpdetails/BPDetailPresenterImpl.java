/*
 * Backs the pressure detail fragment: it holds the current day as a string and loads that day's
 * pressure records off the main thread through a PressureLoader wrapped in an RxJava Observable.
 * It then paints the first record and the whole list into the fragment's widgets. The arrows move
 * the day back, or forward until it equals today, each time redrawing the date label and
 * reloading. measure sends one device command through CommandSender. Every call that touches
 * widgets casts view to BPDetailFragment, so only that fragment works here.
 */
package com.fentevia.funkeep.function.bpdetails;

import android.view.View;

import app.util.ResourceUtils;
import app.util.WeatherUtils;
import app.fragment.DateUtil;
import app.progress.ToastHelper;
import app.data.AppSettings;
import app.bluetooth2.CommandSender;

import com.hein.funtest.R;
import com.fentevia.data.bean.Pressure;

import com.fentevia.funkeep.utils.BtPactUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;


import app.bpdetail.BPDetailView;
import app.bpdetail.PressureLoader;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;


public final class BPDetailPresenterImpl implements BPDetailContract.Presenter {
    public BPDetailModel model;
    public BPDetailView view;

    public final PressureObserver pressureObserver = new PressureObserver();
    /**
     * Null until onLoadData runs; setDateNext and setDatePrevious read it, so day moves must
     * follow the first load.
     */
    public String date;

    /**
     * Takes the concrete fragment and stores itself in its presenter field; view is later cast
     * back to BPDetailFragment to reach its widgets.
     */
    public BPDetailPresenterImpl(BPDetailFragment view1) {
        view = view1;
        view1.presenter = this;
        model = new BPDetailModel();
    }


    @Override
    public void onVisibleChange() {

    }

    @Override
    public void onLoadData() {
        // Always starts from today, discarding any day chosen with the arrows.
        date = BtPactUtil.getCurDateStr();
        AppSettings.getInstance();
        showDate(date);
        loadPressure(date);
    }

    public void showDate(String paramString) {
        Date date = BtPactUtil.str2Date(paramString);
        int year = DateUtil.getYear(date);
        int month = DateUtil.getMonth(date);
        int day = DateUtil.getDayOfMonth(date);
        String mTextView = "" + year + "/" + WeatherUtils.twoDigits(month) + "/" + WeatherUtils.twoDigits(day);
        ((BPDetailFragment) view).tvDate.setText(mTextView);

    }

    @Override
    public void setDatePrevious() {
        // There is no lower limit, so the day can keep moving back.
        String day = WeatherUtils.previousDay(date);
        date = day;
        showDate(day);
        loadPressure(day);
    }

    @Override
    public void setDateNext() {
        // The day cannot move past today. date is compared as a string, so it must keep the format
        // BtPactUtil.getCurDateStr() returns.
        if (date.equals(BtPactUtil.getCurDateStr())) {
            String value = ResourceUtils.getString(R.string.date_switch_day_prompt);
            ToastHelper.showToast(((BPDetailFragment) view).activity, value);
            return;
        }

        String day = WeatherUtils.nextDay(date);
        date = day;
        showDate(day);
        loadPressure(day);
    }

    @Override
    public void measure() {
        CommandSender commandSender = CommandSender.getInstance();
        // Command code 42 with a one-byte zero payload; the fragment follows this call by starting
        // its MeasureTask thread.
        commandSender.sendCommand((byte) 42, new byte[1]);
    }

    public void loadPressure(String paramDate) {
        // The loader is the source handed to Observable.create; work runs on an io thread and
        // results come back on the main thread, where onNext can touch the widgets.
        PressureLoader pressureLoader = new PressureLoader(this, paramDate, 0);
        Observable.create(pressureLoader)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.pressureObserver);
    }
    final class PressureObserver implements Observer {


        public Disposable disposable;

        @Override
        public void onNext(Object o) {
            // Each emission must be a List<Pressure>; the cast is unchecked.
            List<Pressure> pressureList = (List<Pressure>) o;

            if (!pressureList.isEmpty()){
                if (!pressureList.isEmpty()) {
                    // Only the first record fills the gauges and the time label; the whole list
                    // goes to the adapter.
                    Pressure pressure = pressureList.get(0);
                    int lowValue = pressure.getLowValue();
                    int highValue = pressure.getHighValue();
                    // Reads high over low: high 120 and low 80 give 120/80, shown as the hint of
                    // the low gauge.
                    String bpValue = highValue + "/" + lowValue;
                    int timestamp = pressure.getTimestamp();
                    // timestamp is treated as minutes: 605 gives hour floor(605/60) = 10 and
                    // minute 605 % 60 = 5.
                    int hour = (int) Math.floor(timestamp / 60F);
                    String time = WeatherUtils.twoDigits(hour) + ":" + WeatherUtils.twoDigits(timestamp % 60);
                    BPDetailFragment fragment = (BPDetailFragment) view;
                    fragment.progressBPLow.setValue(lowValue);
                    fragment.progressBPHeight.setValue(highValue);
                    fragment.progressBPLow.setHint(bpValue);
                    fragment.tvTime.setText(time);
                    fragment.adapter.setData(pressureList);
                    if (pressureList.isEmpty()) {
                        fragment.viewNotData.setVisibility(View.VISIBLE);
                    } else {
                        fragment.viewNotData.setVisibility(View.GONE);
                    }

                }
            }else {
                // No records: both gauges drop to 0, the placeholder text fills both sides, the
                // time reads 00:00, the list empties and the no-data view is shown.
                String bpValue = ResourceUtils.getString(R.string.home_default_value) +
                        "/" + ResourceUtils.getString(R.string.home_default_value);
                BPDetailFragment fragment = (BPDetailFragment) view;
                fragment.progressBPLow.setValue(0f);
                fragment.progressBPHeight.setValue(0f);
                fragment.progressBPLow.setHint(bpValue);
                fragment.tvTime.setText("00:00");
                List<Pressure> pressure = new ArrayList<>();
                fragment.adapter.setData(pressure);

                if (pressure.isEmpty()) {
                    fragment.viewNotData.setVisibility(View.VISIBLE);
                }else {
                    fragment.viewNotData.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public void onComplete() {
            // Releases the stored handle unless it is null or d.isDisposed() returns true.
            Disposable d = this.disposable;
            if (d != null && !d.isDisposed()) this.disposable.dispose();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Kept so that onComplete() and onError can release it. An earlier load still running
            // is disposed first, so only the newest day reports.
            if (this.disposable != null && !this.disposable.isDisposed()) {
                this.disposable.dispose();
            }
            this.disposable = d;
        }

        @Override
        public void onError(Throwable e) {
            // On failure the widgets keep what they showed before; only the handle is released.
            Disposable d = this.disposable;
            if (d != null && !d.isDisposed()) this.disposable.dispose();
        }

    }
}
