/*
 * Runs an auto-focus pass on a background thread: after a 100 ms pause it asks the activity's
 * current camera to focus, and when focusing succeeds it has the activity apply its camera
 * parameters.
 */
package app.camera.listeners;

import android.hardware.Camera;

import com.fentevia.funkeep.function.camera.CameraActivity;

public final class AutoFocusThread extends Thread {

    public final CameraActivity activity;

    public AutoFocusThread(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(100L);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        // The camera is read only after the pause. If it was released in the meantime and the
        // field is null, the thread ends without focusing.
        Camera camera = this.activity.camera;
        if (camera == null) {
            return;
        }
        camera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public final void onAutoFocus(boolean success, Camera camera) {
                if (success) {
                    activity.setupCameraParameters(camera);
                }
            }
        });
    }
}
