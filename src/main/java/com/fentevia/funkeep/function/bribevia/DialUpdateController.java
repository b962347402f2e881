/*
 * Drives the dial selection screen for a Bluetooth device. It loads a dial catalogue as JSON,
 * either from the copy cached in AppSettings when the stored firmware version matches, or from the
 * network, and builds selectable dial items for the fragment. When handleDialData is given type 2
 * and the catalogue lists bin files, it downloads them one at a time on worker threads; each
 * finished file posts to downloadHandler, which starts the next until downloadPosition reaches the
 * list size. Device transfer events and Bluetooth state changes become what-codes on mainHandler,
 * which updates the progress dialog, stores the chosen dial and disconnects. onLoadData registers
 * the connection listener and dismiss removes it, so the two calls are meant to pair.
 */
package com.fentevia.funkeep.function.bribevia;

import app.bribevia.DialogUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import app.util.DelayedTask;
import app.util.ResourceUtils;
import com.fentevia.funkeep.thread.CachedThreadProxy;
import app.util.WeatherUtils;
import app.util.log.LogHelper;

import app.bribevia.BribeViaCallback;
import app.bribevia.BribeViaContractHolder;
import app.bribevia.BribeViaDownloadTask;

import com.hein.funtest.R;
import com.fentevia.funkeep.bean.ClockdialPictureData;
import com.fentevia.funkeep.bean.ItemBribeVia;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.net.ApiRetrofit;
import com.fentevia.funkeep.view.AlertDialogText;

import app.bluetooth2.BTConnectListener;
import app.bluetooth2.BluetoothCommandManager;
import app.bluetooth2.BluetoothManager2;
import app.bluetooth2.CommandSender;
import app.bluetooth2.DeviceEventListener;
import app.data.AppSettings;
import app.fragment.SharedPrefsUtil;
import app.progress.ToastHelper;
import device.data.BluetoothLeDevice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.google.gson.Gson;

/**
 * Worker Runnables write downloadPosition, downloadBins, binDir and binFile, and the handlers read
 * them; mainHandler synchronizes on this instance while downloadHandler does not.
 */
public final class DialUpdateController implements BribeViaCallback {

    /**
     * Holds the fragment passed to the constructor; every use casts it back to BribeViaFragment to
     * reach its UI methods.
     */
    public final BribeViaContractHolder view;

    public final AppSettings settings;
    public final BluetoothManager2 bleManager;
    public final BluetoothCommandManager commandManager;

    public final Context context;

    /**
     * updateCallback.onResult cancels this task on every result.
     */
    public final DelayedTask updater;
    /**
     * Item width for the first rendering branch and the last size argument of the dial query;
     * starts at 240 and is replaced from settings.dialHeight in onLoadData.
     */
    public int dialWeight = 240;

    /**
     * Sets itself as the fragment's presenter first. The result of CommandSender.getInstance() is
     * discarded, so that call is made only for its side effect.
     */
    public DialUpdateController(final BribeViaFragment view, final Context context) {
        this.view = view;
        view.presenter = this;

        this.settings = AppSettings.getInstance();
        this.bleManager = BluetoothManager2.getInstance();
        this.commandManager = BluetoothCommandManager.getInstance();
        CommandSender.getInstance();

        this.context = context;
        this.updater = new DelayedTask();
    }

    /**
     * The WHAT_ENABLE_CURRENT_BTN case saves this value as the selected dial.
     */
    public String dialUrl;
    /**
     * Chosen lazily: app/bin under the external files dir when storage is mounted, otherwise the
     * internal files dir.
     */
    public File binDir = null;
    /**
     * Bin URLs fetched in order, indexed by downloadPosition.
     */
    public List<String> downloadBins;
    public File binFile = null;

