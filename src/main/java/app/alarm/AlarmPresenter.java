/*
 * View contract typed on AlarmView; it declares no members of its own.
 */
package app.alarm;

import com.fentevia.funkeep.inteface.IView;

public interface AlarmPresenter extends IView<AlarmView> {
}
