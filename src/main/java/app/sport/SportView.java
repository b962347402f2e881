package app.sport;

import app.base.BaseCallback;

/**
 * Callbacks the sport presenter drives: error and progress hooks only.
 */
public interface SportView extends BaseCallback {

    void showError();
    void hideProgress();

}
