// Stand-in for Play services' com.google.android.gms.common.api.PendingResult: the result of a call
// that completes later; listeners added after completion are told at once.
package com.google.android.gms.common.api;

import java.util.ArrayList;
import java.util.List;

public abstract class PendingResult<R extends Result> {
    public interface StatusListener {
        void onComplete(Status status);
    }

    private final List<StatusListener> listeners = new ArrayList<>();
    private R result;

    public final synchronized boolean isReady() {
        return result != null;
    }

    public final void addStatusListener(StatusListener listener) {
        Status status = null;
        synchronized (this) {
            if (result == null) {
                listeners.add(listener);
            } else {
                status = result.getStatus();
            }
        }
        if (status != null) {
            listener.onComplete(status);
        }
    }

    /**
     * Returns at once, and gives null before a result is set, whereas Play services' await()
     * blocks until the result arrives.
     */
    public final synchronized R await() {
        return result;
    }

    protected final void setResult(R result) {
        List<StatusListener> toTell;
        synchronized (this) {
            this.result = result;
            toTell = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (StatusListener listener : toTell) {
            listener.onComplete(result.getStatus());
        }
    }
}
