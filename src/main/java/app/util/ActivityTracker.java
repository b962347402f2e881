package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

/**
 * Singleton utility class for tracking Activity instances through weak references.
 */
public final class ActivityTracker {

    public static volatile ActivityTracker instance;
    /**
     * Static and shared by every instance. Weak references let a tracked Activity be garbage
     * collected while its entry is still in the stack.
     */
    public static Stack<WeakReference<Activity>> activityStack;

    /**
     * Nested class that implements ActivityLifecycleCallbacks
     * to track Activity lifecycle events
     */
    public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

        /**
         * Called when an Activity is created
         * <p>
         * Adds new activities to the tracking stack if not already present
         *
         * @param activity           The created activity
         * @param savedInstanceState Saved instance state from previous process death
         */
        @Override
        public void onActivityCreated(Activity activity,
                                      Bundle savedInstanceState) {

            // Re-creates the shared stack if it is null when a callback arrives.
            if (activityStack == null) {
                activityStack = new Stack<>();
            }

            // Only add if not already in stack
            if (findActivityRef(activity) == null) {
                // The identity check in findActivityRef keeps at most one entry per live Activity
                // instance.
                activityStack.add(new WeakReference<>(activity));
            }
        }

        /**
         * Called when an Activity is destroyed
         * <p>
         * Removes the activity from tracking stack to prevent memory leaks
         *
         * @param activity The destroyed activity
         */
        @Override
        public void onActivityDestroyed(Activity activity) {

            // Find and remove the destroyed activity from tracking
            Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                WeakReference<Activity> ref = iterator.next();
                // Compares by identity; entries whose Activity was already collected never match.
                if (ref != null && ref.get() != null && ref.get() == activity) {
                    // Removing through the stack rather than the iterator works only because the
                    // loop breaks at once; continuing would throw ConcurrentModificationException.
                    activityStack.remove(ref);
                    break;
                }
            }
        }

        // Unused lifecycle callbacks (kept for interface compliance)
        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity,
                                                Bundle outState) {
        }
    }

    /**
     * Constructor for singleton pattern implementation
     * Initializes the activity stack for tracking
     */
    public ActivityTracker() {
        // Replaces the shared static stack, so building a second instance discards every entry
        // tracked so far.
        activityStack = new Stack<>();
    }

    /**
     * Finds a WeakReference to the specified Activity in the tracking stack
     *
     * @param activity The activity to find
     * @return WeakReference to the activity if found, null otherwise
     */
    public static WeakReference<Activity> findActivityRef(Activity activity) {
        // Linear identity scan. Returns null when nothing matches, and also for a null activity,
        // because cleared entries are skipped.
        for (WeakReference<Activity> ref : activityStack) {
            if (ref.get() != null && ref.get() == activity) {
                return ref;
            }
        }
        return null;
    }

    /**
     * Thread-safe singleton instance getter
     *
     * @return The singleton instance of ActivityTracker
     */
    public static ActivityTracker getInstance() {
        // Locking on the class makes this method create at most one instance even when called from
        // several threads.
        synchronized (ActivityTracker.class) {
            if (instance == null) {
                instance = new ActivityTracker();
            }
            return instance;
        }
    }

    /**
     * Registers the activity lifecycle callbacks with the application
     * and reads the screen width
     *
     * @param application The Application instance to register with
     */
    public void register(Application application) {

        // Register activity lifecycle callbacks
        application.registerActivityLifecycleCallbacks(new ActivityCallbacks());

        // Read screen width
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
    }
}
