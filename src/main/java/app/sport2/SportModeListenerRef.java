/*
 * View type bound to a SportModeListener presenter, adding no members.
 */
package app.sport2;

import com.fentevia.funkeep.inteface.IView;

public interface SportModeListenerRef extends IView<SportModeListener> {
}
