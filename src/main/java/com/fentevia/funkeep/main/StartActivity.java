/*
 * Launch screen that gates the app on the privacy policy and on runtime permissions. On creation
 * it either shows the privacy dialog, whose listener handles agreement, or goes straight to
 * requestPermissions. Once permissions are settled, start posts a BackgroundTask after one second.
 * A second launcher start while the app already has a task is finished at once.
 */
package com.fentevia.funkeep.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hein.funtest.R;
import com.fentevia.funkeep.view.AlertDialogPrivacy;

import app.data.AppSettings;

import app.dialog.PrivacyAgreeListener;

import app.permission.PermissionCallback;
import app.permission.PermissionRequest;

import app.remind.BackgroundTask;

import app.util.ResourceUtils;

import app.fragment.LogUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StartActivity extends Activity {

    /**
     * The location pair is requested first; the callback compares the first reported permission
     * with fine location to choose its toast.
     */
    public static final String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    public AppSettings settings;
    public boolean privacyAccepted = false;

    public final void requestPermissions() {
        int sdk = Build.VERSION.SDK_INT;
        // Runtime permissions exist only from SDK 23, so requests are made only there.
        if (sdk >= 23) {

            LogUtil.logError("getPermission==");
            List<String> permissions = new ArrayList<>(Arrays.asList(locationPermissions));

            LogUtil.logError("sdk==" + sdk);
            // Storage permissions are added only below SDK 30.
            if (sdk < 30) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            PermissionRequest permissionRequest = new PermissionRequest(this);
            permissionRequest.addPermissions(permissions.toArray(new String[0]));
            permissionRequest.request(new PermissionCallback() {
                @Override
                public final void onPermissionsGranted(ArrayList<String> manifestPermissions, boolean denied) {
                    LogUtil.logError("pp==" + new Gson().toJson(manifestPermissions));
                    // If anything was denied, a toast shows the location message when fine
                    // location is first in the list, and a generic permission message otherwise.
                    // start runs in either case.
                    if (denied) {
                        if (manifestPermissions.get(0).equals(locationPermissions[0])) {
                            Toast.makeText(StartActivity.this, ResourceUtils.getString(R.string.enable_start_prompt_content1), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(StartActivity.this, ResourceUtils.getString(R.string.camera_activity_permission), Toast.LENGTH_LONG).show();
                        }
                    }
                    start();
                }

                @Override
                public final void onSettingsResult(boolean allPermissionsGranted) {
                    start();
                }
            });
        }
    }

    private void start() {
        // The Handler uses the calling thread's looper, and BackgroundTask with code 1 runs after
        // 1000 ms.
        new Handler().postDelayed(new BackgroundTask(1, this), 1000);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("RonyDebug", "StartActivity onCreate");
        // When the app already has a task and this is a launcher MAIN intent, finishing at once
        // returns the user to the existing task instead of stacking another start screen.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null
                    && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        if (!App.instance.activityStack.contains(this)) App.instance.activityStack.add(this);

        setContentView(R.layout.activity_start);

        settings = AppSettings.getInstance();
        // Copies isFirst as stored in settings.
        privacyAccepted = settings.isFirst;
        // Permissions are requested only once the privacy policy is accepted; until then the
        // dialog and its PrivacyAgreeListener take over.
        if (!settings.privacyPolicyAccepted) {
            AlertDialogPrivacy dialogPrivacy = new AlertDialogPrivacy(this);
            dialogPrivacy.listener = new PrivacyAgreeListener(this, dialogPrivacy);
            dialogPrivacy.show();
        } else {
            requestPermissions();
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] manifestPermissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, manifestPermissions, grantResults);
        // For request code 1, collects each permission whose result is not granted, matching
        // results to names by index.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                List<String> pers = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    int grantResult = grantResults[i];
                    String manifestPermission = manifestPermissions[i];
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        pers.add(manifestPermission);
                    }
                }
            }
        }
    }

}
