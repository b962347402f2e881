package app.alarm;

import mvp.BasePresenter;

/**
 * Binds the base presenter to AlarmView and adds no methods of its own.
 */
public interface AlarmPresenter extends BasePresenter<AlarmView> {
}
