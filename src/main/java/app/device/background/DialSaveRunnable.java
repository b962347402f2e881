/*
 * Runs one dial job by taskType: 0 and 1 request config 29 or 0 with an empty payload through the
 * bind manager's sender, and any other value treats target as the dial editor and pushes its icon
 * to the device. The push needs a nonzero dial width and height. It opens the update manager with
 * the editor's callback, feeds it the converted image, marks the editor as updating, schedules a
 * 60-second picker callback and signals the editor's handler with message 3.
 */
package app.device.background;

import app.bluetooth2.BluetoothCommandManager;
import app.util.log.LogHelper;
import com.fentevia.library.sdk.DialTool;
import com.fentevia.funkeep.countrypick.PickActivityCallback;
import com.fentevia.funkeep.function.dial.DialEditPresenter;

public final class DialSaveRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public DialSaveRunnable(int task, Object target) {
        this.taskType = task;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: { // 0x1d
                DeviceBindManager device = (DeviceBindManager) this.target;
                device.sender.sendRequestConfig((byte) 29, new byte[0]);
            }
            break;

            case 1: { // 0x00
                DeviceBindManager device = (DeviceBindManager) this.target;
                device.sender.sendRequestConfig((byte) 0, new byte[0]);
            }
            break;

            default: {
                DialEditPresenter dialEdit = (DialEditPresenter) this.target;
                int sendMessage = DialEditPresenter.INITIAL_STATE;
                LogHelper.log(" saveDial else if");
                // A zero width or height skips the whole upload, leaving updating unchanged and
                // scheduling no timeout.
                if (dialEdit.dialHeight != 0 && dialEdit.dialWidth != 0) {
                    int initState = dialEdit.dialIndex;
                    LogHelper.log(" saveDial else if !=0=" + initState + "==" + dialEdit.dialWidth);
                    BluetoothCommandManager dialManager = dialEdit.updateManager;
                    dialManager.connect(dialEdit.updateCallback);
                    byte dialType = (byte) 5;
                    byte[] data = DialTool.fileToBytes(dialEdit.iconPath, dialEdit.dialWidth, dialEdit.dialHeight, initState, dialType);
                    dialManager.onDataReceived(data);
                    dialEdit.updating = true;
                    PickActivityCallback callback = new PickActivityCallback(dialEdit);
                    dialEdit.dialPicker.schedule(60000L, callback);
                    dialEdit.sendHandler.sendEmptyMessage(3);
                }
            }
            break;
        }
    }
}
