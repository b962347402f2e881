/*
 * Static ObjectBox metadata for GPSSport: entity id 12, database and entity name, sixteen
 * properties with their stored ids, the key getter and the cursor factory. GPSSportCursor copies
 * each property's id at class load and uses it as the column for every value put writes, and the
 * EntityInfo methods hand these same constants to the store.
 */
package com.fentevia.data.bean;

import app.database.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "GPSSport".
 */
public final class GPSSport_ implements EntityInfo<GPSSport> {
    public static final String __DB_NAME = "GPSSport";

    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "GPSSport";

    public static final Class<GPSSport> __ENTITY_CLASS = GPSSport.class;

    public static final CursorFactory<GPSSport> __CURSOR_FACTORY = new GPSSportCursor.Factory();

    static final GPSSportIdGetter __ID_GETTER = new GPSSportIdGetter();

    /**
     * Declared before the properties because static fields initialise top to bottom and each
     * Property takes __INSTANCE; placed later, they would receive null.
     */
    public static final GPSSport_ __INSTANCE = new GPSSport_();

    /**
     * Key property, built without an id or name here; __ID_PROPERTY and the head of
     * __ALL_PROPERTIES both point to it.
     */
    public static final Property<GPSSport> id = new Property<>(__INSTANCE);

    public static final Property<GPSSport> mid = new Property<>(__INSTANCE, 2, "mid", "mid");

    public static final Property<GPSSport> upload = new Property<>(__INSTANCE, 3, "upload", "upload");

    public static final Property<GPSSport> bleAddress = new Property<>(__INSTANCE, 4, "bleAddress", "bleAddress");

    public static final Property<GPSSport> dateStr = new Property<>(__INSTANCE, 5, "dateStr", "dateStr");

    public static final Property<GPSSport> dateYear = new Property<>(__INSTANCE, 6, "dateYear", "dateYear");

    public static final Property<GPSSport> dateMonth = new Property<>(__INSTANCE, 7, "dateMonth", "dateMonth");

    public static final Property<GPSSport> dateWeek = new Property<>(__INSTANCE, 8, "dateWeek", "dateWeek");

    /**
     * Property ids are neither consecutive nor in declaration order: dateDay is 19 between
     * dateWeek 8 and timeStamp 9, and totalKmTime 22 comes before totalSteps 21. They name stored
     * columns, so renumbering would make put write values under different ids.
     */
    public static final Property<GPSSport> dateDay = new Property<>(__INSTANCE, 19, "dateDay", "dateDay");

    public static final Property<GPSSport> timeStamp = new Property<>(__INSTANCE, 9, "timeStamp", "timeStamp");

    public static final Property<GPSSport> totalTime = new Property<>(__INSTANCE, 20, "totalTime", "totalTime");

    public static final Property<GPSSport> totalDistance = new Property<>(__INSTANCE, 11, "totalDistance", "totalDistance");

    public static final Property<GPSSport> totalCalorie = new Property<>(__INSTANCE, 12, "totalCalorie", "totalCalorie");

    public static final Property<GPSSport> totalKmTime = new Property<>(__INSTANCE, 22, "totalKmTime", "totalKmTime");

    public static final Property<GPSSport> totalSteps = new Property<>(__INSTANCE, 21, "totalSteps", "totalSteps");

    public static final Property<GPSSport> reserve0 = new Property<>(__INSTANCE, 18, "reserve0", "reserve0");

    /**
     * Listed in declaration order with the key first, not in id order; getAllProperties returns
     * this same array.
     */
    public static final Property<GPSSport>[] __ALL_PROPERTIES = new Property[]{
            id,
            mid,
            upload,
            bleAddress,
            dateStr,
            dateYear,
            dateMonth,
            dateWeek,
            dateDay,
            timeStamp,
            totalTime,
            totalDistance,
            totalCalorie,
            totalKmTime,
            totalSteps,
            reserve0
    };

    public static final Property<GPSSport> __ID_PROPERTY = id;

    @Override
    public Property<GPSSport>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<GPSSport> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GPSSport> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GPSSport> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<GPSSport> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the entity's own key; GPSSportCursor.getId reaches it through __ID_GETTER.
     */
    public static final class GPSSportIdGetter implements IdGetter<GPSSport> {
        @Override
        public long getId(GPSSport object) {
            return object.getId();
        }
    }
}
