package app.temp;

import app.base.BasePresenter;

/**
 * Presenter contract bound to TempDetailView, with no members of its own.
 */
public interface TempViewRef extends BasePresenter<TempDetailView> {

}
