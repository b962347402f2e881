package app.bpdetail;

import com.fentevia.funkeep.function.bpdetails.BPDetailContract;
import com.fentevia.funkeep.inteface.IView;

/**
 * View side of the blood-pressure detail screen (BPDetailFragment). The presenter reaches the
 * fragment's widgets by casting, so nothing is declared beyond IView.
 */
public interface BPDetailView extends IView<BPDetailContract.Presenter> {
}
