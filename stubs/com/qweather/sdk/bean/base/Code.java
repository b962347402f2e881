// Stand-in for the QWeather SDK's com.qweather.sdk.bean.base.Code: the status code of a weather reply.
package com.qweather.sdk.bean.base;

public enum Code {
    OK("200", "success"),
    NO_DATA("204", "no data for this location"),
    BAD_REQUEST("400", "bad request"),
    UNAUTHORIZED("401", "authentication failed"),
    NO_CREDIT("402", "quota exceeded"),
    FORBIDDEN("403", "no access"),
    NOT_FOUND("404", "data not found"),
    TOO_MANY_REQUESTS("429", "too many requests"),
    ERROR("500", "server error"),
    UNKNOWN("-1", "unknown code");

    private final String code;
    private final String txt;

    Code(String code, String txt) {
        this.code = code;
        this.txt = txt;
    }

    public String getCode() {
        return code;
    }

    public String getTxt() {
        return txt;
    }

    /** The constant for a reply's code string; UNKNOWN when it matches none. */
    public static Code valueOfCode(String code) {
        for (Code value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
