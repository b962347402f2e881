package com.fentevia.funkeep.function.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;

import com.amap.api.location.AMapLocationClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.Phone;

/** GPS sport: positions from the phone's location service reach the running tracker and add up to a distance. */
@RunWith(RobolectricTestRunner.class)
public class TrackLocationTest {

    @Test
    public void fedPositionsReachTheTrackerOfARunningSession() throws Exception {
        Phone phone = new Phone();
        Settings.Secure.putInt(phone.app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        phone.start(new Intent(phone.app, TrackActivity.class).putExtra("type", 0));
        phone.tap("img_track_pause");
        phone.tap("tv_gdmap");
        SportTracker tracker = (SportTracker) ((TrackActivity) phone.current).fragment.sportTracker;
        assertTrue(tracker.isTracking());

        for (int i = 0; i < 3; i++) {
            AMapLocationClient.feedLocation(31.0, 121.0 + i * 0.001, 2f);
            phone.run(2);
        }

        assertEquals(121.002, tracker.lastLocation.getLongitude(), 1e-9);
        assertTrue("distance " + tracker.sport.getTotalDistance(), tracker.sport.getTotalDistance() > 90);
    }
}
