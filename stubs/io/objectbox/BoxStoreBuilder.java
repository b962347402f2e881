// Stands in for ObjectBox's io.objectbox.BoxStoreBuilder (the native library does not load on Arm).
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the model and the entities for a {@link BoxStore}.
 */
public class BoxStoreBuilder {
    final byte[] model;
    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();
    Object context;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    /** Registers an entity. */
    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    /** Keeps the Android context; the in-memory store writes no files. */
    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) {
            throw new NullPointerException("Context may not be null");
        }
        this.context = context;
        return this;
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
