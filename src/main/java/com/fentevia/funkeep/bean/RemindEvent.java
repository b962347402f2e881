/*
 * Mutable holder for a single int push value.
 */
package com.fentevia.funkeep.bean;

public class RemindEvent {


    private int push;

    public int getPush() {
        return push;
    }

    public void setPush(int push) {
        this.push = push;
    }

}
