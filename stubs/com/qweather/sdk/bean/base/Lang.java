// Stand-in for the QWeather SDK's com.qweather.sdk.bean.base.Lang: the reply language.
package com.qweather.sdk.bean.base;

public enum Lang {
    ZH_HANS("zh"), ZH_HANT("zh-hant"), EN("en");

    private final String code;

    Lang(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
