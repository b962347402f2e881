/*
 * Groups constant permission lists. The storage pair is what hasPermission checks for full storage
 * access before Android 11.
 */
package app.permission;

public final class PermissionConstants {

    public static final class StoragePermissions {
        public static final String[] storagePermissions = {
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
    }

}
