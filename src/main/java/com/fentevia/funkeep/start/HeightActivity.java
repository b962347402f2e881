/*
 * Collects the user's height in the setup sequence. Sex and age arrive as intent extras and are
 * only forwarded, with the chosen height, to WeightActivity. setupHeightPicker builds 120 labels
 * for heights 100 to 219 and rewrites them when the shared bleMetricSystem flag is off, but the
 * picker index always maps back to centimetres as index plus 100. The unit toggle flips and
 * persists that flag, then rebuilds the picker.
 */
package com.fentevia.funkeep.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.fragment.LogUtil;
import app.fragment.SharedPrefsUtil;
import app.util.ResourceUtils;
import app.util.WeatherUtils;

import com.tool.library.Arith;
import com.control.NumberPickerView;
import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.main.App;

public class HeightActivity extends BaseActivity {
    @BindView(R.id.pickerHeight)
    NumberPickerView pickerHeight;
    @BindView(R.id.tvPermutation)
    TextView tvPermutation;
    public String[] heightOptions;

    public int sex = 0;
    public int age = 0;
    public int heightIndex = 0;

    @Override
    public final void getPermission() {

    }

    @Override
    public final void init(Bundle savedInstanceState) {

    }

    @Override
    public final void initToolbar() {}

    @Override
    public final int getContentViewResId() {

        return R.layout.activity_height;
    }

    @Override
    public final void initView() {
        sex = getIntent().getIntExtra("sex", 0);
        age = getIntent().getIntExtra("age", 0);

        setupHeightPicker();
    }

    @Override
    public final void initEvent() {

    }

    @OnClick({R.id.tvUp, R.id.tvNext,R.id.tvPermutation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvUp:
                finish();
                break;
            case R.id.tvPermutation:
                // Flips the flag in memory and under "ble_metric_system" together, so later
                // screens and later launches agree on the unit.
                if (preferencesHelper.bleMetricSystem) {
                    preferencesHelper.bleMetricSystem = false;
                    SharedPrefsUtil.putBoolean(App.context, "ble_metric_system", false);
                } else {
                    preferencesHelper.bleMetricSystem = true;
                    SharedPrefsUtil.putBoolean(App.context, "ble_metric_system", true);

                }
                LogUtil.logInfo("点击 结果++" + preferencesHelper.bleMetricSystem);
                // Rebuilding resets the selection to the stored userHeight, so a height that was
                // scrolled to but not confirmed is dropped on a unit switch.
                setupHeightPicker();
                break;
            case R.id.tvNext:
                LogUtil.logError("pickerAge==" + pickerHeight.getValue());
                // Index 70 gives 170. The value is stored in centimetres even when imperial labels
                // are shown, because only the labels change. In this putInt call the key is passed
                // last.
                preferencesHelper.userHeight = pickerHeight.getValue()+100;
                SharedPrefsUtil.putInt(App.context, preferencesHelper.userHeight, "user_height");
                // This screen is not finished here, so WeightActivity's tvUp returns to it.
                startActivity(new Intent(this, WeightActivity.class)
                        .putExtra("height", pickerHeight.getValue() + 100)
                        .putExtra("age", age)
                        .putExtra("sex", sex));
                break;


        }
    }

    public final void setupHeightPicker() {
        heightOptions = new String[120];
        for (int index = 0; index < heightOptions.length; index++) {
            heightOptions[index] = (100 + index) + "";
        }
        if (!preferencesHelper.bleMetricSystem) {
            // imperial: show each height as feet and inches
            for (int index = 0; index < heightOptions.length; index++) {
                double ft = WeatherUtils.toInches(Integer.valueOf(heightOptions[index]));
                // The converted value is split at 12. With 70.0, fts is 5 (70/12 = 5.833333,
                // truncated) and in is 70 % 12 = 10.0, giving the label 5' 10.0".
                int fts = (int) Arith.div(ft,12.0, 6);
                double in = Arith.round(ft % 12.0,1);
                heightOptions[index] = fts + "' " + in + "\"";
            }
        }
        tvPermutation.setText(preferencesHelper.bleMetricSystem ? "cm" : ResourceUtils.getString(R.string.unit_ft));
        // Assumes userHeight lies in 100..219, so that the index falls within the 0..119 labels.
        heightIndex = preferencesHelper.userHeight - 100;
        pickerHeight.p(heightOptions);
        pickerHeight.setValue(heightIndex);
    }
}
