/*
 * Lets the user pick an image for a watch dial and reports the progress and outcome of sending it
 * to the device. onLoadData copies the dial size from AppSettings and registers for connection
 * changes, and showText then rounds the image's corners for non-square dials and saves a JPEG
 * copy. UpdateCallback and BluetoothCallback only post numbered messages to SendHandler.
 * SendHandler updates the fragment's progress dialog on the main thread, and on success persists
 * the chosen dial index and edit flags for DialPresenter to read back.
 */
package com.fentevia.funkeep.function.dial;

import app.bribevia.DialogUtils;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.util.DelayedTask;
import app.util.ResourceUtils;
import app.util.WeatherUtils;

import com.hein.funtest.R;
import com.fentevia.funkeep.main.App;

import app.bluetooth2.BTConnectListener;
import app.bluetooth2.BluetoothCommandManager;
import app.bluetooth2.BluetoothManager2;
import app.bluetooth2.CommandSender;
import app.bluetooth2.DeviceEventListener;

import device.data.BluetoothLeDevice;

import app.data.AppSettings;

import dial.view.DialView;
import dial.view.DialViewPresenter;

import app.fragment.SharedPrefsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The fragment field is typed as DialViewPresenter but is always a DialEditFragment, so the many
 * casts below rely on the constructor's argument type.
 */
public final class DialEditPresenter implements DialView {
    public static final int INITIAL_STATE = 0;
    public final int dialIndex;
    public final BluetoothCommandManager updateManager;
    public final CommandSender bleCommander;
    public final Handler sendHandler = new SendHandler();
    public final UpdateCallback updateCallback = new UpdateCallback();
    public final BluetoothCallback bluetoothCallback = new BluetoothCallback();
    public final AppSettings deviceConfig;
    public final BluetoothManager2 bleHelper;
    public final DialViewPresenter fragment;
    public final DelayedTask dialPicker;
    /**
     * Defaults stay in effect until onLoadData runs; with the default 240×240 the dial counts as
     * square and showText skips rounding.
     */
    public int dialWidth = 240;
    public int dialHeight = 240;
    public String iconPath = null;
    /**
     * Cleared by every success, failure or disconnect path; BluetoothCallback posts a failure only
     * while it is true.
     */
    public boolean updating = false;

    public DialEditPresenter(DialEditFragment dialEditFragment, int index) {
        fragment = dialEditFragment;
        // Links the fragment back to this presenter so the fragment can call showText, onReset and
        // the other callbacks.
        dialEditFragment.presenter = this;
        deviceConfig = AppSettings.getInstance();
        dialIndex = index;
        bleHelper = BluetoothManager2.getInstance();
        updateManager = BluetoothCommandManager.getInstance();
        bleCommander = CommandSender.getInstance();
        dialPicker = new DelayedTask();
    }

    @Override
    public void onVisibleChange() {
    }

    @Override
    public void onLoadData() {
        // Must run before showText, which chooses whether to round corners by comparing these two
        // values.
        dialWidth = deviceConfig.dialWidth;
        dialHeight = deviceConfig.dialHeight;
        bleHelper.addConnectListener(bluetoothCallback);
    }

