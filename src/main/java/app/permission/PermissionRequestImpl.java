/*
 * Implements the requester without prompting the user. Each method hands its list and filter flag
 * straight to the callback when one is given.
 */
package app.permission;

import android.app.Activity;

import java.util.ArrayList;

public final class PermissionRequestImpl implements PermissionRequester {
    @Override
    public final void requestPermissions(Activity activity, ArrayList<String> normalRequestPermissionList, ArrayList<String> specialRequestPermissionList, boolean allFilterDone, PermissionCallback callback) {
        if (callback != null) {
            // Passes the special list, not the normal one. A null callback makes both methods do
            // nothing.
            callback.onPermissionsGranted(specialRequestPermissionList, allFilterDone);
        }
    }

    @Override
    public final void dispatchResult(Activity activity, ArrayList<String> allRequestPermissionList, ArrayList<String> grantedList, boolean allFilterDone, PermissionCallback callback) {
        if (callback != null) {
            callback.onPermissionsGranted(grantedList, allFilterDone);
        }
    }
}
