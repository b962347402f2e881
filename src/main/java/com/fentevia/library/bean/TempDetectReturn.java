/*
 * Mutable holder for automatic temperature detection: an enable flag and an interval, both set
 * through setters.
 */
package com.fentevia.library.bean;

/**
 * Automatic temperature detection setting: on/off and interval.
 */
public class TempDetectReturn {
    private boolean enable;
    /**
     * Kept as given, with no unit or lower bound applied here.
     */
    private int interval;

    public TempDetectReturn() {
    }

    @Override
    public String toString() {
        return "TempDetectReturn{enable=" + enable + ", interval=" + interval + '}';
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
