/*
 * Client proxy that only binds a remote binder to the tile provider delegate's descriptor.
 */
package maps.remote;

import android.os.IBinder;

public final class TileProviderProxy extends RemoteProxyBase implements TileProviderDelegate {
    public TileProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }
}
