/*
 * Runs a periodic reconnect check while a device is bound. startTimer schedules one task on this
 * Timer, first after 2 minutes and then every 2 minutes. Each tick posts to a main-looper Handler,
 * so timerExecute runs on the main thread and calls DeviceReconnect.startReconnect1 with a 10 s
 * scan when the link is down. A tick that finds no bound device cancels the task.
 */
package com.fentevia.funkeep.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.fentevia.funkeep.data.PreferencesHelper;
import com.fentevia.funkeep.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 处理定时器
 */
public class MainTimer extends Timer {

    private static final String TAG = MainTimer.class.getSimpleName();
    private Context mContext;

    private long delay = 2 * 60 * 1000;
    private long period = 2 * 60 * 1000;

    private PreferencesHelper preferencesHelper;

    private DeviceReconnect deviceReconnect;

    MainTimer(Context context, DeviceReconnect deviceReconnect) {
        mContext = context;
        this.deviceReconnect = deviceReconnect;
        preferencesHelper = PreferencesHelper.getInstance();
    }

    void startTimer() {
        if (preferencesHelper.isDeviceBind()) {
            // The null check stops a second task from being scheduled. stopTimer cancels only the
            // task and never the Timer, so startTimer can schedule again later.
            if (timerTask == null) {
                Log.d(TAG, "startTimer: 开启计时器");
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(0);
                    }
                };
                // 开启定时
                schedule(timerTask, delay, period);
            }
        }
    }

    void stopTimer() {
        if (timerTask != null) {
            Log.d(TAG, "startTimer: 关闭计时器");
            timerTask.cancel();
            timerTask = null;
        }
    }

    private TimerTask timerTask;

    /**
     * A main-looper Handler moves each tick off the Timer thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    timerExecute();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void timerExecute() {
        if (preferencesHelper.isDeviceBind()) {
            boolean isDisconnect = Utils.isDisconnectBle();
            if (isDisconnect) {
                Log.d(TAG, "timerExecute: 定时器执行 发起重连");
                deviceReconnect.startReconnect1(10);
            }
        } else {
            stopTimer();
        }
    }
}
