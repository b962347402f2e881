/*
 * Creates a LiteFragmentDelegate once both an activity and a listener are set, and holds ready
 * callbacks that were requested before then. attachListener stores the listener and tries
 * creation. createDelegate returns early while either is null or a delegate already exists. On
 * success the new delegate goes to the listener, and then the queued callbacks are replayed
 * through getAsync.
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
import playservices.ServicesNotAvailableException;

public final class LiteFragmentLoader extends DeferredLifecycleHelper<LiteFragmentDelegate> {
    public final Fragment fragment;
    public Activity activity;
    public OnDelegateCreatedListener<LiteFragmentDelegate> listener;
    public final ArrayList pendingCallbacks = new ArrayList();

    public LiteFragmentLoader(Fragment fragment) {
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
            ((DelegateCreatedHandler) this.listener).onDelegateCreated(new LiteFragmentDelegate(this.fragment, CreatorLoader.getCreator(this.activity).newLiteFragmentDelegate(new ObjectWrapper<>(this.activity))));
            Iterator it = this.pendingCallbacks.iterator();
            while (it.hasNext()) {
                // Reads the inherited delegate field, so it depends on onDelegateCreated having
                // stored the new delegate; each queued entry is cast to LiteReadyCallback.
                this.delegate.getAsync((LiteReadyCallback) it.next());
            }
            // Reached only when creation succeeded; after a ServicesNotAvailableException the
            // queue is kept for a later attempt.
            this.pendingCallbacks.clear();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        } catch (ServicesNotAvailableException notAvailable) {
            // Initialization failed; the delegate stays unset
        }
    }
}
