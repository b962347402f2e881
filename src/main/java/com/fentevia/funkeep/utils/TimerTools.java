package com.fentevia.funkeep.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * One timer per owner: starting a task cancels the one before it, and stopTimerTask cancels
 * whatever is pending. The task runs on the Timer's own thread, not the main thread.
 */
public class TimerTools {
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Runs task once after delay milliseconds.
     */
    public void startTimerTask(long delay, Runnable task) {
        stopTimerTask();
        timer = new Timer();
        timerTask = wrap(task);
        timer.schedule(timerTask, delay);
    }

    /**
     * Runs task after delay milliseconds and then every period milliseconds until stopped.
     */
    public void startTimerTask(long delay, long period, Runnable task) {
        stopTimerTask();
        timer = new Timer();
        timerTask = wrap(task);
        timer.schedule(timerTask, delay, period);
    }

    public void stopTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private static TimerTask wrap(final Runnable task) {
        return new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        };
    }
}
