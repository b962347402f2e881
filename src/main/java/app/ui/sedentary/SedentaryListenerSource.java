package app.ui.sedentary;

import app.base.BasePresenter;

/**
 * Presenter bound to a SedentaryListener view. It adds no members of its own.
 */
public interface SedentaryListenerSource extends BasePresenter<SedentaryListener> {

}
