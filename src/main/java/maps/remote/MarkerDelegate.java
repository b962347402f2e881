package maps.remote;

import android.os.IInterface;

/**
 * Remote marker delegate (binder interface com.google.android.gms.maps.model.internal.IMarkerDelegate).
 * It has no methods; both the proxy and the stub implement it.
 */
public interface MarkerDelegate extends IInterface {
}
