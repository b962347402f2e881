package com.fentevia.library.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * <p>
 * A reusable thread pool is wrapped, and the reusable thread pool avoids the
 * time cost of frequently creating and destroying threads.
 */
public class CachedThreadProxy {
    private static CachedThreadProxy instance = null;
    private ExecutorService executorService;

    private CachedThreadProxy() {
        this.executorService = Executors.newCachedThreadPool();
    }

    /**
     * Created lazily on first call. The pool is never shut down here, so one pool serves every
     * caller.
     */
    public static synchronized CachedThreadProxy getInstance() {
        if (instance == null)
            instance = new CachedThreadProxy();

        return instance;
    }

    public void executeTask(Runnable runnable) {
        this.executorService.execute(runnable);
    }

    /**
     * Unlike executeTask, this returns a Future for waiting or cancelling. Exceptions thrown by
     * the task are held in the Future instead of reaching the thread.
     */
    public Future<?> commitTask(Runnable runnable) {
        return this.executorService.submit(runnable);
    }
}
