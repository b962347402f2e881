/*
 * Server-side base that registers the marker delegate descriptor; DEFAULT_VALUE is a constant 0.
 */
package maps.remote;

public abstract class MarkerStub extends RemoteStubBase implements MarkerDelegate {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected MarkerStub() {
        super("com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }
}
