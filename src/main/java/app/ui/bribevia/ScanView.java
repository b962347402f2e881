/*
 * Actions a scanning presenter handles: choosing or clearing a device, releasing HID, and
 * receiving found devices.
 */
package app.ui.bribevia;

import com.fentevia.funkeep.bean.ScanLeDevice;

import device.data.BluetoothLeDevice;

import com.fentevia.funkeep.inteface.IPresenter;

public interface ScanView extends IPresenter {

    void selectDevice(ScanLeDevice device);

    void clearSelection();

    void releaseHid();

    void onDeviceFound(BluetoothLeDevice device);

}
