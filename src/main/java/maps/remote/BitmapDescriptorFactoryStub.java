/*
 * Server-side base for the bitmap-descriptor factory interface that registers its descriptor;
 * subclasses implement createBitmapDescriptor and request handling.
 */
package maps.remote;

public abstract class BitmapDescriptorFactoryStub extends RemoteStubBase implements BitmapDescriptorFactoryDelegate {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected BitmapDescriptorFactoryStub() {
        super("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }
}
