/*
 * Scans for BLE devices, lists them, and connects to the one the user taps, closing the host
 * activity once the connection succeeds. initView builds the list and starts a scan. initEvent
 * registers bleCallback with the shared BluetoothManager2 and stateListener in ListenerRegistry,
 * and onDestroyView undoes both and stops the scan. Scan results reach the presenter through
 * bleCallback, while stateListener drives the connecting dialog. The connected flag, set by the
 * first parsed device, decides whether showEmptyTask reveals the empty-list view.
 */
package com.fentevia.funkeep.function.connect;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import app.util.ResourceUtils;

import com.control.recycler.BluetoothDeviceDecoration;
import com.hein.funtest.R;
import com.fentevia.funkeep.adapter.ConnectDeviceAdapter;
import com.fentevia.funkeep.base.BaseFragment;
import com.fentevia.funkeep.bean.ScanLeDevice;

import com.fentevia.library.utils.TypeConversion;

import app.util.log.LogHelper;

import app.ui.bribevia.ScanPresenter;
import app.ui.bribevia.ScanView;

import app.bluetooth2.BluetoothManager2;
import app.bluetooth2.BTConnectListener;
import app.callback.ListenerRegistry;
import app.progress.ProgressDialog;
import device.data.BluetoothLeDevice;
import app.device.background.ConnectTaskRunnable;
import com.fentevia.funkeep.inteface.IBleConnectListener;
import com.control.recycler.OnItemSelectListener;

import java.util.ArrayList;

/**
 * 连接fragemtn
 */

public class ConntctFragment extends BaseFragment implements ScanPresenter {

    public static final int DEFAULT_CODE = 0;

    @BindView(R.id.rv_connect_device)
    RecyclerView rvDevice;
    @BindView(R.id.ll_connect_not_device)
    LinearLayout llNotView;
    @BindString(R.string.connecting)
    String connecting;

    public BluetoothManager2 bleManager;
    public ConnectDeviceAdapter deviceAdapter;
    /**
     * startScan clears this same instance and hands it back to the adapter before refreshing, so
     * the adapter and the fragment share one list.
     */
    public ArrayList<ScanLeDevice> devices;
    public ProgressDialog loadingDialog = null;

    public final Handler handler = new Handler();
    public ScanView presenter;

    public boolean finishing = false;
    /**
     * Becomes true at the first parsed device and is not reset in this class. Once it is true,
     * showEmptyTask leaves the empty view hidden.
     */
    public boolean connected = false;
    /**
     * Recorded on tap so that onDeviceConnected can tell whether the link that came up belongs to
     * the device the user chose.
     */
    public ScanLeDevice selectedDevice;

    @Override
    public final int getContentViewResId() {
        return R.layout.fragment_conntct;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
        bleManager = BluetoothManager2.getInstance();
    }

    @Override
    public void initView(View view) {
        rvDevice.setLayoutManager(new LinearLayoutManager(activity));
        devices = new ArrayList<ScanLeDevice>();
        deviceAdapter = new ConnectDeviceAdapter(activity, devices);
        rvDevice.setAdapter(deviceAdapter);
        rvDevice.addItemDecoration(new BluetoothDeviceDecoration(ResourceUtils.getColor(R.color.colorDivider)));
        deviceAdapter.setOnItemSelectListener(new ItemClickListener());
        loadingDialog = new ProgressDialog();
        startScan();
    }

