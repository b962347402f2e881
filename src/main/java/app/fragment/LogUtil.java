/*
 * Logs error and info messages prefixed with the calling file and line, such as "(Foo.java:42)→",
 * switchable through the static enabled flag.
 */
package app.fragment;

import android.util.Log;

public final class LogUtil {

    static final String lineSeparator = System.getProperty("line.separator");
    public static boolean enabled = true;

    public static final void logError(String str) {
        if (enabled) {
            Log.e("LogHelper", callerInfo() + str);
        }
    }

    public static String callerInfo() {
        StackTraceElement[] stackTraceElementArr = Thread.currentThread().getStackTrace();
        // Index 4 assumes the call path runs through logError or logInfo. Calling callerInfo
        // directly or through another wrapper reports a different frame.
        String fileName = stackTraceElementArr[4].getFileName();
        String methodName = stackTraceElementArr[4].getMethodName();
        int lineNumber = stackTraceElementArr[4].getLineNumber();
        methodName.substring(0, 1).toUpperCase();
        methodName.substring(1);
        return "(" + fileName + ":" + lineNumber + ")" + "→";
    }

    public static final void logInfo(String str) {
        if (enabled) {
            Log.i("LogHelper", callerInfo() + str);
        }
    }
}
