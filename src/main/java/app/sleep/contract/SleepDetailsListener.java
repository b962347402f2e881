package app.sleep.contract;

import base.BaseCallback;

public interface SleepDetailsListener extends BaseCallback {

    void onStart();

    void onStop();

    void onRefresh();

    void onComplete();

    /**
     * Receives an int code alongside the four lifecycle events.
     */
    void onProgress(int code);
}
