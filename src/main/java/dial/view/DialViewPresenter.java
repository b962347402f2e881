/*
 * Specializes IView to DialView and declares no members of its own.
 */
package dial.view;

import com.fentevia.funkeep.inteface.IView;

public interface DialViewPresenter extends IView<DialView> {
}
