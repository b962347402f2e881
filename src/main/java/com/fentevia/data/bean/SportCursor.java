/*
 * Writes Sport objects into the store through a fixed chain of ObjectBox native collect calls. One
 * call sends the four strings, two send twelve numeric fields, one sends four more, and a final
 * call adds the last three values with the entity id. Column ids are copied once from Sport_'s
 * Property fields into static fields, and the id returned by the final call is written back onto
 * the object. Factory lets the store wrap a native cursor handle in a SportCursor.
 */
package com.fentevia.data.bean;

import app.database.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class SportCursor extends Cursor<Sport> {
  private static final Sport_.SportIdGetter ID_GETTER = Sport_.__ID_GETTER;

  private static final int __ID_mid = Sport_.mid.id;

  private static final int __ID_upload = Sport_.upload.id;

  private static final int __ID_bleAddress = Sport_.bleAddress.id;

  private static final int __ID_dateStr = Sport_.dateStr.id;

  private static final int __ID_dateYear = Sport_.dateYear.id;

  private static final int __ID_dateMonth = Sport_.dateMonth.id;

  private static final int __ID_dateWeek = Sport_.dateWeek.id;

  private static final int __ID_startTimestamp = Sport_.startTimestamp.id;

  private static final int __ID_endTimestamp = Sport_.endTimestamp.id;

  private static final int __ID_mode = Sport_.mode.id;

  private static final int __ID_duration = Sport_.duration.id;

  private static final int __ID_step = Sport_.step.id;

  private static final int __ID_distance = Sport_.distance.id;

  private static final int __ID_calories = Sport_.calories.id;

  private static final int __ID_time = Sport_.time.id;

  private static final int __ID_averageSpeed = Sport_.averageSpeed.id;

  private static final int __ID_averageEveryKMTime = Sport_.averageEveryKMTime.id;

  private static final int __ID_averagePace = Sport_.averagePace.id;

  private static final int __ID_averageStride = Sport_.averageStride.id;

  private static final int __ID_averageHeartRate = Sport_.averageHeartRate.id;

  private static final int __ID_maximumHeartRate = Sport_.maximumHeartRate.id;

  private static final int __ID_reserve0 = Sport_.reserve0.id;

  private static final int __ID_reserve1 = Sport_.reserve1.id;

  public SportCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Sport_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(Sport entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(Sport entity) {
    String mid = entity.getMid();
    // A null string goes out with property id 0 so its slot is skipped. mid, bleAddress, dateStr
    // and reserve0 are the strings guarded this way.
    int __id_mid = mid != null ? __ID_mid : 0;
    String bleAddress = entity.getBleAddress();
    int __id_bleAddress = bleAddress != null ? __ID_bleAddress : 0;
    String dateStr = entity.getDateStr();
    int __id_dateStr = dateStr != null ? __ID_dateStr : 0;
    String reserve0 = entity.getReserve0();
    int __id_reserve0 = reserve0 != null ? __ID_reserve0 : 0;

    // Flag 1 marks the first call of the put, which carries the four string slots.
    collect400000(cursor, 0, 1, __id_mid, mid, __id_bleAddress, bleAddress, __id_dateStr, dateStr, __id_reserve0, reserve0);
    // Middle calls pass key 0 and flag 0, and spare slots are padded with id 0 and a null or zero
    // value. This call and the next each carry six numeric fields.
    collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_startTimestamp, entity.getStartTimestamp(), __ID_endTimestamp, entity.getEndTimestamp(), __ID_dateYear, entity.getDateYear(), __ID_dateMonth, entity.getDateMonth(), __ID_dateWeek, entity.getDateWeek(), __ID_mode, entity.getMode(), 0, 0, 0, 0);
    collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_duration, entity.getDuration(), __ID_step, entity.getStep(), __ID_distance, entity.getDistance(), __ID_calories, entity.getCalories(), __ID_time, entity.getTime(), __ID_averageSpeed, entity.getAverageSpeed(), 0, 0, 0, 0);
    // A fourth call with key 0 and flag 0 carries averageEveryKMTime, averagePace, averageStride
    // and averageHeartRate.
    collect004000(cursor, 0, 0, __ID_averageEveryKMTime, entity.getAverageEveryKMTime(), __ID_averagePace, entity.getAveragePace(), __ID_averageStride, entity.getAverageStride(), __ID_averageHeartRate, entity.getAverageHeartRate());

    // Only this call gets the entity id and flag 2, and its return value is the stored id. Unlike
    // reserve0, reserve1 is sent in a numeric slot, and upload goes in as 1 or 0.
    long id = collect004000(cursor, entity.getId(), 2, __ID_maximumHeartRate, entity.getMaximumHeartRate(), __ID_reserve1, entity.getReserve1(), __ID_upload, entity.isUpload() ? 1 : 0, 0, 0);
    // Writing the id back lets a later put of the same object pass this id instead of the value it
    // had before.
    entity.setId(id);
    return id;
  }

  public static final class Factory implements CursorFactory<Sport> {
    @Override
    public Cursor<Sport> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new SportCursor(tx, cursor, boxStore);
    }
  }
}
