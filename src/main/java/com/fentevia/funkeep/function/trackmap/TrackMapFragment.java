/*
 * Draws a recorded GPS track on either an AMap or a Google MapView, chosen by the static useAMap
 * flag that is set before the fragment is created. init and initView create the chosen map; for
 * Google, onMapReady later stores the map and sets mapReady, and until then drawing is retried
 * every second through messageHandler with code 110110. drawTrack turns GPSSportTrack points into
 * LatLng, filters and smooths them with PathSimplifier, and draws a polyline with start and end
 * markers. TrackMapEvent posts from EventBus go through messageHandler with code 10011 to
 * presenter.onModeSelected, and lifecycle calls are forwarded to whichever map view is in use.
 */
package com.fentevia.funkeep.function.trackmap;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.google.android.gms.common.internal.Preconditions;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.google.android.gms.maps.MapView;
import com.hein.funtest.R;
import com.fentevia.data.bean.GPSSportTrack;
import com.fentevia.funkeep.base.BaseFragment;
import com.fentevia.funkeep.bean.TrackMapEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.fragment.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.android.gms.dynamic.DeferredLifecycleHelper.CreateAction;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.DeferredLifecycleHelper.ResumeAction;
import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.MapReadyListener;
import com.google.android.gms.maps.MapView.MapViewLifecycle;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.MapView.RemoteMapDelegate;

import org.greenrobot.eventbus.ThreadMode;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import app.data.AppSettings;

import app.sport2.SportModeListener;
import app.sport2.SportModeListenerRef;

import app.util.PathSimplifier;
import app.util.ResourceUtils;

public class TrackMapFragment extends BaseFragment implements SportModeListenerRef, OnMapReadyCallback {
    /**
     * Static, so the activity can set them before construction and all instances share them.
     * useAMap picks the map, and lastLocation is the fallback centre when a track has no points.
     */
    public static boolean useAMap;
    public static Location lastLocation;
    public GoogleMap googleMap;
    public AMap aMap;
    /**
     * The last list given to drawTrack; the 110110 retry redraws it once the Google map is ready.
     */
    public List<GPSSportTrack> tracks;
    public final MessageHandler messageHandler = new MessageHandler();
    public final PathSimplifier pointProcessor = new PathSimplifier();
    /**
     * Raw LatLng points of the current track, cleared at the start of each non-empty draw.
     */
    public final ArrayList points = new ArrayList<>();
    public SportModeListener presenter;
    @BindView(R.id.ll_track_date)
    LinearLayout llDate;
    @BindView(R.id.map_track_map)
    com.amap.api.maps.MapView mapView;
    @BindView(R.id.googlemapview)
    MapView googlemapview;
    @BindView(R.id.tv_track_map_cal)
    TextView tvCal;
    @BindView(R.id.tv_track_map_date)
    TextView tvDate;
    @BindView(R.id.tv_track_map_distance)
    TextView tvDistance;
    @BindView(R.id.tv_track_map_distance_unit)
    TextView tvDistanceUnit;
    @BindView(R.id.tv_track_map_duration)
    TextView tvDuration;
    @BindView(R.id.tv_track_map_kmtime)
    TextView tvKmtime;
    @BindView(R.id.tv_track_map_time)
    TextView tvTime;

    /**
     * Bound to the Looper of the thread that created the fragment. Code 110110 redraws the stored
     * tracks, and code 10011 passes the Integer in obj to the presenter.
     */
    private class MessageHandler extends Handler {
        private MessageHandler() {
        }

