/*
 * Record of ints, checkStatues, cycleLength, menstrualLength, day and month, filled either by the
 * five-argument constructor or by setters after the empty one.
 */
package com.fentevia.library.bean;

public class MenstrualBean {
    /**
     * Package access lets classes in this package read or write these fields directly, without the
     * accessors.
     */
    int checkStatues;
    int cycleLength;
    int menstrualLength;
    int day;
    int month;
    int value;

    /**
     * Assigns the arguments in order with no checks; all five are ints, so passing two of them in
     * swapped order still compiles.
     */
    public MenstrualBean(int checkStatues, int cycleLength, int menstrualLength, int day, int month) {
        this.checkStatues = checkStatues;
        this.cycleLength = cycleLength;
        this.menstrualLength = menstrualLength;
        this.day = day;
        this.month = month;
    }

    /**
     * Leaves every field at 0 until setters are called.
     */
    public MenstrualBean() {
    }

    public int getCheckStatues() {
        return checkStatues;
    }

    public void setCheckStatues(int checkStatues) {
        this.checkStatues = checkStatues;
    }

    public int getCycleLength() {
        return cycleLength;
    }

    public void setCycleLength(int cycleLength) {
        this.cycleLength = cycleLength;
    }

    public int getMenstrualLength() {
        return menstrualLength;
    }

    public void setMenstrualLength(int menstrualLength) {
        this.menstrualLength = menstrualLength;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    @Override
    public String toString() {
        return "MenstrualBean{" +
                "checkStatues=" + checkStatues +
                ", cycleLength=" + cycleLength +
                ", menstrualLength=" + menstrualLength +
                ", day=" + day +
                ", month=" + month +
                '}';
    }
}
