package app.permission;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Asks for a set of runtime permissions and reports the outcome to a PermissionCallback:
 * onSettingsResult(true) when every permission is granted, otherwise
 * onPermissionsGranted(deniedPermissions, neverAskAgain). Used as
 * {@code new PermissionRequest(activity).addPermissions(..); request(callback)}.
 */
public final class PermissionRequest {

    private static final int REQUEST_CODE = 1;

    public final Activity activity;
    public final ArrayList<String> permissions = new ArrayList<>();
    /**
     * Left null by default; callers set it to Boolean.FALSE to ask without any extra checks. This
     * small requester does no extra checks, so the value is only kept.
     */
    public Boolean rationaleEnabled;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public PermissionRequest addPermissions(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    /**
     * Permissions already held are not asked for again; when all are held the callback hears at
     * once.
     */
    public void request(PermissionCallback callback) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionChecker.hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || !AndroidVersion.isAndroid6()) {
            dispatch(callback, new ArrayList<>(), false);
            return;
        }
        PermissionFragment.launch(activity, missing, REQUEST_CODE, callback);
    }

    /**
     * A null callback drops the result.
     */
    static void dispatch(PermissionCallback callback, ArrayList<String> denied, boolean never) {
        if (callback == null) return;
        if (denied.isEmpty()) {
            callback.onSettingsResult(true);
        } else {
            callback.onPermissionsGranted(denied, never);
        }
    }
}
