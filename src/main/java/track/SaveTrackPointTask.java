/*
 * Runnable that stores one location as a track point. The point is linked to the tracker's session
 * only through the session's start timestamp.
 */
package track;

import android.location.Location;

import com.fentevia.data.bean.GPSSportTrack;
import com.fentevia.funkeep.function.track.SportTracker;

import io.objectbox.Box;

public final class SaveTrackPointTask implements Runnable {
    public final SportTracker tracker;
    public final Location location;

    public SaveTrackPointTask(SportTracker t, Location l) {
        tracker = t;
        location = l;
    }

    @Override
    public final void run() {
        SportTracker tracker = this.tracker;
        Box<GPSSportTrack> pointBox = tracker.sportStore.getGpsSportTrackBox();
        // The timestamp is read when the task runs, not when it is created, so a session replaced
        // in between gets the point.
        int startTimeStamp = tracker.sport.getTimeStamp();
        GPSSportTrack track = new GPSSportTrack();
        track.setStartTimeStamp(startTimeStamp);
        Location point = location;
        // Only latitude and longitude are kept from the fix.
        track.setLatitude(point.getLatitude());
        track.setLongitude(point.getLongitude());
        pointBox.put(track);
    }
}
