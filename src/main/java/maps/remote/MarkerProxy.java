/*
 * Client proxy that only binds a remote binder to the marker delegate's descriptor.
 */
package maps.remote;

import android.os.IBinder;

public final class MarkerProxy extends RemoteProxyBase implements MarkerDelegate {
    public MarkerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }
}
