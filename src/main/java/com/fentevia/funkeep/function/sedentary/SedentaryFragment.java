/*
 * Shows the sedentary settings and forwards every change to the presenter, which does the saving.
 * The seven day labels keep their own checked flags here: a tap flips the flag, redraws that label
 * and passes the new value on. The interval and time rows only open the presenter's pickers, after
 * the start or end choice is recorded for the dialog. setPresenter must run before initEvent and
 * onResume, both of which call the presenter; initEvent attaches the toggle listener before
 * loading so loaded values pass through onCheckedChanged.
 */
package com.fentevia.funkeep.function.sedentary;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseFragment;

import app.ui.sedentary.SedentaryListener;
import app.ui.sedentary.SedentaryListenerSource;
import app.util.ResourceUtils;

/**
 * Shows the sedentary reminder switch, the repeat days, the interval and the start and end times.
 * The values themselves are held by SedentaryPresenter, which also writes loaded values back here.
 */
public class SedentaryFragment extends BaseFragment implements SedentaryListenerSource, CompoundButton.OnCheckedChangeListener {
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
    @BindView(R.id.tb_sedentary_switch)
    ToggleButton tbSwitch;
    @BindView(R.id.ll_sedentary_after)
    LinearLayout llAfter;
    @BindView(R.id.ll_sedentary_start)
    LinearLayout llStart;
    @BindView(R.id.ll_sedentary_end)
    LinearLayout llEnd;
    @BindView(R.id.tv_sedentary_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_sedentary_after)
    TextView tvAfter;
    @BindView(R.id.tv_sedentary_start)
    TextView tvStart;
    @BindView(R.id.tv_sedentary_end)
    TextView tvEnd;

    /**
     * Local copy of each day's state. A tap inverts the field and sends the result, so a field
     * must match the presenter's loaded day for the first tap to invert what the label shows.
     */
    public boolean monChecked;
    public boolean tueChecked;
    public boolean wedChecked;
    public boolean thuChecked;
    public boolean friChecked;
    public boolean satChecked;
    public boolean sunChecked;

    /**
     * True while the start time is being picked, false for the end time. The range dialog's
     * confirm listener reads editing; the presenter reads isStartTime for the dialog title.
     */
    public boolean editing;
    public boolean isStartTime;

    public Context context;
    public SedentaryListener presenter;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_sedentary;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
        context = activity;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initEvent() {
        // The listener is attached before onLoadData, so when loading sets the toggle the switch
        // text and the presenter both follow it.
        tbSwitch.setOnCheckedChangeListener(this);
        // The presenter must already be set by the SedentaryPresenter constructor.
        presenter.onLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the presenter is told each time the screen returns, not only
        // after the first load.
        presenter.onVisibleChange();
    }

    @OnClick({R.id.tv_remind_repeat_mon, R.id.tv_remind_repeat_tue, R.id.tv_remind_repeat_wed, R.id.tv_remind_repeat_thu,
            R.id.tv_remind_repeat_fri, R.id.tv_remind_repeat_sat, R.id.tv_remind_repeat_sun,
            R.id.ll_sedentary_after, R.id.ll_sedentary_start, R.id.ll_sedentary_end})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_remind_repeat_mon:
                // The field is flipped first, then the label and the presenter both get the same
                // new value, keeping the view and the presenter in step.
                monChecked = !monChecked;
                setDayChecked(tvMon, monChecked);
                presenter.setMonRepeat(monChecked);
                break;
            case R.id.tv_remind_repeat_tue:
                tueChecked = !tueChecked;
                setDayChecked(tvTue, tueChecked);
                presenter.setTueRepeat(tueChecked);
                break;
            case R.id.tv_remind_repeat_wed:
                wedChecked = !wedChecked;
                setDayChecked(tvWed, wedChecked);
                presenter.setWedRepeat(wedChecked);
                break;
            case R.id.tv_remind_repeat_thu:
                thuChecked = !thuChecked;
                setDayChecked(tvThu, thuChecked);
                presenter.setThuRepeat(thuChecked);
                break;
            case R.id.tv_remind_repeat_fri:
                friChecked = !friChecked;
                setDayChecked(tvFri, friChecked);
                presenter.setFriRepeat(friChecked);
                break;
            case R.id.tv_remind_repeat_sat:
                satChecked = !satChecked;
                setDayChecked(tvSat, satChecked);
                presenter.setSatRepeat(satChecked);
                break;
            case R.id.tv_remind_repeat_sun:
                sunChecked = !sunChecked;
                setDayChecked(tvSun, sunChecked);
                presenter.setSunRepeat(sunChecked);
                break;
            case R.id.ll_sedentary_after:
                // Opens the presenter's interval picker; the chosen value lands in the presenter's
                // interval, which SedentaryActivity copies into the remind on save.
                presenter.showIntervalPicker();
                break;
            case R.id.ll_sedentary_start:
                // Both flags are set before showTimePicker, so the dialog's confirm listener and
                // title read which end of the range is being edited.
                editing = true;
                isStartTime = true;
                presenter.showTimePicker(true);
                break;
            case R.id.ll_sedentary_end:
                editing = false;
                isStartTime = false;
                presenter.showTimePicker(false);
                break;
        }
    }

    /**
     * A checked day shows the repeat background with white text; an unchecked one shows no
     * background.
     */
    public void setDayChecked(TextView textView, boolean checked) {
        if (checked) {
            textView.setBackgroundResource(R.mipmap.alarm_repeat_bg);
            textView.setTextColor(ResourceUtils.getColor(android.R.color.white));
        } else {
            textView.setBackgroundResource(0);
            textView.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // setChecked from RemindObserver also lands here, writing the loaded value back.
        presenter.setRemindEnable(isChecked);
        // The switch text is set only here, so it follows every toggle change, whether it came
        // from a tap or from loading.
        if (isChecked) {
            tvSwitch.setText(R.string.remind_open);
        } else {
            tvSwitch.setText(R.string.remind_close);
        }
    }

    @Override
    public void setPresenter(SedentaryListener listener) {
        // The SedentaryPresenter constructor calls this; until then presenter is null and
        // initEvent or onResume would throw a NullPointerException.
        this.presenter = listener;
    }
}
