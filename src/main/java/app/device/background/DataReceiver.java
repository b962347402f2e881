/*
 * Receives real-time readings from the device and forwards only steps and heart rate; the other
 * callbacks ignore their data. Steps are dropped while the Google Fit setting is off. Today's
 * steps are parked in shared fields under this object's lock, while steps for other dates go
 * straight to the history helper. Heart rate readings are debounced: each one cancels the pending
 * timer and task and schedules a fresh GoogleFitHeartRateTask two seconds later, so a burst of
 * readings yields one task for the last.
 */
package app.device.background;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Steps;
import com.fentevia.data.bean.Temperature;

import app.data.AppSettings;
import app.util.log.LogHelper;
import com.fentevia.funkeep.utils.BtPactUtil;
import fit.history.FitHistoryHelper;
import com.google.gson.Gson;
import com.fentevia.funkeep.inteface.IRealTimeDataListener;

import java.util.Timer;

public final class DataReceiver implements IRealTimeDataListener {
    /**
     * Set with latestSteps under this object's lock whenever today's steps arrive.
     */
    public boolean dataUpdated = false;
    public final long intervalMs = 10000;
    public final long timeoutMs = 120000;
    /**
     * Shared singleton that receives steps for days other than today.
     */
    public final FitHistoryHelper manager = FitHistoryHelper.InstanceHolder.INSTANCE;
    public Timer stepTimer;
    public Timer heartRateTimer;
    public StepsUploadTask pendingListener;
    public Steps latestSteps;

    @Override
    public void receiveSport(Sport sport) {

    }

    @Override
    public void receiveSteps(Steps steps) {
        LogHelper.log("steps==" + new Gson().toJson(steps));
        AppSettings settings = AppSettings.getInstance();
        if (!settings.googleFitOpen) {
            return;
        }
        // The date string must equal the current date string exactly; any other value, including
        // an earlier day, takes the direct update path.
        if (steps.getDate().equals(BtPactUtil.getCurDateStr())) {
            LogHelper.log("steps== isDataUpdate = true");
            synchronized (this) {
                dataUpdated = true;
                latestSteps = steps;
            }
        } else {
            manager.updateStepsData(steps);
        }
    }

    public GoogleFitHeartRateTask heartRateTask;


    @Override
    public void receiveHeartRate(HeartRate mHeartRate) {
        // Locks the same monitor as the steps path, so timer and task replacement cannot
        // interleave with it.
        synchronized (DataReceiver.this) {
            // Both the old timer and its task are cancelled so that a reading arriving within two
            // seconds replaces the previous one.
            if (heartRateTimer != null) {
                heartRateTimer.cancel();
                heartRateTimer = null;
            }
            if (heartRateTask != null) {
                heartRateTask.cancel();
                heartRateTask = null;
            }
            heartRateTimer = new Timer();
            heartRateTask = new GoogleFitHeartRateTask(DataReceiver.this, mHeartRate);
            // One-shot delay of 2000 ms on a new timer thread per reading.
            heartRateTimer.schedule(heartRateTask, 2000);
        }
    }

    @Override
    public void receiveSleep(Sleep sleep) {

    }

    @Override
    public void receiveOxygen(Oxygen oxygen) {

    }

    @Override
    public void receiveTemperature(Temperature temperature) {

    }

    @Override
    public void receivePressure(Pressure pressure) {

    }
}
