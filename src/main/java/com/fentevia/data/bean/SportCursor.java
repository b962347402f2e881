package com.fentevia.data.bean;

import app.database.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Writes a Sport in five collect calls because its values exceed the slots of any one call. The
 * flag is 1 on the first call, 0 on the three middle ones and 2 on the last.
 */
public final class SportCursor extends Cursor<Sport> {
  private static final Sport_.SportIdGetter ID_GETTER = Sport_.__ID_GETTER;

  private static final int __ID_mid = Sport_.mid.b;

  private static final int __ID_upload = Sport_.upload.b;

  private static final int __ID_bleAddress = Sport_.bleAddress.b;

  private static final int __ID_dateStr = Sport_.dateStr.b;

  private static final int __ID_dateYear = Sport_.dateYear.b;

  private static final int __ID_dateMonth = Sport_.dateMonth.b;

  private static final int __ID_dateWeek = Sport_.dateWeek.b;

  private static final int __ID_startTimestamp = Sport_.startTimestamp.b;

  private static final int __ID_endTimestamp = Sport_.endTimestamp.b;

  private static final int __ID_mode = Sport_.mode.b;

  private static final int __ID_duration = Sport_.duration.b;

  private static final int __ID_step = Sport_.step.b;

  private static final int __ID_distance = Sport_.distance.b;

  private static final int __ID_calories = Sport_.calories.b;

  private static final int __ID_time = Sport_.time.b;

  private static final int __ID_averageSpeed = Sport_.averageSpeed.b;

  private static final int __ID_averageEveryKMTime = Sport_.averageEveryKMTime.b;

  private static final int __ID_averagePace = Sport_.averagePace.b;

  private static final int __ID_averageStride = Sport_.averageStride.b;

  private static final int __ID_averageHeartRate = Sport_.averageHeartRate.b;

  private static final int __ID_maximumHeartRate = Sport_.maximumHeartRate.b;

  private static final int __ID_reserve0 = Sport_.reserve0.b;

  private static final int __ID_reserve1 = Sport_.reserve1.b;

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
    int __id_mid = mid != null ? __ID_mid : 0;
    String bleAddress = entity.getBleAddress();
    int __id_bleAddress = bleAddress != null ? __ID_bleAddress : 0;
    String dateStr = entity.getDateStr();
    int __id_dateStr = dateStr != null ? __ID_dateStr : 0;
    String reserve0 = entity.getReserve0();
    int __id_reserve0 = reserve0 != null ? __ID_reserve0 : 0;

    // The four strings fill this call's four string slots. A null string is passed with id 0, like
    // the unused slots below.
    collect400000(cursor, 0, 1, __id_mid, mid, __id_bleAddress, bleAddress, __id_dateStr, dateStr, __id_reserve0, reserve0);
    // The strings are already sent, so this call and the next fill only their six number slots,
    // twelve values over two calls.
    collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_startTimestamp, entity.getStartTimestamp(), __ID_endTimestamp, entity.getEndTimestamp(), __ID_dateYear, entity.getDateYear(), __ID_dateMonth, entity.getDateMonth(), __ID_dateWeek, entity.getDateWeek(), __ID_mode, entity.getMode(), 0, 0, 0, 0);
    collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_duration, entity.getDuration(), __ID_step, entity.getStep(), __ID_distance, entity.getDistance(), __ID_calories, entity.getCalories(), __ID_time, entity.getTime(), __ID_averageSpeed, entity.getAverageSpeed(), 0, 0, 0, 0);
    // Key 0 and flag 0 mark a middle call, and its return value is ignored.
    collect004000(cursor, 0, 0, __ID_averageEveryKMTime, entity.getAverageEveryKMTime(), __ID_averagePace, entity.getAveragePace(), __ID_averageStride, entity.getAverageStride(), __ID_averageHeartRate, entity.getAverageHeartRate());

    // Only the last call carries the entity's id and returns the stored one. reserve1 is a string
    // in Sleep but goes in a number slot here.
    long id = collect004000(cursor, entity.getId(), 2, __ID_maximumHeartRate, entity.getMaximumHeartRate(), __ID_reserve1, entity.getReserve1(), __ID_upload, entity.isUpload() ? 1 : 0, 0, 0);
    // Writes the id back so the object carries the id it was stored under.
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
