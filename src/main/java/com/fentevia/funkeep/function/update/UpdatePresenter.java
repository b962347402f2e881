/*
 * Drives a wearable's firmware or UI-image update screen: it asks an update server whether a newer
 * image exists, downloads it into a cache directory when needed, and streams the file to the
 * device over Bluetooth. Worker threads and Bluetooth callbacks never touch views themselves; they
 * post numbered messages to a main-looper Handler that updates the progress bar, dialogs and
 * toasts on the fragment. A shared downloading flag is true from the moment a file is sent until
 * the device reports an outcome, and a dropped connection while it is true is reported as a
 * failure. onLoadData must run before any check or update, because it sets cacheDir, reads the
 * version and registers the Bluetooth listeners that detachView later removes.
 */
package com.fentevia.funkeep.function.update;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.bluetooth2.BTConnectListener;
import app.bluetooth2.BluetoothCommandManager;
import app.bluetooth2.BluetoothManager2;
import app.bluetooth2.DeviceEventListener;
import app.ui.contacts.ContactsListener;
import app.data.AppSettings;
import device.data.BluetoothLeDevice;
import devmode.UpdateView;
import com.fentevia.funkeep.thread.CachedThreadProxy;
import app.util.log.LogHelper;
import app.fragment.FileUtil;
import app.fragment.SharedPrefsUtil;
import app.progress.ToastHelper;
import app.util.DelayedTask;
import app.util.ResourceUtils;
import app.util.WeatherUtils;

import com.hein.funtest.R;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.net.ApiRetrofit;
import com.fentevia.funkeep.net.api.ApiServiceUpdate;
import com.fentevia.funkeep.net.bean.UpdateInfoEntity;
import com.fentevia.funkeep.net.bean.UpdateRequestEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;


import okhttp3.ResponseBody;

import com.google.gson.JsonSyntaxException;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import com.google.gson.Gson;

/**
 * Every access to the view casts it to UpdateFragment, so the presenter works only with that
 * fragment type.
 */
