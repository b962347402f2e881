/*
 * Describes the Pressure entity to ObjectBox: its name, numeric entity id, class, id property,
 * full property list, id getter and cursor factory. Each Property constant is tied to the shared
 * __INSTANCE with a number and a name. PressureCursor reads each constant's id field when it loads
 * and uses it to tag values in put. The EntityInfo methods only return these static constants.
 * Adding or renumbering a property here affects both this list and what PressureCursor writes, so
 * the two have to be changed together.
 */
package com.fentevia.data.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import app.database.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated metadata source to define the schema of database, and access Property of Entity.
 */
public final class Pressure_ implements EntityInfo<Pressure> {

    public static final String __DB_NAME = "Pressure";

    public static final Class<Pressure> __ENTITY_CLASS = Pressure.class;

    public static final String __ENTITY_NAME = "Pressure";

    public static final int __ENTITY_ID = 5;

    /**
     * Built before __INSTANCE exists, which is fine because creating the factory does not touch
     * the metadata instance.
     */
    public static final CursorFactory<Pressure> __CURSOR_FACTORY = new PressureCursor.Factory();

    /**
     * PressureCursor copies this into its ID_GETTER, so reads of the id through either class use
     * this one object.
     */
    static final PressureIdGetter __ID_GETTER = new PressureIdGetter();

    /**
     * Must stay above the Property fields, because static fields initialize in textual order and
     * each Property below is built from this instance.
     */
    public final static Pressure_ __INSTANCE = new Pressure_();

    /**
     * The id property is built with only the entity instance; the other properties also pass a
     * number and a name.
     */
    public final static Property<Pressure> id = new Property<>(__INSTANCE);

    /**
     * Numbers go from 2 to 15 in declaration order, with lowValue and highValue at 11 and 12,
     * which moves data and the reserve fields one place later than in Oxygen_.
     */
    public final static Property<Pressure> mid = new Property<>(__INSTANCE, 2, "mid", "mid");

    public final static Property<Pressure> upload = new Property<>(__INSTANCE, 3, "upload", "upload");

    public final static Property<Pressure> bleAddress = new Property<>(__INSTANCE, 4, "bleAddress", "bleAddress");

    public final static Property<Pressure> date = new Property<>(__INSTANCE, 5, "date", "date");

    public final static Property<Pressure> dateYear = new Property<>(__INSTANCE, 6, "dateYear", "dateYear");

    public final static Property<Pressure> dateMonth = new Property<>(__INSTANCE, 7, "dateMonth", "dateMonth");

    public final static Property<Pressure> dateWeek = new Property<>(__INSTANCE, 8, "dateWeek", "dateWeek");

    public final static Property<Pressure> dateDay = new Property<>(__INSTANCE, 9, "dateDay", "dateDay");

    public final static Property<Pressure> timestamp = new Property<>(__INSTANCE, 10, "timestamp", "timestamp");

    public final static Property<Pressure> lowValue = new Property<>(__INSTANCE, 11, "lowValue", "lowValue");

    public final static Property<Pressure> highValue = new Property<>(__INSTANCE, 12, "highValue", "highValue");

    public final static Property<Pressure> data = new Property<>(__INSTANCE, 13, "data", "data");

    public final static Property<Pressure> reserve0 = new Property<>(__INSTANCE, 14, "reserve0", "reserve0");

    public final static Property<Pressure> reserve1 = new Property<>(__INSTANCE, 15, "reserve1", "reserve1");

    /**
     * Holds all fifteen properties, id first, in declaration order; getAllProperties returns this
     * same array, so anything that changes its elements changes it for every caller.
     */
    public final static Property<Pressure>[] __ALL_PROPERTIES = new Property[]{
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
            lowValue,
            highValue,
            data,
            reserve0,
            reserve1
    };

    /**
     * Same object as id; getIdProperty returns it.
     */
    public final static Property<Pressure> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Pressure> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Pressure>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Pressure> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Pressure> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Pressure> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the entity's own id field, which PressureCursor.put sets from the id the store
     * returns, so after a put this reports the stored id.
     */
    public static final class PressureIdGetter implements IdGetter<Pressure> {
        @Override
        public long getId(Pressure object) {
            return object.getId();
        }
    }
}
