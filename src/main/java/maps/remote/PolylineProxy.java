/*
 * Client proxy that only ties a remote binder to the polyline delegate's interface descriptor.
 */
package maps.remote;

import android.os.IBinder;

public final class PolylineProxy extends RemoteProxyBase implements PolylineDelegate {
    public PolylineProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IPolylineDelegate");
    }
}
