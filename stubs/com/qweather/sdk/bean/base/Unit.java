// Stand-in for the QWeather SDK's com.qweather.sdk.bean.base.Unit: metric or imperial values.
package com.qweather.sdk.bean.base;

public enum Unit {
    METRIC("m"), IMPERIAL("i");

    private final String code;

    Unit(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
