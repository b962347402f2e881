/*
 * Turns a cropped code image into a dial file and streams it to a connected band, reporting
 * progress to the view. cutPhotoResult decodes the crop, rounds its corners when the dial is not
 * square and records a path; saveDial then builds the bytes on a pooled thread and starts the SDK
 * transfer. SDK and Bluetooth callbacks post codes to a main-looper handler, which updates the
 * progress dialog and ends the transfer on completion, failure, disconnect or a one-minute
 * timeout. onLoadData and detachView register and release the connection listener, and endSendFile
 * resets the shared updating flag, the timer and the transfer.
 */
package com.fentevia.funkeep.function.qrcode;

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
import android.text.TextUtils;
import android.util.Log;

import com.fentevia.funkeep.R;
import com.fentevia.funkeep.data.PreferencesHelper;
import com.fentevia.funkeep.thread.CachedThreadProxy;
import com.fentevia.funkeep.utils.TimerTools;
import app.util.ResourceUtils;
import com.fentevia.funkeep.utils.Utils;
import app.data.AppSettings;
import com.fentevia.library.bean.BluetoothLeDevice;
import com.fentevia.library.sdk.BTBluetoothManager;
import com.fentevia.library.sdk.BTCommandManager;
import com.fentevia.library.sdk.BTConnectListener;
import com.fentevia.library.sdk.DialTool;
import com.fentevia.library.sdk.UpdateListener;
import com.fentevia.library.sdk.UpdateManager;
import com.tool.library.TLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 说明：二维码显示和传送界面的业务逻辑控制器
 */

public class QRCodePresenter implements QRCodeContract.Presenter {

    private static final String TAG = QRCodePresenter.class.getSimpleName();

    QRCodeContract.View mView;
    PreferencesHelper preferencesHelper;

    private BTBluetoothManager bluetoothManager;
    private BTCommandManager commandManager;

    /**
     * Volatile because saveDial sets it on a pooled thread while the listeners and the handler
     * clear or read it; it decides whether a lost connection is reported as a failed transfer.
     */
    private volatile boolean updating = false; // 标志当前是否正在传送
    private UpdateManager mUpdateManager;
    private TimerTools timerTools;//定时器
    /**
     * Both sizes start at 240; saveDial overwrites dialWidth from AppSettings, while dialHeight is
     * never reassigned in this class, so the two differ only after such an overwrite.
     */
    private int dialWidth = 240;
    private int dialHeight = 240;
    /**
     * Holds the path of the last crop or of its rounded copy; set by cutPhotoResult and cleared to
     * an empty string by dialRestImage.
     */
    public String pathName = null;

    /**
     * sdk升级回调
     */
    private UpdateListener updateListener;

    /**
     * 传递进度
     */
    private final int WHAT_UPDATE_PROGRESS = 0;

    /**
     * 传递完成
     */
    private final int WHAT_UPDATE_COMPLETED = 1;

    /**
     * 传递失败
     */
    private final int WHAT_UPDATE_ERROR = 2;

    /**
     * 模拟开始传送图片
     */
    private final int WHAT_CHECK_START = 3;

    /**
     * 超时未监测到传送是否完成
     */
    private final int WHAT_CHECK_OUTPACE = 4;


    private BTConnectListener iConnectListener;
    public Handler handler;

    /**
     * 构造函数
     *
     * @param mView
     */
    public QRCodePresenter(QRCodeContract.View mView) {
        // Bound to the main looper so every view call below runs on the UI thread, whichever
        // thread posted the message.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                synchronized (this) {
                    // The label in the progress text uses R.string.code_alipay when
                    // sharedCodeIndex is 1 and R.string.code_wx for any other index.
                    int currIndex = AppSettings.getInstance().sharedCodeIndex;
                    String codeType = ResourceUtils.getString(R.string.code_wx);
                    if (currIndex == 1) {
                        codeType = ResourceUtils.getString(R.string.code_alipay);
                    }
                    switch (msg.what) {
                        case WHAT_UPDATE_PROGRESS: //进度
                            // The SDK progress arrives boxed as a Float; the bar gets it truncated
                            // while the text keeps the decimal, so 42.5 gives a bar of 42 and text
                            // ending in "42.5%".
                            float tempProgress = (float) msg.obj;
                            mView.showProgressDialog((int) tempProgress,
                                    ResourceUtils.getString(R.string.code_sync)
                                            + codeType + ResourceUtils.getString(R.string.code_collection)
                                                                                               + " "
                                            + tempProgress + "%");
                            break;

                        case WHAT_UPDATE_COMPLETED: //传送完成
                            // Clears the flag, cancels the timeout and closes the transfer first,
                            // then pauses this thread for 1.5 s before the dialog is closed and
                            // the screen finished.
                            endSendFile();
                            try {
                                Thread.sleep(1500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            mView.dismissProgressDialog();
                            mView.finish();
                            break;

                        case WHAT_UPDATE_ERROR: // 传送失败
                            mView.dismissProgressDialog();
                            endSendFile();
                            break;

                        case WHAT_CHECK_START: // 传送启动
                            mView.showProgressDialog(0, ResourceUtils.getString(R.string.code_sync)
                                    + codeType + ResourceUtils.getString(R.string.code_collection)
                                                                                       + " " + "0%");
                            break;

                        // Sent by the timer from startTimerTask after 60 s, unless a reply, the
                        // end of the transfer or detachView cancelled it first.
                        case WHAT_CHECK_OUTPACE: // 该回调只会在开始同步后一分钟内未监测到传送正确与否的结果时才触发, 这时候停止传送
                            mView.dismissProgressDialog();
                            // checkOutpace stops the transfer and posts WHAT_UPDATE_ERROR, so the
                            // dialog is dismissed again and endSendFile runs when that later
                            // message is handled.
                            checkOutpace();
                            break;

                        default:
                            break;
                    }
                }
                super.handleMessage(msg);
            }
        };

