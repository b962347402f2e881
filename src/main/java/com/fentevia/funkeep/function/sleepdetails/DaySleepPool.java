/*
 * Mutable holder for one day of sleep chart data, handed to the view's day-chart method. It
 * carries parallel value and mode arrays, the start and end timestamps of the span, a date label,
 * and total, awake and length counts.
 */
package com.fentevia.funkeep.function.sleepdetails;

public class DaySleepPool {

    private float[] sleepValue;
    private int[] sleepMode;
    private int startTimestamp;
    private int endTimestamp;
    private String dateStr;
    private int totalSleep;
    private int awake;
    /**
     * Stored apart from the arrays, so nothing here keeps it equal to their length; whoever fills
     * the object must keep the two consistent.
     */
    private int dataLength;

    public int getTotalSleep() {
        return totalSleep;
    }

    public void setTotalSleep(int totalSleep) {
        this.totalSleep = totalSleep;
    }

    public int getDataLength() {
        return dataLength;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }

    public float[] getSleepValue() {
        return sleepValue;
    }

    /**
     * Stores the caller's array reference, so later changes to that array show through the getter.
     */
    public void setSleepValue(float[] sleepValue) {
        this.sleepValue = sleepValue;
    }

    public int[] getSleepMode() {
        return sleepMode;
    }

    public void setSleepMode(int[] sleepMode) {
        this.sleepMode = sleepMode;
    }

    public int getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(int startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public int getEndTimestamp() {
        return endTimestamp;
    }

    public void setEndTimestamp(int endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public int getAwake() {
        return awake;
    }

    public void setAwake(int awake) {
        this.awake = awake;
    }
}
