/*
 * ObjectBox cursor that writes Temperature entities. The static block copies each property id once
 * from Temperature_. put reads each field through the entity getters and hands id/value pairs to
 * three inherited collect calls: the first uses flag 1 and the last uses flag 2. It then writes
 * the resulting id back into the entity. Factory builds one of these cursors for the store from a
 * transaction and a native cursor handle.
 */
package com.fentevia.data.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import app.database.CursorFactory;

public final class TemperatureCursor extends Cursor<Temperature> {
   /**
    * The same object as Temperature_.__ID_GETTER.
    */
   private static final Temperature_.TemperatureIdGetter ID_GETTER;
   private static final int __ID_mid;
   private static final int __ID_upload;
   private static final int __ID_bleAddress;
   private static final int __ID_date;
   private static final int __ID_dateYear;
   private static final int __ID_dateMonth;
   private static final int __ID_dateWeek;
   private static final int __ID_dateDay;
   private static final int __ID_timestamp;
   private static final int __ID_minute;
   private static final int __ID_surfaceValue;
   private static final int __ID_value;
   private static final int __ID_data;
   private static final int __ID_reserve0;
   private static final int __ID_reserve1;

   static {
      // Touching Temperature_ here runs its static block first, so the ids read are already set.
      ID_GETTER = Temperature_.__ID_GETTER;
      __ID_mid = Temperature_.mid.id;
      __ID_upload = Temperature_.upload.id;
      __ID_bleAddress = Temperature_.bleAddress.id;
      __ID_date = Temperature_.date.id;
      __ID_dateYear = Temperature_.dateYear.id;
      __ID_dateMonth = Temperature_.dateMonth.id;
      __ID_dateWeek = Temperature_.dateWeek.id;
      __ID_dateDay = Temperature_.dateDay.id;
      __ID_timestamp = Temperature_.timestamp.id;
      __ID_minute = Temperature_.minute.id;
      __ID_surfaceValue = Temperature_.surfaceValue.id;
      __ID_value = Temperature_.value.id;
      __ID_data = Temperature_.data.id;
      __ID_reserve0 = Temperature_.reserve0.id;
      __ID_reserve1 = Temperature_.reserve1.id;
   }

   public TemperatureCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, Temperature_.__INSTANCE, boxStore);
   }

   @Override
   public final long getId(Temperature entity) {
      return ID_GETTER.getId(entity);
   }

   // Writes the properties in batches; null strings are skipped, the last call stores the entity and returns its id.
   @Override
   public final long put(Temperature entity) {
      // Only these four strings and the two reserve strings get a null check. The numeric fields
      // are always written with their real ids.
      String mid = entity.getMid();
      int midId;
      if (mid != null) {
         midId = __ID_mid;
      } else {
         midId = 0;
      }

      String bleAddress = entity.getBleAddress();
      int bleAddressId;
      if (bleAddress != null) {
         bleAddressId = __ID_bleAddress;
      } else {
         bleAddressId = 0;
      }

      String date = entity.getDate();
      int dateId;
      if (date != null) {
         dateId = __ID_date;
      } else {
         dateId = 0;
      }

      String data = entity.getData();
      int dataId;
      if (data != null) {
         dataId = __ID_data;
      } else {
         dataId = 0;
      }

      // First batch: flag 1 and key 0L start the put with mid, bleAddress, date and data.
      collect400000(this.cursor, 0L, 1, midId, mid, bleAddressId, bleAddress, dateId, date, dataId, data);
      String reserve0 = entity.getReserve0();
      int reserve0Id;
      if (reserve0 != null) {
         reserve0Id = __ID_reserve0;
      } else {
         reserve0Id = 0;
      }

      String reserve1 = entity.getReserve1();
      int reserve1Id;
      if (reserve1 != null) {
         reserve1Id = __ID_reserve1;
      } else {
         reserve1Id = 0;
      }

      // Middle batch: the reserve strings, two unused id-0 slots, then dateYear, dateMonth,
      // dateWeek, dateDay, timestamp and minute. The float and double slots have id 0.
      collect313311(this.cursor, 0L, 0, reserve0Id, reserve0, reserve1Id, reserve1, 0, null, 0, null, __ID_dateYear, entity.getDateYear(), __ID_dateMonth, entity.getDateMonth(), __ID_dateWeek, entity.getDateWeek(), __ID_dateDay, entity.getDateDay(), __ID_timestamp, entity.getTimestamp(), __ID_minute, entity.getMinute(), 0, 0.0F, 0, 0.0D);
      // Closes the put with flag 2 and the current id. upload is sent as 1L or 0L, and the final
      // pair, with id 0, is unused.
      long id = collect004000(this.cursor, entity.getId(), 2, __ID_surfaceValue, entity.getSurfaceValue(), __ID_value, entity.getValue(), __ID_upload, entity.isUpload() ? 1L : 0L, 0, 0L);
      // Stored so that the entity carries the id the store gave it, and later puts target the same
      // row.
      entity.setId(id);
      return id;
   }

   /**
    * Registered as Temperature_.__CURSOR_FACTORY, and each call wraps the handle in a new
    * TemperatureCursor.
    */
   public static final class Factory implements CursorFactory<Temperature> {
      @Override
      public Cursor<Temperature> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
         return new TemperatureCursor(tx, cursor, boxStore);
      }
   }
}
