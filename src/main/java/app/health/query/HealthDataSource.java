/*
 * View side paired with HealthDataListener as its presenter; adds no methods of its own.
 */
package app.health.query;

import com.fentevia.funkeep.inteface.IView;

public interface HealthDataSource extends IView<HealthDataListener> {
}
