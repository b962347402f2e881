package app.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

/**
 * Headless fragment that asks the system for runtime permissions on behalf of PermissionRequest,
 * so the result reaches the request without the host activity forwarding it. It removes itself
 * once the result has been handed on.
 */
public final class PermissionFragment extends Fragment {

    /**
     * One request in flight: the fragment that asked, the permissions asked for and the request
     * code they were asked with.
     */
    public static final class PendingRequest {
        public final PermissionFragment fragment;
        public final ArrayList<String> permissions;
        public final int requestCode;

        public PendingRequest(PermissionFragment fragment, ArrayList<String> permissions, int requestCode) {
            this.fragment = fragment;
            this.permissions = permissions;
            this.requestCode = requestCode;
        }
    }

    private PendingRequest request;
    private PermissionCallback callback;

    /**
     * Adds a new fragment to the activity; it asks for the permissions as soon as it is created.
     */
    public static void launch(Activity activity, ArrayList<String> permissions, int requestCode, PermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.request = new PendingRequest(fragment, permissions, requestCode);
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, PermissionFragment.class.getName()).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment recreated by the system has lost its request, so it just goes away.
        if (request == null) {
            detach();
            return;
        }
        requestPermissions(request.permissions.toArray(new String[0]), request.requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (request == null || requestCode != request.requestCode) return;
        Activity activity = getActivity();
        ArrayList<String> denied = new ArrayList<>();
        // A permission counts as never-ask-again when it is denied and the system would show no
        // rationale for it any more.
        boolean never = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    never = true;
                }
            }
        }
        PermissionCallback callback = this.callback;
        request = null;
        this.callback = null;
        detach();
        PermissionRequest.dispatch(callback, denied, never);
    }

    private void detach() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
