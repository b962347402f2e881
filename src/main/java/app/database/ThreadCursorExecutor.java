/*
 * Thread pool for ObjectBox work that clears each box's thread-local read cursor after every task,
 * so a pooled thread never carries an open reader into its next task. Threads come from
 * NamedThreadFactory, which gives them readable names, normal priority and non-daemon status.
 */
package app.database;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;

import java.util.Collection;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadCursorExecutor extends ThreadPoolExecutor {
    public final BoxStore boxStore;

    public ThreadCursorExecutor(BoxStore boxStore) {
        // No core threads, no upper bound and a SynchronousQueue: each task goes straight to an
        // idle thread or a new one, and a thread idle for 20 seconds exits.
        super(0, Integer.MAX_VALUE, 20L, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory());
        this.boxStore = boxStore;
    }

    // Closes the cursors the finished task left on this thread
    @Override
    public final void afterExecute(Runnable runnable, Throwable th) {
        super.afterExecute(runnable, th);
        for (Box<?> box : this.boxStore.boxes.values()) {
            ThreadLocal threadLocal = box.threadLocalReader;
            Cursor cursor = (Cursor) threadLocal.get();
            if (cursor != null) {
                cursor.close();
                threadLocal.remove();
            }
        }
    }

    public static final class NamedThreadFactory implements ThreadFactory {
        public static final AtomicInteger poolNumber = new AtomicInteger();
        /**
         * poolNumber is static, so each factory instance takes the next pool number, giving
         * prefixes such as ObjectBox-1-Thread- and then ObjectBox-2-Thread-.
         */
        public final String namePrefix = "ObjectBox-" + NamedThreadFactory.poolNumber.incrementAndGet() + "-Thread-";
        public final AtomicInteger threadNumber = new AtomicInteger();
        public final ThreadGroup group;

        public NamedThreadFactory() {
            SecurityManager securityManager = System.getSecurityManager();
            group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        }

        @Override
        public final Thread newThread(Runnable runnable) {
            // incrementAndGet makes the first thread of each pool number 1.
            String name = namePrefix + threadNumber.incrementAndGet();
            Thread thread = new Thread(group, runnable, name);
            if (thread.getPriority() != 5) {
                thread.setPriority(5);
            }
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            return thread;
        }
    }
}
