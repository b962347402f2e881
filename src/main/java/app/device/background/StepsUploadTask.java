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
        // Uploads only when new steps arrived since the last run, then clears the flag.
        if (this.owner.dataUpdated) {
            Steps steps = this.owner.latestSteps;

            FitHistoryHelper.updateStepsData(steps);
            this.owner.dataUpdated = false;
        }

        // Once Bluetooth is no longer connected, cancels and clears the owner's step timer and
        // task.
        if (!WeatherUtils.isBluetoothConnected()) {
            Timer timer = this.owner.stepTimer;
            if (timer != null) {
                timer.cancel();
                this.owner.stepTimer = null;
            }

            TimerTask task = this.owner.pendingListener;
            if (task != null) {
                task.cancel();
                this.owner.pendingListener = null;
            }
        }
    }
}
