/*
 * Background job that downloads the bin at a given list position into a target file and then
 * starts sending it to the device. After the download it picks the bin directory: external app
 * files when storage is mounted, otherwise internal files. It then records the item's dial URL,
 * reads the file's bytes and hands them to the controller's command manager. Finally it marks the
 * controller as updating, schedules a RemindQuery one minute out and posts message 3 to the main
 * handler.
 */
package app.bribevia;

import android.os.Environment;

import com.fentevia.funkeep.bean.ItemBribeVia;
import com.fentevia.funkeep.function.bribevia.DialUpdateController;
import com.fentevia.funkeep.main.App;

import app.alarm.RemindQuery;
import app.bluetooth2.BluetoothCommandManager;
import app.bluetooth2.DeviceEventListener;
import app.fragment.FileUtil;
import app.util.log.LogHelper;

import java.io.File;

public final class BribeViaDownloadTask implements Runnable {
    public final DialUpdateController controller;
    public final ItemBribeVia item;
    public final int position;
    public final File target;

    public BribeViaDownloadTask(DialUpdateController dialUpdateController, int position, File file, ItemBribeVia itemBribeVia) {
        this.controller = dialUpdateController;
        this.position = position;
        this.target = file;
        this.item = itemBribeVia;
    }

    @Override
    public final void run() {
        int position = this.position;
        File file = this.target;
        ItemBribeVia itemBribeVia = this.item;
        DialUpdateController dialUpdateController = this.controller;
        dialUpdateController.getClass();
        try {
            // position must be a valid index into downloadBins. A failed download lands in the
            // outer catch, which logs it and skips the whole transfer.
            dialUpdateController.downloadFile(file, dialUpdateController.downloadBins.get(position));
            // From here on, errors are only printed, not logged through LogHelper, and any steps
            // that already ran stay in effect.
            try {
                LogHelper.log("开始传送");
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    LogHelper.log("if");
                    // getExternalFilesDir can return null; if it does, getPath throws and the
                    // inner catch ends the transfer.
                    dialUpdateController.binDir = new File(App.instance.getExternalFilesDir(null).getPath() + "/app/bin/");
                    if (!dialUpdateController.binDir.exists()) {
                        // mkdirs also creates any missing parent directories.
                        dialUpdateController.binDir.mkdirs();
                    }
                } else {
                    dialUpdateController.binDir = App.instance.getFilesDir();
                    LogHelper.log("else =" + dialUpdateController.binDir.getPath());
                }
                dialUpdateController.dialUrl = itemBribeVia.getDiaurl();
                LogHelper.log("file==" + file.getPath());
                byte[] bytes = FileUtil.readBytes(file);
                DeviceEventListener updateCallback = dialUpdateController.updateCallback;
                BluetoothCommandManager commandManager = dialUpdateController.commandManager;
                commandManager.connect(updateCallback);
                commandManager.onDataReceived(bytes);
                dialUpdateController.isUpdating = true;
                RemindQuery remindQuery = new RemindQuery(4, dialUpdateController);
                dialUpdateController.updater.schedule(60000L, remindQuery);
                dialUpdateController.mainHandler.sendEmptyMessage(3);
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            LogHelper.log("下载失败==" + exception.toString());
        }
    }
}
