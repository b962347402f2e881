package app.temp;

import app.base.BaseCallback;

/**
 * View side of the temperature detail screen: loading, sync state and countdown display.
 */
public interface TempDetailView extends BaseCallback {

    void showLoading();
    void hideLoading();

    boolean isSyncing();
    void finishSync();
    void setCountdown (int countdown);

}
