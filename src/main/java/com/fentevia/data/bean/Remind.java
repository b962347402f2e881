/*
 * Stores one reminder setting as an ObjectBox entity. It holds a kind, an alarm type, an on/off
 * flag, a start and an end time as separate hour and minute ints, a repeat value and an interval.
 * Each field has a plain getter and setter, and ObjectBox maps the fields to stored properties by
 * name. No method checks ranges or that the end comes after the start. toString lists every field
 * for logging.
 */
package com.fentevia.data.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * ObjectBox entity: one reminder; remindType tells which kind. An id of 0 means
 * not stored yet.
 */
@Entity
public class Remind {
    @Id
    private long id;
    private int remindType;
    private int alarmType;
    /**
     * False until set, so a newly built reminder is off.
     */
    private boolean enable;
    /**
     * Hours and minutes are stored unchecked; for example, setStartHour(25) keeps 25. Any range
     * rule is left to the code that sets them.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    /**
     * repeat and interval are plain ints with no unit or meaning enforced here, and both default
     * to 0.
     */
    private int repeat;
    private int interval;

    public int getAlarmType() {
        return alarmType;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public long getId() {
        return id;
    }

    public int getInterval() {
        return interval;
    }

    public int getRemindType() {
        return remindType;
    }

    public int getRepeat() {
        return repeat;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    @Override
    public String toString() {
        return "Remind{" +
                "id=" + id +
                ", remindType=" + remindType +
                ", alarmType=" + alarmType +
                ", enable=" + enable +
                ", startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                ", repeat=" + repeat +
                ", interval=" + interval +
                '}';
    }
}
