/*
 * Final setup step. It receives sex, height and age as extras and shows a 90-entry weight picker
 * for 30 to 119 kg, labelled through toPounds when bleMetricSystem is off. On tvNext it saves the
 * weight, builds a UserReturn from all collected values, marks the first-run flow as done and
 * opens MainActivity. The picker index maps to kilograms as index plus 30, whatever the labels
 * show.
 */
package com.fentevia.funkeep.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import app.fragment.LogUtil;
import app.fragment.SharedPrefsUtil;
import app.bluetooth2.CommandSender;
import app.util.WeatherUtils;
import device.data.UserReturn;
import com.google.gson.Gson;

import com.control.NumberPickerView;
import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.main.MainActivity;

public class WeightActivity extends BaseActivity  {

    @BindView(R.id.pickerWeight)
    NumberPickerView pickerWeight;
    public String[] weights;

    public int sex = 0;
    public int height = 0;
    public int age = 0;
    public int weightIndex = 0;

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

        return R.layout.activity_weight;
    }

    @Override
    public final void initView() {
        sex = getIntent().getIntExtra("sex", 0);
        height = getIntent().getIntExtra("height", 0);
        age = getIntent().getIntExtra("age", 0);
        LogUtil.logError("sex+" + sex + " height+=" + height + " age++" + age);
        weights = new String[90];
        for (int index = 0; index < weights.length; index++) {
            weights[index] = (30 + index) + "kg";
        }
        LogUtil.logInfo("preferencesHelper.getWeight()+="+ preferencesHelper.userWeight);
        if (!preferencesHelper.bleMetricSystem) {
            // imperial: strip the "kg" suffix and show pounds
            for (int index = 0; index < weights.length; index++) {
                String weightStr = weights[index];
                // Drops the last two characters, so each label must end in exactly "kg" for the
                // number to parse.
                double weight = WeatherUtils.toPounds(Integer.valueOf(weightStr.substring(0, weightStr.length() - 2)));
                weights[index] = weight + "";
            }
        }
        // A stored userWeight of 70 selects index 40; weights outside 30..119 fall outside the
        // label range.
        weightIndex = preferencesHelper.userWeight -30;
        pickerWeight.p(weights);
        pickerWeight.setValue(weightIndex);
    }

    @Override
    public final void initEvent() {

    }




    @OnClick({R.id.tvUp, R.id.tvNext})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvUp:
                finish();
                break;
            case R.id.tvNext:
                LogUtil.logError("pickerAge==" + pickerWeight.getValue());
                // Index 40 gives 70, saved in kilograms whatever the labels show. In this putInt
                // call the key is passed last.
                preferencesHelper.userWeight = pickerWeight.getValue()+30;
                SharedPrefsUtil.putInt(App.context, preferencesHelper.userWeight, "user_weight");
                UserReturn user = new UserReturn();
                user.sex = sex;
                user.age = age;
                user.stepSize = preferencesHelper.userStepSize;
                // Height comes from the extra passed by HeightActivity, while step size is read
                // from preferences.
                user.height = height;
                user.weight = pickerWeight.getValue()+30;
                Gson jsonParser = new Gson();
                String userInfo = jsonParser.toJson(user);
                LogUtil.logError("=="+userInfo);
                // Clearing IsFirst both in memory and in storage marks the setup sequence as
                // finished.
                preferencesHelper.isFirst = false;
                SharedPrefsUtil.putBoolean(App.context, "IsFirst", false);
                // Without a connection the record is not sent at all, but the weight and the flag
                // above are still saved.
                if (WeatherUtils.isBluetoothConnected())
                    CommandSender.getInstance().sendUserInfo(user);
                startActivity(new Intent(this,MainActivity.class));
                break;
        }
    }
}
