/*
 * Registers a fresh ActivityTracker on the Robolectric application and drives two activities
 * through their lifecycles. The test checks that the tracker's static stack holds one entry per
 * live activity, and that findActivityRef stops finding an activity once it is destroyed.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** App.onCreate registers the tracker; screens that close others (OvulationSettActivity) read its stack. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityTrackerTest {

    @Test
    public void tracksEachLiveActivityOnceAndDropsItWhenDestroyed() {
        // Clearing the static instance makes getInstance build a new tracker, so this test
        // registers its own lifecycle callbacks.
        ActivityTracker.instance = null;
        ActivityTracker.getInstance().register(RuntimeEnvironment.getApplication());

        // setup takes each activity through create, start and resume, so both are recorded and the
        // stack size is 2.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(2, ActivityTracker.activityStack.size());
        assertNotNull(ActivityTracker.findActivityRef(first.get()));

        // Destroying the first activity drops it from the stack, so the size becomes 1 and only
        // the second activity is still found.
        first.destroy();
        assertEquals(1, ActivityTracker.activityStack.size());
        assertNull(ActivityTracker.findActivityRef(first.get()));
        assertNotNull(ActivityTracker.findActivityRef(second.get()));
    }
}
