package app.ui.bribevia;

import com.fentevia.funkeep.bean.ScanLeDevice;

import device.data.BluetoothLeDevice;

import base.BaseCallback;

/**
 * Callbacks for choosing, clearing and discovering scanned devices, implemented by
 * ConnectPresenter.
 */
public interface ScanView extends BaseCallback {

    void selectDevice(ScanLeDevice device);

    void clearSelection();

    void releaseHid();

    void onDeviceFound(BluetoothLeDevice device);

}
