/*
 * Loads the stored reminder of type 29, lets the user toggle it and choose an interval, then
 * stores it and sends the enable flag and interval to the device in a single command. onLoadData
 * must run before the other methods, because it creates the default remind and the picker values
 * they read. The toggle changes remind at once, while the interval stays in a field and is copied
 * into remind only on save. No device response is awaited and nothing here closes the screen.
 */
package com.fentevia.funkeep.function.detecttemp;

import com.fentevia.data.bean.Remind;
import com.fentevia.data.bean.Remind_;
import com.fentevia.funkeep.R;
import com.fentevia.funkeep.data.DBHelper;
import app.data.DataBoxManager;
import app.util.ResourceUtils;
import com.fentevia.library.bean.TempDetectReturn;
import com.fentevia.library.sdk.BTCommandManager;
import com.tool.library.Arith;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TempDetectPresenter implements TempDetectContract.Presenter {
    private static final String TAG = TempDetectPresenter.class.getSimpleName();
    private TempDetectContract.View mView;
    private DBHelper dbHelper;
    // RemindQuery type 1 reads the stored remind through dataManager and falls back to remind.
    public final DataBoxManager dataManager = DataBoxManager.getInstance();
    /**
     * Holds the default built in initData until setRemindData swaps in the stored reminder.
     */
    public Remind remind;
    private int interval = 30;
    private String[] intervalValue;
    TempDetectPresenter(TempDetectContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        dbHelper = DBHelper.getInstance();
    }

    @Override
    public void onVisibleChange() {

    }

    @Override
    public void onLoadData() {
        initData();
        getDetectData();
    }

    private void initData() {
        remind = new Remind();
        remind.setRemindType(29);
        remind.setEnable(false);
        remind.setInterval(interval);
        initPickerValue();
    }

    // interval 10..240
    private void initPickerValue() {
        intervalValue = new String[24];
        // The loop counts from 1, so entry i - 1 holds i * 10: index 0 is "10" and index 23 is
        // "240".
        for (int i = 1; i <= intervalValue.length; i++) {
            intervalValue[i-1] = "" + i*10;
        }
    }

    private void getDetectData() {
        Observable.create((ObservableEmitter<Remind> emitter) -> {
            Remind remind = dbHelper.getRemindQuery()
                    .equal(Remind_.remindType, 29L)
                    .build()
                    .findFirst();
            // Falls back to the default remind when no type 29 reminder is stored; a failed query
            // leaves that default in place because setRemindData never runs.
            emitter.onNext(remind == null ? this.remind: remind);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Remind>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Remind remind) {
                        setRemindData(remind);
                    }

                    @Override
                    public void onError(Throwable e) {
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
                });
    }

    private void setRemindData(Remind remind) {
        this.remind = remind;
        interval = remind.getInterval();
        // An interval of 0 would map to picker position -1, so it is shown and edited as 30
        // minutes instead.
        interval = interval == 0 ? 30 : interval;
        String tvInterval = interval + " " + ResourceUtils.getString(R.string.detail_sleep_minute);
        mView.showTvInterval(tvInterval);
        mView.showTempDetectEnable(remind.isEnable());
    }

    @Override
    public void setTempDetectEnable(boolean isEnable) {
        remind.setEnable(isEnable);
    }

    @Override
    public void setIntervalPickerValue() {
        // An interval of 30 gives 30 / 10 - 1 = 2, the "30" entry, while 250 gives 24, which is
        // past the end, so the picker opens at "10".
        int index = (int) Arith.div(interval, 10.0) - 1;
        index = index < 0 || index >= intervalValue.length ? 0 : index;
        mView.showIntervalPicker(intervalValue, index);
    }

    @Override
    public void setIntervalValue(int index) {
        // An out-of-range index selects the first entry, 10 minutes.
        index = index < 0 || index >= intervalValue.length ? 0 : index;
        interval = Integer.valueOf(intervalValue[index]);
        String tvInterval = interval + " " + ResourceUtils.getString(R.string.detail_sleep_minute);
        mView.showTvInterval(tvInterval);
    }

    @Override
    public void saveTempDetect() {
        // The interval is copied first because sendCommand reads it from remind, not from the
        // field.
        remind.setInterval(interval);
        dbHelper.getRemindBox().put(remind);
        sendCommand();
    }

    private void sendCommand() {
        TempDetectReturn tempDetectReturn = new TempDetectReturn();
        tempDetectReturn.setEnable(remind.isEnable());
        tempDetectReturn.setInterval(remind.getInterval());
        BTCommandManager.getInstance().command_a2d_setTempDetect(tempDetectReturn);
    }
}
