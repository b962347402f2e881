/*
 * Writes Sleep objects into the store through ObjectBox's native collect calls. put sends the
 * strings in one call and the numeric fields in two more, then copies the id returned by the last
 * call back onto the object. Column ids are copied from Sleep_'s Property fields into static
 * fields when the class loads. Factory lets the store wrap a native cursor handle in a
 * SleepCursor.
 */
package com.fentevia.data.bean;

import app.database.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class SleepCursor extends Cursor<Sleep> {
  private static final Sleep_.SleepIdGetter ID_GETTER = Sleep_.__ID_GETTER;

  private static final int __ID_mid = Sleep_.mid.id;

  private static final int __ID_upload = Sleep_.upload.id;

  private static final int __ID_bleAddress = Sleep_.bleAddress.id;

  private static final int __ID_date = Sleep_.date.id;

  private static final int __ID_dateYear = Sleep_.dateYear.id;

  private static final int __ID_dateMonth = Sleep_.dateMonth.id;

  private static final int __ID_dateWeek = Sleep_.dateWeek.id;

  private static final int __ID_dateDay = Sleep_.dateDay.id;

  private static final int __ID_timestamp = Sleep_.timestamp.id;

  private static final int __ID_mode = Sleep_.mode.id;

  private static final int __ID_data = Sleep_.data.id;

  private static final int __ID_reserve0 = Sleep_.reserve0.id;

  private static final int __ID_reserve1 = Sleep_.reserve1.id;

  public SleepCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Sleep_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(Sleep entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(Sleep entity) {
    String mid = entity.getMid();
    // A null string is sent with property id 0 instead of its column id, so its slot carries no
    // value; the same guard covers all six strings.
    int __id_mid = mid != null ? __ID_mid : 0;
    String bleAddress = entity.getBleAddress();
    int __id_bleAddress = bleAddress != null ? __ID_bleAddress : 0;
    String date = entity.getDate();
    int __id_date = date != null ? __ID_date : 0;
    String data = entity.getData();
    int __id_data = data != null ? __ID_data : 0;

    // Flag 1 opens the put; this call carries mid, bleAddress, date and data.
    collect400000(cursor, 0, 1, __id_mid, mid, __id_bleAddress, bleAddress, __id_date, date, __id_data, data);

    String reserve0 = entity.getReserve0();
    int __id_reserve0 = reserve0 != null ? __ID_reserve0 : 0;
    String reserve1 = entity.getReserve1();
    int __id_reserve1 = reserve1 != null ? __ID_reserve1 : 0;

    // Key 0 and flag 0 mark a middle call, and unused slots are padded with id 0 and a null or
    // zero value.
    collect313311(cursor, 0, 0, __id_reserve0, reserve0, __id_reserve1, reserve1, 0, null, 0, null, __ID_dateYear, entity.getDateYear(), __ID_dateMonth, entity.getDateMonth(), __ID_dateWeek, entity.getDateWeek(), __ID_dateDay, entity.getDateDay(), __ID_timestamp, entity.getTimestamp(), __ID_mode, entity.getMode(), 0, 0, 0, 0);

    // Only this final call gets the entity id and flag 2, and its return value becomes the stored
    // id; upload travels as 1 for true and 0 for false.
    long id = collect004000(cursor, entity.getId(), 2, __ID_upload, entity.isUpload() ? 1 : 0, 0, 0, 0, 0, 0, 0);
    // Writing the id back means a later put of the same object passes this id to the final call.
    entity.setId(id);
    return id;
  }

  public static final class Factory implements CursorFactory<Sleep> {
    @Override
    public Cursor<Sleep> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new SleepCursor(tx, cursor, boxStore);
    }
  }
}
