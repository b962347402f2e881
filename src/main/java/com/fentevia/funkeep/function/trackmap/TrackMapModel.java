/*
 * Loads one GPS sport and its recorded track points from the shared database helper. Both are
 * looked up by the same integer timestamp value.
 */
package com.fentevia.funkeep.function.trackmap;

import com.fentevia.data.bean.GPSSport;
import com.fentevia.data.bean.GPSSportTrack;
import com.fentevia.data.bean.GPSSportTrack_;
import com.fentevia.data.bean.GPSSport_;
import com.fentevia.funkeep.data.DBHelper;

import java.util.List;

public class TrackMapModel {
    private static final String TAG = TrackMapModel.class.getSimpleName();

    private DBHelper dbHelper;

    TrackMapModel() {
        init();
    }

    private void init() {
        dbHelper = DBHelper.getInstance();
    }

    /**
     * Returns every track point whose startTimeStamp equals the argument, in the query's default
     * order because none is set.
     */
    List<GPSSportTrack> getTraclList(int startTimeStamp) {
        return dbHelper.getGPSSportTrackQuery()
                .equal(GPSSportTrack_.startTimeStamp, startTimeStamp)
                .build()
                .find();
    }

    /**
     * Only the first sport matching the timestamp is returned; the cast narrows the query result
     * to GPSSport.
     */
    GPSSport getSport(int timeStamp) {
        return (GPSSport) dbHelper.getGPSSportQuery()
                .equal(GPSSport_.timeStamp, timeStamp)
                .build()
                .findFirst();
    }
}
