package app.task;

import app.bluetooth2.BluetoothCommandManager;
import app.data.AppSettings;
import app.fragment.LogUtil;
import app.ui.bribevia.CallbackHandler;
import com.fentevia.library.sdk.DialTool;
import com.fentevia.data.bean.GPSSport;
import com.fentevia.funkeep.function.qrcode.QRCodeController;
import com.fentevia.funkeep.function.track.SportTracker;
import io.objectbox.Box;
import io.objectbox.Cursor;

public final class BackgroundTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public BackgroundTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (type) {
            case 0: {
                QRCodeController presenter = (QRCodeController) obj2;
                String pathName = (String) obj;
                AppSettings settings = presenter.appSettings;
                int width = settings.dialWidth;
                if (width > 0 || settings.dialHeight > 0) {
                    int height = settings.dialHeight;
                    // Image edge is two thirds of the smaller screen side
                    presenter.imageSize = (width > height ? height : width) * 2 / 3;
                }
                if (presenter.imageSize != 0) {
                    BluetoothCommandManager commandManager = presenter.commandManager;
                    commandManager.connect(presenter.callback);
                    int index = AppSettings.getInstance().sharedCodeIndex;
                    LogUtil.logError("pathName==" + pathName);
                    LogUtil.logError("index++" + index);
                    int size = presenter.imageSize;
                    commandManager.onDataReceived(DialTool.fileToBytes(pathName, size, size, index, (byte) 8));
                    presenter.transferring = true;
                    CallbackHandler timeout = new CallbackHandler(3, presenter);
                    presenter.timeoutTimer.schedule(60000L, timeout);
                    presenter.handler.sendEmptyMessage(3);
                }
                return;
            }
            default: {
                Box box = (Box) obj2;
                GPSSport gpsSport = (GPSSport) obj;
                int n = SportTracker.DEFAULT_VALUE;
                Cursor cursor = box.d();
                try {
                    cursor.deleteEntity(cursor.getId(gpsSport));
                    box.a(cursor);
                } finally {
                    box.i(cursor);
                }
                return;
            }
        }
    }
}
