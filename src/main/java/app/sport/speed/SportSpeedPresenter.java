package app.sport.speed;

import com.fentevia.funkeep.base.BasePresenter;

/**
 * Presenter contract bound to SportSpeedView; declares no methods of its own.
 */
public interface SportSpeedPresenter extends BasePresenter<SportSpeedView> {
}
