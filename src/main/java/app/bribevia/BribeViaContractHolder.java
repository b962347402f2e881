package app.bribevia;

import app.mvp.BasePresenter;

/**
 * Presenter contract bound to BribeViaCallback.
 */
public interface BribeViaContractHolder extends BasePresenter<BribeViaCallback> {
}
