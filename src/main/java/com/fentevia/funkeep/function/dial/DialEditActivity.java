/*
 * Hosts the dial edit screen and turns a tap on the toolbar menu into a save. initView reads the
 * dial index from the launching intent, adds one DialEditFragment into the stencil container and
 * builds a DialEditPresenter for it. onViewClick later reads that presenter's picked image path
 * and dial settings. With a connected device and enough battery, an empty path sends the dial
 * settings through the presenter's bleCommander. A non-empty path hands the save to a background
 * DialSaveRunnable, and a null path does nothing.
 */
package com.fentevia.funkeep.function.dial;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ResourceUtils;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.view.AlertDialogText;

import app.device.background.DialSaveRunnable;
import com.fentevia.funkeep.thread.CachedThreadProxy;
import app.fragment.FragmentUtil;
import app.fragment.SharedPrefsUtil;
import app.util.log.LogHelper;
import app.data.AppSettings;
import device.data.CustomTheme;
import app.progress.ToastHelper;


public class DialEditActivity extends BaseActivity {

    /**
     * Used when the launching intent has no dialIndex extra.
     */
    public static final int defaultDialIndex = 0;
    public DialEditPresenter presenter;
    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_theme_menu)
    TextView toolbarMenu;

    public DialEditFragment editFragment;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_stencil;
    }

    @Override
    public void getPermission() {

    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbarTitle.setText(R.string.dial_edit);
        // Shows the menu TextView that works as this screen's save button; its taps reach
        // onViewClick.
        toolbarMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // dialIndex selects the bit that onViewClick clears in dialEditState. Only bits 0 to 15 of
        // that mask are sent to the device.
        int dialIndex = intent.getIntExtra("dialIndex", defaultDialIndex);
        if (editFragment == null) {
            DialEditFragment fragment = new DialEditFragment();
            Bundle args = new Bundle();
            args.putString("param1", "");
            fragment.setArguments(args);
            editFragment = fragment;
            FragmentUtil.addFragment(getSupportFragmentManager(), editFragment, R.id.fragment_activity_stencil);
        }
        // The presenter is rebuilt on every call, even when the fragment already existed.
        presenter = new DialEditPresenter(editFragment, dialIndex);
    }

    @Override
    public void initEvent() {


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 返回健点击事件
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick({R.id.toolbar_theme_menu})
    public void onViewClick(View view) {
        // 判断设备是否连接 (connection state 2 means connected)
        boolean deviceConnected = (App.instance.mainService.serviceState == 2);
        if (deviceConnected) {
            long bleDeviceBattery = AppSettings.getInstance().bleDeviceBattery;
            // At or below 0x1e the save is refused. A dialog explains the low power, and the
            // method returns without sending anything or closing the screen.
            if (bleDeviceBattery <= 0x1e) {

                final AlertDialogText dialogText = new AlertDialogText(this);
                dialogText.title = ResourceUtils.getString(R.string.prompt);
                dialogText.message = ResourceUtils.getString(R.string.upgrade_low_power);
                dialogText.setButtons(ResourceUtils.getString(R.string.ok), "",
                        ok -> { });
                dialogText.show();

                return;
            }

            // 如果上传照片开始上传，否则，则执行保存逻辑
            DialEditPresenter editPresenter = presenter;
            String imagePath = editPresenter.iconPath;
            boolean isOK = true;
            // A null path means there is nothing to save. isOK goes false, so no toast is shown
            // and the screen stays open.
            if (imagePath == null) {
                LogHelper.log(" null == pathName");
                isOK = false;
            } else if (TextUtils.isEmpty(imagePath)) {
                LogHelper.log(" saveDial else");
                AppSettings settings = editPresenter.deviceConfig;
                int currentDial = settings.dialSupportEdit;
                // Clears this dial's bit in the edit state. For example, dialEditState 0b0111 with
                // dialIndex 1 gives 0b0101, which is 5.
                int customMask = settings.dialEditState & ~(1 << editPresenter.dialIndex);
                CustomTheme theme = new CustomTheme();
                theme.width = editPresenter.dialWidth;
                theme.height = editPresenter.dialHeight;
                theme.supportCustom = currentDial;
                theme.customState = customMask;
                // Each value is sent as a little-endian 16-bit number
                byte[] payload = new byte[8];
                // Only the low 16 bits of each int are sent. For example, width 240 gives the
                // bytes 0xF0, 0x00, and 300 gives 0x2C, 0x01.
                payload[0] = (byte) (theme.width & 0xff);
                payload[1] = (byte) (theme.width >> 8 & 0xff);
                payload[2] = (byte) (theme.height & 0xff);
                payload[3] = (byte) (theme.height >> 8 & 0xff);
                payload[4] = (byte) (theme.supportCustom & 0xff);
                payload[5] = (byte) (theme.supportCustom >> 8 & 0xff);
                payload[6] = (byte) (theme.customState & 0xff);
                payload[7] = (byte) (theme.customState >> 8 & 0xff);
                editPresenter.bleCommander.sendCommand((byte) 26, payload);
                // Marks the dial as edited both in memory and in shared preferences, under the key
                // "isedit".
                settings.isEdit = true;
                SharedPrefsUtil.putBoolean(App.instance, "isedit", true);
            } else {
                // The image save runs off the UI thread. isOK stays false, so this handler neither
                // shows a toast nor finishes.
                CachedThreadProxy.getInstance().executeTask(new DialSaveRunnable(2, editPresenter));
                isOK = false;
            }
            if (isOK) {
                LogHelper.log("进入 saveDial");
                ToastHelper.showToast(DialEditActivity.this, ResourceUtils.getString(R.string.save_ok));
                finish();
            }
        } else {
            LogHelper.log("进入 else ");
            // Without a connection the screen closes after the toast, and the edit is dropped.
            ToastHelper.showToast(this, ResourceUtils.getString(R.string.device_not_connect));
            finish();
        }
    }
}
