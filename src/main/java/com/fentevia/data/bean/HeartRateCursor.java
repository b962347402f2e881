/*
 * ObjectBox cursor that writes a HeartRate into the store. It has six strings, more than the four
 * string slots of the first collect call, so put spreads them: mid, bleAddress, date and data open
 * the record (flag 1), reserve0 and reserve1 go with the numeric values in a middle call (flag 0),
 * and a last call (flag 2) adds upload and the entity key, after which the returned key is stored
 * back on the entity.
 */
package com.fentevia.data.bean;

import app.database.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class HeartRateCursor extends Cursor<HeartRate> {
    private static final HeartRate_.HeartRateIdGetter ID_GETTER = HeartRate_.__ID_GETTER;

    /**
     * Column ids copied from HeartRate_ at class load; an id of 0 in a slot means the slot carries
     * nothing.
     */
    private static final int __ID_mid = HeartRate_.mid.id;
    private static final int __ID_upload = HeartRate_.upload.id;
    private static final int __ID_bleAddress = HeartRate_.bleAddress.id;
    private static final int __ID_date = HeartRate_.date.id;
    private static final int __ID_dateYear = HeartRate_.dateYear.id;
    private static final int __ID_dateMonth = HeartRate_.dateMonth.id;
    private static final int __ID_dateWeek = HeartRate_.dateWeek.id;
    private static final int __ID_dateDay = HeartRate_.dateDay.id;
    private static final int __ID_timestamp = HeartRate_.timestamp.id;
    private static final int __ID_value = HeartRate_.value.id;
    private static final int __ID_data = HeartRate_.data.id;
    private static final int __ID_reserve0 = HeartRate_.reserve0.id;
    private static final int __ID_reserve1 = HeartRate_.reserve1.id;

    public static final class Factory implements CursorFactory<HeartRate> {
        @Override
        public Cursor<HeartRate> createCursor(Transaction tx, long cursor,
                                                    BoxStore boxStore) {
            return new HeartRateCursor(tx, cursor, boxStore);
        }
    }

    public HeartRateCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HeartRate_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(HeartRate entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(HeartRate entity) {
        String mid = entity.getMid();
        int __id1 = mid != null ? __ID_mid : 0;
        String bleAddress = entity.getBleAddress();
        int __id2 = bleAddress != null ? __ID_bleAddress : 0;
        String date = entity.getDate();
        int __id3 = date != null ? __ID_date : 0;
        String data = entity.getData();
        int __id4 = data != null ? __ID_data : 0;

        collect400000(this.cursor, 0, 1, __id1, mid, __id2, bleAddress, __id3, date,
                __id4, data);

        String reserve0 = entity.getReserve0();
        // As with the first four strings, a null reserve value gets id 0 and is skipped; for
        // example reserve1 == null gives __id6 = 0.
        int __id5 = reserve0 != null ? __ID_reserve0 : 0;
        String reserve1 = entity.getReserve1();
        int __id6 = reserve1 != null ? __ID_reserve1 : 0;

        // dateYear, dateMonth and dateWeek go in long slots and dateDay, timestamp and value in
        // int slots; the byte-array, float and double slots stay empty.
        collect313311(this.cursor, 0, 0, __id5, reserve0, __id6, reserve1,
                0, null, 0, null,
                __ID_dateYear, entity.getDateYear(), __ID_dateMonth, entity.getDateMonth(), __ID_dateWeek, entity.getDateWeek(),
                __ID_dateDay, entity.getDateDay(), __ID_timestamp, entity.getTimestamp(), __ID_value, entity.getValue(),
                0, 0, 0, 0);

        // Only upload is written here, as 1 or 0; the remaining zero pairs are empty slots. The
        // key passed in decides between updating a record and creating a new one when it is 0.
        long insertId = collect004000(this.cursor, entity.getId(), 2,
                __ID_upload, entity.isUpload() ? 1 : 0,
                0, 0,
                0, 0,
                0, 0);
        entity.setId(insertId);
        return insertId;
    }
}
