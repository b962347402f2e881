/*
 * Declares the track map screen's contract: the presenter loads one sport and its track points,
 * and the view draws them in metric or other units.
 */
package com.fentevia.funkeep.function.trackmap;

import com.fentevia.data.bean.GPSSport;
import com.fentevia.data.bean.GPSSportTrack;
import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

import java.util.List;

public interface TrackMapContract {

    interface View extends IView<Presenter> {
        void showToast(String text);
        void showSportTrack(List<GPSSportTrack> trackList);
        void showSport(GPSSport sport, boolean metric);
        void dateVisibleChange(boolean show);
    }

    interface Presenter extends IPresenter {
        /**
         * The timestamp selects the sport whose track points and summary are loaded.
         */
        void updateTrack(int startTimeStamp);

    }
}
