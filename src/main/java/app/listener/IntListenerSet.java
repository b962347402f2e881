package app.listener;

import contract.BasePresenter;

/**
 * Presenter bound to IntListener callbacks.
 */
public interface IntListenerSet extends BasePresenter<IntListener> {
}
