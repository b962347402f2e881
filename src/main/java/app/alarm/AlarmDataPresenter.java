package app.alarm;

import mvp.BasePresenter;

/**
 * Binds the base presenter to AlarmDataSource and adds no methods of its own.
 */
public interface AlarmDataPresenter extends BasePresenter<AlarmDataSource> {
}
