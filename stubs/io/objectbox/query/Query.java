// Stands in for ObjectBox's io.objectbox.query.Query (the native library does not load on Arm).
package io.objectbox.query;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A built query over one {@link Box}. It can be run any number of times; every run sees the box as
 * it is then.
 */
public class Query<T> {
    private final Box<T> box;
    private final List<QueryBuilder.Condition> conditions;
    private final Comparator<T> comparator;

    Query(Box<T> box, List<QueryBuilder.Condition> conditions, Comparator<T> comparator) {
        this.box = box;
        this.conditions = conditions;
        this.comparator = comparator;
    }

    /** The matching objects, in id order unless the builder set an order. */
    public List<T> find() {
        List<T> result = new ArrayList<>();
        for (T entity : box.getAll()) {
            if (matches(entity)) {
                result.add(entity);
            }
        }
        if (comparator != null) {
            Collections.sort(result, comparator);
        }
        return result;
    }

    /** The first matching object, or null. */
    public T findFirst() {
        List<T> result = find();
        return result.isEmpty() ? null : result.get(0);
    }

    public long count() {
        return find().size();
    }

    /** Removes the matching objects and returns how many there were. */
    public long remove() {
        List<T> result = find();
        box.remove(result);
        return result.size();
    }

    /** ObjectBox frees the native query here; this in-memory query holds nothing to free. */
    public void close() {
    }

    private boolean matches(T entity) {
        for (QueryBuilder.Condition condition : conditions) {
            if (!condition.matches(entity)) {
                return false;
            }
        }
        return true;
    }
}
