/*
 * Drives a watch-dial selection screen. It loads a dial catalogue of preview image URLs and .bin
 * URLs, either from a JSON string cached in preferences or from the network, downloads each .bin
 * in turn to local storage, and builds the selectable dial list for the view. When the user picks
 * a dial, its .bin is downloaded again and streamed to the Bluetooth device through UpdateManager,
 * whose callbacks are relayed to a main-looper handler that drives the progress dialog. Shared
 * fields such as position, binList, img, update, diaurl and updating connect these steps, so
 * onLoadData must run before setDialSelected, and detachView releases the manager and the
 * Bluetooth listener.
 */
package com.fentevia.funkeep.function.bribevia;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.fentevia.funkeep.R;
import com.fentevia.funkeep.bean.ClockdialPictureData;
import com.fentevia.funkeep.bean.ItemBribeVia;
import com.fentevia.funkeep.data.PreferencesHelper;
import com.fentevia.funkeep.net.ApiRetrofit;
import com.fentevia.funkeep.net.api.ApiServiceUpdate;
import com.fentevia.funkeep.thread.CachedThreadProxy;
import com.fentevia.funkeep.utils.TimerTools;
import app.util.ResourceUtils;
import com.fentevia.funkeep.utils.Utils;
import com.fentevia.funkeep.view.AlertDialogText;
import com.fentevia.library.bean.BluetoothLeDevice;
import com.fentevia.library.sdk.BTBluetoothManager;
import com.fentevia.library.sdk.BTCommandManager;
import com.fentevia.library.sdk.BTConnectListener;
import com.fentevia.library.sdk.UpdateListener;
import com.fentevia.library.sdk.UpdateManager;
import com.fentevia.library.utils.TLog;
import com.fentevia.library.utils.FileUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringEscapeUtils;

public class BribeViaPresenter implements BribeViaContract.Presenter {

    private static final String TAG = BribeViaPresenter.class.getSimpleName();
    /**
     * Subfolder appended to the app's external files directory when external storage is mounted.
     */
    private static final String mDownloadDir = "/app/bin/";
    private static final int DOWNLOAD_COMPLETE = 1;
    private static final int DOWNLOAD_FAIL = 2;
    /**
     * 3 * 60 * 1000 = 180000 ms, used as both the connect timeout and the read timeout of each
     * .bin download.
     */
    private static final int TIME_OUT = 3 * 60 * 1000;
    private BribeViaContract.View mView;
    /**
     * Replaced in onLoadData by the stored dial height, which is sent as the height of the
     * catalogue request and set as the item size in setDialList(int, int, List).
     */
    private int dialHeight = 240;
    /**
     * 升级文件的目录
     */
    private File mUpdateDir = null;
    /**
     * 升级文件
     */
    private File mUpdateFile = null;
    private PreferencesHelper preferencesHelper;
    private BTBluetoothManager bluetoothManager;
    private UpdateManager mUpdateManager;
    private BTCommandManager commandManager;
    private static final String DIAL_FOLDER="dial/";
    private Context context;
    /**
     * URL of the dial currently being sent. It is saved as MoreDiaUrl only after the device
     * reports completion, and setDialList(List) later compares against it to mark the selected
     * dial.
     */
    private String diaurl;
    /**
     * URL list that the download chain walks and that setDialSelected indexes by position. It is
     * filled from the cached JSON in gsonCp type 1, or from bin in downloadBin for type 2.
     */
    private List<String> binList;
    private List<String> bin;
    private List<String> img;
    /**
     * Raw catalogue JSON from the network after unescaping. It is written to preferences only once
     * every .bin has downloaded, and becomes the cache read by the next onLoadData.
     */
    private String update;

    /**
     * Downloads binList[position] into "<position>.bin" in mUpdateDir and reports the outcome to
     * mUpdateHandler. The Message is obtained in the constructor, so each runnable instance
     * carries exactly one message.
     */
    private final class updateRunnable implements Runnable {
        Message message;

        public updateRunnable() {
            message = mUpdateHandler.obtainMessage();
        }

