package com.fentevia.funkeep.function.track;

import java.util.ArrayList;

import permission.PermissionCallback;

/**
 * Neither a grant nor a denial of the location request changes anything here.
 */
public final class TrackPermissionCallback implements PermissionCallback {
    @Override
    public final void onPermissionGranted() {

    }

    @Override
    public final void onPermissionDenied(ArrayList deniedList) {
    }
}
