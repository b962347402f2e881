// Stand-in for com.tool.library.TLog: the library's error-level log helper.
package com.tool.library;

import android.util.Log;

public final class TLog {

    public static final String TAG = "TLog";

    private TLog() {
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
