package com.fentevia.funkeep.net;

/**
 * 接口配置类
 */
public class ApiConstant {
    /**
     * Base URLs. Retrofit requires a base URL ending in "/", and relative endpoint paths are
     * resolved against it.
     */
    public static final String UPDATE_APP_URL = "https://bucket.cos.example/ota/VersionTip/";
    public static final String Weather_URL = "https://cloud.vendor.example/";
    public static final String UPDATE_OTA_URL = "https://cloud.vendor.example/";
    public static final String BaiDuAI_URL = "https://aip.baidubce.com/";
    public static final String WEATHER_SERVER_URL = "https://free-api.heweather.net/s6/weather/";
    public static final String HefengWeather_URL = "https://geoapi.qweather.com/";
    public static final String HefengWeather_URL_bus = "https://api.qweather.com/";

    /**
     * The one setting for the servers: with the system property "server.base" set (e.g. http://127.0.0.1:8088/,
     * the local stand-in stubs/server/LocalServer), every base URL above and the WeChat and weather bases are
     * taken to it, keeping their path ("https://api.weixin.qq.com/device/" becomes server.base + "device/").
     * The QWeather stand-in reads the same property. Unset: the address itself.
     */
    public static final String SERVER_PROPERTY = "server.base";

    public static String base(String url) {
        String local = System.getProperty(SERVER_PROPERTY);
        return local == null ? url : local.replaceFirst("/*$", "/") + url.replaceFirst("^\\w+://[^/]+/", "");
    }
}
