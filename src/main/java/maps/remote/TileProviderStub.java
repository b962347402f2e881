/*
 * Server-side base that registers the tile provider delegate descriptor; DEFAULT_VALUE is a
 * constant 0.
 */
package maps.remote;

public abstract class TileProviderStub extends RemoteStubBase implements TileProviderDelegate {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected TileProviderStub() {
        super("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }
}
