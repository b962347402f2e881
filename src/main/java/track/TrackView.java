package track;

import android.location.Location;

import base.BaseCallback;

/**
 * Tracking controls and state the track screen exposes to its presenter.
 */
public interface TrackView extends BaseCallback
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
