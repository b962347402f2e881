package app.sport2;

import app.base.BasePresenter;

/**
 * Presenter contract bound to SportModeListener, with no extra members.
 */
public interface SportModeListenerRef extends BasePresenter<SportModeListener> {
}
