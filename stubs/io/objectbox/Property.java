// Stands in for ObjectBox's io.objectbox.Property (the native library does not load on Arm).
package io.objectbox;

import io.objectbox.annotation.Id;

import java.lang.reflect.Field;

/**
 * One property of an entity, as declared by the generated X_ classes. The in-memory store reads
 * the property's value from the entity's field of the same name.
 */
public class Property<T> {
    public final EntityInfo<T> entity;
    public final int id;
    public final String name;
    public final String dbName;
    public final boolean isId;
    private volatile Field field;

    /** The id property (property id 1). */
    public Property(EntityInfo<T> entity) {
        this(entity, 1, "id", "id", true);
    }

    public Property(EntityInfo<T> entity, int id, String name, String dbName) {
        this(entity, id, name, dbName, false);
    }

    private Property(EntityInfo<T> entity, int id, String name, String dbName, boolean isId) {
        this.entity = entity;
        this.id = id;
        this.name = name;
        this.dbName = dbName;
        this.isId = isId;
    }

    /** The value this property holds in the given object (boxed), or null; used by queries. */
    public Object valueOf(Object object) {
        Field f = field;
        if (f == null) {
            f = isId ? idField(object.getClass()) : findField(object.getClass(), name);
            if (f == null) {
                throw new IllegalStateException("No field " + name + " in " + object.getClass().getName());
            }
            field = f;
        }
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The field marked @Id, else the field named "id". */
    static Field idField(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(Id.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return findField(type, "id");
    }

    static Field findField(Class<?> type, String fieldName) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "Property \"" + name + "\" (ID: " + id + ")";
    }
}
