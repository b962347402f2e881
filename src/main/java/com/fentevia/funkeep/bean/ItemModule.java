package com.fentevia.funkeep.bean;

/**
 * One home-page module of the module settings list: module type and whether it is on the home page.
 */
public class ItemModule {
    private int type;
    private boolean added;

    public ItemModule() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }
}
