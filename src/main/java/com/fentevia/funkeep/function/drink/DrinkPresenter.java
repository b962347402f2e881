/*
 * Runs the drink-reminder screen. onLoadData registers a device-command listener, builds eight
 * default reminders, then loads stored reminders on an IO thread and shows them on the main
 * thread. Edits from the view change the in-memory list and seven weekday flags. saveRemind writes
 * the enable flag to preferences, stamps one weekday mask onto every reminder, stores the list and
 * sends the enable state to the device. A device response of 20 sends all type-3 reminders to the
 * device as alarm clocks, and a response of 3 closes the screen. onLoadData must run before
 * saveRemind, because commandManager and reminds are only set there.
 */
package com.fentevia.funkeep.function.drink;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fentevia.data.bean.Remind;
import com.fentevia.data.bean.Remind_;
import com.fentevia.funkeep.callback.CallbackDeviceCmd;
import com.fentevia.funkeep.data.DBHelper;
import com.fentevia.funkeep.data.PreferencesHelper;
import com.fentevia.funkeep.inteface.IDeviceCommandListener;
import com.fentevia.funkeep.thread.CachedThreadProxy;
import com.fentevia.funkeep.utils.Utils;
import com.fentevia.library.bean.AlarmClockReturn;
import com.fentevia.library.sdk.BTCommandManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DrinkPresenter implements DrinkContract.Presenter {
    private static final String TAG = DrinkPresenter.class.getSimpleName();
    private DrinkContract.View mView;
    private DBHelper dbHelper;
    private PreferencesHelper preferencesHelper;

    /**
     * Always holds eight entries: the defaults from initData, replaced by the stored list only
     * when the database returns exactly eight rows.
     */
    private List<Remind> reminds;

    /**
     * Each flag mirrors one bit of the shared repeat mask. setRemindData fills them from the
     * stored mask, the setRepeat methods change them, and getRepeat packs them back together.
     */
    private boolean isRepeatMon = false;
    private boolean isRepeatTue = false;
    private boolean isRepeatWed = false;
    private boolean isRepeatThu = false;
    private boolean isRepeatFri = false;
    private boolean isRepeatSat = false;
    private boolean isRepeatSun = false;
    private boolean drinkEnable = false;

    /**
     * Built in showPickerValue; setDrinkTime indexes into them, so a picker must have been shown
     * before a time is set, or these arrays are still null.
     */
    private String[] hourPickenValue;
    private String[] minutePickenValue;

    /**
     * Bound to the main looper so finishView runs on the UI thread, whatever thread onResponse is
     * called on; message 0 is the only one it acts on.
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
    private BTCommandManager commandManager;
    private IDeviceCommandListener iDeviceCommandListener = new IDeviceCommandListener() {

        @Override
        public void onReceive(byte command) {

        }

        @Override
        public void onResponse(byte command) {
            // 20 triggers a push of the stored reminders to the device; 3 posts message 0 so the
            // handler finishes the view. Any other value is ignored.
            if (command == 20) {
                sendCommand();
            } else if (command == 3) {
                //关闭当前页面
                handler.sendEmptyMessage(0);
            }
        }
    };

    /**
     * Only binds the view and the helpers; device and list setup wait for onLoadData.
     */
    public DrinkPresenter(DrinkContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
        dbHelper = DBHelper.getInstance();
        preferencesHelper = PreferencesHelper.getInstance();
    }

    @Override
    public void onLoadData() {
        commandManager = BTCommandManager.getInstance();
        CallbackDeviceCmd.getInstance().registerListener(iDeviceCommandListener);

        initData();
        getDrinkData();
    }

    private void initData() {
        drinkEnable = preferencesHelper.isDrinkEnable();

        reminds = new ArrayList<>();
        // Default start hours step by two from 7, so i = 0 gives 7 and i = 7 gives 21; all
        // defaults are disabled with no repeat days.
        for (int i = 0; i < 8; i++) {
            Remind remind = new Remind();
            remind.setRemindType(3);
            remind.setAlarmType(3);
            remind.setEnable(false);
            remind.setRepeat(0);
            remind.setStartHour(7 + 2 * i);
            reminds.add(remind);
        }
    }

    private void getDrinkData() {
        Observable.create(new ObservableOnSubscribe<List<Remind>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Remind>> emitter) {
                // Only rows with both remindType 3 and alarmType 3 count as drink reminders here;
                // the query runs on the IO scheduler and the result is delivered on the main
                // thread.
                List<Remind> dbRemind = dbHelper.getRemindQuery().equal(Remind_.remindType, 3).equal(Remind_.alarmType, 3).build().find();
                emitter.onNext(dbRemind);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<Remind>>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(List<Remind> remindList) {
                setRemindData(remindList);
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

    private void setRemindData(List<Remind> dbList) {
        // Any other row count, such as five stored rows, deletes those rows and keeps the
        // defaults. An empty result removes nothing and also keeps the defaults.
        if (dbList.size() == 8) {
            reminds = dbList;
        } else {
            dbHelper.getRemindBox().remove(dbList);
        }

        // The first reminder's mask stands for all eight, since saveRemind writes one mask to
        // every entry. For example, repeat 0x15 (21) sets Monday, Wednesday and Friday.
        int repeat = reminds.get(0).getRepeat();
        isRepeatMon = (repeat & 1) != 0;
        isRepeatTue = (repeat & 2) != 0;
        isRepeatWed = (repeat & 4) != 0;
        isRepeatThu = (repeat & 8) != 0;
        isRepeatFri = (repeat & 0x10) != 0;
        isRepeatSat = (repeat & 0x20) != 0;
        isRepeatSun = (repeat & 0x40) != 0;

        mView.showDrinkEnable(drinkEnable);
        mView.showWeekRepeat(repeat);
        mView.showDrinkList(reminds);
    }

    @Override
    public void setDrinkEnable(boolean b) {
        drinkEnable = b;
    }

    @Override
    public void setItemDrinkEnable(int position, Remind remind) {
        // Replaces the entry in place; the trailing 1 tells the view this update is an enable
        // change, while setDrinkTime passes 0.
        reminds.set(position, remind);
        mView.updateDrinkList(position, remind, 1);
    }

    @Override
    public void showPickerValue(int listPosition) {
        // Both label arrays are built in one loop over 60 minutes, with the hour labels filled
        // only for indexes below 24.
        hourPickenValue = new String[24];
        minutePickenValue = new String[60];
        for (int i = 0; i < minutePickenValue.length; i++) {
            minutePickenValue[i] = Utils.formatTimeString(i);
            if (i < 24) {
                hourPickenValue[i] = Utils.formatTimeString(i);
            }
        }
        int startHour = reminds.get(listPosition).getStartHour();
        int startMinute = reminds.get(listPosition).getStartMinute();

        // A stored hour or minute outside the picker range falls back to index 0, so the picker
        // never opens at an invalid position.
        if (startHour < 0 || startHour >= hourPickenValue.length) {
            startHour = 0;
        }
        if (startMinute < 0 || startMinute >= minutePickenValue.length) {
            startMinute = 0;
        }
        mView.showTimePicker(hourPickenValue, minutePickenValue, startHour, startMinute, listPosition);
    }

    @Override
    public void setDrinkTime(int hour, int minute, int listPosi) {
        if (hour < 0 || hour >= hourPickenValue.length) {
            hour = 0;
        }
        if (minute < 0 || minute >= minutePickenValue.length) {
            minute = 0;
        }
        // The index is turned back into a number by parsing the label that Utils.formatTimeString
        // made for it, so the saved time follows that label text.
        String sh = hourPickenValue[hour];
        String sm = minutePickenValue[minute];
        int startHour = Integer.valueOf(sh);
        int startMinute = Integer.valueOf(sm);

        Remind remind = reminds.get(listPosi);
        remind.setStartHour(startHour);
        remind.setStartMinute(startMinute);
        // Only the in-memory entry changes here; nothing is stored until saveRemind runs.
        mView.updateDrinkList(listPosi, remind, 0);
    }

    @Override
    public void setRepeatMon(boolean isRepeat) {
        isRepeatMon = isRepeat;
    }

    @Override
    public void setRepeatTue(boolean isRepeat) {
        isRepeatTue = isRepeat;
    }

    @Override
    public void setRepeatWed(boolean isRepeat) {
        isRepeatWed = isRepeat;
    }

    @Override
    public void setRepeatThu(boolean isRepeat) {
        isRepeatThu = isRepeat;
    }

    @Override
    public void setRepeatFri(boolean isRepeat) {
        isRepeatFri = isRepeat;
    }

    @Override
    public void setRepeatSat(boolean isRepeat) {
        isRepeatSat = isRepeat;
    }

    @Override
    public void setRepeatSun(boolean isRepeat) {
        isRepeatSun = isRepeat;
    }

    @Override
    public void saveRemind() {
        preferencesHelper.setDrinkEnable(drinkEnable);
        int repeat = getRepeat();
        // Every reminder gets the same weekday mask, which keeps setRemindData's read of entry 0
        // valid on the next load.
        for (int i = 0; i < reminds.size(); i++) {
            reminds.get(i).setRepeat(repeat);
        }
        dbHelper.getRemindBox().put(reminds);
        // Only the enable state is sent here; the reminder times reach the device later through
        // sendCommand, when a response of 20 arrives.
        commandManager.command_a2d_setDrinkEnable(drinkEnable);
    }

    private void sendCommand() {
        CachedThreadProxy.getInstance().executeTask(() -> {
            // Unlike getDrinkData, this query filters on remindType 3 only, so stored rows of that
            // type with any alarmType are sent. It runs on a pooled thread rather than the
            // caller's.
            List<Remind> dbList = dbHelper.getRemindQuery().equal(Remind_.remindType, 3).build().find();
            if (!dbList.isEmpty()) {
                int size = dbList.size();
                ArrayList<AlarmClockReturn> acrList = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    Remind remind = dbList.get(i);
                    AlarmClockReturn acr = new AlarmClockReturn();
                    acr.setType(remind.getAlarmType());
                    acr.setEnable(remind.isEnable());
                    acr.setHour(remind.getStartHour());
                    acr.setMinute(remind.getStartMinute());
                    acr.setRepeat(remind.getRepeat());
                    acrList.add(acr);
                }
                if (acrList.isEmpty()) {
                    return;
                }
                BTCommandManager.getInstance().command_a2d_setAlarmClock(acrList);
            }
        });
    }

    // 每周重复位: 周一 bit0 ... 周日 bit6
    private int getRepeat() {
        // Packs the flags with Monday in bit 0 up to Sunday in bit 6; Monday plus Friday gives 1 |
        // 0x10 = 0x11 (17).
        int repeat = isRepeatMon ? 1 : 0;
        repeat |= isRepeatTue ? 2 : 0;
        repeat |= isRepeatWed ? 4 : 0;
        repeat |= isRepeatThu ? 8 : 0;
        repeat |= isRepeatFri ? 0x10 : 0;
        repeat |= isRepeatSat ? 0x20 : 0;
        repeat |= isRepeatSun ? 0x40 : 0;
        return repeat;
    }

    @Override
    public void onVisibleChange() {

    }

}
