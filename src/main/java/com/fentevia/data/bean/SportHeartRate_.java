/*
 * Describes the SportHeartRate entity to the ObjectBox store. Static fields hold its database
 * name, entity id 9, class, cursor factory, id getter and a Property for each of its five columns,
 * and the EntityInfo getters return those constants. SportHeartRateCursor reads the ids of these
 * Property fields to label each value it writes.
 */
package com.fentevia.data.bean;

import app.database.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class SportHeartRate_ implements EntityInfo<SportHeartRate> {
  public static final String __DB_NAME = "SportHeartRate";

  public static final int __ENTITY_ID = 9;

  public static final String __ENTITY_NAME = "SportHeartRate";

  public static final Class<SportHeartRate> __ENTITY_CLASS = SportHeartRate.class;

  public static final CursorFactory<SportHeartRate> __CURSOR_FACTORY = new SportHeartRateCursor.Factory();

  static final SportHeartRateIdGetter __ID_GETTER = new SportHeartRateIdGetter();

  /**
   * Must come before the Property fields, whose constructors receive it, because static fields
   * initialize in textual order.
   */
  public static final SportHeartRate_ __INSTANCE = new SportHeartRate_();

  public static final Property<SportHeartRate> id = new Property<>(__INSTANCE);

  /**
   * Column ids run 2 to 5 in declaration order; the id column takes the one-argument constructor.
   */
  public static final Property<SportHeartRate> upload = new Property<>(__INSTANCE, 2, "upload", "upload");

  public static final Property<SportHeartRate> startTimestamp = new Property<>(__INSTANCE, 3, "startTimestamp", "startTimestamp");

  public static final Property<SportHeartRate> timestamp = new Property<>(__INSTANCE, 4, "timestamp", "timestamp");

  public static final Property<SportHeartRate> value = new Property<>(__INSTANCE, 5, "value", "value");

  /**
   * Five entries, with id first, matching the declaration order above.
   */
  public static final Property<SportHeartRate>[] __ALL_PROPERTIES = new Property[]{
    id,
    upload,
    startTimestamp,
    timestamp,
    value
  };

  public static final Property<SportHeartRate> __ID_PROPERTY = id;

  @Override
  public Property<SportHeartRate>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public CursorFactory<SportHeartRate> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<SportHeartRate> getEntityClass() {
    return __ENTITY_CLASS;
  }

  public int getEntityId() {
    return __ENTITY_ID;
  }

  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public IdGetter<SportHeartRate> getIdGetter() {
    return __ID_GETTER;
  }

  public Property<SportHeartRate> getIdProperty() {
    return __ID_PROPERTY;
  }

  /**
   * Returns SportHeartRate.getId() unchanged. One shared instance lives in __ID_GETTER, which the
   * cursor also reads.
   */
  public static final class SportHeartRateIdGetter implements IdGetter<SportHeartRate> {
    @Override
    public long getId(SportHeartRate entity) {
      return entity.getId();
    }
  }
}
