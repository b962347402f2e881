// Stand-in for the QWeather SDK's com.qweather.sdk.view.HeConfig: holds the account id and key that
// QWeather sends with each request.
package com.qweather.sdk.view;

public final class HeConfig {
    static String publicId;
    static String key;
    static boolean bizService;

    private HeConfig() {
    }

    public static void init(String publicId, String key) {
        HeConfig.publicId = publicId;
        HeConfig.key = key;
    }

    /** The business (paid) service; the stand-in asks the same server either way. */
    public static void switchToBizService() {
        bizService = true;
    }

    public static void switchToDevService() {
        bizService = false;
    }
}
