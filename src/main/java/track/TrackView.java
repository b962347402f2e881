/*
 * Tracking controls: start, pause, resume, stop and clear a session, query its state, and read the
 * current location and timestamp.
 */
package track;

import android.location.Location;

import com.fentevia.funkeep.inteface.IPresenter;

public interface TrackView extends IPresenter
{
    void start();

    void resume();

    void pause();

    void stop();

    void clear();

    boolean isPaused();

    boolean isTracking();

    Location getLocation();

    int getTimestamp();

}