        updateListener = new UpdateListener() {

            @Override
            public void onReturnNewVersionInfo(int updateType, String version, int size) {
                Log.d(TAG, "onReturnNewVersionInfo: updateType = " + updateType);
                Log.d(TAG, "onReturnNewVersionInfo: version = " + version);
                Log.d(TAG, "onReturnNewVersionInfo: size = " + size);
            }

            @Override
            public void onResponseUpdateRequest(int isAllow) {
                // Any reply from the band cancels the one-minute timeout. Any isAllow but 1 marks
                // the transfer as no longer running and reports it as failed.
                timerTools.stopTimerTask();
                if (isAllow != 1) {
                    updating = false;
                    handler.sendEmptyMessage(WHAT_UPDATE_ERROR);
                }
                Log.d(TAG, "onResponseUpdateRequest: state = " + isAllow);
            }

            @Override
            public void onResponseUpdateProgress(float progress) {
                Log.d(TAG, "onResponseUpdateProgress: progress = " + progress);
                // Each report becomes its own message, so values reach the view in arrival order
                // on the main thread.
                Message msg = new Message();
                msg.what = WHAT_UPDATE_PROGRESS;
                msg.obj = progress;
                handler.sendMessage(msg);
            }

            @Override
            public void onUpdateCompleted() {
                Log.d(TAG, "升级成功");
                // Cleared here, before the message is handled, so a disconnect arriving in between
                // is not reported as a second failure.
                updating = false;
                handler.sendEmptyMessage(WHAT_UPDATE_COMPLETED);
            }

            @Override
            public void onUpdateError() {
                Log.d(TAG, "升级失败");
                updating = false;
                handler.sendEmptyMessage(WHAT_UPDATE_ERROR);
            }

        };

        iConnectListener = new BTConnectListener() {
            @Override
            public void onConnectState(int state) {
                // Only a lost link matters here; if it happens mid-transfer the failure path
                // closes the dialog, otherwise the flag is just cleared.
                if (!Utils.isConnectBle()) {
                    if (updating) {
                        handler.sendEmptyMessage(WHAT_UPDATE_ERROR);
                    }
                    updating = false;
                }
            }

            @Override
            public void onScanDevice(BluetoothLeDevice bluetoothLeDevice) {

            }

            @Override
            public void onConnectDevice(BluetoothDevice connectedDevice) {

            }

            @Override
            public void onCommand_d2a(byte[] value) {
                // the watch's answers to the transfer (0xC1, 0xC3, 0xC5)
                mUpdateManager.responseDisposal(value);
            }
        };


