/*
 * Tracks touches on the camera preview to drive pinch zoom and to remember the tap point. A
 * touch-down stores its x and y in zoomLevel and lastSpacing for the focus click handler. A second
 * finger whose spacing from the first is above 10 sets lastFocusX to 2, which enables zoom on
 * move, and any up event resets lastFocusX to 1. The current zoom index is kept in
 * previewRotation. Every branch returns false, so the view's own touch handling, such as a click
 * listener, still runs.
 */
package app.camera.listeners;

import android.hardware.Camera;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.fentevia.funkeep.function.camera.CameraActivity;

public final class ZoomTouchListener implements View.OnTouchListener {

    public final CameraActivity activity;

    public ZoomTouchListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Masking with 255 drops the pointer index bits, so multi-touch events compare as plain
        // action codes.
        int action = motionEvent.getAction() & 255;
        // 0: down, 1: up, 2: move, 5: pointer down, 6: pointer up
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    if (this.activity.lastFocusX != 2) {
                        return false;
                    }
                    float fingerSpacing = CameraActivity.getFingerSpacing(activity, motionEvent);
                    if (fingerSpacing <= 10.0f) {
                        return false;
                    }
                    // lastZoom is set only when the second finger lands, so each move is compared
                    // with that spacing. Starting from 100, a spacing of 150 gives 0.5, which
                    // truncates to no step; 250 gives 1 step; and 80 gives -0.2, multiplied by 10
                    // to make -2 steps.
                    float f5 = (fingerSpacing - this.activity.lastZoom) / this.activity.lastZoom;
                    int zoomStep = (int) (f5 < 0.0f ? f5 * 10.0f : f5);
                    try {
                        Camera.Parameters parameters = activity.camera.getParameters();
                        Log.d("Camera", "Is support Zoom " + parameters.isZoomSupported());
                        if (!parameters.isZoomSupported()) {
                            return false;
                        }
                        // The step is added on every move event, and the result is clamped to the
                        // range 0 to getMaxZoom().
                        this.activity.previewRotation += zoomStep;
                        if (this.activity.previewRotation < 0) {
                            this.activity.previewRotation = 0;
                        } else if (this.activity.previewRotation > parameters.getMaxZoom()) {
                            this.activity.previewRotation = parameters.getMaxZoom();
                        }
                        if (!parameters.isSmoothZoomSupported()) {
                            parameters.setZoom(this.activity.previewRotation);
                            this.activity.camera.setParameters(parameters);
                            return false;
                        }
                        this.activity.camera.startSmoothZoom(this.activity.previewRotation);
                        return false;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return false;
                    }
                }
                if (action == 5) {
                    this.activity.lastZoom = CameraActivity.getFingerSpacing(activity, motionEvent);
                    if (CameraActivity.getFingerSpacing(activity, motionEvent) > 10.0f) {
                        this.activity.lastFocusX = 2;
                    }
                    return false;
                }
                if (action != 6) {
                    return false;
                }
            }
            this.activity.lastFocusX = 1;
            return false;
        }

        this.activity.zoomLevel = motionEvent.getX();
        this.activity.lastSpacing = motionEvent.getY();
        this.activity.lastFocusX = 1;
        return false;
    }
}
