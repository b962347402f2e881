/*
 * Holds the sedentary reminder's editable state, including the Remind object, interval, start and
 * end time and per-day repeat flags, and opens the dialogs that change it. onLoadData starts a
 * background load whose result RemindObserver copies into these fields and onto SedentaryFragment.
 * The picker dialogs receive their NumberPickerViews through confirm listeners, and the three
 * picked methods take indexes into option arrays built by the matching show method. Those handlers
 * and setRemindEnable therefore rely on showTimePicker, showIntervalPicker or onLoadData having
 * run first.
 */
package com.fentevia.funkeep.function.sedentary;

import android.view.View;

import com.tool.library.Arith;
import com.control.NumberPickerView;
import com.hein.funtest.R;
import com.fentevia.data.bean.Remind;
import com.fentevia.funkeep.view.AlertDialogView;

import app.ui.sedentary.SedentaryListener;
import app.ui.sedentary.SedentaryListenerSource;
import app.ui.sedentary.SedentaryPickerConfirmListener;
import app.ui.sedentary.SedentaryRangeConfirmListener;
import app.data.DataBoxManager;
import app.ui.contacts.ContactsListener;
import app.util.ResourceUtils;
import app.util.WeatherUtils;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SedentaryPresenter implements SedentaryListener {
    /**
     * Declared as the interface but cast to SedentaryFragment wherever views are touched; the
     * constructor only accepts that fragment, so the cast holds.
     */
    public final SedentaryListenerSource view;
    public final DataBoxManager context;

    /**
     * Option arrays stay null until showTimePicker or showIntervalPicker fills them; in the hour
     * and minute arrays each index equals its value.
     */
    public String[] minuteOptions;
    public int endHour;
    /**
     * Default built in onLoadData, then replaced by the loaded one in RemindObserver; null before
     * onLoadData.
     */
    public Remind remind;
    public int endMinute;
    public int startMinute;
    public String[] hourOptions;
    public int interval;
    public int startHour;
    public String[] intervalOptions;

    /**
     * One flag per day, matching bits 0 to 6 of the Remind repeat mask as decoded in
     * RemindObserver.
     */
    public boolean monRepeat;
    public boolean tueRepeat;
    public boolean wedRepeat;
    public boolean thuRepeat;
    public boolean friRepeat;
    public boolean satRepeat;
    public boolean sunRepeat;

    /**
     * Defaults before anything loads: a 30-minute interval, 9:00 to 18:00 and no repeat days. It
     * also registers itself as the fragment's presenter, so construction wires both sides.
     */
    public SedentaryPresenter(SedentaryFragment presenter_sedentaryFragment) {
        this.monRepeat = false;
        this.tueRepeat = false;
        this.wedRepeat = false;
        this.thuRepeat = false;
        this.friRepeat = false;
        this.satRepeat = false;
        this.sunRepeat = false;
        this.interval = 30;
        this.startHour = 9;
        this.startMinute = 0;
        this.endHour = 18;
        this.endMinute = 0;
        this.view = presenter_sedentaryFragment;
        presenter_sedentaryFragment.presenter = this;
        this.context = DataBoxManager.getInstance();
    }

    @Override
    public final void showTimePicker(boolean b) {
        this.hourOptions = new String[24];
        this.minuteOptions = new String[60];
        // One loop fills both arrays: sixty minute strings and, on the first 24 passes, the hour
        // strings, so index and value match.
        for (int i = 0; i < this.minuteOptions.length; ++i) {
            this.minuteOptions[i] = WeatherUtils.twoDigits(i);
            if (i < 24) {
                this.hourOptions[i] = WeatherUtils.twoDigits(i);
            }
        }
        int hour = b ? this.startHour : this.endHour;
        int min = b ? this.startMinute : this.endMinute;
        // A stored value outside its array opens the picker at index 0 rather than failing; e.g.
        // hour 24 opens at 0.
        if (hour < 0 || hour >= this.hourOptions.length) {
            hour = 0;
        }
        if (min < 0 || min >= this.minuteOptions.length) {
            min = 0;
        }
        final String[] sa = this.hourOptions;

        final SedentaryFragment fragment = (SedentaryFragment) this.view;
        final View root = ResourceUtils.inflate(R.layout.dialog_item_prcker1);
        final NumberPickerView pickerHour = root.findViewById(R.id.picker_dialog_hour);
        final NumberPickerView pickerMinute = root.findViewById(R.id.picker_dialog_minute);
        pickerHour.setFocusable(true);
        pickerHour.setFocusableInTouchMode(true);
        pickerHour.setDisplayedValues(sa);
        pickerHour.setValue(hour);
        pickerMinute.setFocusable(true);
        pickerMinute.setFocusableInTouchMode(true);
        pickerMinute.setDisplayedValues(this.minuteOptions);
        pickerMinute.setValue(min);
        final AlertDialogView alertDialogView = new AlertDialogView(fragment.context);
        String title;
        if (fragment.isStartTime) {
            title = ResourceUtils.getString(R.string.remind_star);
        } else {
            title = ResourceUtils.getString(R.string.remind_end);
        }
        alertDialogView.title = title;
        alertDialogView.setInflateVeiw(root);
        alertDialogView.textColor = ResourceUtils.getColor(R.color.colorPrimary);
        final String c = ResourceUtils.getString(R.string.cancel);
        alertDialogView.setButtons(ResourceUtils.getString(R.string.ok), c, new SedentaryRangeConfirmListener(fragment, pickerHour, pickerMinute));
        alertDialogView.show();
    }

    @Override
    public void onLoadData() {
        this.remind = new Remind();
        this.remind.setRemindType(4);
        this.remind.setEnable(false);
        this.remind.setStartHour(this.startHour);
        this.remind.setStartMinute(this.startMinute);
        this.remind.setEndHour(this.endHour);
        this.remind.setEndMinute(this.endMinute);
        Observable.create(new ContactsListener(1, this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RemindObserver(this));
    }

    @Override
    public final void setRemindEnable(boolean enable) {
        this.remind.setEnable(enable);
    }

    @Override
    public final void showIntervalPicker() {
        // Sixty choices from 10 to 600 minutes in steps of 10: index k holds (k+1)*10.
        this.intervalOptions = new String[60];
        for (int i = 1; i <= this.intervalOptions.length; ++i) {
            this.intervalOptions[i - 1] = "" + i * 10;
        }
        // Inverse of that mapping, dividing by 10 and subtracting 1: interval 30 gives index 2, 35
        // truncates to index 2 as well, and 0 gives -1, which falls back to index 0 (10 minutes).
        int selected = (int) Arith.div(this.interval, 10.0, 6) - 1;
        if (selected < 0||selected>=this.intervalOptions.length) {
            selected = 0;
        }
        final String[] sa = this.intervalOptions;

        final SedentaryFragment fragment = (SedentaryFragment) this.view;
        final View root = ResourceUtils.inflate(R.layout.dialog_item_prcker);
        final NumberPickerView picker = root.findViewById(R.id.picker_dialog_single);
        picker.setFocusable(true);
        picker.setFocusableInTouchMode(true);
        picker.setDisplayedValues(sa);
        picker.setValue(selected);

        final AlertDialogView alertDialogView = new AlertDialogView(fragment.context);
        alertDialogView.title = ResourceUtils.getString(R.string.remind_after);
        alertDialogView.setInflateVeiw(root);
        alertDialogView.unit = "(" + ResourceUtils.getString(R.string.detail_sleep_minute) + ")";
        alertDialogView.textColor = ResourceUtils.getColor(R.color.colorPrimary);
        final String c = ResourceUtils.getString(R.string.cancel);
        alertDialogView.setButtons(ResourceUtils.getString(R.string.ok), c, new SedentaryPickerConfirmListener(fragment, picker));
        alertDialogView.show();
    }

    @Override
    public final void onIntervalPicked(int selected) {
        if (selected < 0 || selected >= this.intervalOptions.length) {
            selected = 0;
        }
        this.interval = Integer.valueOf(this.intervalOptions[selected]);
        final String after = this.interval + " " + ResourceUtils.getString(R.string.detail_sleep_minute);
        ((SedentaryFragment) this.view).tvAfter.setText(after);
    }

    @Override
    public final void onStartTimePicked(int hourIndex, int minuteIndex) {
        if (hourIndex < 0 || hourIndex >= this.hourOptions.length) {
            hourIndex = 0;
        }
        if (minuteIndex < 0 || minuteIndex >= this.minuteOptions.length) {
            minuteIndex = 0;
        }
        final String hour = this.hourOptions[hourIndex];
        final String min = this.minuteOptions[minuteIndex];
        this.startHour = Integer.valueOf(hour);
        this.startMinute = Integer.valueOf(min);
        final String time = WeatherUtils.twoDigits(this.startHour) + ":" + WeatherUtils.twoDigits(this.startMinute);
        ((SedentaryFragment) this.view).tvStart.setText(time);
    }

    @Override
    public final void onEndTimePicked(int hourIndex, int minuteIndex) {
        if (hourIndex < 0 || hourIndex >= this.hourOptions.length) {
            hourIndex = 0;
        }
        if (minuteIndex < 0 || minuteIndex >= this.minuteOptions.length) {
            minuteIndex = 0;
        }
        final String hour = this.hourOptions[hourIndex];
        final String min = this.minuteOptions[minuteIndex];
        this.endHour = Integer.valueOf(hour);
        this.endMinute = Integer.valueOf(min);
        final String time = WeatherUtils.twoDigits(this.endHour) + ":" + WeatherUtils.twoDigits(this.endMinute);
        ((SedentaryFragment) this.view).tvEnd.setText(time);
    }

    /**
     * The day setters change only these flags; the repeat mask inside remind keeps its loaded
     * value.
     */
    @Override
    public final void setMonRepeat(boolean flag) {
        this.monRepeat = flag;
    }

    @Override
    public final void setTueRepeat(boolean flag) {
        this.tueRepeat = flag;
    }

    @Override
    public final void setWedRepeat(boolean flag) {
        this.wedRepeat = flag;
    }

    @Override
    public final void setThuRepeat(boolean flag) {
        this.thuRepeat = flag;
    }

    @Override
    public final void setFriRepeat(boolean flag) {
        this.friRepeat = flag;
    }

    @Override
    public final void setSatRepeat(boolean flag) {
        this.satRepeat = flag;
    }

    @Override
    public final void setSunRepeat(boolean flag) {
        this.sunRepeat = flag;
    }

    @Override
    public void onVisibleChange() {
    }
}
