// Stands in for ObjectBox's io.objectbox.query.QueryBuilder (the native library does not load on Arm).
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Collects the conditions (all of which must hold) and the order of a {@link Query}. As in
 * ObjectBox 2.x, String conditions ignore case.
 */
public class QueryBuilder<T> {
    /** order flag: descending. */
    public static final int DESCENDING = 1;

    interface Condition {
        boolean matches(Object entity);
    }

    private final Box<T> box;
    private final List<Condition> conditions = new ArrayList<>();
    private Comparator<T> comparator;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    /**
     * This builder stays usable after build(), and later conditions never reach a query already
     * built; ObjectBox's build() closes its builder, so using it again there throws.
     */
    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions), comparator);
    }

    public QueryBuilder<T> equal(final Property<T> property, final long value) {
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object entity) {
                Object v = property.valueOf(entity);
                return v != null && toLong(v) == value;
            }
        });
        return this;
    }

    public QueryBuilder<T> equal(final Property<T> property, final boolean value) {
        return equal(property, value ? 1L : 0L);
    }

    public QueryBuilder<T> equal(final Property<T> property, final String value) {
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object entity) {
                Object v = property.valueOf(entity);
                return v != null && v.toString().equalsIgnoreCase(value);
            }
        });
        return this;
    }

    public QueryBuilder<T> in(final Property<T> property, final String[] values) {
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object entity) {
                Object v = property.valueOf(entity);
                if (v != null) {
                    for (String value : values) {
                        if (v.toString().equalsIgnoreCase(value)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        return this;
    }

    public QueryBuilder<T> order(Property<T> property) {
        return order(property, 0);
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        return order(property, DESCENDING);
    }

    /** Adds a sort key after the ones already set. */
    public QueryBuilder<T> order(final Property<T> property, int flags) {
        // Only the DESCENDING bit is read; ObjectBox also honours order flags such as
        // CASE_SENSITIVE and NULLS_LAST, which this stub ignores.
        final int sign = (flags & DESCENDING) != 0 ? -1 : 1;
        Comparator<T> next = new Comparator<T>() {
            @Override
            public int compare(T x, T y) {
                return sign * compareValues(property.valueOf(x), property.valueOf(y));
            }
        };
        final Comparator<T> previous = comparator;
        comparator = previous == null ? next : new Comparator<T>() {
            @Override
            public int compare(T x, T y) {
                int c = previous.compare(x, y);
                return c != 0 ? c : next.compare(x, y);
            }
        };
        return this;
    }

    static long toLong(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        }
        if (value instanceof Character) {
            return (Character) value;
        }
        return ((Number) value).longValue();
    }

    /** Nulls first; numbers by value, Strings ignoring case. */
    static int compareValues(Object x, Object y) {
        if (x == null || y == null) {
            return x == null ? (y == null ? 0 : -1) : 1;
        }
        if (x instanceof String) {
            return ((String) x).compareToIgnoreCase((String) y);
        }
        if (x instanceof Float || x instanceof Double) {
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        }
        return Long.compare(toLong(x), toLong(y));
    }
}
