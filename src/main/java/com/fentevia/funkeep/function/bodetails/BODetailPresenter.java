/*
 * Drives the oxygen detail screen for one selected day. onLoadData starts at today, and
 * setDatePrevious and setDateNext move currentDate one day at a time. Each change relabels the
 * date and runs the model query on an I/O thread. The shared observer receives the result on the
 * main thread and shows the newest reading, its time and the whole list, or placeholders when the
 * day is empty. measure only sends a device command and does not touch the shown data.
 */
package com.fentevia.funkeep.function.bodetails;

import android.util.SparseArray;

import com.fentevia.data.bean.Oxygen;
import com.fentevia.funkeep.R;
import com.fentevia.funkeep.data.PreferencesHelper;
import com.fentevia.funkeep.utils.BtPactUtil;
import app.util.ResourceUtils;
import com.fentevia.funkeep.utils.Utils;
import com.fentevia.library.sdk.BTCommandManager;
import com.tool.library.Arith;
import com.tool.library.DateTools;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BODetailPresenter implements BODetailContract.Presenter {

    private static final String TAG = BODetailPresenter.class.getSimpleName();
    private BODetailContract.View mView;
    private BODetailModel boDetailModel;
    private PreferencesHelper preferencesHelper;
    /**
     * The day being shown, in the string form returned by BtPactUtil.getCurDateStr; it is null
     * until onLoadData runs, so the date-step methods must not be called before it.
     */
    private String currentDate;

    public BODetailPresenter(BODetailContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
        this.boDetailModel = new BODetailModel();
    }

    @Override
    public void onLoadData() {
        currentDate = BtPactUtil.getCurDateStr();
        preferencesHelper = PreferencesHelper.getInstance();
        setDateString(currentDate);
        getDayData(currentDate);
    }

    @Override
    public void setDatePrevious() {
        // There is no lower bound here, so the user can step back any number of days.
        String date = Utils.getSubtractDay(currentDate);
        currentDate = date;
        setDateString(date);
        getDayData(date);
    }

    @Override
    public void setDateNext() {
        String curDate = BtPactUtil.getCurDateStr();
        // Forward stepping stops at today: when the date strings are equal, a prompt is shown and
        // neither the date nor the data changes.
        if (currentDate.equals(curDate)) {
            mView.showToast(ResourceUtils.getString(R.string.date_switch_day_prompt));
            return;
        }
        String date = Utils.getAddDay(currentDate);
        currentDate = date;
        setDateString(date);
        getDayData(date);
    }

    @Override
    public void measure() {
        // Only sends the detection command; nothing in this presenter waits for its result or
        // reloads the list afterwards.
        BTCommandManager.getInstance().command_a2d_healthDetect();
    }

    @Override
    public void onVisibleChange() {

    }

    /**
     * Parses the stored date string and rebuilds the label as year/month/day, with the month and
     * day passed through Utils.formatTimeString.
     */
    private void setDateString(String date) {
        Date dateCur = BtPactUtil.str2Date(date);
        String year = DateTools.getYear(dateCur) + "";
        int month = DateTools.getMonth(dateCur);
        int day = DateTools.getDay(dateCur);
        String dateSetting = year + "/" + Utils.formatTimeString(month) + "/"
                + Utils.formatTimeString(day);
        mView.showTvDate(dateSetting);
    }

    /**
     * Clears the screen for a day with no readings: progress 0 with the default text, time 00:00
     * and an empty list, so the figures from the previously shown day do not stay visible.
     */
    private void initData() {
        String defaultValue = ResourceUtils.getString(R.string.home_default_value);
        mView.showLastProgressView(0, defaultValue);
        mView.showLastTime("00:00");
        mView.showListBOValue(new ArrayList<>());
    }

    private void getDayData(String currentDate) {
        // The query runs on the io scheduler and the result is handed over on the main thread,
        // because the view may only be updated there; a null list emits nothing, so the view keeps
        // its earlier content.
        Observable.create((ObservableOnSubscribe<List<Oxygen>>) e -> {
            List<Oxygen> list = boDetailModel.getBODayList(currentDate);
            if (null != list) {
                e.onNext(list);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void showDayData(List<Oxygen> list) {
        if (!list.isEmpty()) {
            // The model sorts newest first, so element 0 supplies the latest value and time.
            Oxygen oxygen = list.get(0);
            int boValue = oxygen.getValue();
            String bo = boValue + "%";
            int timestamp = oxygen.getTimestamp();
            // The timestamp is read as a count of minutes: 545 gives hour floor(545/60) = 9 and
            // minute 545 % 60 = 5.
            int hour = (int) Math.floor(timestamp / 60f);
            int minute = timestamp % 60;
            String time = Utils.formatTimeString(hour) + ":" + Utils.formatTimeString(minute);
            mView.showLastProgressView(boValue, bo);
            mView.showLastTime(time);
            mView.showListBOValue(list);
        }
    }

    private SparseArray<Oxygen> screeningIntervalData(List<Oxygen> list) {
        SparseArray<Oxygen> map = new SparseArray<>();
        int minuteKey = -1;
        int min = 0;
        int max = 0;
        for (int i = 0, size = list.size(); i < size; i++) {
            Oxygen oxygen = list.get(i);
            int value = oxygen.getValue();
            double timestamp = oxygen.getTimestamp();
            int key = (int) Arith.div(timestamp, 10.0);
            if (i == 0) {
                map.put(key, oxygen);//get last data default
                min = value;
                max = value;
            } else {
                if (minuteKey != key) {
                    map.put(key, oxygen);
                } else {
                    if (max < value || min > value) {
                        map.put(key, oxygen);
                    }
                }
                if (max < value) {
                    max = value;
                }
                if (min > value) {
                    min = value;
                }
            }
            minuteKey = key;
        }
        return map;
    }

    /**
     * One observer serves every query. A new subscription disposes the previous one if it is still
     * running, so a slow result for an earlier date cannot overwrite a newer one.
     */
    private Observer<List<Oxygen>> observer = new Observer<List<Oxygen>>() {
        private Disposable disposable;

        @Override
        public void onSubscribe(Disposable d) {
            if (null != disposable && !disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = d;
        }

        @Override
        public void onNext(List<Oxygen> oxygenList) {
            if (!oxygenList.isEmpty()) {
                showDayData(oxygenList);
            } else {
                initData();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (null != disposable && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        @Override
        public void onComplete() {
            if (null != disposable && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    };
}
