/*
 * Holds one lazily built cached thread pool shared app-wide and runs Runnables on it, either
 * fire-and-forget or with a Future.
 */
package com.fentevia.funkeep.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class CachedThreadProxy {
    private static CachedThreadProxy instance;
    private ExecutorService executorService;

    private CachedThreadProxy(){
        executorService = Executors.newCachedThreadPool();
    }

    public static CachedThreadProxy getInstance(){
        if (instance == null) {
            instance = new CachedThreadProxy();
        }
        return instance;
    }

    public void executeTask(Runnable task){
        executorService.execute(task);
    }

    public Future<?> commitTask(Runnable task){
        // An exception thrown by the task is stored in the returned Future rather than thrown on
        // the worker thread.
        return executorService.submit(task);
    }
}
