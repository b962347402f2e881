// Stand-in for Play services' com.google.android.gms.common.internal.Preconditions (argument checks).
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    public static String checkNonBlank(String string) {
        if (string == null || string.trim().isEmpty()) {
            throw new IllegalArgumentException("Given String is blank or null");
        }
        return string;
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /** The same check with the message first, as the fitness builders call it. */
    public static void checkState(String errorMessage, boolean expression) {
        checkState(expression, errorMessage);
    }

    public static long checkNonZero(long value, Object errorMessage) {
        if (value == 0) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return value;
    }
}
