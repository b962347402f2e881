/*
 * Supplies ObjectBox with the metadata of the Steps entity: its names, entity id 2, one Property
 * per stored field, the cursor factory and the id getter. Static fields initialise in order, so
 * __CURSOR_FACTORY and __INSTANCE exist before the static block builds the properties around
 * __INSTANCE. StepsCursor copies the numeric ids of these properties into its own fields and uses
 * them in put. An id changed here therefore changes where StepsCursor writes that value. The
 * instance methods only return the static values.
 */
package com.fentevia.data.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import app.database.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Steps_ implements EntityInfo<Steps> {
   public static final String __DB_NAME = "Steps";
   public static final int __ENTITY_ID = 2;
   public static final String __ENTITY_NAME = "Steps";
   public static final Class<Steps> __ENTITY_CLASS = Steps.class;
   /**
    * The store asks this class for a factory, and the cursor that factory builds reads its
    * property ids back from this class.
    */
   public static final CursorFactory<Steps> __CURSOR_FACTORY = new StepsCursor.Factory();
   /**
    * Package-private so that StepsCursor can reuse it as its ID_GETTER.
    */
   static final StepsIdGetter __ID_GETTER = new StepsIdGetter();
   public static final Steps_ __INSTANCE = new Steps_();
   public static final Property<Steps> id;
   public static final Property<Steps> mid;
   public static final Property<Steps> upload;
   public static final Property<Steps> dayData;
   public static final Property<Steps> bleAddress;
   public static final Property<Steps> date;
   public static final Property<Steps> dateYear;
   public static final Property<Steps> dateMonth;
   public static final Property<Steps> dateWeek;
   public static final Property<Steps> dateDay;
   public static final Property<Steps> dateHour;
   public static final Property<Steps> timestamp;
   public static final Property<Steps> mode;
   public static final Property<Steps> time;
   public static final Property<Steps> steps;
   public static final Property<Steps> distance;
   public static final Property<Steps> calorie;
   public static final Property<Steps> data;
   public static final Property<Steps> reserve0;
   public static final Property<Steps> reserve1;
   public static final Property<Steps>[] __ALL_PROPERTIES;
   public static final Property<Steps> __ID_PROPERTY;

   static {
      // id alone uses the short constructor, and __ID_PROPERTY is set to this same object.
      id = new Property<>(__INSTANCE);
      mid = new Property<>(__INSTANCE, 2, "mid", "mid");
      upload = new Property<>(__INSTANCE, 3, "upload", "upload");
      // dayData gets id 21 even though it is declared third. StepsCursor sends it in its final
      // collect call, next to upload.
      dayData = new Property<>(__INSTANCE, 21, "dayData", "dayData");
      bleAddress = new Property<>(__INSTANCE, 4, "bleAddress", "bleAddress");
      date = new Property<>(__INSTANCE, 20, "date", "date");
      dateYear = new Property<>(__INSTANCE, 6, "dateYear", "dateYear");
      dateMonth = new Property<>(__INSTANCE, 7, "dateMonth", "dateMonth");
      dateWeek = new Property<>(__INSTANCE, 8, "dateWeek", "dateWeek");
      dateDay = new Property<>(__INSTANCE, 9, "dateDay", "dateDay");
      dateHour = new Property<>(__INSTANCE, 10, "dateHour", "dateHour");
      // Ids jump here: timestamp, mode and time are 17 to 19, while steps, declared after them, is
      // 11.
      timestamp = new Property<>(__INSTANCE, 17, "timestamp", "timestamp");
      mode = new Property<>(__INSTANCE, 18, "mode", "mode");
      time = new Property<>(__INSTANCE, 19, "time", "time");
      steps = new Property<>(__INSTANCE, 11, "steps", "steps");
      distance = new Property<>(__INSTANCE, 12, "distance", "distance");
      calorie = new Property<>(__INSTANCE, 13, "calorie", "calorie");
      data = new Property<>(__INSTANCE, 14, "data", "data");
      reserve0 = new Property<>(__INSTANCE, 15, "reserve0", "reserve0");
      reserve1 = new Property<>(__INSTANCE, 16, "reserve1", "reserve1");
      // The array follows declaration order rather than id order, and getAllProperties returns it
      // as is.
      __ALL_PROPERTIES = new Property[]{id, mid, upload, dayData, bleAddress, date, dateYear, dateMonth, dateWeek,
            dateDay, dateHour, timestamp, mode, time, steps, distance, calorie, data, reserve0, reserve1};
      __ID_PROPERTY = id;
   }

   @Override
   public Property<Steps>[] getAllProperties() {
      return __ALL_PROPERTIES;
   }

   @Override
   public CursorFactory<Steps> getCursorFactory() {
      return __CURSOR_FACTORY;
   }

   @Override
   public String getDbName() {
      // Literal copy of __DB_NAME, so both need the same value.
      return "Steps";
   }

   @Override
   public Class<Steps> getEntityClass() {
      return __ENTITY_CLASS;
   }

   public int getEntityId() {
      // Has the same value as __ENTITY_ID.
      return 2;
   }

   public String getEntityName() {
      return "Steps";
   }

   @Override
   public IdGetter<Steps> getIdGetter() {
      return __ID_GETTER;
   }

   public Property<Steps> getIdProperty() {
      return __ID_PROPERTY;
   }

   /**
    * Reads the id through Steps.getId. StepsCursor.getId delegates here.
    */
   public static final class StepsIdGetter implements IdGetter<Steps> {
      public long getId(Steps object) {
         return object.getId();
      }
   }
}
