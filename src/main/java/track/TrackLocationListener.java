/*
 * Handles each location fix during tracking. A fix with error code 0 is measured against the
 * tracker's previous fix. The first move in track state 1 only switches the state to 2 and saves
 * the point. Later positive moves add to the session's distance, recompute calories, steps and
 * pace, and save the session and the point on a background executor. Each saved fix also signals
 * the tracker's handler and posts a map event.
 */
package track;

import android.util.Log;

import com.tool.library.Arith;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.fentevia.funkeep.bean.TrackMapEvent;
import com.fentevia.funkeep.function.track.SportTracker;

import org.greenrobot.eventbus.EventBus;

import com.fentevia.funkeep.thread.CachedThreadProxy;

import app.util.WeatherUtils;

public final class TrackLocationListener implements AMapLocationListener {

    public final SportTracker owner;

    /**
     * @param o owner
     */
    public TrackLocationListener(SportTracker o) {
        owner = o;
    }

    @Override
    public final void onLocationChanged(AMapLocation loc) {

        double distance;
        SportTracker tracker = owner;
        // Null fixes and fixes with a nonzero error code leave lastLocation unchanged, so the next
        // distance spans back to the last good fix.
        if (loc != null) {
            //错误码
            if(loc.getErrorCode() == 0) {
                // The first fix has nothing to compare against and is only remembered.
                if (tracker.lastLocation != null) {
                    // Haversine distance in metres between the new and the previous fix
                    double radLat1 = loc.getLatitude() * 3.141592653589793 / 180.0;
                    double radLat2 = tracker.lastLocation.getLatitude() * 3.141592653589793 / 180.0;
                    double latHav = Math.pow(Math.sin((radLat1 - radLat2) / 2.0), 2.0);
                    double lngHav = Math.pow(Math.sin((loc.getLongitude() - tracker.lastLocation.getLongitude())
                            * 3.141592653589793 / 180.0 / 2.0), 2.0);
                    // 6378137 m is the WGS84 equatorial radius. For example, a change of 0.001
                    // degrees of latitude gives about 111.3 m.
                    double distanceDouble = Math.asin(Math.sqrt(lngHav * (Math.cos(radLat2) * Math.cos(radLat1)) + latHav))
                            * 2.0 * 6.378137E06;
                    // Rounds to four decimals, so 111.31949 becomes 111.3195 and moves under
                    // 0.00005 m become 0, which counts as no movement.
                    distance = Math.round(distanceDouble * 10000.0) / 10000.0;
                    int state = tracker.trackState;
                    // In state 1 the distance is not added to the session and the calorie figure
                    // is only logged. Only the point is stored, and the state moves to 2.
                    if (state == 1) {
                        tracker.trackState = 2;
                        int cals = (int) WeatherUtils.calorieEstimate(distance, tracker.sensorMode);
                        Log.d("b", " : distance = " + distance);
                        Log.d("b", " : weight = " + tracker.sensorMode);
                        Log.d("b", " : cal = " + cals);
                        tracker.messageHandler.sendEmptyMessage(1);
                        CachedThreadProxy.getInstance().executeTask(new SaveTrackPointTask(tracker, loc));
                        TrackMapEvent event = new TrackMapEvent("gpsU");
                        event.setTimestamp(tracker.getTimestamp());
                        EventBus.getDefault().post(event);
                    } else if (distance > 0) {
                        long timeNow = System.currentTimeMillis();
                        // Calories are recomputed from the running total on each fix rather than
                        // incremented, so they stay consistent with the total distance.
                        double currentDistance = tracker.sport.getTotalDistance() + distance;
                        int calorieTotal = (int) WeatherUtils.calorieEstimate(currentDistance, tracker.sensorMode);
                        Log.d("b", " : weight = " + tracker.sensorMode);
                        Log.d("b", " : cal = " + calorieTotal);
                        // Steps are 100 × distance ÷ calibrationValue, truncated by the cast. For
                        // example, 1000 m with a calibrationValue of 70 gives 1428.
                        int stepTotal = (int) Arith.div(100 * currentDistance, tracker.calibrationValue, 6);
                        // Pace in seconds per kilometre: 600 s over 2000 m gives 600 ÷ 2 = 300.
                        int speedTimeKmTotal = (int) Arith.div(tracker.durationSeconds, currentDistance / 1000, 6);
                        tracker.sport.setTotalDistance(currentDistance);
                        tracker.sport.setTotalCalorie(calorieTotal);
                        tracker.sport.setTotalKmTime(speedTimeKmTotal);
                        tracker.sport.setTotalSteps(stepTotal);
                        tracker.sport.setReserve0("" + tracker.config.gpsType);
                        tracker.messageHandler.sendEmptyMessage(1);
                        tracker.sport.setTotalTime(tracker.durationSeconds);
                        // The session task upserts by timestamp, so saving on every fix keeps
                        // updating one stored session.
                        CachedThreadProxy.getInstance().executeTask(new SaveGpsSportTask(tracker, tracker.sport));
                        CachedThreadProxy.getInstance().executeTask(new SaveTrackPointTask(tracker, loc));
                        TrackMapEvent event = new TrackMapEvent("gpsU");
                        event.setTimestamp(tracker.getTimestamp());
                        EventBus.getDefault().post(event);
                    } else {
                        Log.d("b", "定位成功，位置无变化");
                    }
                }
                Log.e("b", "getSpeed" + loc.getSpeed());
                long nowTime = System.currentTimeMillis();

                // Runs for every successful fix, including those with no movement, so the next
                // distance is measured from the latest position.
                tracker.lastLocation = loc;
            }
        } else {
            Log.d("b", "定位失败，loc is null");
        }
    }
}
