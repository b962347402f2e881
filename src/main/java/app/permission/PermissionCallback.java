/*
 * Receives permission outcomes, either as a list with a quick flag or as a settings result flag.
 */
package app.permission;

import java.util.ArrayList;

public interface PermissionCallback {

    /** 权限回调分发 **/
    void onPermissionsGranted(ArrayList<String> denied, boolean quick);

    /** 结果为 true 时视为全部授予 **/
    void onSettingsResult(boolean resultOk);

}
