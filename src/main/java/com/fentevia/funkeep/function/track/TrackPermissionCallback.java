/*
 * Receives the result of TrackActivity's background-location request; both the granted and the
 * denied callbacks ignore it.
 */
package com.fentevia.funkeep.function.track;

import java.util.List;

import com.fentevia.funkeep.inteface.PermissionListener;

public final class TrackPermissionCallback implements PermissionListener {
    @Override
    public final void onGranted() {

    }

    @Override
    public final void onDenied(List<String> deniedList) {
    }
}
