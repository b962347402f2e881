package history;

import com.fentevia.funkeep.inteface.IView;

/**
 * View side of the GPS track history screen (TrackHistoryFragment). TrackHistoryPresenter reaches
 * the fragment's widgets by casting, so nothing is declared beyond IView.
 */
public interface TrackHistoryView extends IView<TrackHistoryContract> {
}
