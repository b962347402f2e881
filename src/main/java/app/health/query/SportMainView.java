package app.health.query;

import mvp.BasePresenter;

/**
 * Receives ready-formatted text: a distance and a unit label.
 */
public interface SportMainView extends BasePresenter<SportMainPresenter> {

    void showDistance(String distance);

    void showUnit(String metric);
}
