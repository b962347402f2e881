package app.permission;

import android.app.Activity;

import java.util.ArrayList;

/**
 * 请求权限实现接口
 */
public interface PermissionRequester {

    /** Request Permission **/
    void requestPermissions(Activity activity, ArrayList<String> normalRequestPermissionList, ArrayList<String> specialRequestPermissionList, boolean allFilterDone, PermissionCallback callback);


    /** 权限回调分发 **/
    void dispatchResult(Activity activity, ArrayList<String> allRequestPermissionList, ArrayList<String> grantedList, boolean allFilterDone, PermissionCallback callback);

}
