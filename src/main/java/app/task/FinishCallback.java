/*
 * View callback over IView<Object> that adds a finish() notification.
 */
package app.task;

import com.fentevia.funkeep.inteface.IView;

public interface FinishCallback extends IView<Object> {
    void finish();
}
