/*
 * Periodically uploads the owner's latest step snapshot to fit history and, once Bluetooth is
 * disconnected, stops its own timer.
 */
package app.device.background;

import com.fentevia.data.bean.Steps;
import app.util.WeatherUtils;
import fit.history.FitHistoryHelper;

import java.util.Timer;
import java.util.TimerTask;

public final class StepsUploadTask extends TimerTask {

    public final DataReceiver owner;

    public StepsUploadTask(DataReceiver owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        Steps steps = null;
        // Reading and clearing dataUpdated under the owner's lock sends each snapshot once; with
        // no new data since the last tick, nothing is uploaded.
        synchronized (this.owner) {
            if (this.owner.dataUpdated) {
                steps = this.owner.latestSteps;
                this.owner.dataUpdated = false;
            }
        }
        if (steps != null) {
            // The upload runs outside the lock, so other code synchronized on the owner is not
            // held up by it.
            FitHistoryHelper.updateStepsData(steps);
        }

        // Once Bluetooth is no longer connected, cancels and clears the owner's step timer and
        // task, unless a reconnect has already replaced this task.
        if (!WeatherUtils.isBluetoothConnected()) {
            synchronized (this.owner) {
                if (this.owner.pendingListener == this) {
                    Timer timer = this.owner.stepTimer;
                    if (timer != null) {
                        timer.cancel();
                        this.owner.stepTimer = null;
                    }

                    // pendingListener is this task, so this cancel also stops its future runs.
                    TimerTask task = this.owner.pendingListener;
                    if (task != null) {
                        task.cancel();
                        this.owner.pendingListener = null;
                    }
                }
            }
        }
    }
}
