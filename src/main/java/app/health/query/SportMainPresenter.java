package app.health.query;

import mvp.BaseCallback;

/**
 * Presenter contract: setType loads one type, refresh reloads the saved one.
 */
public interface SportMainPresenter extends BaseCallback {
    void refresh();
    void setType(int type);
}
