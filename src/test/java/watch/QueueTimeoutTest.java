package watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The post-bind queue moves on after 5 s when the watch does not answer an item. */
@RunWith(RobolectricTestRunner.class)
public class QueueTimeoutTest {

    @Test
    public void unansweredRequestIsSkippedAfterTimeout() throws Exception {
        Watch watch = new Watch();
        watch.unknownCommands.add(0x15);   // a firmware without the hour-system request
        BindWatchTest.bound(watch);

        List<Integer> order = new ArrayList<>();
        for (Watch.Frame f : watch.received) order.add(f.cmd);
        int hour = order.indexOf(0x15);
        assertTrue(order.toString(), hour >= 0);
        assertEquals("asked once, not again", 1, BindWatchTest.count(watch, 0x15));
        assertEquals("then the next item", Integer.valueOf(0x08), order.get(hour + 1));
        assertTrue("and on to the end", order.contains(0x2D));
    }
}
