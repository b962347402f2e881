/*
 * Server-side base that registers the polyline delegate descriptor; DEFAULT_VALUE is a constant 0.
 */
package maps.remote;

public abstract class PolylineStub extends RemoteStubBase implements PolylineDelegate {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected PolylineStub() {
        super("com.google.android.gms.maps.model.internal.IPolylineDelegate");
    }
}
