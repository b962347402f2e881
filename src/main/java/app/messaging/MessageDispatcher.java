/*
 * Reports each cached entry's size from the entry itself and, on delivery, recycles the entry
 * through the attached listener's recycler. The recycler's recycling flag acts as a reentrancy
 * guard, so a delivery that arrives while a recycle is running is posted to the recycler's handler
 * instead of being recycled inline.
 */
package app.messaging;

import app.engine.Entry;
import app.engine.EntryManager;
import app.engine.EntryRecycler;
import app.util.Checks;
import app.util.SizedCache;

public final class MessageDispatcher extends SizedCache implements MessageSink {

    public Listener listener;

    public MessageDispatcher(final int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public int getSize(final Object item) {
        return ((Entry) item).getSize();
    }

    @Override
    public void deliver(final Object target, final Object item) {
        Entry entry = (Entry) item;
        if (listener != null) {
            EntryManager manager = (EntryManager) listener;
            Checks.assertMainThread();
            EntryRecycler recycler = manager.recycler;
            Checks.assertMainThread();
            if (recycler.recycling) {
                // A recycle is already running: hand the entry to the handler for later
                recycler.handler.obtainMessage(1, entry).sendToTarget();
            } else {
                // The flag is set before recycle() and cleared after it, so any delivery triggered
                // from inside recycle() takes the handler branch.
                recycler.recycling = true;
                entry.recycle();
                recycler.recycling = false;
            }
        }
    }
}
