/*
 * Reacts to the result of a camera permission request. A grant does nothing. A refusal closes the
 * activity, except that on API levels above 33 the activity stays open if the context still
 * reports the camera permission as held.
 */
package app.camera.listeners;

import android.os.Build;

import app.permission.PermissionHelper;
import io.reactivex.functions.Consumer;
import com.fentevia.funkeep.function.camera.CameraActivity;

public final class PermissionResultListener implements Consumer<Boolean> {
    public final CameraActivity activity;

    public PermissionResultListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Boolean granted) {
        if (!granted) {
            if (Build.VERSION.SDK_INT <= 33) {
                activity.finish();
                return;
            }
            PermissionHelper permissionHelper = activity.cameraManager;
            // Below API 23 permissions are granted at install time
            boolean hasSelfPermission = true;
            if (Build.VERSION.SDK_INT >= 23) {
                // 0 is PackageManager.PERMISSION_GRANTED, so only a held CAMERA permission keeps
                // the activity open.
                hasSelfPermission = permissionHelper.context.checkSelfPermission("android.permission.CAMERA") == 0;
            }
            if (!hasSelfPermission) {
                activity.finish();
            }
        }
    }
}
