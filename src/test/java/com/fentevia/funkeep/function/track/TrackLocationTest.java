/*
 * Drives a GPS run end to end on a simulated phone: the start helper taps through the track screen
 * to a running tracker, then each test feeds location fixes, advances the clock and reads the
 * result back. The two static lookups scan the stored sports and track points for one run's
 * timestamp, which is the key shared by both boxes and by the map screen. The tests check the
 * one-minute alarm, the distance shown on the map, that paused time is left out, that a too-short
 * run is deleted on stop, that the Google map draws a stored track, and how the path simplifier
 * treats end points.
 */
package com.fentevia.funkeep.function.track;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.LatLng;
import com.fentevia.data.bean.GPSSport;
import com.fentevia.data.bean.GPSSportTrack;
import com.fentevia.funkeep.function.trackmap.TrackMapActivity;
import com.fentevia.funkeep.service.AlarmReceiver;
import com.google.android.gms.maps.internal.LocalGoogleMapDelegate;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.DataBoxManager;
import app.util.PathSimplifier;
import launcher.Phone;

/** GPS sport: positions from the phone's location service reach the running tracker, are stored and shown on the map. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.fentevia.funkeep.function.track") // the tracker's clock is the looper's
public class TrackLocationTest {

    /** A run started as a person does: the start button, then the map of choice. */
    static SportTracker start(Phone phone, String map) throws Exception {
        // Puts location into high-accuracy mode in the secure settings first, so the track screen
        // starts with location already on.
        Settings.Secure.putInt(phone.app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        phone.start(new Intent(phone.app, TrackActivity.class).putExtra("type", 0));
        // The pause button also starts the run, and the map choice tapped next is what sets the
        // tracker going, which the assertion below confirms.
        phone.tap("img_track_pause");
        phone.tap(map);
        // Reaches through the activity's fragment to the concrete tracker so the tests can read
        // its fields directly.
        SportTracker tracker = (SportTracker) ((TrackActivity) phone.current).fragment.sportTracker;
        assertTrue(tracker.isTracking());
        return tracker;
    }

    /**
     * Scans every stored sport and keeps those whose timestamp matches; an empty list means
     * nothing for that run is stored yet, or it was removed.
     */
    static List<GPSSport> sports(int timeStamp) {
        List<GPSSport> found = new ArrayList<>();
        for (GPSSport sport : DataBoxManager.getInstance().getGpsSportBox().getAll()) if (sport.getTimeStamp() == timeStamp) found.add(sport);
        return found;
    }

    /**
     * Same scan over the track points, matched on their start timestamp, which is the sport's own
     * timestamp.
     */
    static List<GPSSportTrack> points(int timeStamp) {
        List<GPSSportTrack> found = new ArrayList<>();
        for (GPSSportTrack point : DataBoxManager.getInstance().getGpsSportTrackBox().getAll()) if (point.getStartTimeStamp() == timeStamp) found.add(point);
        return found;
    }

    @Test
    public void aWalkFedByTheGpsIsStoredWhenStoppedAndShownOnTheMap() throws Exception {
        Phone phone = new Phone();
        SportTracker tracker = start(phone, "tv_gdmap");
        // while it runs, an alarm wakes the phone each minute with a broadcast to the log receiver
        ShadowAlarmManager alarms = shadowOf((AlarmManager) phone.app.getSystemService(Context.ALARM_SERVICE));
        // 60_000 ms is the one-minute repeat interval of the alarm set while the run is going.
        assertEquals(60_000, alarms.peekNextScheduledAlarm().getIntervalMs());
        // Takes the intent saved in the alarm's PendingIntent and resolves which receiver it
        // reaches, rather than trusting the action string.
        Intent broadcast = shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), phone.app.getPackageManager().queryBroadcastReceivers(broadcast, 0).get(0).activityInfo.name);
        // 66 fixes, one each 2 s (the client's interval), 0.0005 degrees of longitude (about 48 m) apart
        for (int i = 0; i < 66; i++) AMapLocationClient.feedLocation(31.0, 121.0 + i * 0.0005, 2f);
        // 132 s is 66 fixes at one every 2 s, so every queued fix is handed out.
        phone.run(132);
        // The last fix is number 65, so 121.0 + 65 × 0.0005 = 121.0325.
        assertEquals(121.0325, tracker.lastLocation.getLongitude(), 1e-9);
        int timeStamp = tracker.getTimestamp();

        phone.tap("img_track_map");
        phone.run(1);
        TrackMapActivity map = (TrackMapActivity) phone.current;
        TextView distance = map.findViewById(R.id.tv_track_map_distance);
        // The distance label is filled asynchronously, so the test waits until it has text before
        // reading it.
        assertTrue(Phone.await(() -> distance.getText().length() > 0));
        // The 65 path points leave 64 gaps of about 47.7 m each, about 3053 m, which the label
        // shows in km to one decimal as 3.1.
        assertEquals("3.1", distance.getText().toString());
        assertEquals(1, map.fragment.aMap.getPolylines().size());
        // Closing the map returns to the still-running track screen; the run continues behind it.
        map.finish();
        phone.run(1);

        // Waits until the tracker has counted more than 120 s, because the stored sport is later
        // required to show a total time above 120.
        assertTrue(Phone.await(() -> tracker.durationSeconds > 120));
        phone.tap("img_track_stop");
        phone.tap("End");
        phone.run(1);
        assertTrue(phone.current.isFinishing());
        // Stopping cancels the repeating alarm, so none is scheduled any more.
        assertNull(alarms.peekNextScheduledAlarm());
        // The sport is written asynchronously after the stop, so the test polls until exactly one
        // record for this run exists.
        assertTrue(Phone.await(() -> sports(timeStamp).size() == 1 && sports(timeStamp).get(0).getTotalTime() > 120));
        GPSSport sport = sports(timeStamp).get(0);
        // Reserve0 holds the sport type and matches the type extra 0 given at start.
        assertEquals("0", sport.getReserve0());
        // Same 64 × 47.7 m sum as on the map, allowed within 2 m.
        assertEquals(3053, sport.getTotalDistance(), 2);
        // the first fix only places the start; each later one is a point of the path
        assertEquals(65, points(timeStamp).size());
    }

    @Test
    public void aPauseIsLeftOutOfTheTime() throws Exception {
        Phone phone = new Phone();
        SportTracker tracker = start(phone, "tv_gdmap");
        // 20 s running, then 60 s paused, then 10 s running again; only the 30 s of running should
        // count.
        phone.run(20);
        phone.tap("img_track_pause");
        assertFalse(tracker.isTracking());
        phone.run(60);
        // Resuming repeats the start gesture: the pause button and then the map choice.
        phone.tap("img_track_pause");
        phone.tap("tv_gdmap");
        phone.run(10);

        assertTrue(Phone.await(() -> tracker.durationSeconds >= 30));
        // The upper bound of 32 leaves room for the time spent waiting in the await above.
        assertTrue("seconds " + tracker.durationSeconds, tracker.durationSeconds < 32);
    }

    @Test
    public void aTrackTooShortToKeepIsRemovedWhenStopped() throws Exception {
        Phone phone = new Phone();
        SportTracker tracker = start(phone, "tv_gdmap");
        // Four fixes over 8 s: the first places the start, so three points are stored while the
        // run goes on.
        for (int i = 0; i < 4; i++) AMapLocationClient.feedLocation(31.0, 121.0 + i * 0.0005, 2f);
        phone.run(8);
        int timeStamp = tracker.getTimestamp();
        // The sport and its points are already stored while the run is going, before any stop.
        assertTrue(Phone.await(() -> sports(timeStamp).size() == 1 && points(timeStamp).size() == 3));

        phone.tap("img_track_stop");
        // Stopping such a short run asks whether to end it anyway; choosing End deletes it rather
        // than keeping it.
        assertTrue(phone.texts(phone.dialog().getWindow().getDecorView()).contains("This workout is too short to be saved. End it anyway?"));
        phone.tap("End");
        phone.run(1);
        assertTrue(phone.current.isFinishing());
        // Both the sport and all of its points must be gone for this timestamp.
        assertTrue(Phone.await(() -> sports(timeStamp).isEmpty() && points(timeStamp).isEmpty()));
    }

    @Test
    public void theGoogleMapDrawsAStoredTrackWhenChosen() throws Exception {
        Phone phone = new Phone();
        // A fixed timestamp ties the hand-made sport to its five points.
        int timeStamp = 1700000000;
        GPSSport sport = new GPSSport();
        sport.setTimeStamp(timeStamp);
        sport.setTotalDistance(1250);
        DataBoxManager.getInstance().getGpsSportBox().put(sport);
        for (int i = 0; i < 5; i++) {
            GPSSportTrack point = new GPSSportTrack();
            point.setStartTimeStamp(timeStamp);
            // Latitude moves back and forth by 0.00003 between points while longitude rises 0.001
            // per point.
            point.setLatitude(31.0 + (i % 2) * 0.00003);
            point.setLongitude(121.0 + i * 0.001);
            DataBoxManager.getInstance().getGpsSportTrackBox().put(point);
        }
        // The map screen looks up the stored sport and points by the timestamp in the extras; type
        // 2 picks the Google map here.
        TrackMapActivity map = (TrackMapActivity) phone.start(new Intent(phone.app, TrackMapActivity.class)
                .putExtra("track_timeStamp", timeStamp).putExtra("track_show_date", true).putExtra("type", 2));
        // Reads what the map delegate has drawn, so the test sees polylines and markers without a
        // real map.
        LocalGoogleMapDelegate drawn = (LocalGoogleMapDelegate) map.fragment.googleMap.delegate;
        assertTrue(Phone.await(() -> drawn.getPolylines().size() == 1));
        assertEquals(2, drawn.getMarkers().size());
        // 1250 m is shown in km to one decimal as 1.3.
        assertEquals("1.3", ((TextView) map.findViewById(R.id.tv_track_map_distance)).getText().toString());
    }

    @Test
    public void thePathSimplifierKeepsTheEndPoints() {
        PathSimplifier simplifier = new PathSimplifier();
        LatLng start = new LatLng(31.0, 121.0);
        // The inner points lie near latitude 31.0, except one spike at 31.01.
        LatLng end = new LatLng(31.001, 121.005);   // about 100 m off the line of the others, yet the end
        // points far off their neighbours' line go, the end points stay
        List<LatLng> near = simplifier.filterNearPoints(new ArrayList<>(Arrays.asList(start, new LatLng(31.0, 121.001),
                new LatLng(31.01, 121.002), new LatLng(31.0, 121.003), end)));
        assertEquals(start, near.get(0));
        assertEquals(end, near.get(near.size() - 1));
        // The spike at 31.01 sits far off the line of its neighbours and is removed.
        assertFalse(near.contains(new LatLng(31.01, 121.002)));
        // an inner point on its neighbours' line adds nothing and goes, the end points stay
        List<LatLng> far = simplifier.filterFarPoints(new ArrayList<>(Arrays.asList(start, new LatLng(31.0, 121.001), new LatLng(31.0, 121.002))));
        // The middle point lies on the straight line from start to end, so only the two end points
        // are left.
        assertEquals(Arrays.asList(start, new LatLng(31.0, 121.002)), far);
    }
}
