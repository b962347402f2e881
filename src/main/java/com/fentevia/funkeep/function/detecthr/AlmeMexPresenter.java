/*
 * Backs the settings screen for reminder type 11: it loads the stored reminder, lets the user edit
 * the interval and the low and high limits, then stores the reminder and sends commands through
 * BTCommandManager. onLoadData must run first, since it builds the default reminder and the picker
 * arrays that the other methods read. Edits stay in the interval, low and high fields and are
 * copied into remind only on save. A device response of type 11 then sends the limits, and a
 * response of type 10 closes the screen through the main-thread handler.
 */
package com.fentevia.funkeep.function.detecthr;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fentevia.data.bean.Remind;
import com.fentevia.data.bean.Remind_;
import com.fentevia.funkeep.R;
import app.callback.ByteListenerRegistry;
import com.fentevia.funkeep.data.DBHelper;
import com.fentevia.funkeep.data.PreferencesHelper;
import com.fentevia.funkeep.inteface.IDeviceCommandListener;
import app.util.ResourceUtils;
import com.fentevia.library.bean.HRAlarmReturn;
import com.fentevia.library.bean.AlmeMexReturn;
import com.fentevia.library.sdk.BTCommandManager;
import com.tool.library.Arith;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AlmeMexPresenter implements AlmeMexContract.Presenter {
    private static final String TAG = AlmeMexPresenter.class.getSimpleName();
    private AlmeMexContract.View mView;
    private DBHelper dbHelper;
    private PreferencesHelper preferencesHelper;
    /**
     * Holds the default built in initData until setRemindData swaps in the stored reminder. Its
     * startHour and endHour carry the low and high limits, not hours.
     */
    private Remind remind;
    /**
     * Working values set by the pickers, with defaults of 30 minutes, 60 and 100; they reach
     * remind only in saveAlmeMex.
     */
    private int interval = 30;
    private int low = 60;
    private int high = 100;
    private String[] intervalValues;
    private String[] lowValues;
    private String[] highValues;
    /**
     * Bound to the main looper, so finishView runs on the main thread whichever thread sends
     * message 0.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                mView.finishView();
            }
            super.handleMessage(msg);
        }
    };

    private IDeviceCommandListener iDeviceCommandListener = new IDeviceCommandListener() {
        @Override
        public void onReceive(byte type) {
        }

        @Override
        public void onResponse(byte type) {
            // A type 11 response sends the low and high limits, and a type 10 response closes the
            // screen; all other types are ignored.
            if (type == 11) {
                sendHRAlarmCommand();
            } else if (type == 10) {
                handler.sendEmptyMessage(0);
            }
        }
    };
    AlmeMexPresenter(AlmeMexContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        dbHelper = DBHelper.getInstance();
        preferencesHelper = PreferencesHelper.getInstance();
    }

    @Override
    public void onVisibleChange() {

    }

    @Override
    public void onLoadData() {
        initData();
        getDetectData();
        ByteListenerRegistry.getInstance().register(iDeviceCommandListener);
    }

    private void initData() {
        remind = new Remind();
        remind.setRemindType(11);
        remind.setEnable(false);
        remind.setInterval(interval);
        remind.setStartHour(low);
        remind.setEndHour(high);

        initPickerValue();
        // bit 22 of the function config: device supports HR alarm
        if ((preferencesHelper.getFunctionConfig() & (long) Math.pow(2, 22)) != 0) {
            mView.supportHRAlarm();
        }
    }

    // interval 10..240, low 40..60, high 100..160
    private void initPickerValue() {
        intervalValues = new String[24];
        lowValues = new String[5];
        highValues = new String[13];

        // One loop fills all three arrays because the interval array, at 24 entries, is the
        // longest; for example i = 4 gives "50", "60" and "120".
        for (int i = 0; i < intervalValues.length; i++) {
            intervalValues[i] = "" + (i*10 + 10);
            if (i < lowValues.length) {
                lowValues[i] = "" + (i*5 + 40);
            }
            if (i < highValues.length) {
                highValues[i] = "" + (i*5 + 100);
            }
        }
    }

    private void getDetectData() {
        // The query runs on an io thread and its result is delivered on the main thread, so the
        // view calls in setRemindData happen there. When no type 11 reminder is stored, the
        // default from initData is emitted instead; if the query fails, that default simply stays
        // in place.
        Observable.create((ObservableEmitter<Remind> emitter) -> {
            Remind remind = dbHelper.getRemindQuery()
                    .equal(Remind_.remindType, 11L)
                    .build()
                    .findFirst();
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
        low = remind.getStartHour();
        high = remind.getEndHour();
        // A stored interval of 0 becomes 30 minutes, while low and high get no fallback and are
        // shown as stored.
        interval = interval == 0 ? 30 : interval;
        String tvInterval = interval + " " + ResourceUtils.getString(R.string.detail_sleep_minute);
        mView.showTvInterval(tvInterval);

        String tvLowValue = low + " " + ResourceUtils.getString(R.string.home_hr_unit);
        String tvHighValue = high + " " + ResourceUtils.getString(R.string.home_hr_unit);
        mView.showTvAlarmLow(tvLowValue);
        mView.showTvAlarmHigh(tvHighValue);
        mView.showAlmeMexEnable(remind.isEnable());
    }

    @Override
    public void detachView() {
        // Removes the listener added in onLoadData, so later device responses no longer reach this
        // presenter.
        ByteListenerRegistry.getInstance().unregister(iDeviceCommandListener);
    }

    @Override
    public void setAlmeMexEnable(boolean isEnable) {
        // Only changes the in-memory remind. Nothing is stored until saveAlmeMex.
        remind.setEnable(isEnable);
    }

    @Override
    public void setIntervalPickerValue() {
        // Maps the interval back to a picker position: 30 gives (30 - 10) / 10 = 2, the "30"
        // entry. A value of 250 gives 24, which is past the end, so the picker opens at "10".
        int index = (int) Arith.div(interval - 10, 10.0);
        index = index < 0 || index >= intervalValues.length ? 0 : index;
        mView.showIntervalPicker(intervalValues, index);
    }

    @Override
    public void setIntervalValue(int index) {
        index = index < 0 || index >= intervalValues.length ? 0 : index;
        String value = intervalValues[index];
        interval = Integer.valueOf(value);
        String tvInterval = value + " " + ResourceUtils.getString(R.string.detail_sleep_minute);
        mView.showTvInterval(tvInterval);
    }

    @Override
    public void setAlarmLowPickerValue() {
        // A low limit of 55 gives (55 - 40) / 5 = 3, the "55" entry, while 70 gives 6, which is
        // out of range, so the picker opens at "40".
        int index = (int)Arith.div(low - 40, 5.0);
        index = index < 0 || index >= lowValues.length ? 0 : index;
        mView.showAlarmPicker(lowValues, index, true);
    }

    @Override
    public void setAlarmLowValue(int index) {
        index = index < 0 || index >= lowValues.length ? 0 : index;
        String value = lowValues[index];
        low = Integer.valueOf(value);
        String tvLowValue = value + " " + ResourceUtils.getString(R.string.home_hr_unit);
        mView.showTvAlarmLow(tvLowValue);
    }

    @Override
    public void setAlarmHighPickerValue() {
        // A high limit of 130 gives (130 - 100) / 5 = 6, the "130" entry; any position past 12
        // opens the picker at "100".
        int index = (int)Arith.div(high - 100, 5.0);
        index = index < 0 || index >= highValues.length ? 0 : index;
        mView.showAlarmPicker(highValues, index, false);
    }

    @Override
    public void setAlarmHighValue(int index) {
        index = index < 0 || index >= highValues.length ? 0 : index;
        String value = highValues[index];
        high = Integer.valueOf(value);
        String tvHighValue = value + " " + ResourceUtils.getString(R.string.home_hr_unit);
        mView.showTvAlarmHigh(tvHighValue);
    }

    @Override
    public void saveAlmeMex() {
        // Copies the working values into remind before put, because both command builders read
        // from remind and not from the fields.
        remind.setInterval(interval);
        remind.setStartHour(low);
        remind.setEndHour(high);
        dbHelper.getRemindBox().put(remind);

        sendAlmeMexCommand();
    }

    private void sendAlmeMexCommand() {
        AlmeMexReturn almeMex = new AlmeMexReturn();
        // Carries only the enable flag and interval; the limits go separately once the device
        // answers with type 11.
        almeMex.setEnable(remind.isEnable());
        almeMex.setInterval(remind.getInterval());
        BTCommandManager.getInstance().command_a2d_setAlmeMex(almeMex);
    }

    private void sendHRAlarmCommand() {
        HRAlarmReturn hrAlarmReturn = new HRAlarmReturn();
        hrAlarmReturn.setEnable(remind.isEnable());
        // startHour is sent as the low limit and endHour as the high one, taken from the values
        // saveAlmeMex last copied into remind.
        hrAlarmReturn.setLowValue(remind.getStartHour());
        hrAlarmReturn.setHighValue(remind.getEndHour());
        BTCommandManager.getInstance().command_a2d_setHRAlert(hrAlarmReturn);
    }
}