public final class UpdatePresenter implements UpdateContract.Presenter {
    public final UpdateView view;
    public final BluetoothCommandManager bleClient;
    /**
     * Set through setUpdateParameter; when true, onLoadData starts a server check by itself.
     */
    public boolean autoCheck = false;
    public boolean prodMode = true;
    /**
     * Filled in onLoadData from the firmware or UI version in AppSettings, depending on
     * updateType.
     */
    public String version = "";
    /**
     * Always ends with "/" so that plain string concatenation such as cacheDir +
     * "bracelet_ota.bin" gives a valid path; it stays null until onLoadData runs.
     */
    public String cacheDir;
    public final AppSettings appConfig;
    /**
     * 0 selects the OTA firmware image ("bracelet_ota.bin", server type "OTA"); any other value
     * selects the UI image ("bracelet_ui.bin", type "UI").
     */
    public int updateType = 0;
    /**
     * Set true by sendFirmware and cleared by a success, failure or zero reply from the device, by
     * detachView, or by a connection loss during a transfer.
     */
    public boolean downloading = false;
    /**
     * Holds the 120-second reply timeout started in sendFirmware; onResult cancels it once the
     * device answers.
     */
    public final DelayedTask timeoutScheduler;
    /**
     * Main-thread handler that turns message codes from worker threads and Bluetooth callbacks
     * into UI changes; codes 0 to 8 are handled and any other code is ignored.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Locks on the presenter so UI updates do not interleave with other synchronized code
            // on this object.
            synchronized (UpdatePresenter.this) {
                // Once the activity is finishing, every message is dropped, including code 7, so
                // no transfer-end command is sent; the early return also skips
                // super.handleMessage.
                if (((UpdateFragment) UpdatePresenter.this.view).activity.isFinishing()) {
                    return;
                }

                switch (msg.what) {
                    case 0: {
                        // Code 0 carries the boxed float from onProgress; for progress 42.5 the
                        // bar is set to 42.5 and the label reads "42.5 %".
                        float progress = (Float) msg.obj;
                        UpdateFragment fragment = (UpdateFragment) UpdatePresenter.this.view;
                        // 0 is View.VISIBLE, so the bar appears with the first progress update.
                        fragment.progressBar.setVisibility(0);
                        fragment.progressBar.setProgress(progress);
                        String text = progress + " %";
                        fragment.tvProgress.setText(text);
                        break;
                    }
                    case 1:
                        ((UpdateFragment) UpdatePresenter.this.view).showUpdateSuccessDialog();
                        break;
                    case 2:
                        ((UpdateFragment) UpdatePresenter.this.view).showUpdateFailDialog();
                        break;
                    case 3: {
                        String msg3 = ResourceUtils.getString(R.string.update_downloading);
                        UpdateFragment fragment = (UpdateFragment) UpdatePresenter.this.view;
                        if (!fragment.activity.isFinishing()) {
                            fragment.viewHelper.show(fragment.activity, msg3);
                        }
                        Log.i("a", "handleMessage: WHAT_DOWNLOAD_FILE");
                        break;
                    }
                    case 4: {
                        UpdateFragment fragment = (UpdateFragment) UpdatePresenter.this.view;
                        if (!fragment.activity.isFinishing()) {
                            fragment.viewHelper.dismiss();
                        }
                        Log.i("a", "handleMessage: WHAT_DOWNLOAD_COMPLETE");
                        break;
                    }
                    case 5: {
                        UpdateFragment fragment = (UpdateFragment) UpdatePresenter.this.view;
                        if (!fragment.activity.isFinishing()) {
                            fragment.viewHelper.dismiss();
                        }
                        String msg5 = ResourceUtils.getString(R.string.update_download_fail);
                        ToastHelper.showToast(((UpdateFragment) UpdatePresenter.this.view).activity, msg5);
                        Log.i("a", "handleMessage: WHAT_DOWNLOAD_ERROR");
                        break;
                    }
                    case 6: {
                        String msg6 = ResourceUtils.getString(R.string.update_tip);
                        UpdateFragment fragment = (UpdateFragment) UpdatePresenter.this.view;
                        if (!fragment.activity.isFinishing()) {
                            fragment.viewHelper.show(fragment.activity, msg6);
                        }
                        Log.i("a", "handleMessage: WHAT_CHECK_START");
                        break;
                    }
                    // Code 7 tells the device the transfer has ended and then re-posts code 2, so
                    // the failure dialog follows on a later pass of the handler.
                    case 7:
                        UpdatePresenter.this.bleClient.sendTransferEnd();
                        UpdatePresenter.this.handler.sendEmptyMessage(2);
                        Log.i("a", "handleMessage: WHAT_CHECK_OUTPACE");
                        break;
                    // Code 8 closes the tip dialog opened by code 6 once the device has answered
                    // the update request.
                    case 8: {
                        UpdateFragment fragment = (UpdateFragment) UpdatePresenter.this.view;
                        if (!fragment.activity.isFinishing()) {
                            fragment.viewHelper.dismiss();
                        }
                        Log.i("a", "handleMessage: WHAT_CHECK_COMPLETE");
                        break;
                    }
                    default:
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Holds the last server reply; startUpdateFirmware reads the download address from it when no
     * cached file exists, so a successful check must come first in that case.
     */
    public UpdateInfoEntity updateInfo;
    /**
     * Receives the update-check response on the main thread (see the observeOn in
     * startUpdateCheck), which is why onNext may open dialogs and toasts directly.
     */
    public final Observer checkCallback = new Observer() {
        public Disposable disposable;

        @Override
        public final void onSubscribe(Disposable d) {
            this.disposable = d;
        }

        @Override
        public final void onNext(Object o) {
            ResponseBody response = (ResponseBody) o;
            try {
                // ResponseBody.string() reads the entire body and may throw IOException, which is
                // logged below like a JSON parse failure without showing anything to the user.
                String update = response.string();
                Gson parser = new Gson();
                UpdatePresenter.this.updateInfo = (UpdateInfoEntity) parser.fromJson(update, UpdateInfoEntity.class);

                String code = UpdatePresenter.this.updateInfo.getCode();

                // "CD000001" opens the confirm dialog; "CD001008", "CD001009" and "CD000003" all
                // show the same latest-version toast; any other code only reaches the log line
                // below.
                if ("CD000001".equals(code)) {
                    ((UpdateFragment) UpdatePresenter.this.view).showUpdateConfirmDialog();
                } else if (!"CD001008".equals(code) && !"CD001009".equals(code)) {
                    if ("CD000003".equals(code)) {
                        String msg = ResourceUtils.getString(R.string.update_latest_version);
                        ToastHelper.showToast(((UpdateFragment) UpdatePresenter.this.view).activity, msg);
                    }
                } else {
                    String msg2 = ResourceUtils.getString(R.string.update_latest_version);
                    ToastHelper.showToast(((UpdateFragment) UpdatePresenter.this.view).activity, msg2);
                }

                Log.d("a", "onNext: update : " + update);
            } catch (IOException ioException) {
                LogHelper.log("IOException==" + ioException);
                ioException.printStackTrace();
            } catch (JsonSyntaxException syntaxException) {
                LogHelper.log("JsonSyntaxException==" + syntaxException);
                syntaxException.printStackTrace();
            }
        }

        @Override
        public final void onError(Throwable e) {
            LogHelper.log("Throwable==" + e.toString());
            // Both terminal callbacks dispose the stored subscription, each only if it is still
            // live.
            if (this.disposable != null && !this.disposable.isDisposed()) {
                this.disposable.dispose();
            }
        }

        @Override
        public final void onComplete() {
            if (this.disposable != null && !this.disposable.isDisposed()) {
                this.disposable.dispose();
            }
        }
    };
    /**
     * Device-side update events from BluetoothCommandManager; each handler records state and hands
     * any UI work to the handler by message code.
     */
    public final DeviceEventListener upgradeCallback = new DeviceEventListener() {
        @Override
        public final void onStart() {
            Log.d("a", "升级成功");
            // onStart is treated as the success outcome: it clears the flag, shows the success
            // dialog (code 1) and empties the cache so the next check asks the server again.
            UpdatePresenter.this.downloading = false;
            UpdatePresenter.this.handler.sendEmptyMessage(1);
            FileUtil.clearDir(UpdatePresenter.this.cacheDir);
        }

        @Override
        public final void onProgress(float progress) {
            // Each progress value is boxed into a new Message as code 0; the handler unboxes it as
            // a Float.
            Log.d("a", "onResponseUpdateProgress: progress = " + progress);
            Message msg = new Message();
            msg.what = 0;
            msg.obj = progress;
            UpdatePresenter.this.handler.sendMessage(msg);
        }

        @Override
        public final void onComplete() {
            Log.d("a", "升级失败");
            // onComplete is treated as the failure outcome and shows the failure dialog (code 2).
            UpdatePresenter.this.downloading = false;
            UpdatePresenter.this.handler.sendEmptyMessage(2);
        }

        @Override
        public final void onResult(int replyResp) {
            // Cancelling first stops the 120-second timeout from firing after the device has
            // answered.
            UpdatePresenter.this.timeoutScheduler.cancel();
            UpdatePresenter.this.handler.sendEmptyMessage(8);
            // Only a reply of 0 clears the flag; any other reply leaves it true, so a later
            // connection loss still counts as a failed update.
            if (replyResp == 0) {
                UpdatePresenter.this.downloading = false;
            }

            Log.d("a", "onResponseUpdateRequest: state = " + replyResp);
        }

        @Override
        public final void onError(int deviceType, int type, String version) {
            Log.d("a", "onReturnNewVersionInfo: updateType = " + deviceType);
            Log.d("a", "onReturnNewVersionInfo: version = " + version);
            Log.d("a", "onReturnNewVersionInfo: size = " + type);
        }
    };
    /**
     * Only the state change matters here; the other callbacks are empty overrides.
     */
    public final BTConnectListener bleCallback = new BTConnectListener() {
        @Override
        public final void onDataParsed(BluetoothLeDevice bleDevice) {
        }

        @Override
        public final void onDeviceConnected(BluetoothDevice device) {
        }

        @Override
        public final void onStateChanged(int state) {
            // Losing the connection during an update counts as a failed update
            if (!WeatherUtils.isBluetoothConnected() && UpdatePresenter.this.downloading) {
                UpdatePresenter.this.handler.sendEmptyMessage(2);
                UpdatePresenter.this.downloading = false;
            }
        }

        @Override
        public final void onDataReceived(byte[] data) {
        }
    };

