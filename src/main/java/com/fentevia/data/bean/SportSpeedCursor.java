/*
 * Writes SportSpeed objects into the store in a single ObjectBox native collect call, with column
 * ids taken from SportSpeed_, then stores the returned id on the object. Factory builds the cursor
 * for the store.
 */
package com.fentevia.data.bean;

import app.database.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class SportSpeedCursor extends Cursor<SportSpeed> {
  private static final SportSpeed_.SportSpeedIdGetter ID_GETTER = SportSpeed_.__ID_GETTER;

  private static final int __ID_upload = SportSpeed_.upload.id;

  private static final int __ID_startTimestamp = SportSpeed_.startTimestamp.id;

  private static final int __ID_type = SportSpeed_.type.id;

  private static final int __ID_value = SportSpeed_.value.id;

  public SportSpeedCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, SportSpeed_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(SportSpeed entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(SportSpeed entity) {
    // Flag 3 marks this call as both first and final, so it alone carries the entity id and
    // returns the stored id; upload goes in as 1 or 0.
    long id = collect004000(cursor, entity.getId(), 3, __ID_startTimestamp, entity.getStartTimestamp(), __ID_type, entity.getType(), __ID_value, entity.getValue(), __ID_upload, entity.isUpload() ? 1 : 0);
    entity.setId(id);
    return id;
  }

  public static final class Factory implements CursorFactory<SportSpeed> {
    @Override
    public Cursor<SportSpeed> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new SportSpeedCursor(tx, cursor, boxStore);
    }
  }
}