        @Override
        public void run() {
            TLog.error(" updateRunnable position+=" + position);
            // File names follow the list index, so position 2 writes "2.bin". setDialSelected
            // relies on this same naming.
            mUpdateFile = new File(mUpdateDir.getPath(), position + ".bin");
            try {
                if (!mUpdateDir.exists()) {
                    mUpdateDir.mkdirs();
                }
                if (!mUpdateFile.exists()) {
                    mUpdateFile.createNewFile();
                }
                // Runs on its own thread. mUpdateDir must already be set by downloadBin, and
                // binList must hold at least position + 1 entries.
                long downloadSize = downloadUpdateFile(binList.get(position), mUpdateFile);
                Log.e("TAGeeee", "downloadSize-->" + downloadSize);
                if (downloadSize > 0) {
                    //下载成功
                    message.what = DOWNLOAD_COMPLETE;
                    message.obj = position;
                    mUpdateHandler.sendMessage(message);
                }
            } catch (Exception e) {
                //下载失败
                Log.e("TAG", "e--" + e);
                // Any exception, including the 404 raised by downloadUpdateFile, ends the chain
                // with DOWNLOAD_FAIL carrying the failing index.
                message.what = DOWNLOAD_FAIL;
                message.obj = position;
                mUpdateHandler.sendMessage(message);
            }
        }
    }

    /**
     * Created without an explicit Looper, so it runs on the looper of the thread that constructs
     * the presenter. Each completion starts the next download from here, which keeps downloads
     * strictly sequential rather than parallel.
     */
    private Handler mUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_COMPLETE:
                    // Example: with three URLs, the third completion moves position from 2 to 3,
                    // which equals binList.size(), so the final branch runs.
                    position += 1;
                    TLog.error("handleMessage  DOWNLOAD_COMPLETE+=" + position);
                    if (position == binList.size()) {
                        TLog.error("position+=" + position + "  size ==" + binList.size());
                        if (img != null && img.size() > 0) {
                            TLog.error("  img !=null&& img.size()>0==" + new Gson().toJson(img));
                            getDialData(img);
                        }
                        TLog.error("存setClockdialPicture++" + update);
                        // Caching the JSON only after the last .bin succeeds means the next
                        // onLoadData with unchanged firmware skips the network and uses it through
                        // gsonCp type 1.
                        preferencesHelper.setClockdialPicture(update);
                        mView.dismissProgressDialog();
                    } else {
                        TLog.error("更新程序==");
                        // The next download starts before the list refreshes. The dial list is
                        // rebuilt from img after every completed file, not only after the last
                        // one.
                        new Thread(new updateRunnable()).start();
                        if (img != null && img.size() > 0) {
                            TLog.error("  img !=null&& img.size()>0==" + new Gson().toJson(img));
                            getDialData(img);
                        }
                    }

                    break;
                case DOWNLOAD_FAIL:
                    mView.showToast(ResourceUtils.getString(R.string.update_download_fail));
                    mView.dismissProgressDialog();
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * Index of the next .bin to download. It starts at 0 and advances only on DOWNLOAD_COMPLETE.
     */
    private int position = 0;

