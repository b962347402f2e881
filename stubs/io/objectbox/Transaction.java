// Stands in for ObjectBox's io.objectbox.Transaction (the native library does not load on Arm).
package io.objectbox;

/**
 * A transaction of the in-memory store. Writes take effect at once, so it only records which
 * store it belongs to and whether it may write.
 */
public class Transaction {
    final BoxStore store;
    final boolean readOnly;

    Transaction(BoxStore store, boolean readOnly) {
        this.store = store;
        this.readOnly = readOnly;
    }

    public boolean isReadOnly() {
        return readOnly;
    }
}
