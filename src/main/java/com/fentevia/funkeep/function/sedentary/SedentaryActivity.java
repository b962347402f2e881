package com.fentevia.funkeep.function.sedentary;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.bluetooth2.CommandSender;
import app.fragment.FragmentUtil;
import app.progress.ToastHelper;
import app.util.ResourceUtils;
import app.util.WeatherUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.hein.funtest.R;
import com.fentevia.data.bean.Remind;
import com.fentevia.funkeep.base.BaseActivity;

/**
 * Hosts the sedentary reminder screen: one SedentaryFragment plus the presenter that drives it.
 * Tapping the toolbar menu text saves the settings and sends them to the device.
 */
public class SedentaryActivity extends BaseActivity {
    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_theme_menu)
    TextView toolbarMenu;

    public SedentaryFragment sedentaryFragment;

    public SedentaryPresenter presenter;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_stencil;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbarMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        if (sedentaryFragment == null) {
            SedentaryFragment fragment = new SedentaryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "");
            fragment.setArguments(bundle);
            sedentaryFragment = fragment;
            FragmentUtil.addFragment(getSupportFragmentManager(), sedentaryFragment, R.id.fragment_activity_stencil);
        }

        // The SedentaryPresenter constructor assigns itself to sedentaryFragment.presenter.
        presenter = new SedentaryPresenter(sedentaryFragment);
    }

    @Override
    public void getPermission() {

    }

    @OnClick({R.id.toolbar_theme_menu})
    public void onViewClick(View view) {
        if (!WeatherUtils.isBluetoothConnected()) {
            ToastHelper.showToast(SedentaryActivity.this, ResourceUtils.getString(R.string.device_not_connect));
        } else if (presenter.remind != null) {
            // The pickers and day labels only update the presenter's fields, so they are copied
            // into remind here before saving. The enable flag is already on remind.
            Remind remind = presenter.remind;
            // Repeat days are a bit mask: bit 0 is Monday up to bit 6 for Sunday.
            int repeat = (presenter.monRepeat ? 1 : 0) | (presenter.tueRepeat ? 2 : 0) | (presenter.wedRepeat ? 4 : 0)
                    | (presenter.thuRepeat ? 8 : 0) | (presenter.friRepeat ? 0x10 : 0) | (presenter.satRepeat ? 0x20 : 0)
                    | (presenter.sunRepeat ? 0x40 : 0);
            remind.setRepeat(repeat);
            remind.setInterval(presenter.interval);
            remind.setStartHour(presenter.startHour);
            remind.setStartMinute(presenter.startMinute);
            remind.setEndHour(presenter.endHour);
            remind.setEndMinute(presenter.endMinute);

            presenter.context.getRemindBox().put(remind);

            // Command 4 (the sedentary setting, matching remind type 4): enabled flag, start hour,
            // start minute, end hour, end minute, repeat mask, interval low byte, interval high
            // byte.
            int interval = remind.getInterval();
            CommandSender.getInstance().sendCommand((byte) 4,
                    new byte[]{(byte) (remind.isEnable() ? 1 : 0), (byte) (remind.getStartHour() & 0xff),
                            (byte) (remind.getStartMinute() & 0xff), (byte) (remind.getEndHour() & 0xff),
                            (byte) (remind.getEndMinute() & 0xff), (byte) (repeat & 0xff),
                            (byte) (interval & 0xff), (byte) ((interval >> 8) & 0xff)});
        }

        // As on the do-not-disturb screen, the screen closes in both branches.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