    public void renderDialList(List<String> IMG) {
        LogHelper.log("getDialData IMG==" + new Gson().toJson(IMG));
        final AppSettings s = settings;
        final int bribeVia = s.bribeVia;
        final int type = s.dialType;
        LogHelper.log("bribeVia==" + bribeVia + ",  type++" + type);
        // bribeVia packs several bytes. For 0x01050002, total is 0x05, so five dials, and show is
        // 0x02, so the third item is selected; onLoadData reads the top byte, 0x01, as the query
        // type.
        int total = (bribeVia >> 16) & 0xff;     //取第三个字节
        LogHelper.log("total==" + total);
        int show = bribeVia & 0xff;

        LogHelper.log("showDial==" + show);

        String platform = SharedPrefsUtil.getString2(App.instance, "devices_platform", "00");
        // Dial types up to 4 on any platform other than "10" (the default is "00") build items
        // from the count in bribeVia. Otherwise every catalogue URL is listed and the selection
        // comes from the stored dial URL.
        if (type <= 4 && !platform.equals("10")) {
            // With total 5 and three images, only three items are built; a show index outside the
            // built range leaves no item selected.
            if (total > IMG.size()) {
                total = IMG.size();   //  表盘数量超出页面图片数量直接隐藏
            }
            final ArrayList<ItemBribeVia> arr = new ArrayList<>();

            for (int i = 0; i < total; i++) {
                final ItemBribeVia item = new ItemBribeVia();
                item.setSelected(i == show);
                item.setDiaurl(IMG.get(i));

                item.setDiaweith(dialWeight);
                arr.add(item);
            }
            LogHelper.log("list==" + new Gson().toJson(arr));
            ((BribeViaFragment) view).showDials(arr);
        } else {
            // This branch renders nothing unless the list is non-empty and showBribeVia is set,
            // and its item width stays at 240 rather than dialWeight.
            if (IMG != null && IMG.size() > 0) {
                if(s.showBribeVia) {
                    LogHelper.log("lail+" + IMG.size());
                    final ArrayList<ItemBribeVia> arr = new ArrayList<>();
                    for (int i = 0; i < IMG.size(); i++) {
                        final ItemBribeVia item = new ItemBribeVia();
                        String url = IMG.get(i);
                        if (url.equals(s.getBribeViaData())) {
                            item.setSelected(true);
                        } else {
                            item.setSelected(false);
                        }
                        item.setDiaurl(url);
                        item.setDiaweith(240);
                        arr.add(item);
                    }
                    LogHelper.log("list==" + new Gson().toJson(arr));
                    ((BribeViaFragment) view).showDials(arr);
                }
            }
        }
    }

    @Override
    public void onVisibleChange() {
    }

    public static final int INITIAL_TYPE = 0;

