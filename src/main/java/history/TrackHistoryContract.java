package history;

import com.fentevia.funkeep.inteface.IPresenter;

/**
 * Actions of the GPS track history screen (day, week and month lists), implemented by
 * TrackHistoryPresenter and called by TrackHistoryFragment.
 */
public interface TrackHistoryContract extends IPresenter {

    void showDay();

    void showWeek();

    void showMonth();

    // Steps the current mode one period back.
    void reload();

    // Steps the current mode one period on, up to today's.
    void showNext();
}
