/*
 * Defines the two sides of the GPS workout screen: a presenter that starts, pauses, stops or
 * discards a tracked session and reports its state, and a view that shows session totals, elapsed
 * seconds and the distance unit, and closes itself.
 */
package com.fentevia.funkeep.function.track;

import android.location.Location;

import com.fentevia.data.bean.GPSSport;
import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

public interface TrackContract {
    interface Presenter extends IPresenter {
        Location getLocation();
        boolean isTiming();
        boolean isResetTime();
        int getSportTimeStamp();
        boolean isSaveSport();
        void startSport();
        void pauseSport();
        void stopSport();
        void removeSportData();
        void detachView();
    }
    interface View extends IView<Presenter> {
        void showSportData(GPSSport gpsSport, boolean metric);
        void showUpdateSecond(int second);
        void showDistanceUnit(boolean metric);
        void promptStopSportDialog(boolean show);
        void finshs();
    }
}
