/*
 * Holds one alarm setting in plain mutable fields with an empty constructor, so an instance can be
 * created blank and then filled through the setters. toString lists every field, which makes it
 * useful for logging.
 */
package com.fentevia.library.bean;

/**
 * Alarm clock setting sent to / read from the device (getter/setter version of the wire record).
 */
public class AlarmClockReturn {
    private int type;
    private boolean enable;
    private int hour;
    private int minute;
    private int repeat;

    public AlarmClockReturn() {
    }

    @Override
    public String toString() {
        return "AlarmClockReturn{type=" + type + ", enable=" + enable + ", hour=" + hour + ", minute=" + minute + ", repeat=" + repeat + '}';
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getHour() {
        return hour;
    }

    /**
     * The setters store values without checks; keeping hour and minute in a valid range is left to
     * the caller.
     */
    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }
}
