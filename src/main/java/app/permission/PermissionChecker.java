/*
 * Decides whether a single permission is held. Special-access permissions go through their own
 * system APIs, and newer runtime permissions map to older equivalents on devices that predate
 * them; anything left falls back to checkSelfPermission. hasAllPermissions applies that check
 * across a list. isSpecialPermission names the permissions checked through system settings instead
 * of runtime grants.
 */
package app.permission;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;

/**
 * 权限检查类
 */
public final class PermissionChecker {

    /**
     * Order matters here. The notification, usage-stats and listener checks sit before the Android
     * 6 cutoff, so they are answered by system services on every version. Every branch after the
     * cutoff is reached only on Android 6 and up.
     */
    public static boolean hasPermission(Context context, String permission) {
        // 通知权限特殊处理
        if ("android.permission.NOTIFICATION_SERVICE".equals(permission)) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }

        // 统计权限特殊处理
        if ("android.permission.PACKAGE_USAGE_STATS".equals(permission)) {
            // Usage stats access counts as granted below Lollipop.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return true;
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode;
            // Only MODE_ALLOWED counts as granted, so MODE_DEFAULT or MODE_IGNORED return false
            // even when the op exists.
            if (AndroidVersion.isAndroid10()) {
                mode = appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, context.getApplicationInfo().uid, context.getPackageName());
            } else {
                mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, context.getApplicationInfo().uid, context.getPackageName());
            }
            return mode == AppOpsManager.MODE_ALLOWED;
        }

        //通知权限特殊处理
        if ("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE".equals(permission)) {
            // Granted only when this package appears among the enabled notification listener
            // packages.
            return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
        }

        // 低于 Android 6.0 的情况下视为已授予
        if (!AndroidVersion.isAndroid6()) {
            return true;
        }

        if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)) {
            if (AndroidVersion.isAndroid11()) {
                return Environment.isExternalStorageManager();
            }
            // 旧版本系统上以读写存储权限代替
            return hasAllPermissions(context, PermissionUtils.asArrayList(PermissionConstants.StoragePermissions.storagePermissions));
        }
        if ("android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)) {
            // Below Android 8, install requests are treated as granted.
            return AndroidVersion.isAndroid8() ? context.getPackageManager().canRequestPackageInstalls() : true;
        }
        if ("android.permission.SYSTEM_ALERT_WINDOW".equals(permission)) {
            return AndroidVersion.isAndroid6() ? Settings.canDrawOverlays(context) : true;
        }
        if ("android.permission.WRITE_SETTINGS".equals(permission)) {
            return AndroidVersion.isAndroid6() ? Settings.System.canWrite(context) : true;
        }
        // Below Android 12, exact alarms need no access and return true.
        if ("android.permission.SCHEDULE_EXACT_ALARM".equals(permission)) {
            return AndroidVersion.isAndroid12()
                    ? ((AlarmManager) context.getSystemService(AlarmManager.class)).canScheduleExactAlarms() : true;
        }
        if ("android.permission.ACCESS_NOTIFICATION_POLICY".equals(permission)) {
            return AndroidVersion.isAndroid6()
                    ? ((NotificationManager) context.getSystemService(NotificationManager.class)).isNotificationPolicyAccessGranted() : true;
        }

        // 旧版本系统上的新权限按兼容方式处理
        if (!AndroidVersion.isAndroid12()) {
            // For example, BLUETOOTH_SCAN on Android 11 is true exactly when ACCESS_FINE_LOCATION
            // is granted, while connect and advertise need no grant there.
            if ("android.permission.BLUETOOTH_SCAN".equals(permission)) {
                return context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
            }
            if ("android.permission.BLUETOOTH_CONNECT".equals(permission) || "android.permission.BLUETOOTH_ADVERTISE".equals(permission)) {
                return true;
            }
        }
        if (!AndroidVersion.isAndroid10()) {
            // Below Android 10, background location follows fine location, activity recognition
            // follows body sensors, and media location is always granted.
            if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)) {
                return context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
            }
            if ("android.permission.ACTIVITY_RECOGNITION".equals(permission)) {
                return context.checkSelfPermission("android.permission.BODY_SENSORS") == PackageManager.PERMISSION_GRANTED;
            }
            if ("android.permission.ACCESS_MEDIA_LOCATION".equals(permission)) {
                return true;
            }
        }
        // ACCEPT_HANDOVER counts as granted below Android 9.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && "android.permission.ACCEPT_HANDOVER".equals(permission)) {
            return true;
        }
        if (!AndroidVersion.isAndroid8()) {
            if ("android.permission.ANSWER_PHONE_CALLS".equals(permission)) {
                return true;
            }
            // Below Android 8, READ_PHONE_NUMBERS follows READ_PHONE_STATE, and ANSWER_PHONE_CALLS
            // is granted.
            if ("android.permission.READ_PHONE_NUMBERS".equals(permission)) {
                return context.checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
            }
        }

        // 获取该权限状态并返回
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasAllPermissions(Context context, ArrayList<String> permissions) {
        // An empty list returns false rather than true. Otherwise the first missing permission
        // ends the loop.
        if (permissions.isEmpty()) {
            return false;
        }
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isSpecialPermission(String permission) {
        // These nine names match the branches in hasPermission that ask a system service or
        // setting instead of checkSelfPermission.
        return "android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission) ||
                "android.permission.REQUEST_INSTALL_PACKAGES".equals(permission) ||
                "android.permission.SYSTEM_ALERT_WINDOW".equals(permission) ||
                "android.permission.WRITE_SETTINGS".equals(permission) ||
                "android.permission.NOTIFICATION_SERVICE".equals(permission) ||
                "android.permission.PACKAGE_USAGE_STATS".equals(permission) ||
                "android.permission.SCHEDULE_EXACT_ALARM".equals(permission) ||
                "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE".equals(permission) ||
                "android.permission.ACCESS_NOTIFICATION_POLICY".equals(permission);
    }

}
