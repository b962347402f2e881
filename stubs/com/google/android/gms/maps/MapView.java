// Stand-in for Play services' com.google.android.gms.maps.MapView: a plain FrameLayout whose lifecycle
// helper creates an in-process map view delegate (no renderer) and hands out its map.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.LocalMapViewDelegate;
import com.google.android.gms.maps.internal.MapReadyListener;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no onCreate, onResume or other lifecycle methods of its own, unlike Play services' MapView,
 * which forwards them to its helper.
 */
public class MapView extends FrameLayout {
    /**
     * Public here; Play services keeps the MapView's lifecycle helper private.
     */
    public final MapViewLifecycle lifecycleHelper = new MapViewLifecycle(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * No main-thread check here, unlike Play services, which throws IllegalStateException when
     * called off the main thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        RemoteMapDelegate delegate = lifecycleHelper.delegate;
        if (delegate != null) {
            delegate.getMapAsync(callback);
        } else {
            lifecycleHelper.pendingCallbacks.add(callback);
        }
    }

    /** The lifecycle helper of a MapView; getMapAsync calls made before the delegate exists wait here. */
    public static final class MapViewLifecycle extends DeferredLifecycleHelper<RemoteMapDelegate> {
        private final MapView mapView;
        public final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();

        MapViewLifecycle(MapView mapView) {
            this.mapView = mapView;
        }

        @Override
        protected void createDelegate(OnDelegateCreatedListener<RemoteMapDelegate> listener) {
            if (delegate != null) {
                return;
            }
            MapsInitializer.initialize(mapView.getContext());
            listener.onDelegateCreated(new RemoteMapDelegate(mapView, new LocalMapViewDelegate()));
            for (OnMapReadyCallback callback : pendingCallbacks) {
                delegate.getMapAsync(callback);
            }
            pendingCallbacks.clear();
        }
    }

    /** The LifecycleDelegate of a MapView: forwards to its IMapViewDelegate. */
    public static final class RemoteMapDelegate implements LifecycleDelegate {
        private final MapView mapView;
        public final IMapViewDelegate mapViewDelegate;

        RemoteMapDelegate(MapView mapView, IMapViewDelegate mapViewDelegate) {
            this.mapView = mapView;
            this.mapViewDelegate = mapViewDelegate;
        }

        public void getMapAsync(OnMapReadyCallback callback) {
            try {
                mapViewDelegate.getMapAsync(new MapReadyListener(callback));
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            try {
                mapViewDelegate.onCreate(savedInstanceState);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }

        /**
         * Does nothing here, as do onStop and onLowMemory; Play services forwards all three to the
         * map view delegate.
         */
        @Override
        public void onStart() {
        }

        @Override
        public void onResume() {
            try {
                mapViewDelegate.onResume();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }

        @Override
        public void onPause() {
            try {
                mapViewDelegate.onPause();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroy() {
            try {
                mapViewDelegate.onDestroy();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }

        @Override
        public void onLowMemory() {
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            try {
                mapViewDelegate.onSaveInstanceState(outState);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }
}
