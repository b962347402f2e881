/*
 * View contract for the module screen, bound to a ModuleListener presenter.
 */
package app.home.module;

import com.fentevia.funkeep.inteface.IView;

public interface ModuleObserver extends IView<ModuleListener> {
}
