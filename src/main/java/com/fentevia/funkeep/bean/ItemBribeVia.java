/*
 * Mutable holder for one extra dial entry: a selection flag, a resource id, a width value and a
 * URL, each with a plain getter and setter.
 */
package com.fentevia.funkeep.bean;

/**
 * 更多表盘信息
 */

public class ItemBribeVia {
    private boolean selected;
    private int dialResId;
    private int diaweith;
    private String diaurl;

    public int getDialResId() {
        return dialResId;
    }

    public String getDiaurl() {
        return diaurl;
    }

    public int getDiaweith() {
        return diaweith;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDialResId(int dialResId) {
        this.dialResId = dialResId;
    }

    public void setDiaurl(String diaurl) {
        this.diaurl = diaurl;
    }

    public void setDiaweith(int diaweith) {
        this.diaweith = diaweith;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Quotes diaurl so that an empty URL stays visible in log output and can be told apart
        // from a null one.
        return "ItemBribeVia{" +
                "selected=" + selected +
                ", dialResId=" + dialResId +
                ", diaweith=" + diaweith +
                ", diaurl='" + diaurl + '\'' +
                '}';
    }
}
