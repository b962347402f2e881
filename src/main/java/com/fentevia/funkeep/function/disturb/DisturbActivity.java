/*
 * Hosts the do-not-disturb screen, with a toolbar whose menu text acts as the save button and a
 * DisturbFragment placed in the stencil layout's container. initView creates the fragment once and
 * then builds a DisturbPresenter around it; the presenter links itself into the fragment. The
 * activity keeps that presenter so the menu click can read the times chosen in the fragment. On a
 * click while connected, the presenter's Remind gets those times, is stored through the remind
 * box, and is sent to the device as a five-byte command of type 5. The screen then closes.
 */
package com.fentevia.funkeep.function.disturb;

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
import com.fentevia.funkeep.base.BaseActivity;

import device.data.DisturbReturn;

public class DisturbActivity extends BaseActivity {
    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_theme_menu)
    TextView toolbarMenu;

    /**
     * Null until initView runs; once set, initView does not add a second fragment to the
     * container.
     */
    public DisturbFragment disturbFragment;

    /**
     * Must be set before onViewClick runs, because the click reads its remind and time fields.
     */
    public DisturbPresenter presenter;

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
        // Clearing the toolbar's own title leaves only toolbarTitle showing the screen name, and
        // the navigation icon's tap arrives as android.R.id.home in onOptionsItemSelected.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);

        toolbarTitle.setText(R.string.disturb_title);
        // The menu text is the save action bound to onViewClick, so it has to be visible here.
        toolbarMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        if (disturbFragment == null) {
            DisturbFragment fragment = new DisturbFragment();
            Bundle bundle = new Bundle();
            // param1 is set to an empty string, and the fragment's init reads it back.
            bundle.putString("param1", "");
            fragment.setArguments(bundle);
            disturbFragment = fragment;
            FragmentUtil.addFragment(getSupportFragmentManager(), disturbFragment, R.id.fragment_activity_stencil);
        }

        // The constructor also assigns itself to disturbFragment.presenter, which every handler in
        // the fragment dereferences.
        presenter = new DisturbPresenter(disturbFragment);
    }

    @Override
    public void getPermission() {

    }

    @OnClick({R.id.toolbar_theme_menu})
    public void onViewClick(View view) {
        // Without a connection nothing is stored or sent; a toast gives the reason, and the screen
        // still closes below.
        if (!WeatherUtils.isBluetoothConnected()) {
            ToastHelper.showToast(DisturbActivity.this, ResourceUtils.getString(R.string.device_not_connect));
        } else {
            // The pickers update only the presenter's int fields, so the times are copied into the
            // Remind here before it is stored; the enable flag is already on the Remind through
            // setEnable.
            presenter.remind.setStartHour(presenter.startHour);
            presenter.remind.setStartMinute(presenter.startMinute);
            presenter.remind.setEndHour(presenter.endHour);
            presenter.remind.setEndMinute(presenter.endMinute);

            // The Remind is saved locally before the device command is built.
            presenter.dataBoxManager.getRemindBox().put(presenter.remind);

            // returnData mirrors the saved Remind and feeds the payload: enable becomes 1 or 0,
            // and each time is masked with 0xff into one byte, so a start hour of 22 is sent as
            // byte 22.
            DisturbReturn returnData = new DisturbReturn();
            returnData.enable = presenter.remind.isEnable();
            returnData.startHour = presenter.remind.getStartHour();
            returnData.startMinute = presenter.remind.getStartMinute();
            returnData.endHour = presenter.remind.getEndHour();
            returnData.endMinute = presenter.remind.getEndMinute();

            // payload: enabled flag, start hour, start minute, end hour, end minute
            CommandSender.getInstance().sendCommand((byte) 5,
                    new byte[]{(byte) (returnData.enable ? 1 : 0), (byte) (returnData.startHour & 0xff),
                            (byte) (returnData.startMinute & 0xff), (byte) (returnData.endHour & 0xff),
                            (byte) (returnData.endMinute & 0xff)});
        }

        // Runs in both branches, so the screen closes whether or not the settings were sent.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home id comes from the toolbar's back arrow; after finishing, the event is still
        // passed on to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
