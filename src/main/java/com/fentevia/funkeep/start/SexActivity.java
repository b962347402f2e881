/*
 * First step of the setup sequence. It shows the stored gender as a pair of on/off check images,
 * and a tap on either the figure or its check image changes the choice. On tvNext it persists the
 * choice and opens YearActivity with it as the "sex" extra. Until tvNext, the selection lives only
 * in the sex field, so leaving the screen any other way keeps the stored value.
 */
package com.fentevia.funkeep.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.fragment.LogUtil;
import app.fragment.SharedPrefsUtil;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.main.App;

public class SexActivity extends BaseActivity  {

    @BindView(R.id.tvUp)
    TextView tvUp;
    @BindView(R.id.imgMan)
    ImageView imgMan;
    @BindView(R.id.imgManCheck)
    ImageView imgManCheck;
    @BindView(R.id.imgWoman)
    ImageView imgWoman;
    @BindView(R.id.imgWomanCheck)
    ImageView imgWomanCheck;
    @BindView(R.id.tvNext)
    TextView tvNext;

    //1:female,0:male
    public int sex = 0;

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

        return R.layout.activity_sex;
    }

    @Override
    public final void initView() {
        sex =  preferencesHelper.userGender;
        LogUtil.logInfo("sex==" + sex);
        // Only 0 counts as male here; any other stored value shows the female check.
        if(sex==0){
            imgManCheck.setImageResource(R.mipmap.sex_on);
            imgWomanCheck.setImageResource(R.mipmap.sex_off);
        }else{
            imgManCheck.setImageResource(R.mipmap.sex_off);
            imgWomanCheck.setImageResource(R.mipmap.sex_on);
        }
    }

    @Override
    public final void initEvent() {

    }

    @OnClick({R.id.imgMan, R.id.imgManCheck, R.id.imgWoman, R.id.imgWomanCheck, R.id.tvNext})
    public void onClick(View view) {
        // Each figure shares a case with its check image, so either one selects the same sex. Each
        // branch sets both images so that exactly one shows as on.
        switch (view.getId()){
            case R.id.imgMan:
            case R.id.imgManCheck:
                sex=0;
                imgManCheck.setImageResource(R.mipmap.sex_on);
                imgWomanCheck.setImageResource(R.mipmap.sex_off);
                break;
            case R.id.imgWoman:
            case R.id.imgWomanCheck:
                sex=1;
                imgManCheck.setImageResource(R.mipmap.sex_off);
                imgWomanCheck.setImageResource(R.mipmap.sex_on);
                break;
            case R.id.tvNext:
                // In this putInt call the key is passed last.
                preferencesHelper.userGender = sex;
                SharedPrefsUtil.putInt(App.context, preferencesHelper.userGender, "user_gender");
                startActivity(new Intent(this,YearActivity.class).putExtra("sex",sex));
                break;
        }
    }


}
