/*
 * Static ObjectBox metadata for GPSSportTrack: entity id 13, database and entity name, four
 * properties, the key getter and the cursor factory. GPSSportTrackCursor reads the property ids
 * from here when it loads, and the EntityInfo methods return these same constants so the store can
 * map objects to columns.
 */
package com.fentevia.data.bean;

import app.database.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "GPSSportTrack".
 */
public final class GPSSportTrack_ implements EntityInfo<GPSSportTrack> {
    public static final String __DB_NAME = "GPSSportTrack";

    public static final int __ENTITY_ID = 13;

    public static final String __ENTITY_NAME = "GPSSportTrack";

    public static final Class<GPSSportTrack> __ENTITY_CLASS = GPSSportTrack.class;

    public static final CursorFactory<GPSSportTrack> __CURSOR_FACTORY = new GPSSportTrackCursor.Factory();

    static final GPSSportTrackIdGetter __ID_GETTER = new GPSSportTrackIdGetter();

    /**
     * Must be declared above the properties: static fields initialise top to bottom, and each
     * Property is built with __INSTANCE, which would still be null if it came later.
     */
    public static final GPSSportTrack_ __INSTANCE = new GPSSportTrack_();

    public static final Property<GPSSportTrack> id = new Property<>(__INSTANCE);

    /**
     * The numbers 2 to 4 are stored property ids; GPSSportTrackCursor.put writes each value under
     * these ids, so changing one moves which column that value lands in.
     */
    public static final Property<GPSSportTrack> startTimeStamp = new Property<>(__INSTANCE, 2, "startTimeStamp", "startTimeStamp");

    public static final Property<GPSSportTrack> longitude = new Property<>(__INSTANCE, 3, "longitude", "longitude");

    public static final Property<GPSSportTrack> latitude = new Property<>(__INSTANCE, 4, "latitude", "latitude");

    public static final Property<GPSSportTrack>[] __ALL_PROPERTIES = new Property[]{
            id,
            startTimeStamp,
            longitude,
            latitude
    };

    public static final Property<GPSSportTrack> __ID_PROPERTY = id;

    @Override
    public Property<GPSSportTrack>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<GPSSportTrack> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GPSSportTrack> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GPSSportTrack> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<GPSSportTrack> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key straight from the entity; GPSSportTrackCursor.getId calls it through
     * __ID_GETTER.
     */
    public static final class GPSSportTrackIdGetter implements IdGetter<GPSSportTrack> {
        @Override
        public long getId(GPSSportTrack object) {
            return object.getId();
        }
    }
}
