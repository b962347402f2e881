package com.fentevia.funkeep.inteface;

import java.util.List;

/**
 * 申请运行时权限回调接口
 */
public interface PermissionListener {
    // 所有权限都已通过
    void onGranted();

    // 被拒绝权限回调
    void onDenied(List<String> deniedPermission);
}
