/*
 * Fires when a bind-sync command got no reply: it starts the next queued command, then cancels and
 * clears the manager's timeout timer and task so that a new pair can be set up.
 */
package app.device.background;

import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public final class BindTimeoutTask extends TimerTask {

    public final DeviceBindManager device;

    public BindTimeoutTask(DeviceBindManager device) {
        super();
        this.device = device;
    }

    @Override
    public final void run() {
        Log.e("DeviceBindOperat", "run: 无返回同步下一条");
        this.device.sendNextQueued();
        Timer timer = this.device.timeoutTimer;
        if (timer != null) {
            timer.cancel();
            this.device.timeoutTimer = null;
        }

        TimerTask task = this.device.pendingTask;
        if (task != null) {
            task.cancel();
            this.device.pendingTask = null;
        }
    }
}
