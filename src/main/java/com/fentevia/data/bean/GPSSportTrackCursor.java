/*
 * ObjectBox cursor that stores a GPSSportTrack point, a start timestamp plus longitude and
 * latitude, in one native collect call. Factory creates it for a transaction, and column ids come
 * from GPSSportTrack_.
 */
package com.fentevia.data.bean;

import app.database.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class GPSSportTrackCursor extends Cursor<GPSSportTrack> {
    private static final GPSSportTrack_.GPSSportTrackIdGetter ID_GETTER = GPSSportTrack_.__ID_GETTER;

    private static final int __ID_startTimeStamp = GPSSportTrack_.startTimeStamp.id;
    private static final int __ID_longitude = GPSSportTrack_.longitude.id;
    private static final int __ID_latitude = GPSSportTrack_.latitude.id;

    public static final class Factory implements CursorFactory<GPSSportTrack> {
        @Override
        public Cursor<GPSSportTrack> createCursor(Transaction tx, long cursor,
                                                        BoxStore boxStore) {
            return new GPSSportTrackCursor(tx, cursor, boxStore);
        }
    }

    public GPSSportTrackCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GPSSportTrack_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(GPSSportTrack entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(GPSSportTrack entity) {
        // Flag 3 opens and completes the record in one call since all three values fit;
        // startTimeStamp fills the first long slot, longitude and latitude the first two double
        // slots, and zero pairs mark unused slots. The returned key is written back to the entity.
        long insertId = collect002033(this.cursor, entity.getId(), 3,
                __ID_startTimeStamp, entity.getStartTimeStamp(),
                0, 0, 0, 0, 0, 0,
                0, 0,
                __ID_longitude, entity.getLongitude(), __ID_latitude, entity.getLatitude(),
                0, 0);

        entity.setId(insertId);
        return insertId;
    }
}