        @Override
        public final void handleMessage(Message msg) {
            int i = msg.what;
            TrackMapFragment fragment = TrackMapFragment.this;
            if (i != 10011) {
                if (i == 110110) {
                    fragment.showTrack(fragment.tracks);
                }
            } else {
                int which = (Integer) msg.obj;
                SportModeListener listener = fragment.presenter;
                if (listener != null) {
                    listener.onModeSelected(which);
                }
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Set in onMapReady. Every Google drawing path checks it, while the AMap paths use aMap
     * directly.
     */
    public boolean mapReady = false;

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        Log.e("TrackMapFragment", "onMapReady");
        this.googleMap = googleMap;
        this.mapReady = true;
        try {
            // refresh is called on the map's delegate, and a RemoteException is rethrown unchecked
            // as RuntimeRemoteException.
            googleMap.delegate.refresh();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final int getContentViewResId() {
        return R.layout.fragment_track_map;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
        // Only the map in use gets its onCreate; the other view is never created.
        if (useAMap) {
            mapView.onCreate(savedInstanceState);
        } else {
            MapView googleMapView = this.googlemapview;
            DeferredLifecycleHelper lifecycle = googleMapView.lifecycleHelper;
            // The thread policy is opened to permitAll only while the Google map view is created,
            // and the finally block restores it even if creation throws.
            StrictMode.ThreadPolicy allowAllVmPolicy = StrictMode.getThreadPolicy();
            StrictMode.ThreadPolicy.Builder allowAll = new StrictMode.ThreadPolicy.Builder(allowAllVmPolicy).permitAll();
            StrictMode.ThreadPolicy policy = allowAll.build();
            StrictMode.setThreadPolicy(policy);
            try {
                lifecycle.runOnceCreated(savedInstanceState, new CreateAction(lifecycle, savedInstanceState));
                // A null delegate after the create step means the map view could not be made, so
                // its unavailable message is shown in its place.
                if (lifecycle.delegate == null) {
                    DeferredLifecycleHelper.showUnavailableMessage(googleMapView);
                }
            } finally {
                StrictMode.setThreadPolicy(allowAllVmPolicy);
            }


        }
        // Guarded so that running init again does not register the fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView(View bindView) {
        AppSettings.getInstance();
        try {
            // Initialises the maps library before the marker methods use BitmapDescriptorFactory;
            // a failure is only printed.
            MapsInitializer.initialize(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (useAMap) {
            this.mapView.setVisibility(View.VISIBLE);
            if (this.aMap == null) {
                AMap map = this.mapView.getMap();
                this.aMap = map;
                // The first AMap access sets zoom 12 and map text z-index 2; later initView calls
                // reuse aMap.
                map.moveCamera(CameraUpdateFactory.zoomTo(12.0f));
                this.aMap.setMapTextZIndex(2);
            }
        } else {
            this.googlemapview.setVisibility(View.VISIBLE);

            Context applicationContext = getContext();
            int versionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            int isGooglePlayServicesAvailable = GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(applicationContext, 12451000);
            Log.e("TAG", "errorCode--" + isGooglePlayServicesAvailable);
            // A non-zero availability result shows GoogleApiAvailability's error dialog instead of
            // requesting the map, so mapReady stays false unless onMapReady is called.
            if (isGooglePlayServicesAvailable != 0) {
                FragmentActivity activity = getActivity();
                int errorCode = isGooglePlayServicesAvailable;
                if (isGooglePlayServicesAvailable == 18 || (isGooglePlayServicesAvailable == 1 && GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(activity, 1))) {
                    errorCode = 18;
                }
                GoogleApiAvailability.getInstance().getErrorDialog(activity, errorCode, 0, null).show();
            } else {
                MapView googleMapView = this.googlemapview;
                // getMapAsync has to run on the main thread. If the map delegate does not exist
                // yet, this fragment is added to pendingCallbacks instead.
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    throw new IllegalStateException("getMapAsync() must be called on the main thread");
                }
                MapViewLifecycle lifecycle = googleMapView.lifecycleHelper;
                LifecycleDelegate delegate = lifecycle.delegate;
                if (delegate != null) {
                    try {
                        ((RemoteMapDelegate) delegate).mapViewDelegate.getMapAsync(new MapReadyListener(this));
                    } catch (RemoteException remoteException) {
                        throw new RuntimeRemoteException(remoteException);
                    }
                } else {
                   lifecycle.pendingCallbacks.add(this);
                }
            }
        }
    }

    @Override
    public final void initEvent() {
        // presenter has to be set before this runs, or the call fails with a NullPointerException.
        this.presenter.onLoadData();
    }

    /**
     * AMap markers are added directly, while Google markers are added only once mapReady is set,
     * and otherwise the call does nothing. The AMap LatLng is copied into a Google LatLng, and the
     * icon is built through the Google descriptor factory, which has to be initialised first.
     */
    public final void addEndMarker(LatLng next) {
        if (useAMap) {
            MarkerOptions endMarker = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.track_map_end)).position(next);
            this.aMap.addMarker(endMarker);
        } else if (this.mapReady) {
            GoogleMap googleMap2 = this.googleMap;
            com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
            com.google.android.gms.maps.model.LatLng latLng = new com.google.android.gms.maps.model.LatLng(next.latitude, next.longitude);
            markerOptions.position(latLng);
            BitmapDescriptor icon;

            try {
                IBitmapDescriptorFactoryDelegate factory = com.google.android.gms.maps.model.BitmapDescriptorFactory.delegate;
                Preconditions.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized");
                IObjectWrapper objectWrapper = factory.fromResource(R.mipmap.track_map_end);
                icon = new BitmapDescriptor(objectWrapper);
            } catch (RemoteException remoteException) {
                throw new RuntimeRemoteException(remoteException);
            }

            markerOptions.icon(icon);

            try {
                googleMap2.delegate.addMarker(markerOptions);
            } catch (RemoteException remoteException2) {
                throw new RuntimeRemoteException(remoteException2);
            }
        }
    }

    /**
     * Follows the same steps as addEndMarker, but with the start icon.
     */
    public final void addStartMarker(LatLng first) {
        if (useAMap) {
            MarkerOptions startMarker = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.track_map_start)).position(first);
            this.aMap.addMarker(startMarker);
        } else if (this.mapReady) {
            GoogleMap googleMap2 = this.googleMap;
            com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();

            com.google.android.gms.maps.model.LatLng latLng = new com.google.android.gms.maps.model.LatLng(first.latitude, first.longitude);
            markerOptions.position(latLng);
            BitmapDescriptor icon;

            try {
                IBitmapDescriptorFactoryDelegate factory = com.google.android.gms.maps.model.BitmapDescriptorFactory.delegate;
                Preconditions.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized");
                IObjectWrapper objectWrapper = factory.fromResource(R.mipmap.track_map_start);
                icon = new BitmapDescriptor(objectWrapper);
            } catch (RemoteException remoteException) {
                throw new RuntimeRemoteException(remoteException);
            }

            markerOptions.icon(icon);

            try {
                googleMap2.delegate.addMarker(markerOptions);
            } catch (RemoteException remoteException2) {
                throw new RuntimeRemoteException(remoteException2);
            }
        }
    }

