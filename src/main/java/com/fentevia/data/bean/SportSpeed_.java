/*
 * Describes the SportSpeed entity to the ObjectBox store. Static fields hold its database name,
 * entity id 10, class, cursor factory, id getter and a Property for each of its five columns, and
 * the EntityInfo getters return those constants. SportSpeedCursor copies the ids of these Property
 * fields to label each value it writes.
 */
package com.fentevia.data.bean;

import app.database.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class SportSpeed_ implements EntityInfo<SportSpeed> {
  public static final String __DB_NAME = "SportSpeed";

  public static final int __ENTITY_ID = 10;

  public static final String __ENTITY_NAME = "SportSpeed";

  public static final Class<SportSpeed> __ENTITY_CLASS = SportSpeed.class;

  public static final CursorFactory<SportSpeed> __CURSOR_FACTORY = new SportSpeedCursor.Factory();

  static final SportSpeedIdGetter __ID_GETTER = new SportSpeedIdGetter();

  /**
   * Must come before the Property fields, whose constructors receive it, since static fields
   * initialize in textual order.
   */
  public static final SportSpeed_ __INSTANCE = new SportSpeed_();

  public static final Property<SportSpeed> id = new Property<>(__INSTANCE);

  /**
   * Column ids run 2 to 5 in declaration order; the id column uses the one-argument constructor.
   */
  public static final Property<SportSpeed> upload = new Property<>(__INSTANCE, 2, "upload", "upload");

  public static final Property<SportSpeed> startTimestamp = new Property<>(__INSTANCE, 3, "startTimestamp", "startTimestamp");

  public static final Property<SportSpeed> type = new Property<>(__INSTANCE, 4, "type", "type");

  public static final Property<SportSpeed> value = new Property<>(__INSTANCE, 5, "value", "value");

  /**
   * Five entries, with id first, in declaration order.
   */
  public static final Property<SportSpeed>[] __ALL_PROPERTIES = new Property[]{
    id,
    upload,
    startTimestamp,
    type,
    value
  };

  public static final Property<SportSpeed> __ID_PROPERTY = id;

  @Override
  public Property<SportSpeed>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public CursorFactory<SportSpeed> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<SportSpeed> getEntityClass() {
    return __ENTITY_CLASS;
  }

  public int getEntityId() {
    return __ENTITY_ID;
  }

  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public IdGetter<SportSpeed> getIdGetter() {
    return __ID_GETTER;
  }

  public Property<SportSpeed> getIdProperty() {
    return __ID_PROPERTY;
  }

  /**
   * Returns SportSpeed.getId() unchanged; the single instance in __ID_GETTER is also used by
   * SportSpeedCursor.
   */
  public static final class SportSpeedIdGetter implements IdGetter<SportSpeed> {
    @Override
    public long getId(SportSpeed entity) {
      return entity.getId();
    }
  }
}
