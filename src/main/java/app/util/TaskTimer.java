package app.util;

import java.util.TimerTask;

import app.task.TaskCallback;

/**
 * TimerTask that forwards run() to the callback given at construction.
 */
public final class TaskTimer extends TimerTask {

    /**
     * 定时任务回调
     */
    public final DelayedTask.Runnable action;

    public TaskTimer(TaskCallback taskCallback) {
        super();
        this.action = taskCallback;
    }

    @Override
    public void run() {
        action.run();
    }
}
