/*
 * Describes the Sport entity to ObjectBox. It holds the database name, the entity id, one Property
 * per stored field, a cursor factory and an id getter, all as static singletons. Static fields are
 * set top to bottom, so __INSTANCE exists before the static block builds each Property around it.
 * The instance methods only hand back these static values. The store uses them to create cursors
 * through SportCursor.Factory and to read ids through SportIdGetter. Code that reads a Property's
 * numeric id writes by that number, so changing an id changes where a value lands.
 */
package com.fentevia.data.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import app.database.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Sport_ implements EntityInfo<Sport> {
   public static final String __DB_NAME = "Sport";
   public static final int __ENTITY_ID = 8;
   public static final String __ENTITY_NAME = "Sport";
   public static final Class<Sport> __ENTITY_CLASS = Sport.class;
   /**
    * Created during class initialisation, before __INSTANCE. getCursorFactory returns this same
    * object on every call.
    */
   public static final CursorFactory<Sport> __CURSOR_FACTORY = new SportCursor.Factory();
   static final SportIdGetter __ID_GETTER = new SportIdGetter();
   /**
    * Must be assigned before the static block runs, because every Property constructor below
    * receives it.
    */
   public static final Sport_ __INSTANCE = new Sport_();
   public static final Property<Sport> id;
   public static final Property<Sport> mid;
   public static final Property<Sport> upload;
   public static final Property<Sport> bleAddress;
   public static final Property<Sport> dateStr;
   public static final Property<Sport> dateYear;
   public static final Property<Sport> dateMonth;
   public static final Property<Sport> dateWeek;
   public static final Property<Sport> startTimestamp;
   public static final Property<Sport> endTimestamp;
   public static final Property<Sport> mode;
   public static final Property<Sport> duration;
   public static final Property<Sport> step;
   public static final Property<Sport> distance;
   public static final Property<Sport> calories;
   public static final Property<Sport> time;
   public static final Property<Sport> averageSpeed;
   public static final Property<Sport> averageEveryKMTime;
   public static final Property<Sport> averagePace;
   public static final Property<Sport> averageStride;
   public static final Property<Sport> averageHeartRate;
   public static final Property<Sport> maximumHeartRate;
   public static final Property<Sport> reserve0;
   public static final Property<Sport> reserve1;
   /**
    * Filled in the static block in declaration order, not numeric-id order, and getAllProperties
    * exposes it in that order.
    */
   public static final Property<Sport>[] __ALL_PROPERTIES;
   public static final Property<Sport> __ID_PROPERTY;

   static {
      // id is the only property built with the short constructor, which takes no explicit number
      // or name. It is also the object that __ID_PROPERTY and getIdProperty return.
      id = new Property<>(__INSTANCE);
      // The second argument is the property's numeric id, and ids do not follow declaration order.
      // For example, dateStr is 21, while startTimestamp, declared after it, is 6.
      mid = new Property<>(__INSTANCE, 2, "mid", "mid");
      upload = new Property<>(__INSTANCE, 3, "upload", "upload");
      bleAddress = new Property<>(__INSTANCE, 4, "bleAddress", "bleAddress");
      dateStr = new Property<>(__INSTANCE, 21, "dateStr", "dateStr");
      dateYear = new Property<>(__INSTANCE, 23, "dateYear", "dateYear");
      dateMonth = new Property<>(__INSTANCE, 24, "dateMonth", "dateMonth");
      dateWeek = new Property<>(__INSTANCE, 25, "dateWeek", "dateWeek");
      startTimestamp = new Property<>(__INSTANCE, 6, "startTimestamp", "startTimestamp");
      endTimestamp = new Property<>(__INSTANCE, 7, "endTimestamp", "endTimestamp");
      mode = new Property<>(__INSTANCE, 8, "mode", "mode");
      duration = new Property<>(__INSTANCE, 9, "duration", "duration");
      step = new Property<>(__INSTANCE, 10, "step", "step");
      distance = new Property<>(__INSTANCE, 11, "distance", "distance");
      calories = new Property<>(__INSTANCE, 12, "calories", "calories");
      time = new Property<>(__INSTANCE, 13, "time", "time");
      averageSpeed = new Property<>(__INSTANCE, 14, "averageSpeed", "averageSpeed");
      averageEveryKMTime = new Property<>(__INSTANCE, 15, "averageEveryKMTime", "averageEveryKMTime");
      averagePace = new Property<>(__INSTANCE, 16, "averagePace", "averagePace");
      averageStride = new Property<>(__INSTANCE, 17, "averageStride", "averageStride");
      averageHeartRate = new Property<>(__INSTANCE, 18, "averageHeartRate", "averageHeartRate");
      maximumHeartRate = new Property<>(__INSTANCE, 19, "maximumHeartRate", "maximumHeartRate");
      reserve0 = new Property<>(__INSTANCE, 20, "reserve0", "reserve0");
      reserve1 = new Property<>(__INSTANCE, 22, "reserve1", "reserve1");
      // getAllProperties returns this same array instance each time rather than a new one.
      __ALL_PROPERTIES = new Property[]{id, mid, upload, bleAddress, dateStr, dateYear, dateMonth, dateWeek,
            startTimestamp, endTimestamp, mode, duration, step, distance, calories, time, averageSpeed,
            averageEveryKMTime, averagePace, averageStride, averageHeartRate, maximumHeartRate, reserve0, reserve1};
      __ID_PROPERTY = id;
   }

   @Override
   public Property<Sport>[] getAllProperties() {
      return __ALL_PROPERTIES;
   }

   @Override
   public CursorFactory<Sport> getCursorFactory() {
      return __CURSOR_FACTORY;
   }

   @Override
   public String getDbName() {
      // Returns a literal instead of __DB_NAME, so the two values must be kept equal by hand.
      return "Sport";
   }

   @Override
   public Class<Sport> getEntityClass() {
      return __ENTITY_CLASS;
   }

   public int getEntityId() {
      // Literal that has to stay equal to __ENTITY_ID.
      return 8;
   }

   public String getEntityName() {
      return "Sport";
   }

   @Override
   public IdGetter<Sport> getIdGetter() {
      return __ID_GETTER;
   }

   public Property<Sport> getIdProperty() {
      return __ID_PROPERTY;
   }

   /**
    * Reads the id through Sport.getId. Passing a null object throws NullPointerException.
    */
   public static final class SportIdGetter implements IdGetter<Sport> {
      public long getId(Sport object) {
         return object.getId();
      }
   }
}
