/*
 * Mutable pair of a float sleepTimes and an int sleepStateColor, both printed by toString.
 */
package com.fentevia.funkeep.bean;

/**
 * 睡眠状态bean
 */

public class SleepChart {
    private float sleepTimes;
    private int sleepStateColor;

    public int getSleepStateColor() {
        return sleepStateColor;
    }

    public float getSleepTimes() {
        return sleepTimes;
    }

    public void setSleepStateColor(int sleepStateColor) {
        this.sleepStateColor = sleepStateColor;
    }

    /**
     * Takes an int and widens it to the float field, so a fractional value can't be set through
     * this setter.
     */
    public void setSleepTimes(int sleepTimes) {
        this.sleepTimes = sleepTimes;
    }

    @Override
    public String toString() {
        return "SleepChart{" +
                "sleepTimes=" + sleepTimes +
                ", sleepStateColor=" + sleepStateColor +
                '}';
    }
}
