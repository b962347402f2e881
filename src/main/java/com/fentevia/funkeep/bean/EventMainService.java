/*
 * Event carrying one string message. The ACTION_ constants name the values for time change, device
 * bind, battery and locale change, but the constructor accepts any string.
 */
package com.fentevia.funkeep.bean;

/**
 * 主服务 事件
 */

public class EventMainService {


    public static final String ACTION_TIME_CHANGE = "time_change";

    public static final String ACTION_DEVICE_BIND ="device_bind";

    public static final String ACTION_DEVICE_BATTERY = "device_battery";

    public static final String ACTION_LOCALE_CHANGED = "locale_changed";

    private String message;
    public EventMainService(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
