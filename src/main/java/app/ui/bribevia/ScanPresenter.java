/*
 * Adds no members; it only sets IView's type argument to ScanView.
 */
package app.ui.bribevia;

import com.fentevia.funkeep.inteface.IView;

public interface ScanPresenter extends IView<ScanView> {

}
