package app.oxygen;

import app.base.BaseCallback;

/**
 * Callbacks the oxygen presenter drives, adding error, progress and refresh hooks.
 */
public interface OxygenView extends BaseCallback {

    void showError();

    void hideProgress();

    void refreshData();
}