    @Override
    public final void initEvent() {
        bleManager.addConnectListener(bleCallback);
        ListenerRegistry registry = ListenerRegistry.getInstance();
        IBleConnectListener listener = stateListener;
        if (listener != null) {
            ArrayList<IBleConnectListener> listeners = registry.listeners;
            // The contains check keeps repeated initEvent calls from registering the same listener
            // twice.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        presenter.onLoadData();
    }

    public final BTConnectListener bleCallback = new BTConnectListener() {


        @Override
        public final void onStateChanged(int status) {
            // Only status 3 calls presenter.clearSelection; every other status is ignored.
            if (status == 3) {
                presenter.clearSelection();
            }
        }

        @Override
        public final void onDataParsed(BluetoothLeDevice device) {
            presenter.onDeviceFound(device);
            // Only the first parsed device hides the empty view and sets connected.
            if (!connected) {
                llNotView.setVisibility(View.GONE);
                connected = true;
            }
        }

        @Override
        public final void onDataReceived(byte[] value) {
            String hex = TypeConversion.getHexString(value);
            Log.e("ConntctFragment", "onCommand_d2a--bytes--" + hex);

        }

        @Override
        public final void onDeviceConnected(BluetoothDevice device) {
            LogHelper.log("onConnectDevice==" + device.toString());
            // A connection to any address other than the tapped device's, or any connection while
            // nothing is tapped, is dropped at once.
            if (null != selectedDevice && selectedDevice.getDeviceAddress().equals(device.getAddress())) {
                presenter.selectDevice(selectedDevice);
            } else {
                bleManager.disconnect();
            }
        }
    };

    public final IBleConnectListener stateListener = new IBleConnectListener() {
        @Override
        public final void deviceConnecthing(boolean is) {
            String message = ResourceUtils.getString(R.string.connecting);
            Color.parseColor("#b2000000");
            loadingDialog.show(activity, message);
        }

        @Override
        public final void connectFail() {
            Dialog dialog = loadingDialog.dialog;
            // The dialog is dismissed only when it exists and is showing, so a failure reported
            // without an earlier connecting call does nothing.
            if (dialog != null && dialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public final void connectSuccess() {
            finishing = true;
            Dialog dialog = loadingDialog.dialog;
            if (dialog != null && dialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Needs the fragment to still be attached, because getActivity() returns null once it
            // is detached.
            getActivity().finish();
        }
    };

    /**
     * Starts the scan, empties the list, and arms two timers: scanTimeoutTask after 50000 ms (50
     * s) and showEmptyTask after 2000 ms (2 s). initView must have run first, because devices and
     * deviceAdapter are created there.
     */
    public final void startScan() {
        bleManager.scanDevice(true);
        devices.clear();
        deviceAdapter.setData(devices);
        deviceAdapter.notifyDataSetChanged();
        handler.postDelayed(scanTimeoutTask, 50000L);
        handler.postDelayed(showEmptyTask, 2000L);
    }


    /**
     * removeCallbacks drops every pending post of a task, so timers armed by several startScan
     * calls are all cancelled before scanning is switched off.
     */
    public final void stopScan() {
        handler.removeCallbacks(scanTimeoutTask);
        handler.removeCallbacks(showEmptyTask);
        bleManager.scanDevice(false);
    }

    /**
     * Posted by startScan to run 50 s later, and cancelled by stopScan. It is built with code 2
     * and this fragment.
     */
    public final ConnectTaskRunnable scanTimeoutTask = new ConnectTaskRunnable(2, this);

    public final Runnable showEmptyTask = new Runnable() {
        @Override
        public final void run() {
            if (!connected) {
                llNotView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stopping the scan first cancels pending timers that would otherwise touch llNotView
        // after the view is gone.
        stopScan();
        ArrayList<IBleConnectListener> listeners = ListenerRegistry.getInstance().listeners;
        if (listeners != null) {
            // Both listeners are removed here because the shared registry and manager hold them
            // and would keep calling into this fragment.
            listeners.remove(stateListener);
        }
        bleManager.removeConnectListener(bleCallback);
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenter.onVisibleChange();
    }

    public final class ItemClickListener extends OnItemSelectListener {

        @Override
        public final void onItemClick(int position) {
            // Locks on the class object, so taps are handled one at a time across all instances.
            // The scan is stopped before the connection starts.
            synchronized (ConntctFragment.class) {
                stopScan();
                ScanLeDevice device = (ScanLeDevice) deviceAdapter.getItem(position);
                selectedDevice = device;
                // The outcome returns through bleCallback.onDeviceConnected, which compares the
                // address against selectedDevice.
                bleManager.connect(device.getDeviceAddress());
            }
        }
    }

    @Override
    public final void setPresenter(ScanView event) {
        throw null;
    }
}
