package com.fentevia.funkeep.bean;

/**
 * EventBus message naming the device data that just arrived (e.g. "receiveHeartRate",
 * "sportReturn").
 */
public class HeartRateEvent {
    private String fun;

    public HeartRateEvent(String fun) {
        this.fun = fun;
    }

    public String getFun() {
        return fun;
    }
}
