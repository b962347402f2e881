package app.util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Utility class for scheduling delayed execution of tasks
 * Uses Timer and TimerTask under the hood for reliable scheduling
 */
public final class DelayedTask {

    /**
     * At most one pending task: scheduling again cancels the previous one first.
     */
    public Timer timer;
    public TimerTask task;

    /**
     * Functional interface for callback to be executed after delay
     */
    public interface Runnable {
        /**
         * Shadows java.lang.Runnable by name inside this class.
         */
        void run();
    }

    /**
     * Schedules a task to be executed after a specified delay
     *
     * @param delayMs  The delay in milliseconds from the current time
     *                 after which the task should be executed
     * @param callback The callback to be executed after the delay
     */
    public void schedule(long delayMs, Runnable callback) {

        // Cancel any existing timer and task
        cancel();

        // Create synchronized block to ensure thread-safe initialization
        synchronized (this) {
            // A new Timer each time, because a cancelled Timer rejects further scheduling.
            timer = new Timer();
            task = new TimerTask() {
                // Cancelling first lets this run finish while stopping the timer thread. The
                // callback therefore runs once and may schedule again.
                @Override
                public void run() {
                    // Cancel the timer when this task executes, unless it has been replaced
                    synchronized (DelayedTask.this) {
                        if (task == this) {
                            DelayedTask.this.cancel();
                        }
                    }

                    // Execute delayed task
                    callback.run();
                }
            };

            // Schedule the task to execute after the specified delay
            timer.schedule(task, delayMs);
        }
    }

    /**
     * Cancels any scheduled tasks and releases associated resources
     * This should be called when the task is no longer needed
     */
    public synchronized void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (task != null) {
            task.cancel();
            task = null;
        }
    }
}
