/*
 * ObjectBox cursor that writes a GPSSport into the store. put spreads the entity over three native
 * collect calls on the same cursor handle: the first (flag 1) opens the record with the four
 * strings, the middle one (flag 0) adds numeric values, and the last (flag 2) passes the entity
 * key, completes the record and returns the stored key. Factory lets the store create this cursor
 * for a transaction.
 */
package com.fentevia.data.bean;

import app.database.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class GPSSportCursor extends Cursor<GPSSport> {
    private static final GPSSport_.GPSSportIdGetter ID_GETTER = GPSSport_.__ID_GETTER;

    /**
     * Property ids copied from GPSSport_ at class load; each is the column a value is written
     * under, and an id of 0 in any slot means that slot carries nothing.
     */
    private static final int __ID_mid = GPSSport_.mid.id;
    private static final int __ID_upload = GPSSport_.upload.id;
    private static final int __ID_bleAddress = GPSSport_.bleAddress.id;
    private static final int __ID_dateStr = GPSSport_.dateStr.id;
    private static final int __ID_dateYear = GPSSport_.dateYear.id;
    private static final int __ID_dateMonth = GPSSport_.dateMonth.id;
    private static final int __ID_dateWeek = GPSSport_.dateWeek.id;
    private static final int __ID_dateDay = GPSSport_.dateDay.id;
    private static final int __ID_timeStamp = GPSSport_.timeStamp.id;
    private static final int __ID_totalTime = GPSSport_.totalTime.id;
    private static final int __ID_totalDistance = GPSSport_.totalDistance.id;
    private static final int __ID_totalCalorie = GPSSport_.totalCalorie.id;
    private static final int __ID_totalKmTime = GPSSport_.totalKmTime.id;
    private static final int __ID_totalSteps = GPSSport_.totalSteps.id;
    private static final int __ID_reserve0 = GPSSport_.reserve0.id;

    public GPSSportCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GPSSport_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(GPSSport entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(GPSSport entity) {
        String mid = entity.getMid();
        // A null string gets id 0 so its slot is skipped; for example mid == null gives __id1 = 0
        // and no mid value is written.
        int __id1 = mid != null ? __ID_mid : 0;
        String bleAddress = entity.getBleAddress();
        int __id2 = bleAddress != null ? __ID_bleAddress : 0;
        String dateStr = entity.getDateStr();
        int __id3 = dateStr != null ? __ID_dateStr : 0;
        String reserve0 = entity.getReserve0();
        int __id4 = reserve0 != null ? __ID_reserve0 : 0;

        collect400000(this.cursor, 0, 1, __id1, mid, __id2, bleAddress, __id3, dateStr,
                __id4, reserve0);

        // Only numeric slots are filled: dateYear, dateMonth and dateWeek in long slots, dateDay,
        // timeStamp and totalTime in int slots, the float slot left empty and totalDistance in the
        // double slot.
        collect313311(this.cursor, 0, 0, 0, null, 0, null,
                0, null, 0, null,
                __ID_dateYear, entity.getDateYear(), __ID_dateMonth, entity.getDateMonth(),
                __ID_dateWeek, entity.getDateWeek(),
                __ID_dateDay, entity.getDateDay(), __ID_timeStamp, entity.getTimeStamp(),
                __ID_totalTime, entity.getTotalTime(),
                0, 0, __ID_totalDistance, entity.getTotalDistance());

        // Only this last call carries the entity key; with key 0 the store assigns a new one.
        // upload is passed as 1L or 0L because these slots take longs.
        long insertId = collect004000(this.cursor, entity.getId(), 2,
                __ID_totalCalorie, entity.getTotalCalorie(),
                __ID_totalKmTime, entity.getTotalKmTime(),
                __ID_totalSteps, entity.getTotalSteps(),
                __ID_upload, entity.isUpload() ? 1L : 0L);
        entity.setId(insertId);
        return insertId;
    }

    public static final class Factory implements CursorFactory<GPSSport> {
        @Override
        public Cursor<GPSSport> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GPSSportCursor(tx, cursor, boxStore);
        }
    }
}
