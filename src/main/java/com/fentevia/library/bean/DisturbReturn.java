/*
 * Mutable holder for the do-not-disturb state: an enable flag and a start and end time. Each time
 * is split into separate hour and minute fields that callers set one by one.
 */
package com.fentevia.library.bean;

/**
 * Do-not-disturb setting: on/off and the start/end time.
 */
public class DisturbReturn {
    private boolean enable;
    /**
     * No range check is made, so hours and minutes keep whatever the caller sets, and a start
     * later than the end is stored as given.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    public DisturbReturn() {
    }

    @Override
    public String toString() {
        return "DisturbReturn{enable=" + enable + ", startHour=" + startHour + ", startMinute=" + startMinute + ", endHour=" + endHour + ", endMinute=" + endMinute + '}';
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
}
