package maps.remote;

import android.os.IInterface;

/**
 * Remote polyline delegate (binder interface com.google.android.gms.maps.model.internal.IPolylineDelegate).
 * It has no methods; both the proxy and the stub implement it.
 */
public interface PolylineDelegate extends IInterface {
}
