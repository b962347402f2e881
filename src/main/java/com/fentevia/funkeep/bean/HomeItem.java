/*
 * Holds the data of one home page card as plain fields, each with a getter and setter; no method
 * computes or checks anything. The same class serves every card kind. Fields a card kind does not
 * use keep their defaults: 0 for ints and longs, null for Strings.
 */
package com.fentevia.funkeep.bean;

/**
 * One card of the home page list: card type, its latest value with unit and time, and for the
 * sport card the goal, distance, calories and run time; the head card carries the bluetooth state.
 */
public class HomeItem {
    /**
     * type and homeType are two separate ints, and nothing here links one to the other.
     */
    private int type;
    private int homeType;
    /**
     * Android resource id; 0 when unset, which is not a valid resource id.
     */
    private int bgResId;
    private String name;
    /**
     * value, dis, kcal and time are text, so any number formatting happens before they are set.
     */
    private String value;
    private String unit;
    /**
     * A long, while the stored readings keep int timestamps, so assigning one of those here widens
     * without loss.
     */
    private long timestamp;
    private int goal;
    private String dis;
    private String kcal;
    private String time;
    private int bluestate;
    private String bluestatename;

    public HomeItem() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHomeType() {
        return homeType;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }

    public int getBgResId() {
        return bgResId;
    }

    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getGoal() {
        return goal;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public String getKcal() {
        return kcal;
    }

    public void setKcal(String kcal) {
        this.kcal = kcal;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getBluestate() {
        return bluestate;
    }

    public void setBluestate(int bluestate) {
        this.bluestate = bluestate;
    }

    public String getBluestatename() {
        return bluestatename;
    }

    public void setBluestatename(String bluestatename) {
        this.bluestatename = bluestatename;
    }
}