    @Override
    public void onLoadData() {
        // Must be set before the request below, which sends it as the final size argument.
        dialWeight = settings.dialHeight;
        bleManager.addConnectListener(bluetoothCallback);
        final AppSettings s = settings;
        // Top byte of bribeVia, sent as the type argument of the network query.
        int type = (s.bribeVia >> 24) & 0xff;
        String clockdialPicture = s.clockDialPicture;
        String version = s.bleFirmwareVersion;
        String cacheVersion  = s.equalsFirmwareVersion;
        LogHelper.log("clockdialPicture=="+clockdialPicture);
        // The cache is reused only when it is non-empty and the firmware version equals the
        // version it was fetched for, so any firmware change forces a refetch.
        if(!clockdialPicture.equals("")&&version.equals(cacheVersion)){
            LogHelper.log("走了 1");
            handleDialData(1,clockdialPicture);
        }else{
            LogHelper.log("走了 2");
            // Records the current version in memory and in preferences before requesting, so the
            // next load compares against it.
            settings.equalsFirmwareVersion = version;
            SharedPrefsUtil.putString(App.instance, "equals_firmwa_version", version);
            int weight=dialWeight;
            LogHelper.log("getThemePictureByNet==" + type);
            // The request runs on the IO scheduler and delivers its result to DialUpdateObserver
            // on the main thread.
            ApiRetrofit.getInstance().getApiServiceUpdate()
                    .getClockdialPicture(SharedPrefsUtil.getString2(App.instance, "devices_platform", "00"), type, 240, weight)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DialUpdateObserver(this));
        }
    }

    @Override
    public void dismiss() {
        // Undoes onLoadData: clears the update flag, drops the device command link and unregisters
        // the listener, so state changes no longer reach this controller.
        isUpdating = false;
        commandManager.disconnect();
        bleManager.removeConnectListener(bluetoothCallback);
    }

    public String clockdialPicture;
    public List<String> imgList;
    public List<String> binList;
    /**
     * A null parse result or a code other than "0" leaves every list untouched. Type 2 starts the
     * bin download chain; any other type only stores the bins and renders the images.
     */
    public void handleDialData(int type,String json){
        LogHelper.log("updates+="+json+", type+"+type);
        ClockdialPictureData data = (ClockdialPictureData) new Gson().fromJson(
                json, ClockdialPictureData.class);
        if(data!=null&&data.getCode().equals("0")){
            imgList = data.getImg();
            if(type==2){
                binList = data.getBin();
                if(binList!=null&&binList.size()>0){
                    // Posts 15111, which the WHAT_17666 case handles by sizing the progress bar to
                    // the bin count.
                    mainHandler.sendEmptyMessage(WHAT_CHECK_START_LIST);
                    // Must be assigned before the thread starts, because UpdateRunnable indexes it
                    // with downloadPosition.
                    downloadBins = binList;
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        binDir = new File(App.instance.getExternalFilesDir(null).getPath() + "/app/bin/");
                        // 创建目录
                        if (!binDir.exists()) {
                            binDir.mkdirs();
                        }
                    } else {
                        binDir = App.instance.getFilesDir();
                    }
                    LogHelper.log("update downloadBin==" + new Gson().toJson(downloadBins));
                    // Starts only the first download; downloadHandler launches each later one.
                    // downloadPosition is not reset here, so the chain begins at its current
                    // value.
                    Thread updateThread = new Thread(new UpdateRunnable());
                    updateThread.start();
                }else{
                    // 15222 is handled by the WHAT_19777 case, which only hides the loading view.
                    mainHandler.sendEmptyMessage(WHAT_INVIEW_IMG);
                }
            }else{
                downloadBins = data.getBin();
                LogHelper.log("走else img"+(imgList == null ? 0 : imgList.size()));
                if(imgList!=null&&imgList.size()>0) {
                    LogHelper.log("img !=null&& img.size()>0==" + new Gson().toJson(imgList));
                    renderDialList(imgList);
                }
            }
        }
    }

    /**
     * Cleared on result 0, start, complete, disconnect, fail handling and dismiss; onStateChanged
     * reports a failure only while it is true.
     */
    public boolean isUpdating = false;

    public final DeviceEventListener updateCallback = new DeviceEventListener() {

        @Override
        public void onResult(int status) {
            // Any result cancels the delayed task; only status 0 also clears the update flag.
            updater.cancel();
            if (status == 0) {
                isUpdating = false;
            }

            Log.d("b", "onResponseUpdateRequest: state = " + status);
        }

        @Override
        public void onStart() {
            Log.d("b", "升级成功");
            isUpdating = false;
            // Routes to the WHAT_ENABLE_CURRENT_BTN case, which saves dialUrl and closes the
            // activity.
            mainHandler.sendEmptyMessage(WHAT_ENABLE_CURRENT_BTN);
        }

        @Override
        public void onComplete() {
            Log.d("b", "升级失败");
            isUpdating = false;
            mainHandler.sendEmptyMessage(WHAT_UPDATE_FAIL);
        }

        @Override
        public void onProgress(float progress) {
            Log.d("b", "onResponseUpdateProgress: progress = " + progress);

            // Progress travels boxed as a Float in obj and the handler casts it back, so the type
            // must stay Float.
            Message message = new Message();
            message.what = WHAT_UPDATE_PROGRESS;
            message.obj = progress;
            mainHandler.sendMessage(message);
        }

        @Override
        public void onError(int type, int version, String info) {
            Log.d("b", "onReturnNewVersionInfo: updateType = " + type);
            Log.d("b", "onReturnNewVersionInfo: version = " + info);
            Log.d("b", "onReturnNewVersionInfo: size = " + version);
        }
    };


    public final BTConnectListener bluetoothCallback = new BTConnectListener() {

        @Override
        public void onDeviceConnected(BluetoothDevice dev) {
        }

        @Override
        public void onDataParsed(BluetoothLeDevice dev) {
        }

        @Override
        public void onStateChanged(int state) {
            // Every state change is checked against the live connection; losing it during an
            // update dismisses progress through WHAT_UPDATE_FAIL.
            if (!WeatherUtils.isBluetoothConnected()) {
                if (isUpdating) {
                    mainHandler.sendEmptyMessage(WHAT_UPDATE_FAIL);
                }
                isUpdating = false;
            }
        }

        @Override
        public void onDataReceived(byte[] bt) {
        }
    };

    /**
     * This handler takes two code sets: 0 to 4 for the update flow and 15111/15222 for catalogue
     * loading. WHAT_INVIEW_IMG below equals WHAT_19777, and both must stay distinct from 0 to 4.
     */
    private final static int WHAT_17666 = 15111;
    private final static int WHAT_19777 = 15222;
    private final static int WHAT_UPDATE_PROGRESS = 0;
    private final static int WHAT_ENABLE_CURRENT_BTN = 1;
    private final static int WHAT_UPDATE_FAIL = 2;
    private final static int WHAT_UPDATE_SUCCEESS = 4;
    private final static int WHAT_CHECK_START = 3;
    // shows the progress for the bin list being downloaded
    private final static int WHAT_CHECK_START_LIST = WHAT_17666;

    /**
     * Bound to the main looper so it can touch views; each message is handled while holding this
     * controller's monitor.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (DialUpdateController.this) {
                switch (msg.what) {
                    case WHAT_UPDATE_PROGRESS: {
                        // A progress of 42.5 shows bar value 42 and the text "42.5 %".
                        Float progress = (Float) msg.obj;
                        String content = progress + " %";
                        LogHelper.log(" handleMessage WHAT_UPDATE_PROGRESS");
                        ((BribeViaFragment) view).showProgress(progress.intValue(),content);
                        break;
                    }
                    case WHAT_CHECK_START:
                        LogHelper.log(" handleMessage WHAT_CHECK_START");
                        ((BribeViaFragment) view).showProgress(0,"0 %");
                        ((BribeViaFragment) view).setProgressTitle(ResourceUtils.getString(R.string.contacts_importing));
                        break;
                    case WHAT_ENABLE_CURRENT_BTN: {
                        isUpdating = false;
                        commandManager.disconnect();
                        try {
                            // Pauses the main thread for 1.5 s after disconnecting, before saving
                            // the dial and finishing the activity.
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        LogHelper.log("diaurl=="+dialUrl);
                        settings.setBribeViaData(dialUrl);
                        ((BribeViaFragment) view).dismissProgress();
                        ((BribeViaFragment) view).getActivity().finish();
                        break;
                    }
                    case WHAT_19777: {
                        View v = ((BribeViaFragment) view).loadingMoredia;
                        if (v != null) {
                            v.setVisibility(View.GONE);
                        }
                        break;
                    }

                    case WHAT_UPDATE_FAIL:
                        ((BribeViaFragment) view).dismissProgress();
                        isUpdating = false;
                        commandManager.disconnect();
                        break;

                    case WHAT_UPDATE_SUCCEESS:
                        ((BribeViaFragment) view).dismissProgress();
                        commandManager.sendTransferEnd();
                        // Sends the transfer-end command, then hands teardown to the fail case,
                        // which dismisses again, clears isUpdating and disconnects.
                        mainHandler.sendEmptyMessage(WHAT_UPDATE_FAIL);
                        break;

                    case WHAT_17666: {
                        View v = ((BribeViaFragment) view).loadingMoredia;
                        if (v != null) {
                            v.setVisibility(View.GONE);
                        }
                        // binList comes from the latest type-2 catalogue. With three bins the bar
                        // maximum becomes 3, and it is set only if the dialog is already showing.
                        int total = binList.size();
                        BribeViaFragment fragment = (BribeViaFragment) view;
                        Dialog dialog = fragment.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            fragment.progressDialog.progressBar.setMax(total);
                        }
                        String moreString =ResourceUtils.getString(R.string.dial_more);
                        ((BribeViaFragment) view).setProgressTitle(moreString);
                        break;
                    }
                    default:
                        break;
                }

                super.handleMessage(msg);
            }
        }
    };

    /**
     * These codes belong to downloadHandler, a separate handler, so their overlap with codes 1 and
     * 2 of mainHandler has no effect.
     */
    private static final int DOWNLOAD_COMPLETE = 1;
    private static final int DOWNLOAD_FAIL = 2;
    public int downloadPosition = 0;
    @SuppressLint("HandlerLeak")
    public final Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_COMPLETE:
                    // Counts finished files. With three bins, the third completion makes the
                    // position 3, equal to the size, and ends the chain.
                    ++downloadPosition;
                    LogHelper.log("handleMessage  DOWNLOAD_COMPLETE+=" + downloadPosition);
                    if (downloadPosition == downloadBins.size()) {
                        LogHelper.log("position+=" + downloadPosition + "  size ==" + downloadBins.size());
                        if(imgList!=null&&imgList.size()>0) {
                            LogHelper.log("  img !=null&& img.size()>0==" + new Gson().toJson(imgList));
                            renderDialList(imgList);
                        }
                        LogHelper.log("存setClockdialPicture++"+clockdialPicture);
                        // Caches the catalogue JSON held in clockdialPicture, so onLoadData can
                        // skip the network next time if the firmware is unchanged.
                        String picture = clockdialPicture;
                        settings.clockDialPicture = picture;
                        SharedPrefsUtil.putString(App.instance, "ClockdialPicture", picture);
                        ((BribeViaFragment) view).dismissProgress();
                    } else {
                        LogHelper.log("更新程序==");
                        // Starts the next file using the already incremented downloadPosition and
                        // re-renders the images meanwhile.
                        new Thread(new UpdateRunnable()).start();
                        if(imgList!=null&&imgList.size()>0) {
                            LogHelper.log("  img !=null&& img.size()>0==" + new Gson().toJson(imgList));
                            renderDialList(imgList);
                        }
                    }

                    break;
                case DOWNLOAD_FAIL:
                    // A failure stops the chain, and downloadPosition stays at the failed index.
                    ToastHelper.showToast(((BribeViaFragment) view).activity, ResourceUtils.getString(R.string.update_download_fail));
                    ((BribeViaFragment) view).dismissProgress();
                    break;
            }

            super.handleMessage(msg);
        }
    };

    public final class UpdateRunnable implements Runnable {
        /**
         * Obtained when the Runnable is constructed and sent at most once from run.
         */
        public final Message message = downloadHandler.obtainMessage();

        @Override
        public void run() {

            final Message msg = message;
            // This local copy is used only in the log; the file name and the URL read the shared
            // field directly.
            final  int position = downloadPosition;
            final  Handler h = downloadHandler;
            LogHelper.log(" updateRunnable position+=" + position);
            // Files are named by index, such as 0.bin and 1.bin, in binDir; downloadFile
            // overwrites an existing file.
            binFile = new File(binDir.getPath(), downloadPosition + ".bin");
            try {
                if (!binDir.exists()) {
                    binDir.mkdirs();
                }
                if (!binFile.exists()) {
                    binFile.createNewFile();
                }
                String apkUrl = downloadBins.get(downloadPosition);
                long downloadSize = downloadFile(binFile, apkUrl);
                Log.e("TAGeeee", "downloadSize-->" + downloadSize);
                // A zero-byte download sends neither message, so the chain stops without a
                // completion or a failure report.
                if (downloadSize > 0) {
                    msg.what = DOWNLOAD_COMPLETE;
                    msg.obj = downloadPosition;
                    h.sendMessage(msg);
                }
            } catch (Exception e) {
                Log.e("TAG", "e--" + e);
                msg.what = DOWNLOAD_FAIL;
                msg.obj = downloadPosition;
                h.sendMessage(msg);
            }
        }
    }

    @Override
    public void onMoreItemChosen(int position, ItemBribeVia picture) {
        DialogUtils dialogCallback = new DialogUtils();

        final int battery = settings.bleDeviceBattery;
        LogHelper.log("电量" + battery);
        if (battery <= 30) {
            AlertDialogText dialog = new AlertDialogText(context);
            dialog.title = ResourceUtils.getString(R.string.prompt);
            dialog.message = ResourceUtils.getString(R.string.upgrade_low_power);
            String ok = ResourceUtils.getString(R.string.ok);
            // Only one button label is given, so the dialog offers no second action.
            dialog.setButtons(ok, "", dialogCallback);
            dialog.show();
            return;
        }
        // Uses the same directory rule as handleDialData, so single downloads and list downloads
        // share index-named files.
        if (binDir == null) {
            binDir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    ? new File(App.instance.getExternalFilesDir(null).getPath() + "/app/bin/")
                    : App.instance.getFilesDir();
            binDir.mkdirs();
        }
        File path = new File(binDir.getPath(), position + ".bin");
        CachedThreadProxy.getInstance().executeTask(new BribeViaDownloadTask(this, position, path, picture));
    }

    private static final int WHAT_INVIEW_IMG = 15222;

    /**
     * Streams apkUrl into saveFile, replacing its contents, and returns the number of bytes
     * written. It throws on a 404 or any I/O error, and callers treat 0 as no result.
     */
    public final long downloadFile(File saveFile, String apkUrl) throws Exception {
        long totalSize;
        FileOutputStream fos = null;
        InputStream is = null;
        HttpURLConnection con = null;
        Log.e("TAGeeee", "downloadUpdateFile");

        try {
            // A three-minute limit applies both to connecting and to each read.
            final int TIMEOUT = 180 * 1000;

            URL url = new URL(apkUrl);
            con = (HttpURLConnection) url.openConnection();
            con.setConnectTimeout(TIMEOUT);
            con.setReadTimeout(TIMEOUT);
            con.getContentLength();

            int responseCode = con.getResponseCode();
            // Only 404 is checked here; for other error statuses, HttpURLConnection.getInputStream
            // itself throws an IOException.
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                ToastHelper.showToast(((BribeViaFragment) view).activity, "Failed to download!");
                throw new Exception("Failed to download!");
            }

            is = con.getInputStream();
            fos = new FileOutputStream(saveFile, false);
            byte[] buffer = new byte[4096];
            totalSize = 0;
            int len;
            // Reads 4 KB at a time until end of stream; a 10,000-byte body takes three reads of
            // 4096, 4096 and 1808 bytes.
            while ((len = is.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
                totalSize += len;
            }
        } finally {
            // Runs on success and on failure alike; an exception from a close here would replace
            // the original exception.
            if (con != null) {
                con.disconnect();
            }
            if (is != null) {
                is.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
        Log.e("TAGeeee", "totalSize-->" + totalSize);
        return totalSize;
    }
}