    @Override
    public void showText(String textIconPath) {
        // For a square dial the original file path is kept as is; the non-square branch below
        // replaces it with the saved copy's path.
        iconPath = textIconPath;
        Bitmap bitmap = BitmapFactory.decodeFile(textIconPath);
        String path = "";
        if (dialWidth != dialHeight) {
            // Non-square dial: round the corners and save a copy as JPEG
            Bitmap output = null;
            // A failed decode leaves bitmap null, so getWidth throws here and the catch sets
            // bitmap to null. An out-of-memory Error is caught the same way, and both cases show
            // an empty image.
            try {
                output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);

                final Paint paint = new Paint();
                paint.setAntiAlias(true);
                final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                final RectF rectF = new RectF(rect);

                // Corner radius in pixels, used for both axes regardless of image size, so a small
                // image looks more rounded than a large one.
                final float roundPx = 30;

                canvas.drawARGB(0, 0, 0, 0);
                canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

                // SRC_IN keeps only the photo pixels that fall inside the rounded rectangle drawn
                // just before, which leaves the corners transparent.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap, rect, rect, paint);
                bitmap = output;
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            } catch (Error e) {
                e.printStackTrace();
                bitmap = null;
            }
            Context mContext = App.context;
            // The file name is the current time to the second, for example "yyyyMMddHHmmss.jpg"
            // with digits filled in.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            String filename = dateFormat.format(new Date()) + ".jpg";
            String filefolder = mContext.getFilesDir() + "/images/";

            File dirFile = new File(filefolder);
            boolean doSuccess = true;
            if (!dirFile.exists()) {
                doSuccess = dirFile.mkdirs();
            }
            // If the folder cannot be created, or there is no bitmap to save, path stays "" and
            // iconPath ends up "".
            if (doSuccess && bitmap != null) {
                File file = new File(filefolder, filename);
                String fileName = file.getPath();
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                path = fileName;
            }
            iconPath = path;

        }
        // Runs for both square and non-square dials, so the preview always shows the same bitmap
        // whose path was stored in iconPath.
        DialEditFragment dialEditFragment = ((DialEditFragment) fragment);
        dialEditFragment.imgIcon.setImageBitmap(bitmap);
        dialEditFragment.tvRest.setBackgroundResource(R.drawable.ovulation_setting);
        dialEditFragment.tvRest.setTextColor(ResourceUtils.getColor(R.color.colorWhite));
    }

    @Override
    public void onReset() {
        // An empty path means no custom image is chosen.
        iconPath = "";
    }

    private final class BluetoothCallback implements BTConnectListener {
        @Override
        public void onStateChanged(int connectState) {
            // Checks the global link state instead of connectState. A disconnect during a transfer
            // becomes a failure message (what = 2) so the dialog closes.
            if (!WeatherUtils.isBluetoothConnected()) {
                if (updating) {
                    sendHandler.sendEmptyMessage(2);
                }
                updating = false;
            }
        }

        @Override
        public void onDataParsed(BluetoothLeDevice bluetoothDevice) {

        }

        @Override
        public void onDeviceConnected(BluetoothDevice bluetoothDevice) {

        }

        @Override
        public void onDataReceived(byte[] value) {

        }
    }

    /** 自定义表盘相关 */
    private final class SendHandler extends Handler {
        SendHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // Locks the presenter so these state changes do not overlap other code synchronized on
            // the same object.
            synchronized (DialEditPresenter.this) {
                switch (msg.what) {

                    case 0:
                        // The Float boxed by onProgress. For example, 42.5 shows the text "…
                        // 42.5%" while the bar gets 42, because the int cast truncates.
                        float progress = (float) msg.obj;

                        String text = ResourceUtils.getString(R.string.dial_sending) + " " + progress + "%";
                        ((DialEditFragment) fragment).progressDialog.showProgress((int) progress, text);

                        break;
                    case 1:
                        // 更新成功
                        deviceConfig.isEdit = true;
                        // The flag and editDialCount are read by DialPresenter.buildDialList,
                        // which clears the flag and preselects that index in the dial list.
                        SharedPrefsUtil.putBoolean(App.context, "isedit", true);

                        AppSettings.getInstance().dialIndex = dialIndex;

                        SharedPrefsUtil.putInt(App.context, AppSettings.getInstance().dialIndex, "dial_index");

                        AppSettings.getInstance().editDialCount = dialIndex;
                        SharedPrefsUtil.putInt(App.context, AppSettings.getInstance().editDialCount, "edit_dial_count");

                        updating = false;
                        updateManager.disconnect();

                        try {
                            // Runs on the main looper, so the UI waits 1.5 s after disconnecting
                            // before the screen closes.
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        ((DialEditFragment) fragment).dismissProgressAndFinish();
                        ((DialEditFragment) fragment).getActivity().finish();

                        break;
                    case 2:
                        // update failed!
                        ((DialEditFragment) fragment).dismissProgressAndFinish();

                        updating = false;
                        updateManager.disconnect();

                        break;
                    case 3:
                        // 正在更新中
                        String text1 = ResourceUtils.getString(R.string.dial_sending) + " " + "0%";

                        ((DialEditFragment) fragment).progressDialog.showProgress(0, text1);
                        break;

                    case 4:
                        // 发送结束
                        ((DialEditFragment) fragment).dismissProgressAndFinish();
                        // After the end-of-transfer command, message 2 is posted, which dismisses
                        // the dialog again, clears updating and disconnects.
                        updateManager.sendTransferEnd();
                        sendHandler.sendEmptyMessage(2);

                        break;
                }
            }
            super.handleMessage(msg);
        }
    }

    private final class UpdateCallback implements DeviceEventListener {
        @Override
        public void onError(int msgCode, int result, String desc) {
            Log.d("a", "onReturnNewVersionInfo: updateType = " + msgCode);
            Log.d("a", "onReturnNewVersionInfo: version = " + desc);
            Log.d("a", "onReturnNewVersionInfo: size = " + result);
        }

        @Override
        public void onResult(int errorCode) {
            // Any result cancels the pending delayed task; only errorCode 0 also clears the
            // updating flag.
            dialPicker.cancel();
            if (errorCode == 0) {
                // 通知手环更新成功!
                updating = false;
            }

            DialogUtils.logDebug("onResponseUpdateRequest: state = ", errorCode, "a");
        }

        /**
         * This callback routes to the failure message (2), while onStart routes to the success
         * message (1).
         */
        @Override
        public void onComplete() {
            Log.d("a", "升级失败");
            updating = false;

            sendHandler.sendEmptyMessage(2);

        }

        @Override
        public void onStart() {
            Log.d("a", "升级成功");
            updating = false;

            sendHandler.sendEmptyMessage(1);
        }

        @Override
        public void onProgress(float code) {

            Log.d("a", "onResponseUpdateProgress: progress = " + code);
            // Progress values come in on the listener's thread and are passed as a boxed Float in
            // message 0, so the dialog is only touched on the main thread.
            final Message message = new Message();
            message.what = 0;
            message.obj = code;
            sendHandler.sendMessage(message);
        }
    }
}
