/*
 * View contract typed on AlarmDataSource; it declares no members of its own.
 */
package app.alarm;

import com.fentevia.funkeep.inteface.IView;

public interface AlarmDataPresenter extends IView<AlarmDataSource> {
}