    /**
     * 更新handle
     */
    private final int WHAT_UPDATE_PROGRESS = 0;
    private final int WHAT_UPDATE_COMPLETED = 1;
    private final int WHAT_UPDATE_ERROR = 2;
    private final int WHAT_CHECK_START = 3;
    private final int WHAT_CHECK_OUTPACE = 4;
    /**
     * True from startSendFile until completion, error, timeout, a lost connection or detachView.
     * The connect listener reads it to decide whether a disconnect should be reported as a
     * transfer error.
     */
    private boolean updating = false;
    private TimerTools timerTools;
    /**
     * Bound to the main looper, so progress and result messages posted from the update and timer
     * callbacks can safely touch the view.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Locks on the presenter itself, so message handling is serialised against any other
            // code that synchronises on this instance.
            synchronized (BribeViaPresenter.this) {
                switch (msg.what) {
                    case WHAT_UPDATE_PROGRESS:
                        // obj is the boxed float posted by onResponseUpdateProgress. For example,
                        // 42.7 sets the bar to 42 and the text to "42.7 %".
                        float value = (float) msg.obj;
                        int progress = (int) value;
                        String text = value + " %";
                        TLog.error(" handleMessage WHAT_UPDATE_PROGRESS");
                        mView.showProgressDialog(progress, text);
                        break;
                    case WHAT_UPDATE_COMPLETED:
                        // The manager is closed and updating cleared before the chosen URL is
                        // persisted and the screen is finished.
                        endSendFile();
                        try {
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        TLog.error("diaurl==" + diaurl);
                        // Persisting the URL lets setDialList(List) mark this dial as selected the
                        // next time the list is built.
                        preferencesHelper.setMoreDiaUrl(diaurl);
                        mView.dismissProgressDialog();
                        mView.finshs();

                        break;
                    case WHAT_UPDATE_ERROR:
                        mView.dismissProgressDialog();
                        endSendFile();

                        break;
                    case WHAT_CHECK_START:
                        TLog.error(" handleMessage WHAT_CHECK_START");
                        mView.showProgressDialog(0, "0 %");
                        mView.setProgressTitle(ResourceUtils.getString(R.string.contacts_importing));
                        break;
                    // Sent by the one-minute timer when the device has not answered the update
                    // request. It stops the update, and the error path then closes the manager.
                    case WHAT_CHECK_OUTPACE:
                        mView.dismissProgressDialog();
                        checkOutpace();
                        break;
                    // Sent by gsonCp when the network catalogue contains .bin URLs. The progress
                    // maximum becomes the number of files, e.g. 6 for six URLs.
                    case 15111:
                        mView.hideLoading();//取消dialog
                        mView.setProgressMax(bin.size());
                        mView.setProgressTitle(ResourceUtils.getString(R.string.dial_more));

                        break;
                    // Sent when the network catalogue has no .bin URLs, so only the loading
                    // indicator is removed.
                    case 15222:
                        mView.hideLoading();//取消dialog
                        break;

                }
            }
            super.handleMessage(msg);
        }
    };
    private UpdateListener updateListener = new UpdateListener() {
        @Override
        public void onReturnNewVersionInfo(int updateType, String version, int size) {
            Log.d(TAG, "onReturnNewVersionInfo: updateType = " + updateType);
            Log.d(TAG, "onReturnNewVersionInfo: version = " + version);
            Log.d(TAG, "onReturnNewVersionInfo: size = " + size);
        }

        @Override
        public void onResponseUpdateRequest(int state) {
            // Any answer to the update request cancels the one-minute watchdog. State 0
            // additionally clears updating.
            stopTimerTask();
            if (state == 0) {
                updating = false;
            }
            Log.d(TAG, "onResponseUpdateRequest: state = " + state);
        }

        @Override
        public void onResponseUpdateProgress(float progress) {
            Log.d(TAG, "onResponseUpdateProgress: progress = " + progress);

            // Progress is posted rather than applied directly, so view updates happen on the main
            // looper.
            Message message = new Message();
            message.what = WHAT_UPDATE_PROGRESS;
            message.obj = progress;
            handler.sendMessage(message);
        }

        @Override
        public void onUpdateCompleted() {
            Log.d(TAG, "升级成功");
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
    private BTConnectListener iConnectListener = new BTConnectListener() {
        @Override
        public void onConnectState(int state) {
            // Connection is judged through Utils.isConnectBle rather than by the state value. An
            // error is raised only while a transfer is in progress.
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
        public void onConnectDevice(BluetoothDevice bluetoothDevice) {

        }

        @Override
        public void onCommand_d2a(byte[] bytes) {

        }
    };


    /**
     * Registers itself as the view's presenter and takes the shared preference, Bluetooth, update
     * and command singletons. Bluetooth listening starts only in onLoadData.
     */
    public BribeViaPresenter(BribeViaContract.View mView, Context context) {
        this.mView = mView;
        this.mView.setPresenter(this);
        preferencesHelper = PreferencesHelper.getInstance();
        bluetoothManager = BTBluetoothManager.getInstance();
        mUpdateManager = UpdateManager.getInstance();
        commandManager = BTCommandManager.getInstance();
        this.context = context;
        timerTools = new TimerTools();
    }

    @Override
    public void onLoadData() {
        dialHeight = preferencesHelper.getDialHeight();
        bluetoothManager.registerListener(iConnectListener);

        // The stored value packs several bytes; bits 24–31 give the theme type. For example,
        // 0x03050002 gives theme type 3.
        int defaultIndex = preferencesHelper.getBribeVia();
        int themeType = (defaultIndex >> 24) & 0xFF;
        String clockdialPicture = preferencesHelper.getClockdialPicture();
        String firmwaVersion = preferencesHelper.getFirmwaVersion();
        String EqFirmwaVersion = preferencesHelper.getEqFirmwaVersion();
        TLog.error("clockdialPicture==" + clockdialPicture);
        // The cached catalogue is used only when it is non-empty and the current firmware version
        // equals the one saved at the last fetch. Otherwise the current version is saved so the
        // next load can match, and the catalogue is fetched again.
        if (!clockdialPicture.equals("") && firmwaVersion.equals(EqFirmwaVersion)) {
            TLog.error("走了 1");
            gsonCp(clockdialPicture, 1);
        } else {
            TLog.error("走了 2");
            preferencesHelper.setEqFirmwaVersion(firmwaVersion);
            // Width is fixed at 240 while height comes from preferences.
            getThemePictureByNet(themeType, 240, dialHeight);
        }

    }

