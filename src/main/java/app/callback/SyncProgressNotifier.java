/*
 * Turns a current/total data-sync count into messages for the main screen's handler. When the
 * rounded percentage reaches 100 it sends message 1 and stops; otherwise it sends message 0 with
 * the percentage and a label and schedules a DataLoadTask 5000 ms later. Nothing happens while
 * picker is null.
 */
package app.callback;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import app.remind.DataLoadTask;
import app.util.ResourceUtils;
import com.tool.library.Arith;
import com.hein.funtest.R;
import com.fentevia.funkeep.countrypick.PickEventRelay;
import com.fentevia.funkeep.main.MainActivity;

public final class SyncProgressNotifier {
    public static volatile SyncProgressNotifier instance;
    public PickEventRelay picker;

    public SyncProgressNotifier() {
    }

    public static SyncProgressNotifier getInstance() {
        if (instance == null) {
            synchronized (SyncProgressNotifier.class) {
                if (instance == null) {
                    instance = new SyncProgressNotifier();
                }
            }
        }
        return instance;
    }

    public final void postSyncProgress(int current, int total) {
        PickEventRelay pickEventRelay = this.picker;
        if (pickEventRelay != null) {
            MainActivity mainActivity = (MainActivity) pickEventRelay.target;
            Intent notificationSettingsIntent = MainActivity.notificationSettingsIntent;
            // Progress as a percentage
            int percent = (int) Math.round(Arith.divRoundDown(current, total, 2) * 100.0d);
            Handler handler = mainActivity.messageHandler;
            // Only an exact 100 ends the sync display; for example current 3 of total 4 gives a
            // quotient of 0.75 and percent 75, so message 0 goes out with arg1 75 and text ending
            // in " 3/4".
            if (percent == 100) {
                handler.sendEmptyMessage(1);
                return;
            }
            Message message = new Message();
            message.what = 0;
            message.arg1 = percent;
            message.obj = ResourceUtils.getString(R.string.main_data_synch) + " " + current + "/" + total;
            handler.sendMessage(message);
            DataLoadTask dataLoadTask = new DataLoadTask(2, mainActivity);
            // Runs on every update below 100 percent, never on the final one.
            mainActivity.activityTracker.schedule(5000L, dataLoadTask);
        }
    }
}
