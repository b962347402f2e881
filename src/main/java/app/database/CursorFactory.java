/*
 * ObjectBox cursor factory that redeclares createCursor so implementations return a typed
 * Cursor<T>.
 */
package app.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public interface CursorFactory<T> extends io.objectbox.internal.CursorFactory<T> {
    @Override
    Cursor<T> createCursor(Transaction transaction, long j, BoxStore boxStore);
}
