/*
 * Binder interface for tile providers that declares no calls of its own.
 */
package maps.remote;

import android.os.IInterface;

public interface TileProviderDelegate extends IInterface {
}
