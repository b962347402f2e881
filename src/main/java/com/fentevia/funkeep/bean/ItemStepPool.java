/*
 * Mutable record of step data keyed by a date string, with steps, distance, calories and time held
 * as ints.
 */
package com.fentevia.funkeep.bean;

/**
 * 计步 数据bean
 */

public class ItemStepPool {

    /**
     * Stays null until setDateStr is called, while the numeric fields start at 0.
     */
    private String dateStr;
    private int steps = 0;
    private int dis = 0;
    private int cal = 0;
    private int time = 0;


    public int getCal() {
        return cal;
    }

    public String getDateStr() {
        return dateStr;
    }

    public int getDis() {
        return dis;
    }

    public int getSteps() {
        return steps;
    }

    public int getTime() {
        return time;
    }

    public void setCal(int cal) {
        this.cal = cal;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDis(int dis) {
        this.dis = dis;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setTime(int time) {
        this.time = time;
    }

}
