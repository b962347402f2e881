/*
 * Hosts the alarm list screen: a themed toolbar with a back arrow and title, plus an AlarmFragment
 * added into the stencil layout's container. After the fragment exists, initView creates an
 * AlarmFragmentPresenter for it, and the toolbar's home button closes the activity.
 */
package com.fentevia.funkeep.function.alarm;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;

import app.alarm.AlarmFragmentPresenter;

import app.fragment.FragmentUtil;

public class AlarmActivity extends BaseActivity {

    public AlarmFragment fragment;

    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;

    @BindView(R.id.toolbar_theme_title)
    TextView titleName;//标题

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_stencil;
    }
    /**
     * 申请必要的权限，这里这个界面没有，屏蔽
     * Requests the necessary permissions; this screen needs none
     *
     */
    @Override
    public final void getPermission() {

    }

    @Override
    public final void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(R.string.alarm_title);
    }

    @Override
    public final void init(Bundle savedInstanceState) {

    }

    @Override
    public final void initView() {
        // Only adds a new fragment when none is held yet, so repeated initView calls do not stack
        // fragments in the container.
        if (fragment == null) {
            // Create the fragment
            fragment = new AlarmFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "");
            fragment.setArguments(bundle);
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment,R.id.fragment_activity_stencil);

        }
        // Runs on every initView call, including when the fragment already existed.
        new AlarmFragmentPresenter(fragment);
    }

    @Override
    public final void initEvent() {

    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's navigation icon reports as android.R.id.home; the activity finishes
            // here, and the event still goes on to the superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
