package util;

/**
 * Process-wide flag word read by MainActivity.onResume; nothing sets it, so it stays 0.
 */
public final class AppFlags {
    public static int value;

    private AppFlags() {
    }
}
