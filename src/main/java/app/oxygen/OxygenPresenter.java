package app.oxygen;

import app.base.BasePresenter;

/**
 * Adds no methods; it only binds BasePresenter to OxygenView.
 */
public interface OxygenPresenter extends BasePresenter<OxygenView> {


}
