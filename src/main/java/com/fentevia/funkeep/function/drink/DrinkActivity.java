package com.fentevia.funkeep.function.drink;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.bluetooth2.CommandSender;
import app.callback.ByteListenerRegistry;
import app.fragment.FragmentUtil;
import app.fragment.SharedPrefsUtil;
import app.progress.ToastHelper;
import app.remind.DrinkRemindPresenter;
import app.util.ResourceUtils;
import app.util.WeatherUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.hein.funtest.R;
import com.fentevia.data.bean.Remind;
import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.main.App;

/**
 * Hosts the drink reminder screen: one DrinkFragment plus DrinkRemindPresenter. Tapping the
 * toolbar menu text saves the reminds and sends the switch; the presenter closes the screen once
 * the device has taken the alarms.
 */
public class DrinkActivity extends BaseActivity {
    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_theme_menu)
    TextView toolbarMenu;

    public DrinkFragment drinkFragment;

    public DrinkRemindPresenter presenter;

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
        if (drinkFragment == null) {
            DrinkFragment fragment = new DrinkFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "");
            fragment.setArguments(bundle);
            drinkFragment = fragment;
            // The presenter is created before the fragment's view, whose initEvent calls it.
            presenter = new DrinkRemindPresenter(drinkFragment);
            FragmentUtil.addFragment(getSupportFragmentManager(), drinkFragment, R.id.fragment_activity_stencil);
        }
    }

    @Override
    public void getPermission() {

    }

    @OnClick({R.id.toolbar_theme_menu})
    public void onViewClick(View view) {
        if (!WeatherUtils.isBluetoothConnected()) {
            ToastHelper.showToast(DrinkActivity.this, ResourceUtils.getString(R.string.device_not_connect));
            finish();
            return;
        }
        if (presenter.reminds == null) {
            return;
        }
        boolean enable = presenter.checked;
        presenter.settings.bleDrink = enable;
        SharedPrefsUtil.putBoolean(App.instance, "ble_drink", enable);
        // Every remind gets the same mask: bit 0 Monday up to bit 6 Sunday.
        int repeat = (presenter.ready ? 1 : 0) | (presenter.paused ? 2 : 0) | (presenter.busy ? 4 : 0)
                | (presenter.synced ? 8 : 0) | (presenter.visible ? 0x10 : 0) | (presenter.selected ? 0x20 : 0)
                | (presenter.dirty ? 0x40 : 0);
        for (Remind remind : presenter.reminds) {
            remind.setRepeat(repeat);
        }
        // Rows are stored before the switch is sent, so the alarms sent on the device's answer to
        // command 20 read the saved times. Its answer to command 3 closes this screen.
        presenter.dataStore.getRemindBox().put(presenter.reminds);
        CommandSender.getInstance().sendCommand((byte) 20, new byte[]{(byte) (enable ? 1 : 0)});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter registered its device listener in onLoadData; it goes with the screen.
        if (presenter != null) {
            ByteListenerRegistry.getInstance().unregister(presenter.eventListener);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
