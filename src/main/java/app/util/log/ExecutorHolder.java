/*
 * Holds a cached thread pool created with each instance, alongside a static instance slot.
 */
package app.util.log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {

    public static ExecutorHolder instance;

    public final ExecutorService executor = Executors.newCachedThreadPool();
}
