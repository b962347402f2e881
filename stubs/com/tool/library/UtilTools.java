// Stand-in for com.tool.library.UtilTools: app version name and null/empty checks.
package com.tool.library;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Collection;
import java.util.Map;

public final class UtilTools {

    private UtilTools() {
    }

    /** versionName of the installed app, or "" when it cannot be read. */
    public static String getVerName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    /** True for null, and for an empty string, collection, map or array. */
    public static boolean isNullOrEmpty(Object value) {
        if (value == null) return true;
        if (value instanceof CharSequence) return isNullOrEmpty(value.toString());
        if (value instanceof Collection) return ((Collection<?>) value).isEmpty();
        if (value instanceof Map) return ((Map<?, ?>) value).isEmpty();
        if (value instanceof Object[]) return ((Object[]) value).length == 0;
        return false;
    }
}
