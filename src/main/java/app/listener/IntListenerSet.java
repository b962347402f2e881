/*
 * View interface tied to IntListener via IView's type argument, adding no members.
 */
package app.listener;

import com.fentevia.funkeep.inteface.IView;

public interface IntListenerSet extends IView<IntListener> {
}
