/*
 * Shows and edits the heart-rate auto detection settings: an on/off switch, a detection interval,
 * and low and high alarm bounds. Data moves through the presenter both ways. initEvent asks it to
 * load, values come back through the show methods, and user actions go back to it as set calls. A
 * row tap only asks the presenter for a picker. showIntervalPicker and showAlarmPicker open a
 * dialog and report the confirmed picker value back. supportHRAlarm is the only code here that
 * makes the alarm section visible.
 */
package com.fentevia.funkeep.function.detecthr;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.control.NumberPickerView;
import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseFragment;
import com.fentevia.funkeep.view.AlertDialogView;

import app.util.ResourceUtils;

/**
 * Heart-rate auto detection: the switch, the detection interval and, when the device supports
 * it, the low and high alarm bounds. The presenter holds the values; this view only shows them.
 */
public class AlmeMexFragment extends BaseFragment implements AlmeMexContract.View, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tb_alme_mex_switch)
    ToggleButton tbSwitch;
    @BindView(R.id.tv_alme_mex_switch)
    TextView tvSwitch;
    @BindView(R.id.ll_alme_mex_interval)
    LinearLayout llInterval;
    @BindView(R.id.tv_alme_mex_interval)
    TextView tvInterval;
    @BindView(R.id.ll_alme_mex_alarm)
    LinearLayout llAlarm;
    @BindView(R.id.ll_alme_mex_low)
    LinearLayout llLow;
    @BindView(R.id.tv_alme_mex_low)
    TextView tvLow;
    @BindView(R.id.ll_alme_mex_high)
    LinearLayout llHigh;
    @BindView(R.id.tv_alme_mex_high)
    TextView tvHigh;

    /**
     * Filled by setPresenter. Every handler here calls it without a null check, so it must be set
     * before initEvent, onResume or any click runs.
     */
    public AlmeMexContract.Presenter presenter;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_alme_mex;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initEvent() {
        // The listener is registered before onLoadData. If the loaded state differs from the
        // toggle's current state, setChecked in showAlmeMexEnable triggers onCheckedChanged, which
        // passes the state back to presenter.setAlmeMexEnable.
        tbSwitch.setOnCheckedChangeListener(this);
        // The presenter must already be set by the AlmeMexPresenter constructor.
        presenter.onLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so onVisibleChange repeats each time the
        // screen comes back into view.
        presenter.onVisibleChange();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with onLoadData in initEvent: the presenter is told when the fragment's view goes
        // away.
        presenter.detachView();
    }

    @OnClick({R.id.ll_alme_mex_interval, R.id.ll_alme_mex_low, R.id.ll_alme_mex_high})
    public void onViewClick(View view) {
        // The ids are those of the three rows the binding makes clickable. Any other id matches no
        // case and does nothing.
        switch (view.getId()) {
            case R.id.ll_alme_mex_interval:
                presenter.setIntervalPickerValue();
                break;
            case R.id.ll_alme_mex_low:
                presenter.setAlarmLowPickerValue();
                break;
            case R.id.ll_alme_mex_high:
                presenter.setAlarmHighPickerValue();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A user toggle goes to the presenter first. The label is then updated here directly,
        // without waiting for a call back into showAlmeMexEnable.
        presenter.setAlmeMexEnable(isChecked);
        tvSwitch.setText(isChecked ? R.string.remind_open : R.string.remind_close);
    }

    @Override
    public void showAlmeMexEnable(boolean isEnable) {
        // When the state actually changes, setChecked also fires onCheckedChanged. That repeats
        // the label update and echoes the value to presenter.setAlmeMexEnable.
        tbSwitch.setChecked(isEnable);
        tvSwitch.setText(isEnable ? R.string.remind_open : R.string.remind_close);
    }

    @Override
    public void showTvInterval(String value) {
        tvInterval.setText(value);
    }

    @Override
    public void showIntervalPicker(String[] value, int position) {
        // The picker shows value as its labels and starts at position. On confirm, getValue is
        // sent back in the same terms that setValue received, so the presenter can map it onto its
        // own list.
        final NumberPickerView picker = showPicker(value, position, ResourceUtils.getString(R.string.detail_sleep_minute));
        pickerDialog.setButtons(ResourceUtils.getString(R.string.ok), ResourceUtils.getString(R.string.cancel),
                new AlertDialogView.ConfirmListener() {
                    @Override
                    public void onConfirm(boolean isReset) {
                        // The presenter hears about the pick only when onConfirm receives true;
                        // otherwise nothing is sent.
                        if (isReset) {
                            presenter.setIntervalValue(picker.getValue());
                        }
                    }
                });
        pickerDialog.show();
    }

    @Override
    public void supportHRAlarm() {
        llAlarm.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTvAlarmLow(String value) {
        tvLow.setText(value);
    }

    @Override
    public void showTvAlarmHigh(String value) {
        tvHigh.setText(value);
    }

    /**
     * isLow is final so the listener can pick the low or the high setter. Both alarm rows share
     * this method, and the only difference from the interval picker is the unit text.
     */
    @Override
    public void showAlarmPicker(String[] value, int position, final boolean isLow) {
        final NumberPickerView picker = showPicker(value, position, ResourceUtils.getString(R.string.home_hr_unit));
        pickerDialog.setButtons(ResourceUtils.getString(R.string.ok), ResourceUtils.getString(R.string.cancel),
                new AlertDialogView.ConfirmListener() {
                    @Override
                    public void onConfirm(boolean isReset) {
                        if (isReset) {
                            if (isLow) {
                                presenter.setAlarmLowValue(picker.getValue());
                            } else {
                                presenter.setAlarmHighValue(picker.getValue());
                            }
                        }
                    }
                });
        pickerDialog.show();
    }

    /**
     * Holds the dialog most recently built by showPicker. Each picker call replaces it, and the
     * caller adds buttons and shows it immediately, so only the newest dialog is referenced.
     */
    private AlertDialogView pickerDialog;

    /**
     * Builds the single-column picker dialog; the caller adds the buttons and shows it.
     */
    private NumberPickerView showPicker(String[] value, int position, String unit) {
        View root = ResourceUtils.inflate(R.layout.dialog_item_prcker);
        NumberPickerView picker = root.findViewById(R.id.picker_dialog_single);
        picker.setFocusable(true);
        picker.setFocusableInTouchMode(true);
        picker.setDisplayedValues(value);
        picker.setValue(position);
        pickerDialog = new AlertDialogView(activity);
        pickerDialog.setInflateVeiw(root);
        // The unit is wrapped in brackets: a unit text U is stored as (U).
        pickerDialog.unit = "(" + unit + ")";
        pickerDialog.textColor = ResourceUtils.getColor(R.color.colorPrimary);
        return picker;
    }

    @Override
    public void finishView() {
        // Finishes the host activity rather than removing only this fragment, so the whole screen
        // closes.
        activity.finish();
    }

    @Override
    public void setPresenter(AlmeMexContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
