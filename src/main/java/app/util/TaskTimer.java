/*
 * Wraps a DelayedTask.Runnable as a TimerTask, so a java.util.Timer thread runs the callback.
 */
package app.util;

import java.util.TimerTask;


public final class TaskTimer extends TimerTask {

    /**
     * 定时任务回调
     */
    public final DelayedTask.Runnable action;

    public TaskTimer(DelayedTask.Runnable taskCallback) {
        super();
        this.action = taskCallback;
    }

    @Override
    public void run() {
        action.run();
    }
}
