package app.permission;

import android.app.Activity;
import android.content.Context;

import io.reactivex.Observable;

/**
 * Asks for runtime permissions and answers with one Boolean: true when all of them are granted.
 * The camera screen keeps one and reads its context to re-check the camera permission.
 */
public final class PermissionHelper {

    public final Context context;
    private final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    /**
     * Emits a single value when the system has answered, then completes.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> new PermissionRequest(activity).addPermissions(permissions).request(new PermissionCallback() {
            @Override
            public void onPermissionsGranted(java.util.ArrayList<String> denied, boolean quick) {
                emitter.onNext(false);
                emitter.onComplete();
            }

            @Override
            public void onSettingsResult(boolean resultOk) {
                emitter.onNext(resultOk);
                emitter.onComplete();
            }
        }));
    }
}
