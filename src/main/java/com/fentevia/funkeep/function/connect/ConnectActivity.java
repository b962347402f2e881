/*
 * Hosts the device-connection screen: it builds a ConntctFragment once, hands it to a
 * ConnectPresenter, and on every resume checks three things in turn: BLE support, an enabled
 * Bluetooth adapter, and location being on. A missing feature or adapter closes the screen. When
 * Bluetooth is off, the system enable request is sent with code 2, and its answer in
 * onActivityResult either starts the fragment's scan or closes the screen. When location is off, a
 * prompt that cannot be cancelled is shown.
 */
package com.fentevia.funkeep.function.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;

import app.progress.ToastHelper;
import app.ui.bribevia.ConnectPresenter;
import app.ui.bribevia.LocationSettingsClickListener;

import app.fragment.FragmentUtil;

/**
 * 连接界面
 *
 */

public class ConnectActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView titleName;
    @BindString(R.string.ble_not_supported)
    String bleNotSupported;

    /**
     * Set once in initView. onActivityResult calls startScan on it, and that only works after the
     * fragment's own initView has created its list.
     */
    public ConntctFragment fragment;

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_connect;
    }

    @Override
    public final void init(Bundle savedInstanceState) {

    }

    @Override
    public final void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(R.string.connect_title);
    }

    @Override
    public final void initView() {
        // The null check keeps a repeated initView from adding a second fragment to the same
        // container.
        if (fragment == null) {
            ConntctFragment connectFragment = new ConntctFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "");
            connectFragment.setArguments(bundle);
            fragment = connectFragment;
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_connect);
        }
        // A new presenter is built on every initView call, even when the fragment already existed.
        new ConnectPresenter(fragment);
    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final void getPermission() {

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 matches the enable-Bluetooth request sent from onResume; any other request code
        // is ignored here.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {//开启蓝牙成功
                fragment.startScan();
            } else {
                finish();
            }
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Check if the device supports Bluetooth Low Energy.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ToastHelper.showToast(this, bleNotSupported);

            // Returning here keeps the adapter and location checks from running while the screen
            // is already closing.
            finish();
            return;
        }

        // Ensures Bluetooth is available on the device and it is enabled. If not,
        // displays a dialog requesting user permission to enable Bluetooth.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The user's answer is delivered to onActivityResult with this same code 2.
            startActivityForResult(enableBtIntent, 2);
        } else {
            // Starts at 0, so a missing setting is handled the same way as location switched off
            // and leads to the prompt below.
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            // Any non-zero mode counts as location on. In that case both the service adapter and
            // the default adapter must exist before getPermission is called.
            if (locationMode != 0) {
                BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
                BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
                if (mBluetoothAdapter == null) {
                    finish();
                    return;
                }
                if (BluetoothAdapter.getDefaultAdapter() == null) {
                    finish();
                    return;
                }
                getPermission();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The prompt cannot be cancelled, so it can be left only through the OK button and
                // its listener.
                builder.setCancelable(false);
                builder.setTitle(R.string.enable_start_prompt_title);
                builder.setMessage(R.string.enable_start_prompt_content);
                builder.setPositiveButton(R.string.ok, new LocationSettingsClickListener(0, this));
                builder.create().show();
            }

        }
    }

}
