package app.health.query;

import mvp.BasePresenter;

/**
 * A presenter bound to a HealthDataListener. It adds no methods of its own.
 */
public interface HealthDataSource extends BasePresenter<HealthDataListener> {
}
