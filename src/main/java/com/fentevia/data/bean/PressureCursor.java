/*
 * Writes Pressure entities into an ObjectBox store through a native cursor handle. The metadata in
 * Pressure_ supplies the property ids, which are cached as static fields. put splits an entity
 * into three collect calls: strings first, under PUT_FLAG_FIRST, then the reserve strings and six
 * numbers, then highValue and upload together with the id under PUT_FLAG_COMPLETE. Those calls
 * must run in that order for one entity, and the returned id is written back into it. The nested
 * Factory builds this cursor for a transaction.
 */
package com.fentevia.data.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import app.database.CursorFactory;

/**
 * Cursor implementation for "Pressure". Note that this is a back-end class.
 * It is used by ObjectBox internally to access the database.
 * <p>
 * You can ignore this class for most practical purposes.
 */
public final class PressureCursor extends Cursor<Pressure> {

    /**
     * The same getter object that Pressure_ exposes, so getId and the metadata agree on where the
     * id comes from.
     */
    private final static Pressure_.PressureIdGetter ID_GETTER = Pressure_.__ID_GETTER;
    /**
     * Read from the Pressure_ constants when the class loads; an id of 0 in a collect call marks
     * an unused slot, so these must be the real property ids.
     */
    private final static int __ID_mid = Pressure_.mid.id;
    private final static int __ID_upload = Pressure_.upload.id;
    private final static int __ID_bleAddress = Pressure_.bleAddress.id;
    private final static int __ID_date = Pressure_.date.id;
    private final static int __ID_dateYear = Pressure_.dateYear.id;
    private final static int __ID_dateMonth = Pressure_.dateMonth.id;
    private final static int __ID_dateWeek = Pressure_.dateWeek.id;
    private final static int __ID_dateDay = Pressure_.dateDay.id;
    private final static int __ID_timestamp = Pressure_.timestamp.id;
    private final static int __ID_lowValue = Pressure_.lowValue.id;
    private final static int __ID_highValue = Pressure_.highValue.id;
    private final static int __ID_data = Pressure_.data.id;
    private final static int __ID_reserve0 = Pressure_.reserve0.id;
    private final static int __ID_reserve1 = Pressure_.reserve1.id;

    public PressureCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Pressure_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Pressure entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(Pressure entity) {
        String mid = entity.getMid();
        // A null string is sent with id 0 and is skipped; with mid null and date "2024" only
        // date's slot is tagged, while mid keeps id 0.
        int __id1 = mid != null ? __ID_mid : 0;
        String bleAddress = entity.getBleAddress();
        int __id2 = bleAddress != null ? __ID_bleAddress : 0;
        String date = entity.getDate();
        int __id3 = date != null ? __ID_date : 0;
        String data = entity.getData();
        int __id4 = data != null ? __ID_data : 0;

        // Opens the put with the four nullable strings; the id passed here is 0 because the real
        // id only goes in with the closing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, mid, __id2, bleAddress, __id3, date, __id4, data);

        String reserve0 = entity.getReserve0();
        int __id7 = reserve0 != null ? __ID_reserve0 : 0;
        String reserve1 = entity.getReserve1();
        int __id8 = reserve1 != null ? __ID_reserve1 : 0;

        // Only reserve0 and reserve1 fill string slots, and lowValue takes the last numeric slot
        // in use; the rest carry id 0 and are not written.
        collect313311(cursor, 0, 0, __id7, reserve0, __id8, reserve1, 0, null, 0, null,
                __ID_dateYear, entity.getDateYear(), __ID_dateMonth, entity.getDateMonth(), __ID_dateWeek, entity.getDateWeek(), __ID_dateDay, entity.getDateDay(), __ID_timestamp, entity.getTimestamp(), __ID_lowValue, entity.getLowValue(), 0, 0, 0, 0);
        // highValue does not fit in the previous call, so it is sent here together with upload,
        // stored as 1 or 0; the returned id is set on the entity so that a second put of the same
        // object reaches the same record.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_highValue, entity.getHighValue(), __ID_upload, entity.isUpload() ? 1 : 0, 0, 0, 0, 0);
        entity.setId(id);
        return id;
    }

    /**
     * Pressure_ keeps a single instance of this as __CURSOR_FACTORY; each call wraps the given
     * transaction and native cursor handle.
     */
    public static final class Factory implements CursorFactory<Pressure> {
        @Override
        public Cursor<Pressure> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PressureCursor(tx, cursor, boxStore);
        }
    }
}
