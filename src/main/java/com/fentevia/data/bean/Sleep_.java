/*
 * Describes the Sleep entity to the ObjectBox store. Static fields hold its database name, entity
 * id 6, class, cursor factory, id getter and one Property per column, and the EntityInfo getters
 * return those constants. SleepCursor copies the ids of these Property fields into its own static
 * fields, so changing an id here changes which column SleepCursor.put writes each value to.
 */
package com.fentevia.data.bean;

import app.database.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class Sleep_ implements EntityInfo<Sleep> {
  public static final String __DB_NAME = "Sleep";

  public static final int __ENTITY_ID = 6;

  public static final String __ENTITY_NAME = "Sleep";

  public static final Class<Sleep> __ENTITY_CLASS = Sleep.class;

  public static final CursorFactory<Sleep> __CURSOR_FACTORY = new SleepCursor.Factory();

  /**
   * Package-private so that SleepCursor can reuse this single instance in its getId.
   */
  static final SleepIdGetter __ID_GETTER = new SleepIdGetter();

  /**
   * Kept above the Property fields because each Property constructor reads it, and static fields
   * initialize in textual order.
   */
  public static final Sleep_ __INSTANCE = new Sleep_();

  public static final Property<Sleep> id = new Property<>(__INSTANCE);

  /**
   * Ids run in declaration order from 2 for mid to 14 for reserve1. The id column uses the
   * one-argument constructor and is given no explicit id here.
   */
  public static final Property<Sleep> mid = new Property<>(__INSTANCE, 2, "mid", "mid");

  public static final Property<Sleep> upload = new Property<>(__INSTANCE, 3, "upload", "upload");

  public static final Property<Sleep> bleAddress = new Property<>(__INSTANCE, 4, "bleAddress", "bleAddress");

  public static final Property<Sleep> date = new Property<>(__INSTANCE, 5, "date", "date");

  public static final Property<Sleep> dateYear = new Property<>(__INSTANCE, 6, "dateYear", "dateYear");

  public static final Property<Sleep> dateMonth = new Property<>(__INSTANCE, 7, "dateMonth", "dateMonth");

  public static final Property<Sleep> dateWeek = new Property<>(__INSTANCE, 8, "dateWeek", "dateWeek");

  public static final Property<Sleep> dateDay = new Property<>(__INSTANCE, 9, "dateDay", "dateDay");

  public static final Property<Sleep> timestamp = new Property<>(__INSTANCE, 10, "timestamp", "timestamp");

  public static final Property<Sleep> mode = new Property<>(__INSTANCE, 11, "mode", "mode");

  public static final Property<Sleep> data = new Property<>(__INSTANCE, 12, "data", "data");

  public static final Property<Sleep> reserve0 = new Property<>(__INSTANCE, 13, "reserve0", "reserve0");

  public static final Property<Sleep> reserve1 = new Property<>(__INSTANCE, 14, "reserve1", "reserve1");

  /**
   * Fourteen entries: id first, then the thirteen columns in the order they are declared.
   */
  public static final Property<Sleep>[] __ALL_PROPERTIES = new Property[]{
    id,
    mid,
    upload,
    bleAddress,
    date,
    dateYear,
    dateMonth,
    dateWeek,
    dateDay,
    timestamp,
    mode,
    data,
    reserve0,
    reserve1
  };

  /**
   * Declared after id because it copies that field's value during static initialization.
   */
  public static final Property<Sleep> __ID_PROPERTY = id;

  @Override
  public Property<Sleep>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public CursorFactory<Sleep> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<Sleep> getEntityClass() {
    return __ENTITY_CLASS;
  }

  public int getEntityId() {
    return __ENTITY_ID;
  }

  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public IdGetter<Sleep> getIdGetter() {
    return __ID_GETTER;
  }

  public Property<Sleep> getIdProperty() {
    return __ID_PROPERTY;
  }

  /**
   * Returns Sleep.getId() unchanged; SleepCursor.getId reaches it through __ID_GETTER.
   */
  public static final class SleepIdGetter implements IdGetter<Sleep> {
    @Override
    public long getId(Sleep entity) {
      return entity.getId();
    }
  }
}
