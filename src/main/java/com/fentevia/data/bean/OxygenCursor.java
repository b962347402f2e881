/*
 * Writes Oxygen entities into an ObjectBox store through a native cursor handle. Property ids are
 * read once from the Oxygen_ metadata into static fields. put spreads each entity's fields over
 * three collect calls: the first is flagged PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE, so
 * within one put these calls must stay in that order. The nested Factory is how a cursor of this
 * type gets built for a transaction.
 */
package com.fentevia.data.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import app.database.CursorFactory;

/**
 * Cursor implementation for "Oxygen". Note that this is a back-end class.
 * It is used by ObjectBox internally to access the database.
 * <p>
 * You can ignore this class for most practical purposes.
 */
public final class OxygenCursor extends Cursor<Oxygen> {

    /**
     * Shared with Oxygen_, so getId and the metadata's id getter read the id the same way.
     */
    private final static Oxygen_.OxygenIdGetter ID_GETTER = Oxygen_.__ID_GETTER;
    /**
     * Copied from the Oxygen_ Property constants when the class loads; these ids tag each
     * collected value with the property it belongs to.
     */
    private final static int __ID_mid = Oxygen_.mid.id;
    private final static int __ID_upload = Oxygen_.upload.id;
    private final static int __ID_bleAddress = Oxygen_.bleAddress.id;
    private final static int __ID_date = Oxygen_.date.id;
    private final static int __ID_dateYear = Oxygen_.dateYear.id;
    private final static int __ID_dateMonth = Oxygen_.dateMonth.id;
    private final static int __ID_dateWeek = Oxygen_.dateWeek.id;
    private final static int __ID_dateDay = Oxygen_.dateDay.id;
    private final static int __ID_timestamp = Oxygen_.timestamp.id;
    private final static int __ID_value = Oxygen_.value.id;
    private final static int __ID_data = Oxygen_.data.id;
    private final static int __ID_reserve0 = Oxygen_.reserve0.id;
    private final static int __ID_reserve1 = Oxygen_.reserve1.id;

    public OxygenCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Oxygen_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Oxygen entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(Oxygen entity) {
        String mid = entity.getMid();
        // A null string gets property id 0, which leaves that slot unwritten; for mid "a1" and a
        // null bleAddress, only mid is sent in the first call.
        int __id1 = mid != null ? __ID_mid : 0;
        String bleAddress = entity.getBleAddress();
        int __id2 = bleAddress != null ? __ID_bleAddress : 0;
        String date = entity.getDate();
        int __id3 = date != null ? __ID_date : 0;
        String data = entity.getData();
        int __id4 = data != null ? __ID_data : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, mid, __id2, bleAddress, __id3, date, __id4, data);

        String reserve0 = entity.getReserve0();
        int __id7 = reserve0 != null ? __ID_reserve0 : 0;
        String reserve1 = entity.getReserve1();
        int __id8 = reserve1 != null ? __ID_reserve1 : 0;

        // The third and fourth string slots and the last two number slots carry id 0, so only
        // reserve0, reserve1 and the six numeric fields dateYear to value are written here.
        collect313311(cursor, 0, 0, __id7, reserve0, __id8, reserve1, 0, null, 0, null,
                __ID_dateYear, entity.getDateYear(), __ID_dateMonth, entity.getDateMonth(), __ID_dateWeek, entity.getDateWeek(), __ID_dateDay, entity.getDateDay(), __ID_timestamp, entity.getTimestamp(), __ID_value, entity.getValue(), 0, 0, 0, 0);
        // The entity's current id goes in with the closing call, and the id the store returns is
        // copied back into the entity so that later puts reach the same record; upload is sent as
        // 1 for true and 0 for false.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_upload, entity.isUpload() ? 1 : 0, 0, 0, 0, 0, 0, 0);
        entity.setId(id);
        return id;
    }

    /**
     * Oxygen_ holds one instance of this factory as its cursor factory; each call binds a new
     * cursor to the given transaction and native handle.
     */
    public static final class Factory implements CursorFactory<Oxygen> {
        @Override
        public Cursor<Oxygen> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OxygenCursor(tx, cursor, boxStore);
        }
    }
}
