/*
 * Holds the do-not-disturb state for DisturbFragment: a Remind record of type 5 plus start and end
 * times as int fields, which default to 22:00 to 06:00. syncRemind also asks the device for config
 * type 5. Both syncRemind and refresh reset remind to a disabled default, then load a Remind from
 * ExitDialogListener off the main thread and copy it into the fields and the fragment's views.
 * showTimePickDialog fills the hours and minutes label arrays that both selection callbacks later
 * index, so it must run before either callback. DisturbActivity reads the int fields and remind
 * when it saves.
 */
package com.fentevia.funkeep.function.disturb;

import android.util.Log;
import android.view.View;

import app.data.DataBoxManager;
import app.bluetooth2.CommandSender;
import app.util.ResourceUtils;
import app.util.WeatherUtils;

import com.control.NumberPickerView;
import com.hein.funtest.R;
import com.fentevia.data.bean.Remind;
import com.fentevia.funkeep.view.AlertDialogView;


import v4.ExitDialogListener;
import v4.FragmentContract;
import v4.RemindPresenter;
import v4.TimePickListener;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class DisturbPresenter implements RemindPresenter {
    /**
     * Also used by DisturbActivity, which saves through its remind box.
     */
    public final DataBoxManager dataBoxManager;
    /**
     * Typed as the contract, but each use in this class casts it to DisturbFragment.
     */
    public final FragmentContract view;
    /**
     * Replaced by a new object on each reset and each loaded value; setEnable and the activity's
     * save act on whichever object is current.
     */
    public Remind remind;

    /**
     * Used as defaults until a Remind is loaded, then overwritten with the loaded times;
     * resetRemind copies whatever they hold, so a later reset keeps the last loaded times.
     */
    public int startHour = 22;
    public int startMinute = 0;
    public int endHour = 6;
    public int endMinute = 0;

    /**
     * Null until the first showTimePickDialog; the selection callbacks index into them.
     */
    public String[] hours;
    public String[] minutes;

    public DisturbPresenter(DisturbFragment fragment) {
        this.view = fragment;
        fragment.presenter = this;

        dataBoxManager = DataBoxManager.getInstance();
    }

    public void resetRemind() {
        remind = new Remind();
        // Type 5 matches the config type requested in syncRemind and the command type the activity
        // sends.
        remind.setRemindType(5);
        remind.setEnable(false);
        remind.setStartHour(startHour);
        remind.setStartMinute(startMinute);
        remind.setEndHour(endHour);
        remind.setEndMinute(endMinute);
    }

    @Override
    public void showTimePickDialog(boolean isStart) {
        hours = new String[24];
        minutes = new String[60];
        // One loop fills both arrays: minutes gets indices 0 to 59, and only indices below 24 also
        // go into hours.
        for (int i = 0; i < minutes.length; i++) {
            minutes[i] = WeatherUtils.twoDigits(i);
            if (i < 24) {
                hours[i] = WeatherUtils.twoDigits(i);
            }
        }

        int timeHour = 0;
        int timeMinute = 0;
        if (isStart) {
            timeHour = startHour;
            timeMinute = startMinute;
        } else {
            timeHour = endHour;
            timeMinute = endMinute;
        }

        // An out-of-range time falls back to 0, so the picker is never set outside its labels; for
        // example, an hour of 25 opens the picker at index 0.
        if (timeHour < 0 || timeHour >= hours.length) {
            timeHour = 0;
        }
        if (timeMinute < 0 || timeMinute >= minutes.length) {
            timeMinute = 0;
        }

        final String[] dialogHours = hours;
        final String[] dialogMinutes = minutes;

        DisturbFragment fragment = (DisturbFragment) view;
        View dialogView = ResourceUtils.inflate(R.layout.dialog_item_prcker1);
        NumberPickerView hourPicker = (NumberPickerView) dialogView.findViewById(R.id.picker_dialog_hour);
        NumberPickerView minutePicker = (NumberPickerView) dialogView.findViewById(R.id.picker_dialog_minute);
        hourPicker.setFocusable(true);
        hourPicker.setFocusableInTouchMode(true);
        hourPicker.setDisplayedValues(dialogHours);
        // The picker value is the clamped index of the time being edited.
        hourPicker.setValue(timeHour);
        minutePicker.setFocusable(true);
        minutePicker.setFocusableInTouchMode(true);
        minutePicker.setDisplayedValues(dialogMinutes);
        minutePicker.setValue(timeMinute);

        AlertDialogView dialog = new AlertDialogView(fragment.activity);
        // The title comes from fragment.startSelected rather than isStart; the fragment's
        // onViewClick passes that same field as isStart, so the two agree.
        dialog.title = fragment.startSelected ? ResourceUtils.getString(R.string.remind_star) : ResourceUtils.getString(R.string.remind_end);
        dialog.setInflateVeiw(dialogView);
        dialog.textColor = ResourceUtils.getColor(R.color.colorPrimary);
        String cancel = ResourceUtils.getString(R.string.cancel);
        dialog.setButtons(ResourceUtils.getString(R.string.ok), cancel, new TimePickListener(fragment, hourPicker, minutePicker));
        dialog.show();
    }

    @Override
    public void onStartTimeSelected(int hourIndex, int minuteIndex) {
        // Indices are clamped as in the dialog and then turned back into numbers through the label
        // arrays, which showTimePickDialog must already have filled.
        if (hourIndex < 0 || hourIndex >= hours.length) {
            hourIndex = 0;
        }
        if (minuteIndex < 0 || minuteIndex >= minutes.length) {
            minuteIndex = 0;
        }

        String startHour = hours[hourIndex];
        String startMinute = minutes[minuteIndex];

        // Parsing the displayed label, not the raw index, ties the stored value to what the picker
        // showed.
        this.startHour = Integer.valueOf(startHour);
        this.startMinute = Integer.valueOf(startMinute);

        // Only the presenter fields and the start text change here; remind gets the new times when
        // the activity saves.
        String startTime = WeatherUtils.twoDigits(this.startHour) + ":" + WeatherUtils.twoDigits(this.startMinute);
        ((DisturbFragment) view).tvStart.setText(startTime);
    }

    @Override
    public void onEndTimeSelected(int hourIndex, int minuteIndex) {
        // Same clamping and parsing as onStartTimeSelected, applied to the end time and tvEnd.
        if (hourIndex < 0 || hourIndex >= hours.length) {
            hourIndex = 0;
        }
        if (minuteIndex < 0 || minuteIndex >= minutes.length) {
            minuteIndex = 0;
        }

        String endHour = hours[hourIndex];
        String endMinute = minutes[minuteIndex];

        this.endHour = Integer.valueOf(endHour);
        this.endMinute = Integer.valueOf(endMinute);

        String endTime = WeatherUtils.twoDigits(this.endHour) + ":" + WeatherUtils.twoDigits(this.endMinute);
        ((DisturbFragment) view).tvEnd.setText(endTime);
    }

    @Override
    public void setEnable(boolean isChecked) {
        // Acts on the current remind, which exists only after resetRemind or a load has run.
        remind.setEnable(isChecked);
    }

    @Override
    public void syncRemind() {
        // Requests the device's type 5 config with an empty payload; the local reload that follows
        // does not wait for any reply.
        CommandSender.getInstance().sendRequestConfig((byte) 5, new byte[0]);

        // Resetting first gives setEnable and the activity's save a Remind to work on even if the
        // load emits nothing.
        resetRemind();
        loadRemind();
    }

    @Override
    public void refresh() {
        resetRemind();
        loadRemind();
    }

    public void loadRemind() {
        // ExitDialogListener produces values on an IO thread, and onNext runs on the main thread,
        // where the views may be updated.
        Observable.create(new ExitDialogListener(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    // Captured in onSubscribe so the handlers below can dispose the subscription.
                    public Disposable disposable;

                    @Override
                    public void onNext(Object o) {
                        // Each emitted item is cast to Remind, and its times go into the fields
                        // before the views are checked, so a save still sees the loaded times even
                        // when nothing is drawn.
                        Remind remind = (Remind) o;
                        Log.e("TAG", "dbRemind--" + remind.toString());
                        DisturbPresenter.this.remind = remind;

                        startHour = remind.getStartHour();
                        startMinute = remind.getStartMinute();
                        endHour = remind.getEndHour();
                        endMinute = remind.getEndMinute();

                        String startHourStr = WeatherUtils.twoDigits(startHour);
                        String startMinuteStr = WeatherUtils.twoDigits(startMinute);
                        String endHourStr = WeatherUtils.twoDigits(endHour);
                        String endMinuteStr = WeatherUtils.twoDigits(endMinute);

                        String start = startHourStr + ":" + startMinuteStr;
                        String end = endHourStr + ":" + endMinuteStr;
                        boolean enable = remind.isEnable();

                        // A null switch means the fragment's views are unbound, so the
                        // subscription is disposed and nothing is drawn.
                        if (((DisturbFragment) view).tbSwitch == null) {
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                            return;
                        }
                        ((DisturbFragment) view).tbSwitch.setChecked(enable);

                        // Repeats the icon and label choice of onCheckedChanged, because
                        // setChecked fires that listener only when the state actually changes.
                        if (enable) {
                            ((DisturbFragment) view).ivDisturb.setImageResource(R.mipmap.alarm_disturb_icon);
                            ((DisturbFragment) view).tvSwitch.setText(R.string.remind_open);
                        } else {
                            ((DisturbFragment) view).ivDisturb.setImageResource(R.mipmap.alarm_nodisturb_icon);
                            ((DisturbFragment) view).tvSwitch.setText(R.string.remind_close);
                        }
                        ((DisturbFragment) view).tvStart.setText(start);
                        ((DisturbFragment) view).tvEnd.setText(end);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The handle is disposed at most once, and only if isDisposed() reports it is not
                        // yet disposed.
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Disposes on completion under the same guard as onError.
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }
                });
    }
}
