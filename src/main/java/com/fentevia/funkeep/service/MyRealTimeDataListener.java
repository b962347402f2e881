/*
 * Uploads step and heart-rate readings to FitHistoryHelper when the Google Fit preference is on,
 * batching them instead of uploading each reading. Past-day steps upload at once. Today's steps
 * are kept only as the latest pending value, which a periodic timer started by btConnected
 * uploads, first after 10 s and then every 2 minutes, until it sees BLE disconnected. Heart rate
 * uses a separate one-shot 2 s timer that each new reading restarts.
 */
package com.fentevia.funkeep.service;

import com.google.gson.Gson;
import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Steps;
import com.fentevia.data.bean.Temperature;
import com.fentevia.funkeep.data.PreferencesHelper;
import fit.history.FitHistoryHelper;
import com.fentevia.funkeep.inteface.IRealTimeDataListener;
import com.fentevia.funkeep.utils.BtPactUtil;
import com.fentevia.funkeep.utils.Utils;
import com.fentevia.library.utils.TLog;

import java.util.Timer;
import java.util.TimerTask;

/*
* 运动数据接口回调
* */
public class MyRealTimeDataListener implements IRealTimeDataListener {

    private static final String TAG = MyRealTimeDataListener.class.getSimpleName();
    /**
     * receiveSteps writes the pending flag and steps and the timer thread reads them, always under
     * this object's monitor.
     */
    private boolean isDataUpdate = false;
    private Steps steps;
    private long delay = 10 * 1000;
    private long period = 2 * 60 * 1000;

    private FitHistoryHelper googleFitHistory;

    public MyRealTimeDataListener() {
        googleFitHistory = FitHistoryHelper.getInstance();
    }


    @Override
    public void receiveSteps(Steps steps) {
        TLog.error("steps==" + new Gson().toJson(steps));
        if (getGoogleFitOpen()) {
            String currentDateStr = BtPactUtil.getCurDateStr();
            // Only the latest of today's values is kept, and the preference is checked here on
            // receipt.
            if (steps.getDate().equals(currentDateStr)) {
                //当天数据开启计时器上传，防止阻塞
                TLog.error("steps== isDataUpdate = true");

                synchronized (this) {
                    isDataUpdate = true;
                    this.steps = steps;
                }
            } else {
                // 以前的数据就直接上传了
                googleFitHistory.updateStepsData(steps);
            }
        }
    }

    @Override
    public void receiveSleep(Sleep sleep) {

    }

    @Override
    public void receiveHeartRate(HeartRate heartRate) {
        //开启延时上传，防止时时上传阻塞
        startTimerTaskHR(heartRate);

    }

    @Override
    public void receiveSport(Sport sport) {

    }


    @Override
    public void receivePressure(Pressure pressure) {

    }

    @Override
    public void receiveOxygen(Oxygen oxygen) {

    }

    @Override
    public void receiveTemperature(Temperature temperature) {

    }

    private boolean getGoogleFitOpen() {
        PreferencesHelper preferencesHelper = PreferencesHelper.getInstance();
        return preferencesHelper.isGoogleFitOpen();
    }

    public void btConnected() {
        startTimerTask();
    }


    private TimerTask mTask;
    private Timer mTimer;

    /**
     * A new Timer is built each time because a cancelled Timer cannot be reused; calling
     * btConnected again replaces the running task.
     */
    private synchronized void startTimerTask() {
        stopTimerTask();
        // 初始化Timer
        mTimer = new Timer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                // The pending value is taken and the flag cleared under the lock, while the upload
                // runs outside it, so receiveSteps is not blocked during the upload.
                Steps pending = null;
                synchronized (MyRealTimeDataListener.this) {
                    if (isDataUpdate) {
                        pending = steps;
                        isDataUpdate = false;
                    }
                }
                if (pending != null) {
                    googleFitHistory.updateStepsData(pending);
                }

                // Stops itself on disconnect only if it is still the current task, so a task
                // started by a later btConnected survives.
                boolean connectBle = Utils.isConnectBle();
                if (!connectBle) {
                    synchronized (MyRealTimeDataListener.this) {
                        if (mTask == this) {
                            stopTimerTask();
                        }
                    }
                }
            }
        };
        // 开启定时
        mTimer.schedule(mTask, delay, period);
    }

    private void stopTimerTask() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }

    private TimerTask mTaskHR;
    private Timer mTimerHR;

    /**
     * Each reading cancels the previous reading's pending upload. Example: readings at 0 s, 1 s
     * and 2.5 s cancel each other in turn, so only the third uploads, at 4.5 s. The Fit preference
     * is checked when the upload fires.
     */
    private synchronized void startTimerTaskHR(HeartRate heartRate) {
        stopTimerTaskHR();

        // 初始化Timer
        mTimerHR = new Timer();
        mTaskHR = new TimerTask() {
            @Override
            public void run() {
                if (getGoogleFitOpen()) {
                    googleFitHistory.updateBpmData(heartRate);
                }
                synchronized (MyRealTimeDataListener.this) {
                    if (mTaskHR == this) {
                        stopTimerTaskHR();
                    }
                }
            }
        };
        // 开启定时
        mTimerHR.schedule(mTaskHR, 2 * 1000);
    }

    private void stopTimerTaskHR() {
        if (mTimerHR != null) {
            mTimerHR.cancel();
            mTimerHR = null;
        }

        if (mTaskHR != null) {
            mTaskHR.cancel();
            mTaskHR = null;
        }
    }
}