    /**
     * A null list draws nothing. An empty list centres on lastLocation with a start marker, using
     * zoom 16 on AMap but keeping the current zoom on Google. If the Google map is not ready, the
     * empty list is stored and retried after 1000 ms. A non-empty list clears the map and redraws
     * from scratch.
     */
    public final void drawTrack(List<GPSSportTrack> tracks) {
        if (tracks != null && tracks.size() == 0) {
            Location location = lastLocation;
            if (location != null) {
                if (useAMap) {
                    LatLng startPoint = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                    this.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(startPoint, 16.0f));
                    addStartMarker(startPoint);
                } else if (this.mapReady) {
                    double latitude = location.getLatitude();
                    double longitude = lastLocation.getLongitude();
                    googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(new com.google.android.gms.maps.model.LatLng(latitude, longitude)));
                    addStartMarker(new LatLng(latitude, longitude));
                } else {
                    this.tracks = tracks;
                    // Removing first keeps at most one 110110 retry queued, so repeated calls do
                    // not stack redraws.
                    this.messageHandler.removeMessages(110110);
                    this.messageHandler.sendEmptyMessageDelayed(110110, 1000);
                }
            }
        } else if (tracks != null) {
            this.tracks = tracks;
            this.points.clear();
            if (useAMap) {
                // On Google the old drawing is cleared only once the map is ready; until then the
                // retry below runs this method again later.
                this.aMap.clear();
            } else if (this.mapReady) {
                GoogleMap googleMap2 = this.googleMap;
                try {
                    googleMap2.delegate.clear();
                } catch (RemoteException remoteException) {
                    throw new RuntimeRemoteException(remoteException);
                }
            }
            for (int i = 0; i < tracks.size(); i++) {
                GPSSportTrack detail = tracks.get(i);
                double latitude2 = detail.getLatitude();
                double longitude2 = detail.getLongitude();
                this.points.add(new LatLng(latitude2, longitude2));
            }
            PathSimplifier pathSimplifier = this.pointProcessor;
            ArrayList allPoints = this.points;
            List simplified;
            // Raw points go through filterNearPoints, then smoothPath, then filterFarPoints, all
            // while holding the simplifier's lock.
            synchronized (pathSimplifier) {
                simplified = pathSimplifier.filterFarPoints(pathSimplifier.smoothPath(pathSimplifier.filterNearPoints(allPoints)));
            }
            ArrayList points = (ArrayList) simplified;
            // If simplification removes every point, the camera centres on the first raw point
            // with a start marker, and the loops below add a line with no points.
            if (points.size() == 0) {
                ArrayList arrayList = this.points;
                if (!(arrayList == null || arrayList.size() <= 0)) {
                    if (useAMap) {
                        AMap aMap2 = this.aMap;

                        LatLng latLng = (LatLng) this.points.get(0);
                        aMap2.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f));
                        LatLng latLng2 = (LatLng) this.points.get(0);
                        addStartMarker(latLng2);
                    } else if (this.mapReady) {
                        double latitude3 = ((LatLng) this.points.get(0)).latitude;
                        double longitude3 = ((LatLng) this.points.get(0)).longitude;
                        com.google.android.gms.maps.model.LatLng firstPoint = new com.google.android.gms.maps.model.LatLng(latitude3, longitude3);
                        googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(firstPoint));
                        LatLng latLngStart = new LatLng(latitude3, longitude3);
                        addStartMarker(latLngStart);
                    }
                }
            }
            if (useAMap) {
                PolylineOptions polyOptions = new PolylineOptions();
                Iterator it = points.iterator();
                int i2 = 0;
                while (it.hasNext()) {
                    LatLng next = (LatLng) it.next();
                    polyOptions.add(next);
                    // The first simplified point moves the camera and gets the start marker, and
                    // the last gets the end marker. With a single point only the start marker
                    // appears, because index 0 is tested first.
                    if (i2 == 0) {
                        this.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom((LatLng) points.get(0), 16.0f));
                        addStartMarker(next);
                    } else if (i2 == points.size() - 1) {
                        addEndMarker(next);
                    }
                    i2++;
                }
                polyOptions.width(12.0f);
                polyOptions.color(ResourceUtils.getColor(R.color.colorTrack));
                this.aMap.addPolyline(polyOptions);
            } else if (this.mapReady) {
                com.google.android.gms.maps.model.PolylineOptions polyOptions2 = new com.google.android.gms.maps.model.PolylineOptions();
                polyOptions2.width(12.0f);
                polyOptions2.color(ResourceUtils.getColor(R.color.colorTrack));
                Iterator it2 = points.iterator();
                int i3 = 0;
                while (it2.hasNext()) {
                    LatLng latLng3 = (LatLng) it2.next();

                    double d = latLng3.latitude;
                    double d2 = latLng3.longitude;
                    com.google.android.gms.maps.model.LatLng latLngGoogle = new com.google.android.gms.maps.model.LatLng(d, d2);

                    // Points are appended straight to the list returned by the options' getPoints.
                    List<com.google.android.gms.maps.model.LatLng> polylinePoints = polyOptions2.getPoints();
                    Preconditions.checkNotNull(polylinePoints, "point must not be null.");
                    polylinePoints.add(latLngGoogle);

                    if (i3 == 0) {
                        googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLngGoogle));
                        LatLng next2 = (LatLng) points.get(0);
                        addStartMarker(next2);
                    } else if (i3 == points.size() - 1) {
                        LatLng next2 = (LatLng) points.get(points.size() - 1);
                        addEndMarker(next2);
                    }
                    i3++;
                }
                GoogleMap googleMap2 = this.googleMap;
                try {
                    // addPolyline's result is null-checked, and a RemoteException is rethrown
                    // unchecked.
                    Preconditions.checkNotNull(googleMap2.delegate.addPolyline(polyOptions2));
                } catch (RemoteException remoteException2) {
                    throw new RuntimeRemoteException(remoteException2);
                }
            } else {
                // The Google map is not ready yet, so the whole list is redrawn from this.tracks
                // after 1000 ms, repeating until mapReady is set.
                this.messageHandler.removeMessages(110110);
                this.messageHandler.sendEmptyMessageDelayed(110110, 1000);
            }
        }
    }

    /**
     * Entry point for redraws, including the 110110 retry. Any exception from drawing is printed
     * and logged, so it does not escape to the caller or the handler.
     */
    public final void showTrack(List<GPSSportTrack> sportTrackDetails) {
        try {
            drawTrack(sportTrackDetails);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("RonyDebug", "showSportTrack erro " + e.getMessage());
        }
    }

    @Override
    public final void onDestroyView() {
        Log.e("TrackMapFragment", "onDestroyView");
        // Destroys whichever map is in use; for Google without a delegate, deferred state is
        // popped instead.
        if (useAMap) {
            LogUtil.logInfo("MAP+" + mapView.getMap());
            mapView.onDestroy();
        } else {
            DeferredLifecycleHelper lifecycle = googlemapview.lifecycleHelper;
            LifecycleDelegate delegate = lifecycle.delegate;
            if (delegate != null) {
                delegate.onDestroy();
            } else {
                lifecycle.popDeferredState(1);
            }
        }
        // Drops pending retries and mode messages so the handler does not reach the map or the
        // presenter after the view is gone; EventBus is unregistered for the same reason.
        this.messageHandler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // AMap returns early. Google forwards the pause to its delegate, or pops deferred state
        // when no delegate exists yet.
        if (useAMap) {
            this.mapView.onPause();
            return;
        }
        DeferredLifecycleHelper lifecycle = this.googlemapview.lifecycleHelper;
        LifecycleDelegate delegate = lifecycle.delegate;
        if (delegate != null) {
            delegate.onPause();
        } else {
            lifecycle.popDeferredState(5);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (useAMap) {
            this.mapView.onResume();
        } else {
            DeferredLifecycleHelper lifecycle = this.googlemapview.lifecycleHelper;
            // For Google, resume goes through runOnceCreated so it takes effect once the delegate
            // exists.
            lifecycle.runOnceCreated(null, new ResumeAction(lifecycle));
        }
        this.presenter.onVisibleChange();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (useAMap) {
            this.mapView.onSaveInstanceState(outState);
        } else {
            DeferredLifecycleHelper lifecycle = this.googlemapview.lifecycleHelper;
            LifecycleDelegate delegate = lifecycle.delegate;
            if (delegate != null) {
                delegate.onSaveInstanceState(outState);
                return;
            }
            // Without a delegate, any state saved before creation is copied into outState so it is
            // kept.
            Bundle savedState = lifecycle.savedState;
            if (savedState != null) {
                outState.putAll(savedState);
            }
        }
    }

    /**
     * Called on an EventBus background thread, so the timestamp is handed to messageHandler with
     * code 10011 and the presenter is then called on the handler's thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void receiveEventMessage(TrackMapEvent eventMessage) {
        int useDeviceTimeStamp = eventMessage.getTimestamp();
        Log.e("TrackMapFragment", "timestamp--" + useDeviceTimeStamp);
        Message message = new Message();
        message.obj = Integer.valueOf(useDeviceTimeStamp);
        message.what = 10011;
        this.messageHandler.sendMessage(message);
    }

    @Override
    public final void setPresenter(SportModeListener data) {
        throw null;
    }
}
