package com.fentevia.funkeep.bean;

/**
 * EventBus message to the home page; fun 1 asks it to reload its items and data.
 */
public class EventHomeFragment {
    private int fun;

    public EventHomeFragment(int fun) {
        this.fun = fun;
    }

    public int getFun() {
        return fun;
    }
}
