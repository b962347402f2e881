// Stands in for ObjectBox's io.objectbox.BoxStore (the native library does not load on Arm).
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory store: one {@link Box} per registered entity class. Nothing is written to disk, so
 * the data lasts as long as the process.
 */
public class BoxStore {
    /** The boxes created so far, by entity class. */
    public final Map<Class<?>, Box<?>> boxes = new ConcurrentHashMap<>();
    final Map<Class<?>, EntityInfo<?>> entityInfos = new HashMap<>();
    final byte[] model;
    /** Serialises writes and transactions, like ObjectBox's single write transaction. */
    final Object lock = new Object();

    BoxStore(BoxStoreBuilder builder) {
        this.model = builder.model;
        for (EntityInfo<?> info : builder.entityInfoList) {
            entityInfos.put(info.getEntityClass(), info);
        }
    }

    public static String getVersionNative() {
        return "in-memory stand-in";
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entityInfos.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not a known entity");
            }
            synchronized (boxes) {
                box = (Box<T>) boxes.get(entityClass);
                if (box == null) {
                    box = new Box<>(this, info);
                    boxes.put(entityClass, box);
                }
            }
        }
        return box;
    }

    /** Runs the runnable on the calling thread; no other write runs meanwhile. */
    public void runInTx(Runnable runnable) {
        synchronized (lock) {
            runnable.run();
        }
    }
}
