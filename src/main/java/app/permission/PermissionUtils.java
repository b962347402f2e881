package app.permission;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Collection helpers for permission name lists.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * A new, modifiable list holding the given permission names in order.
     */
    public static ArrayList<String> asArrayList(String... permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }
}
