/*
 * Static ObjectBox metadata for Temperature: entity id 11, the database and entity names, the
 * field Properties, the cursor factory and the id getter. __INSTANCE is created before the static
 * block, which needs it to construct each Property. TemperatureCursor then reads the numeric ids
 * of those Properties and stores values under them. The overridden methods return these shared
 * values unchanged.
 */
package com.fentevia.data.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import app.database.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Temperature_ implements EntityInfo<Temperature> {
   public static final String __DB_NAME = "Temperature";
   public static final int __ENTITY_ID = 11;
   public static final String __ENTITY_NAME = "Temperature";
   public static final Class<Temperature> __ENTITY_CLASS = Temperature.class;
   public static final CursorFactory<Temperature> __CURSOR_FACTORY = new TemperatureCursor.Factory();
   /**
    * Package-private so that TemperatureCursor can share this object.
    */
   static final TemperatureIdGetter __ID_GETTER = new TemperatureIdGetter();
   public static final Temperature_ __INSTANCE = new Temperature_();
   public static final Property<Temperature> id;
   public static final Property<Temperature> mid;
   public static final Property<Temperature> upload;
   public static final Property<Temperature> bleAddress;
   public static final Property<Temperature> date;
   public static final Property<Temperature> dateYear;
   public static final Property<Temperature> dateMonth;
   public static final Property<Temperature> dateWeek;
   public static final Property<Temperature> dateDay;
   public static final Property<Temperature> timestamp;
   public static final Property<Temperature> minute;
   public static final Property<Temperature> surfaceValue;
   public static final Property<Temperature> value;
   public static final Property<Temperature> data;
   public static final Property<Temperature> reserve0;
   public static final Property<Temperature> reserve1;
   public static final Property<Temperature>[] __ALL_PROPERTIES;
   public static final Property<Temperature> __ID_PROPERTY;

   static {
      // Only id uses the one-argument constructor, and it becomes __ID_PROPERTY.
      id = new Property<>(__INSTANCE);
      mid = new Property<>(__INSTANCE, 2, "mid", "mid");
      upload = new Property<>(__INSTANCE, 3, "upload", "upload");
      bleAddress = new Property<>(__INSTANCE, 4, "bleAddress", "bleAddress");
      date = new Property<>(__INSTANCE, 5, "date", "date");
      dateYear = new Property<>(__INSTANCE, 6, "dateYear", "dateYear");
      dateMonth = new Property<>(__INSTANCE, 7, "dateMonth", "dateMonth");
      dateWeek = new Property<>(__INSTANCE, 8, "dateWeek", "dateWeek");
      dateDay = new Property<>(__INSTANCE, 9, "dateDay", "dateDay");
      timestamp = new Property<>(__INSTANCE, 10, "timestamp", "timestamp");
      // minute (16) and surfaceValue (15) have the highest ids, though they are declared before
      // value (11). TemperatureCursor writes them in different collect calls.
      minute = new Property<>(__INSTANCE, 16, "minute", "minute");
      surfaceValue = new Property<>(__INSTANCE, 15, "surfaceValue", "surfaceValue");
      value = new Property<>(__INSTANCE, 11, "value", "value");
      data = new Property<>(__INSTANCE, 12, "data", "data");
      reserve0 = new Property<>(__INSTANCE, 13, "reserve0", "reserve0");
      reserve1 = new Property<>(__INSTANCE, 14, "reserve1", "reserve1");
      // Kept in declaration order, which is the order getAllProperties returns.
      __ALL_PROPERTIES = new Property[]{id, mid, upload, bleAddress, date, dateYear, dateMonth, dateWeek, dateDay,
            timestamp, minute, surfaceValue, value, data, reserve0, reserve1};
      __ID_PROPERTY = id;
   }

   @Override
   public Property<Temperature>[] getAllProperties() {
      return __ALL_PROPERTIES;
   }

   @Override
   public CursorFactory<Temperature> getCursorFactory() {
      return __CURSOR_FACTORY;
   }

   @Override
   public String getDbName() {
      // Literal that must stay equal to __DB_NAME.
      return "Temperature";
   }

   @Override
   public Class<Temperature> getEntityClass() {
      return __ENTITY_CLASS;
   }

   public int getEntityId() {
      // Equals __ENTITY_ID.
      return 11;
   }

   public String getEntityName() {
      return "Temperature";
   }

   @Override
   public IdGetter<Temperature> getIdGetter() {
      return __ID_GETTER;
   }

   public Property<Temperature> getIdProperty() {
      return __ID_PROPERTY;
   }

   /**
    * TemperatureCursor.getId ends up here, and a null entity throws NullPointerException.
    */
   public static final class TemperatureIdGetter implements IdGetter<Temperature> {
      public long getId(Temperature object) {
         return object.getId();
      }
   }
}
