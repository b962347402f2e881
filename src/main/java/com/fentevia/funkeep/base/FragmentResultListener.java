/*
 * Permission callback that links a permission flow to the install screen. When shouldShow is set,
 * it sends the user to this app's system settings page. When a positive settings result arrives,
 * it opens ConnectActivity from the InstallFragment held by the PickActivityCallback and starts
 * the main service listening for calls. The holder and activity are fixed at construction.
 */
package com.fentevia.funkeep.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.fentevia.funkeep.countrypick.PickActivityCallback;
import com.fentevia.funkeep.function.connect.ConnectActivity;
import com.fentevia.funkeep.function.main.InstallFragment;
import com.fentevia.funkeep.main.App;

import java.util.ArrayList;

import app.permission.PermissionCallback;

import com.google.gson.Gson;

import app.fragment.LogUtil;

public final class FragmentResultListener implements PermissionCallback {

    public final BaseLazyFragment.FragmentHolder holder;
    public final Activity activity;

    /**
     * The holder is kept as a FragmentHolder, but onSettingsResult casts it back to
     * PickActivityCallback, and its target must be an InstallFragment or that cast throws.
     */
    public FragmentResultListener(@NonNull PickActivityCallback holder, @NonNull AppCompatActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void onPermissionsGranted(ArrayList permissions, boolean shouldShow) {
        LogUtil.logInfo("pp=="+new Gson().toJson(permissions));
        // Granted permissions are only logged; the settings page opens only when shouldShow is
        // true.
        if (shouldShow) {
            Activity activity = this.activity;
            // Request code 1025 reaches the activity's onActivityResult, not this listener.
            // The app's settings page, where permissions denied for good can still be granted.
            activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)), 1025);
        }
    }

    @Override
    public final void onSettingsResult(boolean result) {
        if (result) {
            PickActivityCallback callback = (PickActivityCallback) this.holder;
            InstallFragment pickFragment=((InstallFragment)callback.target);
            pickFragment.startActivity(new Intent(pickFragment.activity, ConnectActivity.class));
            // Runs after ConnectActivity has been started. App.instance.mainService must be
            // non-null at this point.
            App.instance.mainService.listenForCalls();
        }
    }
}