    /**
     * 联网获取主题
     */
    private void getThemePictureByNet(int type, int width, int Height) {
        TLog.error("getThemePictureByNet==" + type);
        ApiServiceUpdate apiServiceUpdate = ApiRetrofit.getInstance().getApiServiceUpdate();
        preferencesHelper.isProdMode();

        // The request runs on the IO scheduler and its callbacks are delivered on the Android main
        // thread, so gsonCp and the view calls below run there.
        apiServiceUpdate.getClockdialPicture(preferencesHelper.getPlatform(), type, width, Height)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            update = responseBody.string();
                            update = StringEscapeUtils.unescapeJava(update);
                            TLog.error("走里面了++" + update);
                            gsonCp(update, 2);
                            Log.e("TAG", "update--" + update);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A read or parse failure only hides the loading indicator; nothing is
                            // cached.
                            mView.hideLoading();//取消dialog
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG", "onErrorupdate--" + e.getMessage());
                        mView.hideLoading();//取消dialog

                        // The subscription is disposed on both error and completion so this
                        // observer is released.
                        if (null != disposable && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (null != disposable && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }
                });
    }

    /**
     * type==1无网数据
     * type==2网络获取的数据
     *
     * @param update
     * @param type   数据来源类型
     */
    private void gsonCp(String update, int type) {
        // Does nothing unless the parsed code equals "0". Type 1, the cache, puts bin straight
        // into binList and shows the list at once. Type 2, the network, stores bin and starts the
        // download chain, and the list appears only as files complete.
        TLog.error("updates+=" + update + ", type+" + type);
        ClockdialPictureData cpd = new Gson().fromJson(update, ClockdialPictureData.class); //解析数据
        if (cpd != null && cpd.getCode().equals("0")) {
            this.img = cpd.getImg();
            if (type == 2) {
                this.bin = cpd.getBin();
                if (this.bin != null && this.bin.size() > 0) {
                    handler.sendEmptyMessage(15111);
                    downloadBin(bin);
                } else {
                    handler.sendEmptyMessage(15222);
                }
            } else {
                this.binList = cpd.getBin();
                TLog.error("走else img"+(img == null ? 0 : img.size()));
                if (img != null && img.size() > 0) {
                    TLog.error("img !=null&& img.size()>0==" + new Gson().toJson(img));
                    getDialData(img);
                }
            }

        }
    }

    private void downloadBin(List<String> bin) {
        // Files go to the external files directory plus /app/bin/ when the storage state is
        // "mounted", otherwise to the internal files directory.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            //在SDcard创建文件夹用于下载表盘文件
            mUpdateDir = new File(ResourceUtils.getContext().getExternalFilesDir(null).getPath() + mDownloadDir);
            if (!mUpdateDir.exists()) {
                mUpdateDir.mkdirs();
            }
        } else {
            //在内部
            mUpdateDir = ResourceUtils.getContext().getFilesDir();
        }
        this.binList = bin;
        TLog.error("update downloadBin==" + new Gson().toJson(binList));
        // The chain starts at the current position. Later files are started one at a time by
        // mUpdateHandler.
        new Thread(new updateRunnable()).start();
    }

    /**
     * @param downloadUrl 下载连接
     * @param saveFile    储存下载内容的文件
     * @return 下载的字节数
     */

    public long downloadUpdateFile(String downloadUrl, File saveFile) throws Exception {
        // Opens an HTTP connection, treats status 404 as failure by throwing, and otherwise
        // streams the body into saveFile. It returns the number of bytes written, for example 8192
        // after two full 4096-byte reads.
        long totalSize = 0;

        Log.e("TAGeeee", "downloadUpdateFile");
        HttpURLConnection httpConnection = null;
        InputStream is = null;
        FileOutputStream fos = null;

        try {
            URL url = new URL(downloadUrl);
            httpConnection = (HttpURLConnection) url.openConnection();
            httpConnection.setConnectTimeout(TIME_OUT);
            httpConnection.setReadTimeout(TIME_OUT);
            httpConnection.getContentLength();

            if (httpConnection.getResponseCode() == 404) {
                mView.showToast("Failed to download!");
                throw new Exception("Failed to download!");
            }

            is = httpConnection.getInputStream();
            // false opens the file in overwrite mode, so a repeated download of the same index
            // replaces the earlier content.
            fos = new FileOutputStream(saveFile, false);
            byte buffer[] = new byte[4096];
            int byteRead = 0;

            // Reading stops when read returns -1 at end of stream; each chunk is counted into
            // totalSize.
            while ((byteRead = is.read(buffer)) > 0) {
                fos.write(buffer, 0, byteRead);
                totalSize += byteRead;

            }
        } finally {
            // Cleanup runs on both success and exception, so the connection and both streams are
            // released even when the 404 exception propagates.
            if (httpConnection != null) {
                httpConnection.disconnect();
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

    private void getDialData(List<String> list) {
        TLog.error("getDialData IMG==" + new Gson().toJson(list));

        // Decodes the same packed value: bits 16–23 give the number of dials and bits 0–7 the
        // selected index. For example, 0x03050002 gives 5 dials with index 2 selected.
        int defaultIndex = preferencesHelper.getBribeVia();
        int type = preferencesHelper.getDialType();
        TLog.error("bribeVia==" + defaultIndex + ",  type++" + type);

        int totalSum = (defaultIndex >> 16) & 0xFF;
        TLog.error("total==" + totalSum);
        int indexValue = defaultIndex & 0xFF;
        TLog.error("showDial==" + indexValue);
        String platform = preferencesHelper.getPlatform();

        // Dial types up to 4 on any platform other than "10" use the packed count and index.
        // Everything else selects by the saved URL.
        if (type <= 4 && !platform.equals("10")) {
            setDialList(totalSum, indexValue, list);
        } else {
            setDialList(list);
        }

    }

    private void setDialList(int totalSum, int indexValue, List<String> list) {
        // The count is capped to the URLs available. A stored count of 5 with 4 URLs shows 4
        // items, and with index 2 the third item is selected.
        if (totalSum > list.size()) {
            totalSum = list.size();
        }
        List<ItemBribeVia> bribeViaList = new ArrayList<>();
        for (int i = 0; i < totalSum; i++) {
            ItemBribeVia item = new ItemBribeVia();
            boolean selected;
            // At most one item is selected. If the stored index is not below the count, none is.
            if (i == indexValue) {
                selected = true;
            } else {
                selected = false;
            }
            item.setSelected(selected);
            item.setDiaurl(list.get(i));
            item.setDiaweith(dialHeight);
            bribeViaList.add(item);
        }
        TLog.error("list==" + new Gson().toJson(bribeViaList));
        mView.showDialListView(bribeViaList);
    }

    private void setDialList(List<String> list) {
        // Nothing reaches the view when the list is null or empty, or when preferences say the
        // dial list should not be shown.
        if (list != null && list.size() > 0 && preferencesHelper.isShowBribeVia()) {
            TLog.error("lail+"+list.size());
            List<ItemBribeVia> bribeViaList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ItemBribeVia item = new ItemBribeVia();
                boolean selected;
                // Selection is an exact string match against the URL saved after the last
                // successful transfer.
                if (list.get(i).equals(preferencesHelper.getMoreDiaUrl())) {
                    selected = true;
                } else {
                    selected = false;
                }
                item.setSelected(selected);

                item.setDiaurl(list.get(i));
                item.setDiaweith(240);
                bribeViaList.add(item);
            }
            TLog.error("list==" + new Gson().toJson(bribeViaList));
            mView.showDialListView(bribeViaList);
        }

    }
    private void lowPowerPrompt() {
        AlertDialogText alertDialogText = new AlertDialogText(context);
        alertDialogText.title = ResourceUtils.getString(R.string.prompt);
        alertDialogText.message = ResourceUtils.getString(R.string.upgrade_low_power);
        // The OK button has an empty callback, so the dialog only informs the user.
        alertDialogText.setButtons(ResourceUtils.getString(R.string.ok), "", dialog -> {

        });
        alertDialogText.show();
    }

    @Override
    public void setDialSelected(int position,ItemBribeVia item) {
        // A battery level of 30 or below stops the transfer before any download and shows the
        // low-power prompt instead.
        int battery = preferencesHelper.getDeviceBattery();
        TLog.error("电量"+battery);
        if (battery <= 30) {
            lowPowerPrompt();
            return;
        }
        // mUpdateDir is still null when the cached path was taken, because downloadBin never ran.
        if (mUpdateDir == null) {
            mUpdateDir = "mounted".equals(Environment.getExternalStorageState())
                    ? new File(ResourceUtils.getContext().getExternalFilesDir(null).getPath() + mDownloadDir)
                    : ResourceUtils.getContext().getFilesDir();
            mUpdateDir.mkdirs();
        }
        // Uses the same "<position>.bin" naming as the download chain, so the position passed by
        // the view must be a valid index into binList.
        File file = new File(mUpdateDir.getPath(), position + ".bin");
        // The download and the file read run on a pooled worker thread. Only the later handler
        // messages reach the main thread.
        CachedThreadProxy.getInstance().executeTask(() -> {
            try {
                // The selected .bin is fetched again and overwrites any earlier copy, so the file
                // sent is always the freshly downloaded one.
                downloadUpdateFile(binList.get(position), file);
                try {
                    TLog.error("开始传送");
                    if ("mounted".equals(Environment.getExternalStorageState())) {
                        //在SDcard创建文件夹用于下载表盘文件
                        TLog.error("if");
                        mUpdateDir = new File(ResourceUtils.getContext().getExternalFilesDir(null).getPath() + mDownloadDir);
                        if (!mUpdateDir.exists()) {
                            mUpdateDir.mkdirs();
                        }
                    } else {
                        //在内部
                        mUpdateDir = ResourceUtils.getContext().getFilesDir();
                        TLog.error("else =" + mUpdateDir.getPath());
                    }
                    // diaurl is set before the transfer starts, so the completion handler can
                    // persist it.
                    diaurl = item.getDiaurl();
                    TLog.error("file==" + file.getPath());
                    startSendFile(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                // A failed download is only logged. No progress dialog has been shown yet, so the
                // view is left unchanged.
                e.printStackTrace();
                TLog.error("下载失败==" + e.toString());
            }

        });
    }

    private boolean pushDial() {
        final String path = "";
        if (!TextUtils.isEmpty(path)) {
            CachedThreadProxy.getInstance().executeTask(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
        return false;
    }

    private void startSendFile(File file) {
        // Reads the whole file into memory and hands all of it to the update manager in one call.
        byte[] bytes = FileUtils.readFile(file);

        // The listener is registered before the transfer starts so that the first progress and
        // response callbacks are not missed.
        mUpdateManager.init(updateListener);
        mUpdateManager.startUpdate(bytes);
        updating = true;
        // A one-minute watchdog starts here. It is cancelled when the device answers the update
        // request, and otherwise it aborts the transfer.
        startTimerTask();
        handler.sendEmptyMessage(WHAT_CHECK_START);
    }

    @Override
    public void detachView() {
        // Clearing updating first stops a later disconnect callback from posting an error for a
        // screen that is closing.
        updating = false;
        mUpdateManager.close();
        bluetoothManager.unregisterListener(iConnectListener);
    }

    @Override
    public void loadtheme() {
        // Only sends the request for the device's theme data; any reply arrives through Bluetooth
        // callbacks.
        commandManager.command_a2d_getThemeData();
    }

    @Override
    public void onVisibleChange() {

    }

    private void endSendFile() {
        // Shared by the completion and error paths, so the manager is closed after either outcome.
        updating = false;
        mUpdateManager.close();
    }

    private void startTimerTask() {

        // 1 * 60 * 1000 = 60000 ms before WHAT_CHECK_OUTPACE is posted to the main-looper handler.
        timerTools.startTimerTask(1 * 60 * 1000, () -> handler.sendEmptyMessage(WHAT_CHECK_OUTPACE));
    }

    private void stopTimerTask() {
        timerTools.stopTimerTask();
    }

    private void checkOutpace() {
        // Stops the device-side update, then routes through WHAT_UPDATE_ERROR so the dialog is
        // dismissed and the manager closed.
        mUpdateManager.stopUpdate();
        handler.sendEmptyMessage(WHAT_UPDATE_ERROR);
    }


}
