/*
 * Declares no members of its own; it only fixes IView's type argument to SportSpeedView.
 */
package app.sport.speed;

import com.fentevia.funkeep.inteface.IView;

public interface SportSpeedPresenter extends IView<SportSpeedView> {
}
