package app.health.query;

import com.fentevia.funkeep.function.main.InstallContract;
import com.fentevia.funkeep.inteface.IView;

/**
 * View side of the device tab (InstallFragment). InstallPresenter reaches the fragment's widgets by
 * casting, so nothing is declared beyond IView.
 */
public interface InstallPresenterContract extends IView<InstallContract.Presenter> {
}
