package com.fentevia.library.utils;

import android.util.Log;

/**
 * Error-level log helper of the Bluetooth SDK.
 */
public class TLog {
    public static final String TAG = "TLog";

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
