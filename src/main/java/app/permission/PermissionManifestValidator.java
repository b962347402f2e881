/*
 * Checks one permission against a map from manifest-declared permission names to their
 * maxSdkVersion. It reports problems only by throwing.
 */
package app.permission;

import java.util.HashMap;

public final class PermissionManifestValidator {

    // Checks that the permission is registered in the manifest and that its maxSdkVersion is high enough
    public static void checkMaxSdkVersion(final HashMap<String, Integer> permissionMaxSdkVersions, final String permission, final int maxSdkVersion) {
        if (permissionMaxSdkVersions.containsKey(permission)) {
            final Integer manifestMaxSdkVersion = permissionMaxSdkVersions.get(permission);
            // A null value means no maxSdkVersion was declared, which passes. For example,
            // declared 28 with 30 required throws, while declared 30 or more passes.
            if (manifestMaxSdkVersion != null && manifestMaxSdkVersion < maxSdkVersion) {
                throw new IllegalArgumentException("The AndroidManifest.xml file <uses-permission android:name=\"" + permission + "\"" +
                        " android:maxSdkVersion=\"" + manifestMaxSdkVersion + "\" /> does not meet the requirements, " +
                        ((maxSdkVersion != Integer.MAX_VALUE)
                                ? "the minimum requirement for maxSdkVersion is " + maxSdkVersion
                                : "please delete the android:maxSdkVersion=\"" + manifestMaxSdkVersion + "\" attribute"));
            }
        } else {
            // A permission missing from the map throws IllegalStateException, which differs from
            // the IllegalArgumentException thrown for a too-low cap.
            throw new IllegalStateException("Please register permissions in the AndroidManifest.xml file <uses-permission android:name=\"" + permission + "\" />");
        }
    }
}
