/*
 * Drives the add/edit alarm screen. The constructor links the presenter and the fragment to each
 * other, and onLoadData fills the hour and minute pickers with defaults before loading a stored
 * record in the background. RemindObserver receives that record on the main thread and writes it
 * into remind and the weekday flags. finishEditing then disables, syncs and deletes that record
 * when an id was given, so it relies on the record having been delivered first.
 */
package com.fentevia.funkeep.function.alarm;

import com.fentevia.data.bean.Remind;

import io.objectbox.Box;
import io.objectbox.Cursor;

import app.alarm.AlarmPresenter;
import app.alarm.AlarmView;
import app.alarm.RecordLoader;
import app.data.DataBoxManager;
import app.device.background.AlarmSyncRunnable;
import app.util.WeatherUtils;

import com.fentevia.funkeep.thread.CachedThreadProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

/**
 * 添加、编辑闹钟界面的逻辑
 * Logic of the add/edit alarm screen
 */
public final class AddAlarmPresenter implements AlarmView {

    public boolean monday = false;
    public boolean tuesday = false;
    public boolean wednesday = false;
    public boolean thursday = false;
    public boolean friday = false;
    public boolean saturday = false;
    public boolean sunday = false;
    public Remind remind;
    public String[] hours;
    public String[] minutes;

    /**
     * Holds the AddAlarmFragment passed to the constructor; onLoadData and RemindObserver cast it
     * back to that type to reach the pickers.
     */
    public final AlarmPresenter view;
    public final DataBoxManager boxStore;

    /**
     * Zero means no stored record is being edited, and finishEditing then does nothing.
     */
    public final long remindId;

    public AddAlarmPresenter(AddAlarmFragment view, long remindId) {
        this.view = view;
        view.presenter = this;
        this.remindId = remindId;
        boxStore = DataBoxManager.getInstance();
    }

    @Override
    public void onVisibleChange() {

    }

    @Override
    public void onLoadData() {

        // The minute loop also fills the 24 hour labels, since every hour index is also a valid
        // minute index.
        hours = new String[24];
        minutes = new String[60];
        for (int i = 0; i < minutes.length; i++) {
            minutes[i] = WeatherUtils.twoDigits(i);
            if (i < 24) hours[i] = WeatherUtils.twoDigits(i);
        }
        AddAlarmFragment view = (AddAlarmFragment) this.view;
        view.pickerHour.setDisplayedValues(hours);
        view.pickerMinute.setDisplayedValues(minutes);
        // Defaults shown until the background load delivers a record: hour index 9, minute 0 and
        // no repeat days.
        view.pickerHour.setValue(9);
        view.pickerMinute.setValue(0);
        view.updateRepeatDays(0);

        // Loading runs on the io scheduler and the result is observed on the main thread, because
        // RemindObserver changes the pickers.
        RecordLoader loader = new RecordLoader(0, this);
        Observable.create(loader)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemindObserver(this));
    }

    @Override
    public void setSunday(boolean value) {
        sunday = value;
    }

    @Override
    public void setMonday(boolean value) {
        monday = value;
    }

    @Override
    public void setTuesday(boolean value) {
        tuesday = value;
    }

    @Override
    public void setWednesday(boolean value) {
        wednesday = value;
    }

    @Override
    public void setThursday(boolean value) {
        thursday = value;
    }

    @Override
    public void setFriday(boolean value) {
        friday = value;
    }

    @Override
    public void setSaturday(boolean value) {
        saturday = value;
    }

    @Override
    public void finishEditing() {
        // With a nonzero id, remind must already have been set by RemindObserver before this runs.
        if (remindId != 0) {
            // Disable and sync the alarm, then delete it from the box by id
            remind.setEnable(false);
            boxStore.getRemindBox().put(remind);
            CachedThreadProxy.getInstance().executeTask(new AlarmSyncRunnable(2, this));
            Box<Remind> box = boxStore.getRemindBox();
            Cursor<Remind> cursor = box.getWriter();
            // The finally block releases the writer cursor even when the delete or the commit
            // throws.
            try {
                cursor.deleteEntity(remindId);
                box.commitWriter(cursor);
            } finally {
                box.releaseWriter(cursor);
            }
        }
    }

}
