/*
 * Shows and edits the temperature auto detection settings: an on/off switch and a detection
 * interval. initEvent asks the presenter to load, and values come back through
 * showTempDetectEnable and showTvInterval. Switch changes and confirmed picker values go back to
 * the presenter as set calls. A tap on the interval row only asks the presenter for a picker, and
 * showIntervalPicker builds a fresh dialog for each request.
 */
package com.fentevia.funkeep.function.detecttemp;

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
 * Temperature auto detection: the switch and the detection interval. The presenter holds the
 * values; this view only shows them.
 */
public class TempDetectFragment extends BaseFragment implements TempDetectContract.View, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tb_temp_detect_switch)
    ToggleButton tbSwitch;
    @BindView(R.id.tv_temp_detect_switch)
    TextView tvSwitch;
    @BindView(R.id.ll_temp_detect_interval)
    LinearLayout llInterval;
    @BindView(R.id.tv_temp_detect_interval)
    TextView tvInterval;

    /**
     * Filled by setPresenter. Every handler here calls it without a null check, so it must be set
     * before initEvent, onResume or any click runs.
     */
    public TempDetectContract.Presenter presenter;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_temp_detect;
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
        // toggle's current state, setChecked in showTempDetectEnable triggers onCheckedChanged,
        // which passes the state back to presenter.setTempDetectEnable.
        tbSwitch.setOnCheckedChangeListener(this);
        // The presenter must already be set by the TempDetectPresenter constructor.
        presenter.onLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so onVisibleChange repeats each time the
        // screen comes back into view.
        presenter.onVisibleChange();
    }

    @OnClick({R.id.ll_temp_detect_interval})
    public void onViewClick(View view) {
        // Only the interval row is bound to this handler, so no id check is needed.
        presenter.setIntervalPickerValue();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A user toggle goes to the presenter first. The label is then updated here directly,
        // without waiting for a call back into showTempDetectEnable.
        presenter.setTempDetectEnable(isChecked);
        tvSwitch.setText(isChecked ? R.string.remind_open : R.string.remind_close);
    }

    @Override
    public void showTempDetectEnable(boolean isEnable) {
        // When the state actually changes, setChecked also fires onCheckedChanged. That repeats
        // the label update and echoes the value to presenter.setTempDetectEnable.
        tbSwitch.setChecked(isEnable);
        tvSwitch.setText(isEnable ? R.string.remind_open : R.string.remind_close);
    }

    @Override
    public void showTvInterval(String value) {
        tvInterval.setText(value);
    }

    @Override
    public void showIntervalPicker(String[] value, int position) {
        View root = ResourceUtils.inflate(R.layout.dialog_item_prcker);
        final NumberPickerView picker = root.findViewById(R.id.picker_dialog_single);
        picker.setFocusable(true);
        picker.setFocusableInTouchMode(true);
        picker.setDisplayedValues(value);
        picker.setValue(position);
        // The dialog is held in a local rather than a field, so each request builds and shows a
        // new one.
        AlertDialogView dialog = new AlertDialogView(activity);
        dialog.setInflateVeiw(root);
        dialog.unit = "(" + ResourceUtils.getString(R.string.detail_sleep_minute) + ")";
        dialog.textColor = ResourceUtils.getColor(R.color.colorPrimary);
        dialog.setButtons(ResourceUtils.getString(R.string.ok), ResourceUtils.getString(R.string.cancel),
                new AlertDialogView.ConfirmListener() {
                    @Override
                    public void onConfirm(boolean isReset) {
                        // The presenter hears about the pick only when onConfirm receives true.
                        // The value is sent back in the same terms that setValue received from
                        // position.
                        if (isReset) {
                            presenter.setIntervalValue(picker.getValue());
                        }
                    }
                });
        dialog.show();
    }

    @Override
    public void setPresenter(TempDetectContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
