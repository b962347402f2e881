/*
 * Keeps the two values in mutable fields with an empty constructor. setInterval accepts any int,
 * zero or negative included, without checking, and toString prints both fields.
 */
package com.fentevia.library.bean;

/**
 * Automatic heart-rate detection setting: on/off and interval.
 */
public class AlmeMexReturn {
    private boolean enable;
    private int interval;

    public AlmeMexReturn() {
    }

    @Override
    public String toString() {
        return "AlmeMexReturn{enable=" + enable + ", interval=" + interval + '}';
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
