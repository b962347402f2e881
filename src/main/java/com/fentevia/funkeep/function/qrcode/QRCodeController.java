package com.fentevia.funkeep.function.qrcode;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.bluetooth2.BTConnectListener;
import app.bluetooth2.BluetoothCommandManager;
import app.bluetooth2.BluetoothManager2;
import app.bluetooth2.CommandSender;
import app.bluetooth2.DeviceEventListener;
import app.data.AppSettings;
import app.util.DelayedTask;
import app.util.ResourceUtils;
import app.util.WeatherUtils;

import com.hein.funtest.R;

import device.data.BluetoothLeDevice;

/**
 * Sends a payment code picture to the watch for QRCodeActivity over the BluetoothManager2 link
 * (the same file transfer as DialUpdateController). QRCodePresenter does the same job over the
 * older com.fentevia.library.sdk link. BackgroundTask (type 0) starts the transfer; the timeout
 * (CallbackHandler kind 3) posts WHAT_CHECK_OUTPACE.
 */
public final class QRCodeController {

    /** 传递进度 */
    public static final int WHAT_UPDATE_PROGRESS = 0;
    /** 传递完成 */
    public static final int WHAT_UPDATE_COMPLETED = 1;
    /** 传递失败 */
    public static final int WHAT_UPDATE_ERROR = 2;
    /** 开始传送图片 */
    public static final int WHAT_CHECK_START = 3;
    /** 一分钟内未收到传送结果 */
    public static final int WHAT_CHECK_OUTPACE = 4;

    public final QRCodeActivity activity;
    public final AppSettings appSettings;
    public final CommandSender commandSender;
    public final BluetoothCommandManager commandManager;
    public final BluetoothManager2 bleManager;
    public final DelayedTask timeoutTimer;

    /**
     * Side of the square picture sent to the watch. BackgroundTask sets it to two thirds of the
     * smaller dial side once the dial size is known; any other value than 240 makes
     * QRCodeActivity round the picked picture's corners.
     */
    public int imageSize = 240;
    /** Picture picked for the current slot (the rounded copy if one was made). */
    public String imagePath;
    /** Set while a transfer runs. */
    public boolean transferring = false;

    public final Handler handler;

    public QRCodeController(QRCodeActivity activity) {
        this.activity = activity;
        this.appSettings = AppSettings.getInstance();
        this.commandSender = CommandSender.getInstance();
        this.commandManager = BluetoothCommandManager.getInstance();
        this.bleManager = BluetoothManager2.getInstance();
        this.timeoutTimer = new DelayedTask();
        // Bound to the main looper: the transfer callbacks and the timer post here, and only
        // this handler touches the activity's progress dialog.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                QRCodeActivity view = QRCodeController.this.activity;
                // Index 1 is the Alipay slot, any other index the WeChat slot.
                String codeType = ResourceUtils.getString(appSettings.sharedCodeIndex == 1
                        ? R.string.code_alipay : R.string.code_wx);
                String text = ResourceUtils.getString(R.string.code_sync) + codeType
                        + ResourceUtils.getString(R.string.code_collection) + " ";
                switch (msg.what) {
                    case WHAT_UPDATE_PROGRESS: {
                        float progress = (float) msg.obj;
                        view.progressDialog.showProgress((int) progress, text + progress + "%");
                        break;
                    }
                    case WHAT_UPDATE_COMPLETED:
                        endTransfer();
                        // The finished dialog stays up for 1.5 s, then the screen closes.
                        postDelayed(view::hideProgressAndRefresh, 1500L);
                        break;
                    case WHAT_UPDATE_ERROR:
                        view.progressDialog.dismiss();
                        endTransfer();
                        break;
                    case WHAT_CHECK_START:
                        view.progressDialog.showProgress(0, text + "0%");
                        break;
                    case WHAT_CHECK_OUTPACE:
                        // No answer within a minute: stop the transfer and report it failed.
                        view.progressDialog.dismiss();
                        commandManager.sendTransferEnd();
                        sendEmptyMessage(WHAT_UPDATE_ERROR);
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    /** Transfer results from BluetoothCommandManager (onStart = done, onComplete = failed). */
    public final DeviceEventListener callback = new DeviceEventListener() {
        @Override
        public void onStart() {
            Log.d("QRCodeController", "传送成功");
            transferring = false;
            handler.sendEmptyMessage(WHAT_UPDATE_COMPLETED);
        }

        @Override
        public void onError(int deviceType, int type, String version) {
            Log.d("QRCodeController", "onError: " + deviceType + ", " + type + ", " + version);
        }

        @Override
        public void onProgress(float progress) {
            Message msg = new Message();
            msg.what = WHAT_UPDATE_PROGRESS;
            msg.obj = progress;
            handler.sendMessage(msg);
        }

        @Override
        public void onResult(int state) {
            // Any answer from the watch cancels the one-minute timeout; 0 ends the transfer.
            timeoutTimer.cancel();
            if (state == 0) {
                transferring = false;
            }
        }

        @Override
        public void onComplete() {
            Log.d("QRCodeController", "传送失败");
            transferring = false;
            handler.sendEmptyMessage(WHAT_UPDATE_ERROR);
        }
    };

    /** A connection lost during a transfer counts as a failed transfer. */
    public final BTConnectListener connectListener = new BTConnectListener() {
        @Override
        public void onDeviceConnected(BluetoothDevice device) {
        }

        @Override
        public void onDataReceived(byte[] receiveValue) {
        }

        @Override
        public void onDataParsed(BluetoothLeDevice bluetoothLeDevice) {
        }

        @Override
        public void onStateChanged(int connectState) {
            if (!WeatherUtils.isBluetoothConnected()) {
                if (transferring) {
                    handler.sendEmptyMessage(WHAT_UPDATE_ERROR);
                }
                transferring = false;
            }
        }
    };

    public void onLoadData() {
        bleManager.addConnectListener(connectListener);
    }

    public void endTransfer() {
        transferring = false;
        commandManager.disconnect();
    }
}
