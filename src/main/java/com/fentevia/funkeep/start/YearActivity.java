/*
 * Second setup step. It receives sex as an extra and shows a 90-entry age picker for ages 10 to
 * 99, each with a localized suffix. On tvNext it saves the age and opens HeightActivity with sex
 * and age. The picker index maps to age as index plus 10.
 */
package com.fentevia.funkeep.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import app.fragment.LogUtil;
import app.fragment.SharedPrefsUtil;

import com.control.NumberPickerView;
import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.main.App;

public class YearActivity extends BaseActivity {

    public String[] ages;

    @BindView(R.id.pickerAge)
    NumberPickerView pickerAge;

    public int sex = 0;
    public int ageIndex = 0;

    @Override
    public final void getPermission() {

    }

    @Override
    public final void init(Bundle savedInstanceState) {

    }

    @Override
    public final void initToolbar() {

    }

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_year;
    }

    @Override
    public final void initView() {
        sex = getIntent().getIntExtra("sex", 0);
        ages = new String[90];
        for (int index = 0; index < ages.length; index++) {
            ages[index] = (10 + index) + getString(R.string.year_year);
        }
        // A stored userAge of 30 selects index 20; ages outside 10..99 fall outside the labels.
        ageIndex = preferencesHelper.userAge - 10;
        pickerAge.p(ages);
        pickerAge.setValue(ageIndex);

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
                LogUtil.logError("pickerAge==" + pickerAge.getValue());
                // In this putInt call the key is passed last.
                preferencesHelper.userAge = pickerAge.getValue()+10;
                SharedPrefsUtil.putInt(App.context, preferencesHelper.userAge, "user_age");
                startActivity(new Intent(this,HeightActivity.class)
                        .putExtra("sex",sex)
                        .putExtra("age",pickerAge.getValue()+10));
                // Finishing after the launch removes this step from the back stack, so leaving
                // HeightActivity with tvUp returns to the gender screen instead of here.
                finish();
                break;
        }
    }
}
