/*
 * Turns callback results into a direct onRequestPermissionsResult call on the pending request's
 * fragment. It builds the grant array itself instead of taking one from the system. Both paths do
 * nothing once the fragment is no longer added.
 */
package app.permission;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;

public final class PermissionCallbackImpl implements PermissionCallback {

    /**
     * Fragment 代理对象
     */
    public final PermissionFragment.PendingRequest fragmentHolder;

    public PermissionCallbackImpl(PermissionFragment.PendingRequest fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public final void onPermissionsGranted(ArrayList<String> deniedList, boolean quick) {
        if (!fragmentHolder.fragment.isAdded()) return;
        // The incoming list and quick flag are not read here. The result always covers the pending
        // request's full permission list.
        ArrayList<String> successPermission = fragmentHolder.permissions;

        // 后台定位权限视为拒绝，其余视为授予
        int[] grantResults = new int[successPermission.size()];
        for (int i = 0; i < successPermission.size(); i++) {
            // For example, [CAMERA, ACCESS_BACKGROUND_LOCATION] gives [GRANTED, DENIED], so the
            // names and results stay equal in length and order.
            grantResults[i] = "android.permission.ACCESS_BACKGROUND_LOCATION".equals(successPermission.get(i)) ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }

        fragmentHolder.fragment.onRequestPermissionsResult(fragmentHolder.requestCode, successPermission.toArray(new String[0]), grantResults);
    }

    @Override
    public final void onSettingsResult(boolean resultOk) {
        // A false result delivers nothing to the fragment, so it gets no callback at all for that
        // request.
        if (resultOk && fragmentHolder.fragment.isAdded()) {
            int[] grantResults = new int[fragmentHolder.permissions.size()];
            Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
            // 申请的特殊权限全部都授予了
            fragmentHolder.fragment.onRequestPermissionsResult(fragmentHolder.requestCode,
                    fragmentHolder.permissions.toArray(new String[0]), grantResults);
        }
    }

}
