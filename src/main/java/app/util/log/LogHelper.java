/*
 * Writes messages at error level under the "LogHelper" tag, prefixed with the caller's file and
 * line. Clearing the static enabled flag suppresses all output. A message too long for one entry
 * is split into chunks, and only the first chunk carries the prefix.
 */
package app.util.log;

import android.util.Log;

public final class LogHelper {

    public static boolean enabled = true;

    static {
        System.getProperty("line.separator");
    }

    // Long messages are written in chunks that fit into a single log entry.
    public static void log(String content ) {
        if (enabled) {
            // The chunk size leaves room for the prefix; for example, a 24-character prefix gives
            // a limit of 3048.
            int limit = 3072 - callerInfo().length();
            if (content.length() <= limit) {
                Log.e("LogHelper", callerInfo() + content);
            } else {
                int index = 0;
                // For a 7000-character message with a limit of 3048, the chunks are 0–3048,
                // 3048–6096 and 6096–7000, and the third pass returns because 7000 < 9144.
                while (content.length() > index * limit) {
                    int length = content.length();
                    int next = index + 1;
                    int end = next * limit;
                    String chunk;
                    if (length > end) {
                        chunk = content.substring(index * limit, end);
                    } else {
                        chunk = content.substring(index * limit);
                    }
                    if (index == 0) {
                        Log.e("LogHelper", callerInfo() + chunk);
                    } else {
                        Log.e("LogHelper", chunk);
                    }
                    if (content.length() < end) {
                        return;
                    }
                    index = next;
                }
            }
        }
    }

    public static String callerInfo() {
        // The fixed index depends on call depth, so calling this through another helper reports a
        // different frame.
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
        String file = element.getFileName();
        String method = element.getMethodName();
        int line = element.getLineNumber();
        method.substring(0, 1).toUpperCase();
        method.substring(1);
        String str = "(" + file + ":" + line + ")\u2192";
        return str;
    }
}
