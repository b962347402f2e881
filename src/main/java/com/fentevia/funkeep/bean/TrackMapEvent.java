/*
 * Event carrying a fun string given at construction and an int timestamp that stays 0 until
 * setTimestamp is called.
 */
package com.fentevia.funkeep.bean;

public class TrackMapEvent {
    private String fun;
    private int timestamp;

    public TrackMapEvent(String fun) {
        this.fun = fun;
    }

    public String getFun() {
        return fun;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setFun(String fun) {
        this.fun = fun;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}
