/*
 * Forwards a map fragment's lifecycle calls to a RemoteMapFragment and turns each RemoteException
 * into the unchecked RuntimeRemoteException. Methods that take a Bundle copy it into a fresh
 * Bundle, pass that across, then copy the result back into the caller's Bundle, so values the
 * remote side writes reach the caller. Map options come from the "MapOptions" entry: in onInflate
 * from the attributes bundle, and in onCreate from the fragment's arguments.
 */
package app.mapfragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMapOptions;

import common.Preconditions;
import lifecycle.LifecycleDelegate;
import lifecycle.ObjectWrapper;
import lifecycle.WrappedObject;
import mapmodel.RuntimeRemoteException;
import mapremote.BundleUtil;
import mapremote.RemoteMapFragment;

public final class MapFragmentDelegate implements LifecycleDelegate {
    public final RemoteMapFragment delegate;
    public final Fragment fragment;

    public MapFragmentDelegate(Fragment fragment, RemoteMapFragment delegate) {
        this.delegate = delegate;
        // Only the fragment is null-checked; onCreate reads its arguments later.
        Preconditions.checkNotNull(fragment);
        this.fragment = fragment;
    }

    @Override
    public final void onInflate(Activity activity, Bundle attrs, @Nullable Bundle savedInstanceState) {
        // A missing "MapOptions" entry gives null, which is passed on as the options.
        GoogleMapOptions options = (GoogleMapOptions) attrs.getParcelable("MapOptions");
        try {
            Bundle arguments = new Bundle();
            BundleUtil.copy(savedInstanceState, arguments);
            this.delegate.onInflate(new ObjectWrapper<>(activity), options, arguments);
            BundleUtil.copy(arguments, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void getMapAsync(MapReadyCallback callback) {
        try {
            // The plain callback is wrapped in MapReadyCallbackWrapper, the type the remote
            // getMapAsync takes.
            this.delegate.getMapAsync(new MapReadyCallbackWrapper(callback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            Bundle arguments = new Bundle();
            BundleUtil.copy(savedInstanceState, arguments);
            Bundle bundle = this.fragment.getArguments();
            // Options are added only when the fragment's arguments hold a "MapOptions" entry;
            // otherwise the remote side receives just the copied saved state.
            if (bundle != null && bundle.containsKey("MapOptions")) {
                BundleUtil.putParcelable(arguments, "MapOptions", bundle.getParcelable("MapOptions"));
            }
            this.delegate.onCreate(arguments);
            BundleUtil.copy(arguments, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WrappedObject wrappedView;
        try {
            Bundle arguments = new Bundle();
            BundleUtil.copy(savedInstanceState, arguments);
            // Relax the thread policy while the remote view is created, then restore it
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            // Builder(threadPolicy) keeps the current settings and permitAll lifts every
            // restriction, so disk or network access during remote view creation triggers no
            // StrictMode violation on this thread.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                wrappedView = this.delegate.onCreateView(new ObjectWrapper<>(inflater), new ObjectWrapper<>(container), arguments);
            } finally {
                // Restored in finally, so the caller's policy comes back even when onCreateView
                // throws RemoteException.
                StrictMode.setThreadPolicy(threadPolicy);
            }
            BundleUtil.copy(arguments, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // unwrap returns the object inside the remote wrapper; the cast fails with
        // ClassCastException if that object is not a View.
        return (View) ObjectWrapper.unwrap(wrappedView);
    }

    @Override
    public final void onDestroy() {
        try {
            this.delegate.onDestroy();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            this.delegate.onDestroyView();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            this.delegate.onLowMemory();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            this.delegate.onPause();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            this.delegate.onResume();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        try {
            Bundle bundle = new Bundle();
            // Same copy-in, copy-back pattern: outState itself is never passed across, and is only
            // filled afterwards with what the remote side saved.
            BundleUtil.copy(outState, bundle);
            this.delegate.onSaveInstanceState(bundle);
            BundleUtil.copy(bundle, outState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            this.delegate.onStart();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Like the other no-argument lifecycle methods, onStop forwards directly, and its only local
     * handling is the exception conversion.
     */
    @Override
    public final void onStop() {
        try {
            this.delegate.onStop();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
