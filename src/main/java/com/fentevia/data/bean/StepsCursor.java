/*
 * ObjectBox cursor that stores Steps entities. The static block copies each property's numeric id
 * out of Steps_ once. put then passes those ids, with the field values, to inherited collect calls
 * that write into the native cursor. The Factory inner class is what Steps_ exposes as its cursor
 * factory, so the store builds a StepsCursor through it whenever it needs one. getId and put both
 * depend on Steps_.__ID_GETTER and on the Steps getters and setId.
 */
package com.fentevia.data.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import app.database.CursorFactory;

public final class StepsCursor extends Cursor<Steps> {
   /**
    * Shares the getter object held by Steps_ instead of creating its own, so both classes read ids
    * the same way.
    */
   private static final Steps_.StepsIdGetter ID_GETTER;
   private static final int __ID_mid;
   private static final int __ID_upload;
   private static final int __ID_dayData;
   private static final int __ID_bleAddress;
   private static final int __ID_date;
   private static final int __ID_dateYear;
   private static final int __ID_dateMonth;
   private static final int __ID_dateWeek;
   private static final int __ID_dateDay;
   private static final int __ID_dateHour;
   private static final int __ID_timestamp;
   private static final int __ID_mode;
   private static final int __ID_time;
   private static final int __ID_steps;
   private static final int __ID_distance;
   private static final int __ID_calorie;
   private static final int __ID_data;
   private static final int __ID_reserve0;
   private static final int __ID_reserve1;

   static {
      // Reading Steps_ fields here runs Steps_ initialisation first, so each Property already
      // holds its id when it is copied.
      ID_GETTER = Steps_.__ID_GETTER;
      __ID_mid = Steps_.mid.id;
      __ID_upload = Steps_.upload.id;
      __ID_dayData = Steps_.dayData.id;
      __ID_bleAddress = Steps_.bleAddress.id;
      __ID_date = Steps_.date.id;
      __ID_dateYear = Steps_.dateYear.id;
      __ID_dateMonth = Steps_.dateMonth.id;
      __ID_dateWeek = Steps_.dateWeek.id;
      __ID_dateDay = Steps_.dateDay.id;
      __ID_dateHour = Steps_.dateHour.id;
      __ID_timestamp = Steps_.timestamp.id;
      __ID_mode = Steps_.mode.id;
      __ID_time = Steps_.time.id;
      __ID_steps = Steps_.steps.id;
      __ID_distance = Steps_.distance.id;
      __ID_calorie = Steps_.calorie.id;
      __ID_data = Steps_.data.id;
      __ID_reserve0 = Steps_.reserve0.id;
      __ID_reserve1 = Steps_.reserve1.id;
   }

   public StepsCursor(Transaction tx, long cursor, BoxStore boxStore) {
      // Steps_.__INSTANCE tells the base cursor which entity's metadata it serves.
      super(tx, cursor, Steps_.__INSTANCE, boxStore);
   }

   @Override
   public final long getId(Steps entity) {
      return ID_GETTER.getId(entity);
   }

   // Writes the properties in batches; null strings are skipped, the last call stores the entity and returns its id.
   @Override
   public final long put(Steps entity) {
      // A null string is paired with id 0. For example, a null mid gives midId 0, and the null
      // value travels with it unused.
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

      // Flag 1 opens the put with the four main strings. The key is 0L here because the entity id
      // is supplied only on the final call.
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

      // Middle batch with flag 0: the two reserve strings, two empty id-0 slots, then six numbers
      // from dateYear through timestamp. The trailing float and double pairs have id 0 and carry
      // nothing.
      collect313311(this.cursor, 0L, 0, reserve0Id, reserve0, reserve1Id, reserve1, 0, null, 0, null, __ID_dateYear, entity.getDateYear(), __ID_dateMonth, entity.getDateMonth(), __ID_dateWeek, entity.getDateWeek(), __ID_dateDay, entity.getDateDay(), __ID_dateHour, entity.getDateHour(), __ID_timestamp, entity.getTimestamp(), 0, 0.0F, 0, 0.0D);
      // Another flag-0 batch that carries mode, time, steps and distance.
      collect004000(this.cursor, 0L, 0, __ID_mode, entity.getMode(), __ID_time, entity.getTime(), __ID_steps, entity.getSteps(), __ID_distance, entity.getDistance());
      // The final call uses flag 2 and the entity's current id, and an id of 0 lets the store
      // assign a new one. Booleans are sent as 1L or 0L. The last pair has id 0 and is unused.
      long id = collect004000(this.cursor, entity.getId(), 2, __ID_calorie, entity.getCalorie(), __ID_upload, entity.isUpload() ? 1L : 0L, __ID_dayData, entity.isDayData() ? 1L : 0L, 0, 0L);
      // Writing the id back means a later put of the same object updates the stored row instead of
      // inserting a new one.
      entity.setId(id);
      return id;
   }

   /**
    * Exposed as Steps_.__CURSOR_FACTORY. Each createCursor call wraps the given native cursor
    * handle in a fresh StepsCursor.
    */
   public static final class Factory implements CursorFactory<Steps> {
      @Override
      public Cursor<Steps> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
         return new StepsCursor(tx, cursor, boxStore);
      }
   }
}
