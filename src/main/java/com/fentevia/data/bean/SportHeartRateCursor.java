/*
 * Writes SportHeartRate objects into the store in a single ObjectBox native collect call. The call
 * uses column ids copied from SportHeartRate_, and the returned id is written back onto the
 * object. Factory builds the cursor for the store.
 */
package com.fentevia.data.bean;

import app.database.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class SportHeartRateCursor extends Cursor<SportHeartRate> {
  private static final SportHeartRate_.SportHeartRateIdGetter ID_GETTER = SportHeartRate_.__ID_GETTER;

  private static final int __ID_upload = SportHeartRate_.upload.id;

  private static final int __ID_startTimestamp = SportHeartRate_.startTimestamp.id;

  private static final int __ID_timestamp = SportHeartRate_.timestamp.id;

  private static final int __ID_value = SportHeartRate_.value.id;

  public SportHeartRateCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, SportHeartRate_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(SportHeartRate entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(SportHeartRate entity) {
    // Flag 3 sets both the first-call bit 1 and the final-call bit 2, because all four values fit
    // in one call: startTimestamp, timestamp, value, and upload as 1 or 0.
    long id = collect004000(cursor, entity.getId(), 3, __ID_startTimestamp, entity.getStartTimestamp(), __ID_timestamp, entity.getTimestamp(), __ID_value, entity.getValue(), __ID_upload, entity.isUpload() ? 1 : 0);
    entity.setId(id);
    return id;
  }

  public static final class Factory implements CursorFactory<SportHeartRate> {
    @Override
    public Cursor<SportHeartRate> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new SportHeartRateCursor(tx, cursor, boxStore);
    }
  }
}
