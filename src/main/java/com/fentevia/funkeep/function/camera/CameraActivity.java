/*
 * Drives the back camera through the old Camera API around a SurfaceView. surfaceCreated and
 * onResume open the camera, surfaceChanged restarts the preview with fresh parameters, and
 * surfaceDestroyed and onDestroy release it. The camera field is null whenever no camera is held.
 * Photos start from the shutter view or a local broadcast, run through takePicture and are written
 * by savePicture. The static helpers take the activity as a parameter and read its camera and
 * surface view.
 */
package com.fentevia.funkeep.function.camera;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.camera.listeners.AutoFocusThread;
import app.camera.listeners.CameraParams;
import app.camera.listeners.EmptyClickListener;
import app.camera.listeners.FocusClickListener;
import app.camera.listeners.PermissionResultListener;
import app.camera.listeners.PreviewSizeComparator;
import app.camera.listeners.ZoomTouchListener;
import app.permission.PermissionHelper;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Camera remote: shows the back camera's preview and takes a photo when the watch asks for one
 * ("action_take_pictures") or the shutter is tapped. The watch closes it with "ACTION_FINISH".
 * A tap focuses on the touched point; two fingers zoom.
 */
public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback {
    private static final String TAG = "CameraActivity";

    public PermissionHelper cameraManager;
    public Camera camera;
    public View focusIndexView;
    public SurfaceView surfaceView;
    public View takeView;
    public View backView;
    /**
     * Bound to the main looper; onDestroy removes anything still posted to it.
     */
    public final Handler resultHandler = new Handler(Looper.getMainLooper());

    /**
     * Last touch point: x in zoomLevel, y in lastSpacing (ZoomTouchListener writes them and
     * FocusClickListener focuses there).
     */
    public float zoomLevel;
    public float lastSpacing;
    /**
     * 1 for a single finger, 2 while two fingers zoom.
     */
    public int lastFocusX;
    /**
     * Finger spacing when the second finger went down.
     */
    public float lastZoom;
    /**
     * Current zoom step.
     */
    public int previewRotation;
    /**
     * 1 when the watch opened this screen.
     */
    public int cameraMode;
    /**
     * Set while a capture is in flight so that overlapping requests are dropped.
     */
    public boolean takingPicture;
    /**
     * True between surfaceCreated and surfaceDestroyed.
     */
    public boolean surfaceReady;

    /**
     * Registered with LocalBroadcastManager, so it only receives broadcasts sent inside this app.
     */
    public final BroadcastReceiver commandReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_take_pictures".equals(intent.getAction())) {
                takePicture();
            } else if ("ACTION_FINISH".equals(intent.getAction())) {
                finish();
            }
        }
    };

    @Override
    public int getContentViewResId() {
        return R.layout.activity_camera;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A missing extra gives 0.
        cameraMode = getIntent().getIntExtra("camera_mode", 0);
        cameraManager = new PermissionHelper(this);
    }

    @Override
    public void initView() {
        surfaceView = findViewById(R.id.camera_surface);
        focusIndexView = findViewById(R.id.camera_focus_index);
        takeView = findViewById(R.id.camera_take);
        backView = findViewById(R.id.camera_back);
        // The surface callbacks drive the camera, so the callback is added here, before the
        // surface is created.
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void initEvent() {
        // The touch listener and the click listener both sit on the surface view; the click fires
        // only when the touch listener does not consume the event.
        surfaceView.setOnTouchListener(new ZoomTouchListener(this));
        surfaceView.setOnClickListener(new FocusClickListener(this));
        // Giving the focus marker its own listener makes taps on it stop there.
        focusIndexView.setOnClickListener(new EmptyClickListener());
        takeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_take_pictures");
        filter.addAction("ACTION_FINISH");
        // Unregistered in onDestroy, so each registration is paired with one unregister.
        LocalBroadcastManager.getInstance(this).registerReceiver(commandReceiver, filter);
        // Permission is requested after the listeners are in place; PermissionResultListener
        // handles the result.
        getPermission();
    }

    @Override
    public void getPermission() {
        cameraManager.request(Manifest.permission.CAMERA).subscribe(new PermissionResultListener(this));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Recorded so that onResume knows a surface exists if opening fails here.
        surfaceReady = true;
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // There is nothing to restart if opening failed or the camera was released.
        if (camera == null) {
            return;
        }
        try {
            // The preview is stopped before its size and other parameters change, then restarted
            // on the holder.
            camera.stopPreview();
            setupCameraParameters(camera);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "restart preview", e);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released together with the surface, and surfaceCreated opens it again.
        surfaceReady = false;
        releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the permission dialog the surface already exists, so the camera opens here.
        if (surfaceReady && camera == null) {
            openCamera(surfaceView.getHolder());
        }
    }

    public void openCamera(SurfaceHolder holder) {
        // Guards against opening twice, since both surfaceCreated and onResume call this.
        if (camera != null) {
            return;
        }
        try {
            // Camera.open opens the first back-facing camera and returns null if the device has
            // none.
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            // Turns the preview 90 degrees for a portrait screen.
            camera.setDisplayOrientation(90);
            setupCameraParameters(camera);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            new AutoFocusThread(this).start();
        } catch (Exception e) {
            // No camera, or it is in use: the screen stays open without a preview.
            Log.e(TAG, "open camera", e);
            releaseCamera();
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (Exception e) {
                Log.e(TAG, "stop preview", e);
            }
            camera.release();
            camera = null;
        }
    }

    /**
     * Picks the largest preview and picture sizes, JPEG output and continuous focus where the
     * camera supports it.
     */
    public void setupCameraParameters(Camera camera) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
            if (previewSizes != null && !previewSizes.isEmpty()) {
                // The list is copied before sorting so the one from getParameters stays unchanged.
                // The first size in PreviewSizeComparator's order is used and is also stored in
                // CameraParams.
                List<Camera.Size> sorted = new ArrayList<>(previewSizes);
                Collections.sort(sorted, new PreviewSizeComparator());
                Camera.Size size = sorted.get(0);
                CameraParams.previewWidth = size.width;
                CameraParams.previewHeight = size.height;
                parameters.setPreviewSize(size.width, size.height);
            }
            List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
            if (pictureSizes != null && !pictureSizes.isEmpty()) {
                List<Camera.Size> sorted = new ArrayList<>(pictureSizes);
                Collections.sort(sorted, new PreviewSizeComparator());
                parameters.setPictureSize(sorted.get(0).width, sorted.get(0).height);
            }
            parameters.setPictureFormat(android.graphics.ImageFormat.JPEG);
            // Sets the saved JPEG's rotation to match the 90-degree display turn.
            parameters.setRotation(90);
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous picture focus is set only where the camera supports it; otherwise the
            // camera's current mode stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
        } catch (Exception e) {
            // If this fails, the camera keeps its earlier parameters.
            Log.e(TAG, "set parameters", e);
        }
    }

    /**
     * Focuses on the touched point (x, y in view pixels) by mapping it to the camera's focus
     * area coordinates, -1000 to 1000 on both axes.
     */
    public static void focusOnPoint(CameraActivity activity, int x, int y) {
        Camera camera = activity.camera;
        if (camera == null) {
            return;
        }
        // Clamped to at least 1 so a view that has not been laid out does not cause a division by
        // zero.
        int width = Math.max(activity.surfaceView.getWidth(), 1);
        int height = Math.max(activity.surfaceView.getHeight(), 1);
        // Example: width 1080 and x 540 give centerX 0, so left is -100 and the area spans -100 to
        // 100. x 1080 gives 1000, so left is capped at 800 and the area spans 800 to 1000.
        int centerX = x * 2000 / width - 1000;
        int centerY = y * 2000 / height - 1000;
        // A 200 x 200 area around the point, kept inside the -1000..1000 square.
        int left = Math.max(-1000, Math.min(800, centerX - 100));
        int top = Math.max(-1000, Math.min(800, centerY - 100));
        Rect rect = new Rect(left, top, left + 200, top + 200);
        Camera.Parameters parameters = camera.getParameters();
        // Cameras without focus-area support skip the area but still run an autofocus pass.
        if (parameters.getMaxNumFocusAreas() > 0) {
            List<Camera.Area> areas = new ArrayList<>();
            areas.add(new Camera.Area(rect, 1000));
            parameters.setFocusAreas(areas);
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(parameters);
        }
        // Cancels any running focus before starting a new pass.
        camera.cancelAutoFocus();
        camera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
            }
        });
    }

    /**
     * Distance between the first two fingers of the event.
     */
    public static float getFingerSpacing(CameraActivity activity, MotionEvent event) {
        // With one finger there is no spacing, so 0 is returned.
        if (event.getPointerCount() < 2) {
            return 0f;
        }
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Takes one photo and saves it as a JPEG under the app's pictures folder; the preview then
     * restarts. A request while a photo is being taken is dropped.
     */
    public void takePicture() {
        if (camera == null || takingPicture) {
            return;
        }
        // Set before the call and cleared in the callback or on failure, so a capture that throws
        // does not block later ones.
        takingPicture = true;
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    savePicture(data);
                    takingPicture = false;
                    try {
                        // The camera stops its preview after a capture, so it is restarted here.
                        camera.startPreview();
                    } catch (Exception e) {
                        Log.e(TAG, "restart preview", e);
                    }
                }
            });
        } catch (Exception e) {
            takingPicture = false;
            Log.e(TAG, "take picture", e);
        }
    }

    public void savePicture(byte[] data) {
        if (data == null) {
            return;
        }
        // This is null when external storage is unavailable, and the internal files folder is used
        // instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        // The millisecond timestamp names each photo, so two photos taken in the same millisecond
        // would share a name.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (Exception e) {
            Log.e(TAG, "save picture", e);
            return;
        }
        // Lets the media store index the new file.
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps a late broadcast from reaching takePicture after the camera is
        // released.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(commandReceiver);
        resultHandler.removeCallbacksAndMessages(null);
        releaseCamera();
        super.onDestroy();
    }
}