        this.mView = mView;
        // Gives the view its presenter; the listeners built above are not registered with the
        // Bluetooth manager until onLoadData.
        this.mView.setPresenter(this);
        bluetoothManager = BTBluetoothManager.getInstance();
        mUpdateManager = UpdateManager.getInstance();
        commandManager = BTCommandManager.getInstance();
        preferencesHelper = PreferencesHelper.getInstance();
        timerTools = new TimerTools();
    }

    @Override
    public int getDialWidth() {
        return dialWidth;
    }

    @Override
    public int getDialHeight() {
        return dialHeight;
    }


    /**
     * 裁剪二维码图片的结果
     *
     * @param imagePath
     */
    @Override
    public void cutPhotoResult(String imagePath) {

        // The raw path is kept unless the corners are rounded, in which case it is replaced by the
        // saved copy's path, or by an empty string when rounding returned null.
        this.pathName = imagePath;
        // decodeFile yields null for an unreadable file; with a square dial that null goes
        // straight to the view, otherwise rounding returns null and pathName becomes empty.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        // Both sizes start at 240, so this branch runs only after saveDial has changed dialWidth.
        if (dialWidth != dialHeight) {
            bitmap = getRoundedCornerBitmap(bitmap);
            pathName = bitmap != null ? saveBitmap(bitmap, ResourceUtils.getContext()) : "";
            TLog.error("pathName++" + pathName);
        }
        mView.showImageDial(bitmap);
    }

    @Override
    public void dialRestImage() {
        pathName = "";
    }

    /**
     * 点击保存表盘按钮后将保存的图片发送到手环
     *
     * @param imagePath 二维码图片的路径
     * @return
     */
    @Override
    public boolean saveDial(String imagePath) {
        TLog.error("path+" + imagePath);
        // A null or empty path skips the transfer entirely; either way the method returns false.
        if (imagePath != null && !imagePath.isEmpty() && !TextUtils.isEmpty(imagePath)) {
            CachedThreadProxy.getInstance().executeTask(() -> {


                int bitmapHeight = 0;
                int bitmapWidth = 0;
                bitmapHeight = AppSettings.getInstance().dialHeight;
                bitmapWidth = AppSettings.getInstance().dialWidth;
                // Takes two thirds of the smaller AppSettings side: height 240 and width 320 give
                // 160. If only one side is positive the minimum is 0, dialWidth becomes 0 and the
                // check below ends the task; if neither is positive the previous dialWidth is
                // kept.
                if (bitmapHeight > 0 || bitmapWidth > 0) {
                    dialWidth = bitmapHeight > bitmapWidth ? bitmapWidth : bitmapHeight;
                    dialWidth = dialWidth * 2 / 3;
                }
                if (dialWidth == 0 || dialHeight == 0) {
                    return;
                }
                mUpdateManager.init(updateListener);
                int currIndex = AppSettings.getInstance().sharedCodeIndex;
                TLog.error("pathName==" + imagePath);
                TLog.error("index++" + currIndex);
                // The image is packed as a square of dialWidth on each side, tagged with the
                // shared code index.
                byte[] fileBytes = DialTool
                        .fileToBytes(imagePath, dialWidth, dialWidth, currIndex, (byte) 8);
                // The flag, the timeout and the start dialog are all set before startUpdate, so an
                // early reply from the band finds them in place.
                updating = true;
                startTimerTask();
                handler.sendEmptyMessage(WHAT_CHECK_START);
                mUpdateManager.startUpdate(fileBytes);
            });
        }
        return false;
    }//保存表盘并发送图片结束


    /**
     * 删除二维码图片
     *
     * @param index
     */
    @Override
    public void deleteCode(int index) {
        // Only sends the delete command; no reply is awaited here.
        commandManager.command_a2d_deleteCode(index);
    }


    @Override
    public void detachView() {
        // Unlike endSendFile, this also unregisters the connection listener, so later disconnects
        // are no longer seen; it pairs with the registration in onLoadData.
        updating = false;
        timerTools.stopTimerTask();
        mUpdateManager.close();
        bluetoothManager.unregisterListener(iConnectListener);
    }

    @Override
    public void onLoadData() {
        bluetoothManager.registerListener(iConnectListener);
    }

    @Override
    public void onVisibleChange() {

    }

    /**
     * Shared by the completion and failure paths; it leaves the connection listener registered for
     * a later saveDial.
     */
    private void endSendFile() {
        updating = false;
        timerTools.stopTimerTask();
        mUpdateManager.close();
    }

    /**
     * 检查升级/同步是否失败
     */
    private void checkOutpace() {
        mUpdateManager.stopUpdate();
        handler.sendEmptyMessage(WHAT_UPDATE_ERROR);
    }

    /**
     * 开启定时器, 一分钟时长, 因为无法确认开始同步/升级之后的结果, 因此需要开启定时任务, 如果在该定时任务所规定的
     * 时间内没有收到升级请求的回应就停止传送并取消进度条
     */
    private void startTimerTask() {
        // The timer task only posts a message, so the timeout handling itself runs on the main
        // thread.
        timerTools.startTimerTask(60 * 1000, () -> {
            handler.sendEmptyMessage(WHAT_CHECK_OUTPACE);
        });
    }

    /**
     * 保存Bitmap
     *
     * @param b
     */
    static String saveBitmap(Bitmap b, Context context) {
        String filePath = "";
        // Files go in an "images" folder under the app's private files dir, made when absent. If
        // it can't be made, nothing is written and an empty path is returned.
        String jpegName = context.getFilesDir() + "/images/";
        // Names files by time to the second, so two saves within one second produce the same name
        // and the later one overwrites the earlier.
        String jpegName1 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                .format(new Date()) + ".jpg";
        File dir = new File(jpegName);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return filePath;
        }
        File file = new File(jpegName, jpegName1);
        // The path is set before writing, so it is returned even when the write throws and the
        // exception is only logged.
        filePath = file.getPath();
        FileOutputStream fout = null;
        try {

            fout = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return filePath;
    }

    public Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        try {
            // Draws an opaque rounded rectangle of radius 30 px, then with SRC_IN copies the
            // source only where that shape was painted, so the four corners end up transparent.
            Bitmap output = Bitmap
                    .createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final Paint paint = new Paint();
            paint.setAntiAlias(true);
            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(rect);
            final float roundPx = 30;

            // Clears the new canvas to fully transparent so pixels outside the shape stay empty.
            canvas.drawARGB(0, 0, 0, 0);
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
            return output;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return null;
    }

}
