/*
 * Declares no members of its own beyond those inherited from IPresenter.
 */
package app.sport.speed;

import com.fentevia.funkeep.inteface.IPresenter;

public interface SportSpeedView extends IPresenter {
}
