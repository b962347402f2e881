/*
 * Holds the alarm editor screen: the hour and minute pickers, seven day labels and a delete text.
 * A day tap flips one bit of repeat, passes that day's new state to the presenter and redraws all
 * labels from the mask. updateRepeatDays also stores the mask, so later taps toggle from what is
 * shown. The presenter must be set through setPresenter before initView runs, because initView
 * casts it to AddAlarmPresenter and initEvent calls onLoadData on it.
 */
package com.fentevia.funkeep.function.alarm;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.control.NumberPickerView;
import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseFragment;

import app.alarm.AlarmPresenter;
import app.alarm.AlarmView;
import app.util.ResourceUtils;

/**
 * Edits one alarm: the hour and minute pickers and the repeat days. AddAlarmPresenter fills the
 * pickers and the days; the hosting AddAlarmActivity saves.
 */
public class AddAlarmFragment extends BaseFragment implements AlarmPresenter {
    @BindView(R.id.picker_add_alarm_hour)
    NumberPickerView pickerHour;
    @BindView(R.id.picker_add_alarm_minute)
    NumberPickerView pickerMinute;
    @BindView(R.id.tv_remind_repeat_mon)
    TextView tvMon;
    @BindView(R.id.tv_remind_repeat_tue)
    TextView tvTue;
    @BindView(R.id.tv_remind_repeat_wed)
    TextView tvWed;
    @BindView(R.id.tv_remind_repeat_thu)
    TextView tvThu;
    @BindView(R.id.tv_remind_repeat_fri)
    TextView tvFri;
    @BindView(R.id.tv_remind_repeat_sat)
    TextView tvSat;
    @BindView(R.id.tv_remind_repeat_sun)
    TextView tvSun;
    @BindView(R.id.tv_add_alarm_delete)
    TextView tvDelete;

    /**
     * This field is cast to AddAlarmPresenter in initView and onDeleteClick, so any other
     * AlarmView here throws ClassCastException.
     */
    public AlarmView presenter;

    /**
     * The days currently shown, bit 0 Monday up to bit 6 Sunday.
     */
    public int repeat;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_add_alarm;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
    }

    @Override
    public void initView(View view) {
        pickerHour.setFocusable(true);
        pickerHour.setFocusableInTouchMode(true);
        pickerMinute.setFocusable(true);
        pickerMinute.setFocusableInTouchMode(true);
        // Only an existing alarm, one with a nonzero id, can be deleted.
        if (((AddAlarmPresenter) presenter).remindId != 0) {
            tvDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initEvent() {
        // The presenter must already be set by the AddAlarmPresenter constructor.
        presenter.onLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the presenter react each time the screen returns to the foreground.
        presenter.onVisibleChange();
    }

    @OnClick({R.id.tv_remind_repeat_mon, R.id.tv_remind_repeat_tue, R.id.tv_remind_repeat_wed, R.id.tv_remind_repeat_thu,
            R.id.tv_remind_repeat_fri, R.id.tv_remind_repeat_sat, R.id.tv_remind_repeat_sun})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_remind_repeat_mon:
                // XOR flips only Monday's bit: with repeat 0b0000101 (Monday and Wednesday),
                // tapping Monday gives 0b0000100 and calls setMonday(false).
                repeat ^= 1;
                presenter.setMonday((repeat & 1) != 0);
                break;
            case R.id.tv_remind_repeat_tue:
                repeat ^= 2;
                presenter.setTuesday((repeat & 2) != 0);
                break;
            case R.id.tv_remind_repeat_wed:
                repeat ^= 4;
                presenter.setWednesday((repeat & 4) != 0);
                break;
            case R.id.tv_remind_repeat_thu:
                repeat ^= 8;
                presenter.setThursday((repeat & 8) != 0);
                break;
            case R.id.tv_remind_repeat_fri:
                repeat ^= 0x10;
                presenter.setFriday((repeat & 0x10) != 0);
                break;
            case R.id.tv_remind_repeat_sat:
                repeat ^= 0x20;
                presenter.setSaturday((repeat & 0x20) != 0);
                break;
            case R.id.tv_remind_repeat_sun:
                repeat ^= 0x40;
                presenter.setSunday((repeat & 0x40) != 0);
                break;
        }
        // Redraws every label from the mask, not just the tapped one.
        updateRepeatDays(repeat);
    }

    @OnClick({R.id.tv_add_alarm_delete})
    public void onDeleteClick(View view) {
        // finishEditing needs the loaded remind, which RemindObserver sets.
        if (((AddAlarmPresenter) presenter).remind != null) {
            presenter.finishEditing();
        }
        // The screen closes whether or not anything was deleted.
        activity.finish();
    }

    /**
     * Marks the day labels from a repeat mask, bit 0 Monday up to bit 6 Sunday.
     */
    public void updateRepeatDays(int repeat) {
        // Storing the mask here makes later day taps toggle from the state now shown.
        this.repeat = repeat;
        setDayChecked(tvMon, (repeat & 1) != 0);
        setDayChecked(tvTue, (repeat & 2) != 0);
        setDayChecked(tvWed, (repeat & 4) != 0);
        setDayChecked(tvThu, (repeat & 8) != 0);
        setDayChecked(tvFri, (repeat & 0x10) != 0);
        setDayChecked(tvSat, (repeat & 0x20) != 0);
        setDayChecked(tvSun, (repeat & 0x40) != 0);
    }

    public void setDayChecked(TextView textView, boolean checked) {
        if (checked) {
            textView.setBackgroundResource(R.mipmap.alarm_repeat_bg);
            textView.setTextColor(ResourceUtils.getColor(android.R.color.white));
        } else {
            // Resource 0 removes the background, so an unchecked day shows only its
            // primary-coloured text.
            textView.setBackgroundResource(0);
            textView.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
        }
    }

    @Override
    public void setPresenter(AlarmView alarmView) {
        this.presenter = alarmView;
    }
}
