/*
 * Holds a single int type, set once in the constructor and only read afterwards.
 */
package com.fentevia.funkeep.bean;

/**
 * 当前更新界面标志
 */

public class EventFrontSynch {
    private int type;

    public EventFrontSynch(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
