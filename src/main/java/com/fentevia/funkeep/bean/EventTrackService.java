/*
 * Event holding an int state that is meant to be EVENT_START (0) or EVENT_STOP (1), though the
 * constructor accepts any value.
 */
package com.fentevia.funkeep.bean;

/**
 * 服务 发出 事件
 */

public class EventTrackService {

    public final static int EVENT_START = 0;
    public final static int EVENT_STOP = 1;

    private int state;
    public EventTrackService(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

}
