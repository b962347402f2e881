package app.sleep.contract;

import base.BasePresenter;

/**
 * Presenter type bound to SleepDetailsListener; it adds no members.
 */
public interface SleepDetailsCallbackSet  extends BasePresenter<SleepDetailsListener> {
}
