package com.fentevia.library.bean;

/**
 * Dial (theme) state of the device: number of dials and the selected index.
 */
public class Theme {
    private int count;
    private int dialIndex;

    public Theme() {
    }

    @Override
    public String toString() {
        return "Theme{count=" + count + ", dialIndex=" + dialIndex + '}';
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDialIndex() {
        return dialIndex;
    }

    public void setDialIndex(int dialIndex) {
        this.dialIndex = dialIndex;
    }
}
