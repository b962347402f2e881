package contract;

import com.fentevia.funkeep.function.notify.NotifyContract;
import com.fentevia.funkeep.inteface.IView;

/**
 * View side of the notification settings screen (NotifyFragment). NotifyPresenter reaches the
 * fragment's switches by casting, so nothing is declared beyond IView.
 */
public interface NotifyView extends IView<NotifyContract.Presenter> {
}
