/*
 * Mutable holder for the heart-rate alarm: an enable flag plus a low and a high limit, filled
 * through setters after the no-argument constructor.
 */
package com.fentevia.library.bean;

/**
 * Heart-rate alarm setting: on/off and the low/high limits.
 */
public class HRAlarmReturn {
    private boolean enable;
    /**
     * Both limits default to 0, and nothing here keeps lowValue at or below highValue.
     */
    private int lowValue;
    private int highValue;

    public HRAlarmReturn() {
    }

    @Override
    public String toString() {
        return "HRAlarmReturn{enable=" + enable + ", lowValue=" + lowValue + ", highValue=" + highValue + '}';
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getLowValue() {
        return lowValue;
    }

    public void setLowValue(int lowValue) {
        this.lowValue = lowValue;
    }

    public int getHighValue() {
        return highValue;
    }

    public void setHighValue(int highValue) {
        this.highValue = highValue;
    }
}
