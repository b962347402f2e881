// Stand-in for Play services' com.google.android.gms.tasks.Task (with its implementation's state in
// public fields, as the app reads them): completes once with a result or an exception; completion
// listeners run on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    public final Object lock = new Object();
    /** True once the task has completed (with a result or an exception). */
    public boolean successful;
    public Exception exception;
    private TResult result;
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public boolean isComplete() {
        synchronized (lock) {
            return successful;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return successful && exception == null;
        }
    }

    /**
     * Returns null before completion and wraps a failure in a plain RuntimeException; Play
     * services throws IllegalStateException and RuntimeExecutionException instead.
     */
    public TResult getResult() {
        synchronized (lock) {
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        synchronized (lock) {
            if (!successful) {
                listeners.add(listener);
                return this;
            }
        }
        MAIN.post(() -> listener.onComplete(this));
        return this;
    }

    /**
     * Completion is set on the Task itself here; in Play services it goes through a
     * TaskCompletionSource.
     */
    public void setResult(TResult result) {
        complete(result, null);
    }

    public void setException(Exception exception) {
        complete(null, exception);
    }

    private void complete(TResult result, Exception exception) {
        List<OnCompleteListener<TResult>> toTell;
        synchronized (lock) {
            if (successful) {
                throw new IllegalStateException("Task is already complete");
            }
            this.result = result;
            this.exception = exception;
            this.successful = true;
            toTell = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<TResult> listener : toTell) {
            MAIN.post(() -> listener.onComplete(this));
        }
    }
}
