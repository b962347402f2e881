package app.health.query;

import com.fentevia.funkeep.function.main.MineContract;
import com.fentevia.funkeep.inteface.IView;

/**
 * View side of the settings tab (MineFragment). MinePresenter reaches the fragment's widgets by
 * casting, so nothing is declared beyond IView.
 */
public interface HomeViewContract extends IView<MineContract.Presenter> {
}
