package com.fentevia.funkeep.function.alarm;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.device.background.AlarmSyncRunnable;
import app.fragment.FragmentUtil;
import app.progress.ToastHelper;
import app.util.ResourceUtils;
import app.util.WeatherUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.hein.funtest.R;
import com.fentevia.data.bean.Remind;
import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.thread.CachedThreadProxy;

/**
 * Adds an alarm, or edits the one whose "remindId" extra it is given (AlarmFragment). Tapping the
 * toolbar menu text stores the alarm and sends all alarms to the device.
 */
public class AddAlarmActivity extends BaseActivity {
    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_theme_menu)
    TextView toolbarMenu;

    public AddAlarmFragment fragment;

    public AddAlarmPresenter presenter;

    /**
     * 0 means a new alarm.
     */
    public long remindId;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_stencil;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        remindId = getIntent().getLongExtra("remindId", 0L);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbarTitle.setText(R.string.alarm_title);
        toolbarMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        if (fragment == null) {
            AddAlarmFragment addAlarmFragment = new AddAlarmFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "");
            addAlarmFragment.setArguments(bundle);
            fragment = addAlarmFragment;
            // The AddAlarmPresenter constructor assigns itself to fragment.presenter before the
            // fragment's view calls it.
            presenter = new AddAlarmPresenter(fragment, remindId);
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }
    }

    @Override
    public void getPermission() {

    }

    @OnClick({R.id.toolbar_theme_menu})
    public void onViewClick(View view) {
        if (!WeatherUtils.isBluetoothConnected()) {
            ToastHelper.showToast(AddAlarmActivity.this, ResourceUtils.getString(R.string.device_not_connect));
        } else {
            Remind remind = presenter.remind;
            // A new alarm, or one whose record did not load, is stored as a new enabled alarm
            // (remind type 3, alarm type 0, as the alarm list queries them).
            if (remind == null) {
                remind = new Remind();
                remind.setRemindType(3);
                remind.setAlarmType(0);
                remind.setEnable(true);
                presenter.remind = remind;
            }
            // Picker values index the 24 hour and 60 minute labels, so they are the hour and
            // minute themselves.
            remind.setStartHour(fragment.pickerHour.getValue());
            remind.setStartMinute(fragment.pickerMinute.getValue());
            // bit 0 Monday up to bit 6 Sunday
            int repeat = (presenter.monday ? 1 : 0) | (presenter.tuesday ? 2 : 0) | (presenter.wednesday ? 4 : 0)
                    | (presenter.thursday ? 8 : 0) | (presenter.friday ? 0x10 : 0) | (presenter.saturday ? 0x20 : 0)
                    | (presenter.sunday ? 0x40 : 0);
            remind.setRepeat(repeat);
            presenter.boxStore.getRemindBox().put(remind);
            // Sends every stored alarm (remind type 3) to the device.
            CachedThreadProxy.getInstance().executeTask(new AlarmSyncRunnable(2, presenter));
        }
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
