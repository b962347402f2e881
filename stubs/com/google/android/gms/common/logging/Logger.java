// Stand-in for Play services' com.google.android.gms.common.logging.Logger (tagged logcat output).
package com.google.android.gms.common.logging;

import android.util.Log;

public class Logger {
    private final String tag;
    private final String prefix;

    public Logger(String tag, String... prefixes) {
        this.tag = tag;
        this.prefix = prefixes.length == 0 ? "" : "[" + String.join(" ", prefixes) + "] ";
    }

    /**
     * Always logs here, with none of the isLoggable level check that Play services' Logger makes.
     */
    public void debug(String message, Object... args) {
        Log.d(tag, prefix + (args.length == 0 ? message : String.format(message, args)));
    }
}
