// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClient, which stands in for
// the phone's GPS: it reports to its listener the positions fed to it (by the start or a test, through
// the static feedLocation methods), one per interval of its option, on the main looper, until
// stopLocation is called.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AMapLocationClient {
    /** Clients not yet destroyed; each gets every fed position. */
    private static final List<AMapLocationClient> LIVE = new ArrayList<>();
    /** Positions fed while no client was alive; the next client created takes them over. */
    private static final LinkedList<AMapLocation> PENDING = new LinkedList<>();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinkedList<AMapLocation> queue = new LinkedList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation lastKnownLocation;
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation next;
            synchronized (LIVE) {
                next = queue.poll();
            }
            if (next != null) {
                lastKnownLocation = next;
                if (listener != null) {
                    listener.onLocationChanged(next);
                }
                if (option.isOnceLocation()) {
                    started = false;
                    return;
                }
            }
            if (started) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("Context参数不能为null");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LIVE) {
            LIVE.add(this);
            queue.addAll(PENDING);
            PENDING.clear();
        }
    }

    /** Feeds a position to every live client (as if the GPS had found it). */
    public static void feedLocation(AMapLocation location) {
        synchronized (LIVE) {
            if (LIVE.isEmpty()) {
                PENDING.add(location);
            }
            for (AMapLocationClient client : LIVE) {
                client.queue.add(new AMapLocation(location));
            }
        }
    }

    /** Feeds a GPS fix at the given latitude and longitude (degrees) and speed (m/s). */
    public static void feedLocation(double latitude, double longitude, float speed) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setSpeed(speed);
        location.setAccuracy(5.0f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        feedLocation(location);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    /** Starts reporting; the first report comes after one interval. Calling it again restarts. */
    public void startLocation() {
        handler.removeCallbacks(tick);
        started = true;
        handler.postDelayed(tick, option.getInterval());
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public boolean isStarted() {
        return started;
    }

    public AMapLocation getLastKnownLocation() {
        return lastKnownLocation;
    }

    /** Stops and releases the client; fed positions no longer reach it. */
    public void onDestroy() {
        stopLocation();
        listener = null;
        synchronized (LIVE) {
            LIVE.remove(this);
            queue.clear();
        }
    }
}
