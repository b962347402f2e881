// Stands in for ObjectBox's io.objectbox.Box (the native library does not load on Arm).
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

/**
 * Keeps the objects of one entity class in memory, by id. Like ObjectBox, it stores and returns
 * copies, so changing an object has no effect until it is put again. put assigns the next id to
 * an object whose id is 0 and writes it back into the object's id field.
 */
public class Box<T> {
    /** This thread's reader cursor, if one was handed out. */
    public final ThreadLocal<Cursor<T>> threadLocalReader = new ThreadLocal<>();
    final BoxStore store;
    final EntityInfo<T> entityInfo;
    private final TreeMap<Long, T> objects = new TreeMap<>();
    private long lastId;
    private Field idField;
    private List<Field> fields;
    private Constructor<T> constructor;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    public Class<T> getEntityClass() {
        return entityInfo.getEntityClass();
    }

    public BoxStore getStore() {
        return store;
    }

    public long getId(T entity) {
        return entityInfo.getIdGetter().getId(entity);
    }

    public long put(T entity) {
        synchronized (store.lock) {
            long id = getId(entity);
            if (id == 0) {
                id = ++lastId;
                try {
                    idField().setLong(entity, id);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            } else if (id > lastId) {
                lastId = id;
            }
            objects.put(id, copy(entity));
            return id;
        }
    }

    @SafeVarargs
    public final void put(T... entities) {
        synchronized (store.lock) {
            for (T entity : entities) {
                put(entity);
            }
        }
    }

    public void put(Collection<T> entities) {
        synchronized (store.lock) {
            for (T entity : entities) {
                put(entity);
            }
        }
    }

    /** The object with that id, or null. */
    public T get(long id) {
        synchronized (store.lock) {
            T entity = objects.get(id);
            return entity == null ? null : copy(entity);
        }
    }

    public List<T> getAll() {
        synchronized (store.lock) {
            List<T> list = new ArrayList<>(objects.size());
            for (T entity : objects.values()) {
                list.add(copy(entity));
            }
            return list;
        }
    }

    public long count() {
        synchronized (store.lock) {
            return objects.size();
        }
    }

    public boolean isEmpty() {
        return count() == 0;
    }

    public boolean remove(long id) {
        synchronized (store.lock) {
            return objects.remove(id) != null;
        }
    }

    public boolean remove(T entity) {
        return remove(getId(entity));
    }

    public void remove(Collection<T> entities) {
        synchronized (store.lock) {
            for (T entity : entities) {
                remove(getId(entity));
            }
        }
    }

    public void removeAll() {
        synchronized (store.lock) {
            objects.clear();
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** The calling thread's reader cursor. */
    public Cursor<T> getReader() {
        Cursor<T> cursor = threadLocalReader.get();
        if (cursor == null || cursor.isClosed()) {
            cursor = newCursor(true);
            threadLocalReader.set(cursor);
        }
        return cursor;
    }

    /** Releases a reader cursor; it stays with its thread for the next read. */
    public void releaseReader(Cursor<T> cursor) {
    }

    /** A writer cursor. Its writes take effect at once. */
    public Cursor<T> getWriter() {
        return newCursor(false);
    }

    /** Commits a writer cursor; its writes are already in the box. */
    public void commitWriter(Cursor<T> cursor) {
    }

    /** Releases a writer cursor. */
    public void releaseWriter(Cursor<T> cursor) {
        cursor.close();
    }

    private Cursor<T> newCursor(boolean readOnly) {
        return entityInfo.getCursorFactory().createCursor(new Transaction(store, readOnly), 0L, store);
    }

    /** A field-by-field copy made with the entity's no-arg constructor. */
    private T copy(T entity) {
        try {
            if (constructor == null) {
                Constructor<T> c = entityInfo.getEntityClass().getDeclaredConstructor();
                c.setAccessible(true);
                List<Field> list = new ArrayList<>();
                for (Class<?> k = entityInfo.getEntityClass(); k != null && k != Object.class; k = k.getSuperclass()) {
                    for (Field field : k.getDeclaredFields()) {
                        if (!Modifier.isStatic(field.getModifiers())) {
                            field.setAccessible(true);
                            list.add(field);
                        }
                    }
                }
                fields = list;
                constructor = c;
            }
            T copy = constructor.newInstance();
            for (Field field : fields) {
                field.set(copy, field.get(entity));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + entity.getClass().getName(), e);
        }
    }

    private Field idField() {
        if (idField == null) {
            idField = Property.idField(entityInfo.getEntityClass());
        }
        return idField;
    }
}
