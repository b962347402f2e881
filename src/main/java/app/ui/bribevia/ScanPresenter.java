package app.ui.bribevia;

import base.BasePresenter;

/**
 * Adds nothing to BasePresenter; ConntctFragment is stored under this type in ConnectPresenter.
 */
public interface ScanPresenter extends BasePresenter<ScanView> {

}
