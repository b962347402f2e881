/*
 * A Timer that retries reconnection every two minutes while a device is bound. Each tick, on the
 * timer thread, sends message 0 to a main-looper handler. The handler calls startReconnect(10)
 * when Bluetooth is disconnected and stops the timer once the device is unbound. startTimer arms
 * at most one task; stopTimer cancels it but keeps the Timer, so it can be started again.
 */
package app.device.background;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.data.AppSettings;
import app.util.WeatherUtils;

import java.util.Timer;
import java.util.TimerTask;

public final class ReconnectTimer extends Timer {
    public final Handler timeoutHandler;
    public final long period;
    public final AppSettings settings;
    public final DeviceReconnector reconnector;
    public final long delay;
    public TimerTask timerTask;

    public ReconnectTimer(DeviceReconnector reconnector) {
        // Both delay and period are 120000 ms, so the first check comes two minutes after
        // startTimer.
        delay = 120000;
        period = 120000;

        this.timeoutHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    ReconnectTimer timer = ReconnectTimer.this;
                    if (timer.settings.deviceBound) {
                        if (WeatherUtils.isBluetoothDisconnected()) {
                            Log.d("o", "timerExecute: 定时器执行 发起重连");
                            timer.reconnector.startReconnect(10);
                        }
                    } else {
                        timer.stopTimer();
                    }
                }

                super.handleMessage(msg);
            }
        };

        this.reconnector = reconnector;
        this.settings = AppSettings.getInstance();
    }

    public final void startTimer() {
        // A non-null timerTask means ticks are already scheduled, so repeat calls do nothing.
        if (this.settings.deviceBound && timerTask == null) {
            Log.d("o", "startTimer: 开启计时器");
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // 主线程开个Handler
                    ReconnectTimer.this.timeoutHandler.sendEmptyMessage(0);
                }
            };
            this.schedule(timerTask, this.delay, this.period);
        }
    }

    public final void stopTimer() {
        if (timerTask != null) {
            Log.d("o", "startTimer: 关闭计时器");
            timerTask.cancel();
            timerTask = null;
        }
    }


}
