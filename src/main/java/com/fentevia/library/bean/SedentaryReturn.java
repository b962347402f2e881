/*
 * Mutable holder for the sedentary reminder: an enable flag, a start and end time split into hour
 * and minute, a repeat value and a time value. All are filled by setters after the no-argument
 * constructor, and toString prints every field.
 */
package com.fentevia.library.bean;

/**
 * Sedentary reminder setting: on/off, start/end time, repeat days and interval.
 */
public class SedentaryReturn {
    private boolean enable;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    /**
     * Stored as a single int, and this class gives it no meaning beyond what callers put in.
     */
    private int repeat;
    /**
     * Set and read as it is; no unit or range is applied here.
     */
    private int time;

    public SedentaryReturn() {
    }

    @Override
    public String toString() {
        return "SedentaryReturn{enable=" + enable + ", startHour=" + startHour + ", startMinute=" + startMinute + ", endHour=" + endHour + ", endMinute=" + endMinute + ", repeat=" + repeat + ", time=" + time + '}';
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
