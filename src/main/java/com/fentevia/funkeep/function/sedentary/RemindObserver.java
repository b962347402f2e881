/*
 * Receives a loaded Remind and copies its repeat days, start and end times and interval into
 * SedentaryPresenter, then paints them onto the fragment's switch, text views and day labels.
 * Presenter fields are written before the view check, so the presenter keeps the loaded values
 * even when the fragment's views are already unbound. Completion and error both only dispose the
 * subscription captured in onSubscribe, and leave the screen and presenter as they were.
 */
package com.fentevia.funkeep.function.sedentary;

import com.hein.funtest.R;
import com.fentevia.data.bean.Remind;

import app.util.ResourceUtils;
import app.util.WeatherUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Raw Observer, so each item arrives as Object and onNext casts it to Remind; an item of any other
 * type would throw ClassCastException.
 */
public final class RemindObserver implements Observer {
    private final SedentaryPresenter presenter;

    /**
     * Handle from onSubscribe, kept so onComplete and onError can dispose it; their null checks
     * cover the case where it was never set.
     */
    public Disposable disposable;

    public RemindObserver(SedentaryPresenter sedentaryPresenter) {
        this.presenter = sedentaryPresenter;
    }

    @Override
    public final void onNext(Object next) {
        boolean checked;
        Remind remind = (Remind) next;
        SedentaryPresenter sedentaryPresenter = this.presenter;
        sedentaryPresenter.remind = remind;
        // Repeat days are a bit mask: bit 0 is Monday up to bit 6 for Sunday
        int repeat = remind.getRepeat();
        boolean isSet = false;
        // Example: repeat 0x1F (31) sets Monday to Friday and clears Saturday and Sunday; 0x7F
        // (127) sets all seven days.
        boolean repeat_bit1 = (repeat & 1) != 0;
        sedentaryPresenter.monRepeat = repeat_bit1;
        boolean repeat_bit2 = (repeat & 2) != 0;
        sedentaryPresenter.tueRepeat = repeat_bit2;
        boolean repeat_bit3 = (repeat & 4) != 0;
        sedentaryPresenter.wedRepeat = repeat_bit3;
        boolean repeat_bit4 = (repeat & 8) != 0;
        sedentaryPresenter.thuRepeat = repeat_bit4;
        boolean repeat_bit5 = (repeat & 0x10) != 0;
        sedentaryPresenter.friRepeat = repeat_bit5;
        boolean repeat_bit6 = (repeat & 0x20) != 0;
        sedentaryPresenter.satRepeat = repeat_bit6;
        boolean repeat_bit7 = (repeat & 0x40) != 0;
        sedentaryPresenter.sunRepeat = repeat_bit7;
        sedentaryPresenter.startHour = remind.getStartHour();
        sedentaryPresenter.startMinute = remind.getStartMinute();
        sedentaryPresenter.endHour = remind.getEndHour();
        sedentaryPresenter.endMinute = remind.getEndMinute();
        String twoDigits = WeatherUtils.twoDigits(sedentaryPresenter.startHour);
        String twoDigits2 = WeatherUtils.twoDigits(sedentaryPresenter.startMinute);
        String twoDigits3 = WeatherUtils.twoDigits(sedentaryPresenter.endHour);
        String twoDigits4 = WeatherUtils.twoDigits(sedentaryPresenter.endMinute);
        String str = twoDigits + ":" + twoDigits2;
        String str2 = twoDigits3 + ":" + twoDigits4;
        int interval = remind.getInterval();
        sedentaryPresenter.interval = interval;
        // Interval label is the minute count plus the localized minute word, the same format
        // onIntervalPicked writes later.
        String afterFormat = sedentaryPresenter.interval + " " + ResourceUtils.getString(R.string.detail_sleep_minute);
        boolean remind_sync = remind.isEnable();
        // The cast holds because the presenter constructor only accepts a SedentaryFragment. After
        // its views are unbound these fields are null, and nothing is shown.
        SedentaryFragment fragment = (SedentaryFragment) sedentaryPresenter.view;
        if (fragment.tbSwitch == null) {
            return;
        }
        // Toggle state and its label are set together so the text always matches the switch.
        fragment.tbSwitch.setChecked(remind_sync);
        if (remind_sync) {
            fragment.tvSwitch.setText(R.string.remind_open);
        } else {
            fragment.tvSwitch.setText(R.string.remind_close);
        }
        fragment.tvAfter.setText(afterFormat);
        fragment.tvStart.setText(str);
        fragment.tvEnd.setText(str2);
        // The fragment keeps its own copy of each day flag, separate from the presenter's, and
        // setDayChecked below reads those copies.
        if (repeat_bit1) {
            checked = true;
        } else {
            checked = false;
        }
        fragment.monChecked = checked;
        if (repeat_bit2) {
            checked = true;
        } else {
            checked = false;
        }
        fragment.tueChecked = checked;
        if (repeat_bit3) {
            checked = true;
        } else {
            checked = false;
        }
        fragment.wedChecked = checked;
        if (repeat_bit4) {
            checked = true;
        } else {
            checked = false;
        }
        fragment.thuChecked = checked;
        if (repeat_bit5) {
            checked = true;
        } else {
            checked = false;
        }
        fragment.friChecked = checked;
        if (repeat_bit6) {
            checked = true;
        } else {
            checked = false;
        }
        fragment.satChecked = checked;
        if (repeat_bit7) {
            isSet = true;
        }
        fragment.sunChecked = isSet;
        fragment.setDayChecked(fragment.tvMon, fragment.monChecked);
        fragment.setDayChecked(fragment.tvTue, fragment.tueChecked);
        fragment.setDayChecked(fragment.tvWed, fragment.wedChecked);
        fragment.setDayChecked(fragment.tvThu, fragment.thuChecked);
        fragment.setDayChecked(fragment.tvFri, fragment.friChecked);
        fragment.setDayChecked(fragment.tvSat, fragment.satChecked);
        fragment.setDayChecked(fragment.tvSun, fragment.sunChecked);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    /**
     * Completion and error both just release the subscription; neither touches the presenter or
     * the views, so a failed load leaves the defaults from onLoadData in place.
     */
    @Override
    public final void onComplete() {
        Disposable d = this.disposable;
        if (d != null && !d.isDisposed()) {
            this.disposable.dispose();
        }
    }

    @Override
    public final void onError(Throwable e) {
        Disposable d = this.disposable;
        if (d != null && !d.isDisposed()) {
            this.disposable.dispose();
        }
    }
}
