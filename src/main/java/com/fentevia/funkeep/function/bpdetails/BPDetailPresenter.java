/*
 * Drives the pressure detail screen for one selected day, in the same way as the oxygen presenter.
 * onLoadData starts at today, and the date-step methods move currentDate by one day, relabel it
 * and query that day on an I/O thread. The shared observer shows the newest reading's two values,
 * its time and the whole list on the main thread, or placeholders for an empty day.
 */
package com.fentevia.funkeep.function.bpdetails;

import com.fentevia.data.bean.Pressure;
import com.fentevia.funkeep.R;
import com.fentevia.funkeep.data.PreferencesHelper;
import com.fentevia.funkeep.utils.BtPactUtil;
import app.util.ResourceUtils;
import com.fentevia.funkeep.utils.Utils;
import com.fentevia.library.sdk.BTCommandManager;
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

public class BPDetailPresenter implements BPDetailContract.Presenter {

    private static final String TAG = BPDetailPresenter.class.getSimpleName();
    private BPDetailContract.View mView;
    private BPDetailModel bpDetailModel;
    private PreferencesHelper preferencesHelper;
    /**
     * Null until onLoadData runs, and setDateNext dereferences it, so the date-step methods need
     * onLoadData to have run first.
     */
    private String currentDate;

    public BPDetailPresenter(BPDetailContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
        this.bpDetailModel = new BPDetailModel();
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
        String date = Utils.getSubtractDay(currentDate);
        currentDate = date;
        setDateString(date);
        getDayData(date);
    }

    @Override
    public void setDateNext() {
        String curDate = BtPactUtil.getCurDateStr();
        // Forward stepping stops at today: when the date strings are equal, a prompt is shown and
        // nothing is reloaded.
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
        BTCommandManager.getInstance().command_a2d_healthDetect();
    }

    @Override
    public void onVisibleChange() {

    }

    private void setDateString(String date) {
        Date dateCur = BtPactUtil.str2Date(date);
        String year = DateTools.getYear(dateCur) + "";
        int month = DateTools.getMonth(dateCur);
        int day = DateTools.getDay(dateCur);
        String dateSetting = year + "/" + Utils.formatTimeString(month) + "/"
                + Utils.formatTimeString(day);
        mView.showTvDate(dateSetting);
    }

    private void initData() {
        String defaultValue = ResourceUtils.getString(R.string.home_default_value);
        // The default text appears on both sides of a slash to match the two-value text that
        // showDayData builds.
        String value = defaultValue + "/" + defaultValue;
        mView.showLastProgressView(0, 0, value);
        mView.showLastTime("00:00");
        mView.showListBPValue(new ArrayList<>());
    }

    private void getDayData(String currentDate) {
        // The query runs on the io scheduler and the result is handed to the main thread for the
        // view; a null list emits nothing, so the screen keeps its earlier content.
        Observable.create((ObservableOnSubscribe<List<Pressure>>) e -> {
            List<Pressure> list = bpDetailModel.getBPDayList(currentDate);
            if (null != list) {
                e.onNext(list);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void showDayData(List<Pressure> list) {
        if (!list.isEmpty()) {
            // Element 0 is the newest reading because the model sorts by timestamp descending.
            Pressure pressure = list.get(0);
            int sbpValue = pressure.getLowValue();
            int dbpValue = pressure.getHighValue();
            // The text puts the high value first, so high 120 and low 80 give "120/80", while
            // showLastProgressView receives the low value first and the high value second.
            String value = dbpValue + "/" + sbpValue;
            int timestamp = pressure.getTimestamp();
            // The timestamp is split as minutes: 1439 gives hour 23 and minute 59.
            int hour = (int) Math.floor(timestamp / 60f);
            int minute = timestamp % 60;
            String time = Utils.formatTimeString(hour) + ":" + Utils.formatTimeString(minute);
            mView.showLastProgressView(sbpValue, dbpValue, value);
            mView.showLastTime(time);
            mView.showListBPValue(list);
        }
    }

    /**
     * One observer serves every query. Each new subscription disposes the previous one if it is
     * still running, so only the latest requested day reaches the view.
     */
    private Observer<List<Pressure>> observer = new Observer<List<Pressure>>() {
        private Disposable disposable;

        @Override
        public void onSubscribe(Disposable d) {
            if (null != disposable && !disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = d;
        }

        @Override
        public void onNext(List<Pressure> pressureList) {
            if (!pressureList.isEmpty()) {
                showDayData(pressureList);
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