    /**
     * Links both ways: the fragment's presenter field is set here, so creating the presenter is
     * enough to wire it to its fragment.
     */
    public UpdatePresenter(UpdateFragment fragment) {
        this.view = fragment;
        fragment.presenter = this;
        this.appConfig = AppSettings.getInstance();
        this.bleClient = BluetoothCommandManager.getInstance();
        this.timeoutScheduler = new DelayedTask();
    }

    @Override
    public boolean isProdMode() {
        return this.prodMode;
    }

    @Override
    public void setProdMode(boolean newMode) {
        this.prodMode = newMode;
        this.appConfig.prodMode = newMode;
        SharedPrefsUtil.putBoolean(App.instance, "prod_mode", newMode);
    }

    @Override
    public void setUpdateParameter(int updateType, boolean startUpdate) {
        this.updateType = updateType;
        this.autoCheck = startUpdate;
    }

    @Override
    public int getUpgradeType() {
        return this.updateType;
    }

    /**
     * Uses the cached image if it exists; otherwise downloads it from the address in updateInfo on
     * a pooled thread and then sends it, posting codes 3, 4 or 5 to show download state.
     */
    @Override
    public void startUpdateFirmware() {
        String midName;
        if (this.updateType == 0) {
            midName = "bracelet_ota.bin";
        } else {
            midName = "bracelet_ui.bin";
        }

        if (FileUtil.fileExists(this.cacheDir + midName)) {
            final String name = midName;
            CachedThreadProxy.getInstance().executeTask(new Runnable() {
                @Override
                public void run() {
                    // sendFirmware reads the whole file and talks to Bluetooth, so it runs on the
                    // pooled thread, not the main thread.
                    UpdatePresenter.sendFirmware(UpdatePresenter.this, new File(UpdatePresenter.this.cacheDir, name));
                }
            });
        } else {
            final String url = this.updateInfo.getBody().getDownload_address();
            final String name = midName;
            CachedThreadProxy.getInstance().executeTask(new Runnable() {
                @Override
                public void run() {
                    UpdatePresenter.this.handler.sendEmptyMessage(3);
                    OutputStream outputStream = null;
                    InputStream inputStream = null;
                    HttpURLConnection connection = null;
                    File file = null;
                    try {
                        // Plain GET with 6-second connect and read timeouts; a response other than
                        // 200 creates no file and ends in the download-error message below.
                        connection = (HttpURLConnection) new URL(url).openConnection();
                        connection.setRequestMethod("GET");
                        connection.setConnectTimeout(6000);
                        connection.setReadTimeout(6000);
                        Log.w("c", "downloadFile: Code = " + connection.getResponseCode());
                        if (connection.getResponseCode() == 200) {
                            inputStream = connection.getInputStream();
                            file = FileUtil.createFile(UpdatePresenter.this.cacheDir, name);
                            outputStream = new FileOutputStream(file);
                            // Copies the body in 1 KB chunks; read returns -1 at end of stream,
                            // which ends the loop.
                            byte[] buffer = new byte[1024];
                            int read;
                            while ((read = inputStream.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, read);
                            }
                            outputStream.flush();
                            inputStream.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A partial file is deleted on any exception, so the existence check below
                        // reports the download as failed.
                        if (file != null) {
                            file.delete();
                        }
                    } finally {
                        // Runs on success and failure alike; closing an already closed input
                        // stream again is harmless for Java streams.
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (outputStream != null) {
                                outputStream.close();
                            }
                            System.out.println("success");
                        } catch (IOException e) {
                            System.out.println("fail");
                            e.printStackTrace();
                        }
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }

                    // Success is judged only by the file now existing in the cache; an empty file
                    // would still pass.
                    boolean downloadState = FileUtil.fileExists(UpdatePresenter.this.cacheDir + name);
                    if (downloadState) {
                        // If the activity is finishing, nothing is posted and the firmware is not
                        // sent, even though the file stays cached for the next attempt.
                        if (!((UpdateFragment) UpdatePresenter.this.view).activity.isFinishing()) {
                            UpdatePresenter.this.handler.sendEmptyMessage(4);
                            UpdatePresenter.sendFirmware(UpdatePresenter.this, new File(UpdatePresenter.this.cacheDir, name));
                        }
                    } else {
                        UpdatePresenter.this.handler.sendEmptyMessage(5);
                    }
                }
            });
        }
    }

