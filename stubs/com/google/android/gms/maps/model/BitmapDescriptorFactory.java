// Stand-in for Play services' com.google.android.gms.maps.model.BitmapDescriptorFactory. Its delegate
// is set by MapsInitializer.initialize; the stand-in delegate keeps icons as their resource ids.
package com.google.android.gms.maps.model;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate;

public final class BitmapDescriptorFactory {
    /** Null until the maps are initialized. */
    public static IBitmapDescriptorFactoryDelegate delegate;

    private BitmapDescriptorFactory() {
    }

    /** Sets the in-process icon factory if none is set. */
    public static synchronized void initialize() {
        if (delegate == null) {
            delegate = resourceId -> ObjectWrapper.wrap(resourceId);
        }
    }
}
