/*
 * Static ObjectBox metadata for HeartRate: entity id 3, database and entity name, fourteen
 * properties, the key getter and the cursor factory. HeartRateCursor copies each property's id at
 * class load and writes every value under it, and the EntityInfo methods return these same
 * constants to the store.
 */
package com.fentevia.data.bean;

import app.database.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "HeartRate".
 */
public final class HeartRate_ implements EntityInfo<HeartRate> {
    public static final String __DB_NAME = "HeartRate";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "HeartRate";

    public static final Class<HeartRate> __ENTITY_CLASS = HeartRate.class;

    /**
     * Shared factory the store uses to build a HeartRateCursor per transaction; getCursorFactory
     * returns it.
     */
    public static final CursorFactory<HeartRate> __CURSOR_FACTORY = new HeartRateCursor.Factory();


    static final HeartRateIdGetter __ID_GETTER = new HeartRateIdGetter();

    /**
     * Must stay above the properties: static fields initialise top to bottom and each Property is
     * built from __INSTANCE, so moving it below would pass null.
     */
    public static final HeartRate_ __INSTANCE = new HeartRate_();

    public static final Property<HeartRate> id = new Property<>(__INSTANCE);

    /**
     * Here ids run 2 to 14 in declaration order, one per stored column; HeartRateCursor.put uses
     * them as slot ids, so changing one changes where that value is stored.
     */
    public static final Property<HeartRate> mid = new Property<>(__INSTANCE, 2, "mid", "mid");

    public static final Property<HeartRate> upload = new Property<>(__INSTANCE, 3, "upload", "upload");

    public static final Property<HeartRate> bleAddress = new Property<>(__INSTANCE, 4, "bleAddress", "bleAddress");

    public static final Property<HeartRate> date = new Property<>(__INSTANCE, 5, "date", "date");

    public static final Property<HeartRate> dateYear = new Property<>(__INSTANCE, 6, "dateYear", "dateYear");

    public static final Property<HeartRate> dateMonth = new Property<>(__INSTANCE, 7, "dateMonth", "dateMonth");

    public static final Property<HeartRate> dateWeek = new Property<>(__INSTANCE, 8, "dateWeek", "dateWeek");

    public static final Property<HeartRate> dateDay = new Property<>(__INSTANCE, 9, "dateDay", "dateDay");

    public static final Property<HeartRate> timestamp = new Property<>(__INSTANCE, 10, "timestamp", "timestamp");

    public static final Property<HeartRate> value = new Property<>(__INSTANCE, 11, "value", "value");

    public static final Property<HeartRate> data = new Property<>(__INSTANCE, 12, "data", "data");

    public static final Property<HeartRate> reserve0 = new Property<>(__INSTANCE, 13, "reserve0", "reserve0");

    public static final Property<HeartRate> reserve1 = new Property<>(__INSTANCE, 14, "reserve1", "reserve1");

    /**
     * Key first, then the rest in declaration order; getAllProperties returns this array itself
     * rather than a copy.
     */
    public static final Property<HeartRate>[] __ALL_PROPERTIES = new Property[]{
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

    public static final Property<HeartRate> __ID_PROPERTY = id;

    @Override
    public Property<HeartRate>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<HeartRate> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<HeartRate> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HeartRate> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<HeartRate> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key straight from the entity; HeartRateCursor.getId calls it through __ID_GETTER.
     */
    public static final class HeartRateIdGetter implements IdGetter<HeartRate> {
        @Override
        public long getId(HeartRate object) {
            return object.getId();
        }
    }
}
