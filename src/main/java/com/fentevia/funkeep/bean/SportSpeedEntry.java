package com.fentevia.funkeep.bean;

/**
 * One row of the sport speed list: its index and the time value of that segment.
 */
public class SportSpeedEntry {
    private int index;
    private int times;

    public SportSpeedEntry() {
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
