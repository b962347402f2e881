package com.fentevia.data.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import app.database.CursorFactory;

/**
 * Cursor implementation for "Remind". Note that this is a back-end class.
 * It is used by ObjectBox internally to access the database.
 * <p>
 * You can ignore this class for most practical purposes.
 */
public final class RemindCursor extends Cursor<Remind> {

    /**
     * Property ids are read from Remind_ once, when this class loads, so put always writes the ids
     * the metadata declares.
     */
    private final static Remind_.RemindIdGetter ID_GETTER = Remind_.__ID_GETTER;
    private final static int __ID_remindType = Remind_.remindType.id;
    private final static int __ID_alarmType = Remind_.alarmType.id;
    private final static int __ID_enable = Remind_.enable.id;
    private final static int __ID_startHour = Remind_.startHour.id;
    private final static int __ID_startMinute = Remind_.startMinute.id;
    private final static int __ID_endHour = Remind_.endHour.id;
    private final static int __ID_endMinute = Remind_.endMinute.id;
    private final static int __ID_repeat = Remind_.repeat.id;
    private final static int __ID_interval = Remind_.interval.id;

    public RemindCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Remind_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Remind entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(Remind entity) {
        // Remind has no string properties, so every string slot is passed as id 0. This call opens
        // the record with six numeric values.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                0, null, 0, null, 0, null, 0, null,
                __ID_remindType, entity.getRemindType(), __ID_alarmType, entity.getAlarmType(), __ID_startHour, entity.getStartHour(), __ID_startMinute, entity.getStartMinute(), __ID_endHour, entity.getEndHour(), __ID_endMinute, entity.getEndMinute(), 0, 0, 0, 0);
        // The last three values close the record. enable is stored as 1 or 0, and an entity id of
        // 0 makes the store assign a new one.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_repeat, entity.getRepeat(), __ID_interval, entity.getInterval(), __ID_enable, entity.isEnable() ? 1 : 0, 0, 0);
        // Writing the id back makes a later put of the same object update it rather than insert a
        // copy.
        entity.setId(id);
        return id;
    }

    public static final class Factory implements CursorFactory<Remind> {
        @Override
        public Cursor<Remind> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RemindCursor(tx, cursor, boxStore);
        }
    }
}