    @Override
    public void detachView() {
        // Clearing the flag first keeps the disconnect below from being reported as a failed
        // update by bleCallback.
        this.downloading = false;
        this.bleClient.disconnect();
        // Removes the listener added in onLoadData, so onLoadData and detachView must be called in
        // pairs.
        BluetoothManager2.getInstance().removeConnectListener(this.bleCallback);
    }

    @Override
    public void onVisibleChange() {
    }

    /**
     * A cached image skips the server and goes straight to the confirm dialog; otherwise it posts
     * an update request for this device model, image type and version.
     */
    @Override
    public void startUpdateCheck() {
        String midVersion;
        String command;
        if (this.updateType == 0) {
            // The server expects only the last three parts of a four-part firmware version
            String[] split = this.version.split("\\.");
            if (split.length == 4) {
                midVersion = split[1] + "." + split[2] + "." + split[3];
            } else {
                midVersion = "";
            }

            command = "bracelet_ota.bin";
        } else {
            midVersion = this.version;
            command = "bracelet_ui.bin";
        }

        // The model sent to the server is the device's serial number as stored in AppSettings,
        // converted to a string.
        int modelId = this.appConfig.bleSerialNumber;
        if (FileUtil.fileExists(this.cacheDir + command)) {
            Log.e("a", "startUpdateCheck: 文件存在");
            ((UpdateFragment) this.view).showUpdateConfirmDialog();
        } else {
            Log.e("a", "startUpdateCheck: 文件不存在");
            ApiServiceUpdate api = ApiRetrofit.getInstance().getApiServiceUpdate();
            final String query = this.updateType == 0 ? "OTA" : "UI";
            // Chooses the server environment from the production flag: "prod" when set, "dev"
            // otherwise.
            String i = this.prodMode ? "prod" : "dev";
            UpdateRequestEntity data = new UpdateRequestEntity();
            data.setModel(String.valueOf(modelId));
            data.setType(query);
            data.setVersion(midVersion);
            // The request runs on the IO scheduler and the reply is delivered on the main thread
            // to checkCallback.
            api.getUpdateInfo(i, data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this.checkCallback);
        }
    }

