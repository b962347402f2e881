/*
 * Creates a MapFragmentDelegate once both an activity and a listener are present, and replays map
 * callbacks that were requested before that. attachListener stores the listener and tries
 * creation. createDelegate exits early while the activity or listener is null or a delegate
 * already exists. Unlike the lite loader, a null remote fragment from the creator is treated as a
 * failure that leaves everything as it was.
 */
package app.mapfragment;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;

import lifecycle.DeferredLifecycleHelper;
import lifecycle.DelegateCreatedHandler;
import lifecycle.ObjectWrapper;
import lifecycle.OnDelegateCreatedListener;
import mapmodel.RuntimeRemoteException;
import mapremote.CreatorLoader;
import mapremote.RemoteMapFragment;
import playservices.ServicesNotAvailableException;

public final class MapFragmentLoader extends DeferredLifecycleHelper<MapFragmentDelegate> {
    public final Fragment fragment;
    public Activity activity;
    public OnDelegateCreatedListener<MapFragmentDelegate> listener;
    public final ArrayList pendingCallbacks = new ArrayList();

    public MapFragmentLoader(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void attachListener(DelegateCreatedHandler listener) {
        this.listener = listener;
        createDelegate();
    }

    public final void createDelegate() {
        if (this.activity == null || this.listener == null || this.delegate != null) {
            return;
        }
        try {
            MapsInitializer.initialize(this.activity);
            RemoteMapFragment remote = CreatorLoader.getCreator(this.activity).newMapFragmentDelegate(new ObjectWrapper<>(this.activity));
            // Returning here skips the listener and keeps pending callbacks queued, so a later
            // createDelegate call can try again.
            if (remote == null) {
                return;
            }
            ((DelegateCreatedHandler) this.listener).onDelegateCreated(new MapFragmentDelegate(this.fragment, remote));
            Iterator it = this.pendingCallbacks.iterator();
            while (it.hasNext()) {
                // Depends on onDelegateCreated having stored the new delegate in the inherited
                // field; each queued entry is cast to MapReadyCallback.
                this.delegate.getMapAsync((MapReadyCallback) it.next());
            }
            this.pendingCallbacks.clear();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        } catch (ServicesNotAvailableException notAvailable) {
            // Initialization failed; the delegate stays unset
        }
    }
}
