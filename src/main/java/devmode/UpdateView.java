package devmode;

import com.fentevia.funkeep.function.update.UpdateContract;
import com.fentevia.funkeep.inteface.IView;

/**
 * View side of the firmware/UI update screen (UpdateFragment). UpdatePresenter reaches the
 * fragment's dialogs by casting, so nothing is declared beyond IView.
 */
public interface UpdateView extends IView<UpdateContract.Presenter> {
}