    /**
     * Prepares the screen: sets the cache path, registers Bluetooth listeners, picks the version
     * for the current updateType and shows version and device address; setUpdateParameter must be
     * called before it for updateType and autoCheck to apply.
     */
    @Override
    public void onLoadData() {
        this.cacheDir = FileUtil.getUpdateDir(App.instance).getPath() + "/";
        BluetoothManager2.getInstance().addConnectListener(this.bleCallback);
        // Registers upgradeCallback so update progress and results from the device reach this
        // presenter.
        this.bleClient.connect(this.upgradeCallback);
        if (this.updateType == 0) {
            this.version = this.appConfig.bleFirmwareVersion;
        } else {
            this.version = this.appConfig.bleUiVersion;
        }

        this.prodMode = this.appConfig.prodMode;
        String address = this.appConfig.deviceAddress;
        String version = this.version;
        UpdateFragment fragment = (UpdateFragment) this.view;
        fragment.tvVersion.setText(version);
        fragment.tvAddress.setText(address);
        if (this.autoCheck) {
            this.startUpdateCheck();
        }
    }

    /**
     * Called from pooled worker threads by both branches of startUpdateFirmware, so it only posts
     * to the handler and never touches views directly.
     */
    public static void sendFirmware(UpdatePresenter presenter, File firmwareFile) {
        byte[] data = FileUtil.readBytes(firmwareFile);
        new WeakReference<>(data);
        // The whole image is handed to the command manager in one byte array read fully into
        // memory.
        presenter.bleClient.onDataReceived(data);
        // Set after handing over the data, so a connection loss from this point on is reported by
        // bleCallback as a failed update.
        presenter.downloading = true;
        // Give the device 120 seconds to answer the update request
        ContactsListener call = new ContactsListener(3, presenter);
        presenter.timeoutScheduler.schedule(120000L, call);
        // Code 6 shows the update tip dialog, which stays until onResult posts code 8 or the
        // activity finishes.
        presenter.handler.sendEmptyMessage(6);
    }
}
