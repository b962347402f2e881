/*
 * Thread that sets itself to Android background priority before running its Runnable.
 */
package app.threading;

public final class PriorityThread extends Thread {
    public PriorityThread(Runnable runnable, String name) {
        super(runnable, name);
    }

    @Override
    final public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}
