/*
 * Runnable that upserts a GPS sport session. It looks for a stored session with the same timestamp
 * and, if one exists, gives the object that id before putting it. Repeated saves of one session
 * therefore overwrite a single record instead of adding new ones.
 */
package track;

import com.fentevia.data.bean.GPSSport;
import com.fentevia.data.bean.GPSSport_;
import com.fentevia.funkeep.function.track.SportTracker;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import app.data.DataBoxManager;

public final class SaveGpsSportTask implements Runnable {
    public final SportTracker tracker;
    public final GPSSport sport;

    public SaveGpsSportTask(SportTracker t, GPSSport s) {
        tracker = t;
        sport = s;
    }

    @Override
    public final void run() {
        SportTracker tracker = this.tracker;
        DataBoxManager dbHelper = tracker.sportStore;
        Box<GPSSport> sportBox = dbHelper.getGpsSportBox();
        GPSSport s = sport;
        // The timestamp acts as the session key here, so any two sessions with equal timestamps
        // end up as one stored record.
        int timeStamp = s.getTimeStamp();
        // reuse the id of a stored record with the same timestamp, if any
        QueryBuilder<GPSSport> builder = dbHelper.gpsSportQueryBuilder();
        builder.equal(GPSSport_.timeStamp, timeStamp);
        Query<GPSSport> gpsSportQuery = builder.build();
        GPSSport sportInDb = gpsSportQuery.findFirst();
        if (sportInDb != null) {
            s.setId(sportInDb.getId());
        }
        // Without a match the object keeps its own id, and put stores it with that id.
        sportBox.put(s);
    }
}
