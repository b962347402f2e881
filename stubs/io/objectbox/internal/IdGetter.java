// Stands in for ObjectBox's io.objectbox.internal.IdGetter (the native library does not load on Arm).
package io.objectbox.internal;

/**
 * Reads the id of an entity object.
 */
public interface IdGetter<T> {
    long getId(T entity);
}
