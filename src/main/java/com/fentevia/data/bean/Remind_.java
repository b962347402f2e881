/*
 * Describes the Remind entity to the ObjectBox store. Static fields hold its database name, entity
 * id 7, class, cursor factory, id getter and one Property per column, and the EntityInfo getters
 * hand those constants back. Cursors and queries read each column's id from these Property fields,
 * so that id is what ties a Remind field to its stored column.
 */
package com.fentevia.data.bean;

import app.database.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class Remind_ implements EntityInfo<Remind> {
  public static final String __DB_NAME = "Remind";

  public static final int __ENTITY_ID = 7;

  public static final String __ENTITY_NAME = "Remind";

  public static final Class<Remind> __ENTITY_CLASS = Remind.class;

  public static final CursorFactory<Remind> __CURSOR_FACTORY = new RemindCursor.Factory();

  static final RemindIdGetter __ID_GETTER = new RemindIdGetter();

  /**
   * Must stay above the Property fields because every Property constructor receives it, and Java
   * initializes static fields in textual order.
   */
  public static final Remind_ __INSTANCE = new Remind_();

  public static final Property<Remind> id = new Property<>(__INSTANCE);

  public static final Property<Remind> remindType = new Property<>(__INSTANCE, 2, "remindType", "remindType");

  /**
   * Ids do not follow declaration order. alarmType is the second column listed but carries id 10,
   * the highest here, so find a column by its id, not by its position.
   */
  public static final Property<Remind> alarmType = new Property<>(__INSTANCE, 10, "alarmType", "alarmType");

  public static final Property<Remind> enable = new Property<>(__INSTANCE, 3, "enable", "enable");

  public static final Property<Remind> startHour = new Property<>(__INSTANCE, 4, "startHour", "startHour");

  public static final Property<Remind> startMinute = new Property<>(__INSTANCE, 5, "startMinute", "startMinute");

  public static final Property<Remind> endHour = new Property<>(__INSTANCE, 6, "endHour", "endHour");

  public static final Property<Remind> endMinute = new Property<>(__INSTANCE, 7, "endMinute", "endMinute");

  public static final Property<Remind> repeat = new Property<>(__INSTANCE, 8, "repeat", "repeat");

  public static final Property<Remind> interval = new Property<>(__INSTANCE, 9, "interval", "interval");

  /**
   * The array follows the declaration order above, not the ids: id comes first and the nine other
   * columns follow, ten entries in all.
   */
  public static final Property<Remind>[] __ALL_PROPERTIES = new Property[]{
    id,
    remindType,
    alarmType,
    enable,
    startHour,
    startMinute,
    endHour,
    endMinute,
    repeat,
    interval
  };

  public static final Property<Remind> __ID_PROPERTY = id;

  @Override
  public Property<Remind>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public CursorFactory<Remind> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<Remind> getEntityClass() {
    return __ENTITY_CLASS;
  }

  public int getEntityId() {
    return __ENTITY_ID;
  }

  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public IdGetter<Remind> getIdGetter() {
    return __ID_GETTER;
  }

  public Property<Remind> getIdProperty() {
    return __ID_PROPERTY;
  }

  /**
   * Reads the key straight from Remind.getId(), and the single instance in __ID_GETTER serves
   * every call.
   */
  public static final class RemindIdGetter implements IdGetter<Remind> {
    @Override
    public long getId(Remind entity) {
      return entity.getId();
    }
  }
}
