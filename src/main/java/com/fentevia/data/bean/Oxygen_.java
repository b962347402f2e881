/*
 * Describes the Oxygen entity to ObjectBox: its name, numeric entity id, class, id property, every
 * persisted property, and how to obtain ids and cursors. Each Property constant is built on the
 * shared __INSTANCE with a number and a name. OxygenCursor reads each Property's id field when it
 * loads and uses it to tag values during put. The EntityInfo getters only hand back these static
 * constants, so a property added or removed here also has to be handled in OxygenCursor's put.
 */
package com.fentevia.data.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import app.database.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated metadata source to define the schema of database, and access Property of Entity.
 */
public final class Oxygen_ implements EntityInfo<Oxygen> {

    public static final String __DB_NAME = "Oxygen";

    public static final Class<Oxygen> __ENTITY_CLASS = Oxygen.class;

    public static final String __ENTITY_NAME = "Oxygen";

    public static final int __ENTITY_ID = 4;

    public static final CursorFactory<Oxygen> __CURSOR_FACTORY = new OxygenCursor.Factory();

    /**
     * OxygenCursor copies this getter into its own ID_GETTER, so both paths use the same object.
     */
    static final OxygenIdGetter __ID_GETTER = new OxygenIdGetter();

    /**
     * Declared before the Property fields because static fields initialize in order; if it were
     * moved below them, each Property would be built with a null entity.
     */
    public final static Oxygen_ __INSTANCE = new Oxygen_();

    /**
     * The id property uses the one-argument constructor, unlike the others, which pass a number
     * and a name.
     */
    public final static Property<Oxygen> id = new Property<>(__INSTANCE);

    /**
     * Numbers run from 2 to 14 in declaration order, with id first; OxygenCursor reads the id
     * field of these constants, so changing them changes what put sends.
     */
    public final static Property<Oxygen> mid = new Property<>(__INSTANCE, 2, "mid", "mid");

    public final static Property<Oxygen> upload = new Property<>(__INSTANCE, 3, "upload", "upload");

    public final static Property<Oxygen> bleAddress = new Property<>(__INSTANCE, 4, "bleAddress", "bleAddress");

    public final static Property<Oxygen> date = new Property<>(__INSTANCE, 5, "date", "date");

    public final static Property<Oxygen> dateYear = new Property<>(__INSTANCE, 6, "dateYear", "dateYear");

    public final static Property<Oxygen> dateMonth = new Property<>(__INSTANCE, 7, "dateMonth", "dateMonth");

    public final static Property<Oxygen> dateWeek = new Property<>(__INSTANCE, 8, "dateWeek", "dateWeek");

    public final static Property<Oxygen> dateDay = new Property<>(__INSTANCE, 9, "dateDay", "dateDay");

    public final static Property<Oxygen> timestamp = new Property<>(__INSTANCE, 10, "timestamp", "timestamp");

    public final static Property<Oxygen> value = new Property<>(__INSTANCE, 11, "value", "value");

    public final static Property<Oxygen> data = new Property<>(__INSTANCE, 12, "data", "data");

    public final static Property<Oxygen> reserve0 = new Property<>(__INSTANCE, 13, "reserve0", "reserve0");

    public final static Property<Oxygen> reserve1 = new Property<>(__INSTANCE, 14, "reserve1", "reserve1");

    /**
     * Lists every Property, starting with id, in declaration order; getAllProperties returns this
     * array itself rather than a copy.
     */
    public final static Property<Oxygen>[] __ALL_PROPERTIES = new Property[]{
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
            value,
            data,
            reserve0,
            reserve1
    };

    /**
     * Alias of id, returned by getIdProperty.
     */
    public final static Property<Oxygen> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Oxygen> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Oxygen>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Oxygen> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Oxygen> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Oxygen> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id straight from the entity, so whatever put stored through setId is what this
     * returns.
     */
    public static final class OxygenIdGetter implements IdGetter<Oxygen> {
        @Override
        public long getId(Oxygen object) {
            return object.getId();
        }
    }
}
