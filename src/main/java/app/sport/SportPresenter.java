package app.sport;

import app.base.BasePresenter;

/**
 * Adds no methods; it only binds BasePresenter to SportView.
 */
public interface SportPresenter extends BasePresenter<SportView> {


}
