/*
 * Holds one exercise record as a plain ObjectBox entity. Every field is private and has a getter
 * and a setter that store and return the value unchanged, and toString prints all of them in
 * declaration order. No method validates, converts or derives anything, so units, ranges and the
 * meaning of each code (mode and the date parts) are fixed only by the code that fills the record.
 * ObjectBox persists the fields of this class, so renaming or retyping a field changes the stored
 * schema.
 */
package com.fentevia.data.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class Sport {
    /**
     * ObjectBox primary key. An id of 0 marks the object as new, and put then assigns the next id
     * and writes it back into this field, so callers normally leave it unset before the first
     * save.
     */
    @Id
    private long id;
    /**
     * A free-form string that is copied in and out as is; nothing in this class checks it or ties
     * it to another entity.
     */
    private String mid;
    /**
     * Starts false on a new instance and changes only through setUpload; the class never sets it
     * on its own.
     */
    private boolean upload;
    private String bleAddress;
    /**
     * dateStr and the three int date parts below it are set independently, and nothing keeps them
     * consistent with each other or with startTimestamp.
     */
    private String dateStr;
    private int dateYear;
    private int dateMonth;
    private int dateWeek;
    /**
     * Start and end are separate longs with no check that end is not before start. duration and
     * time are stored on their own rather than computed from the difference between these two.
     */
    private long startTimestamp;
    private long endTimestamp;
    /**
     * A plain int code with no validation, so any value, including negative ones, is accepted.
     */
    private int mode;
    private int duration;
    private int step;
    private int distance;
    private int calories;
    private int time;


    /**
     * The averages and the maximum are stored as given, not computed from step, distance or
     * duration, so changing those fields leaves these values as they were. Because they are ints,
     * a fractional average such as 5.5 must be scaled or truncated by the caller before it is set.
     */
    private int averageSpeed;
    private int averageEveryKMTime;
    private int averagePace;
    private int averageStride;
    private int averageHeartRate;
    private int maximumHeartRate;


    /**
     * reserve0 and reserve1 are only read, written and printed here; the class gives them no
     * further role.
     */
    private String reserve0;

    private int reserve1;
    public int getAverageEveryKMTime() {
        return averageEveryKMTime;
    }

    public int getAverageHeartRate() {
        return averageHeartRate;
    }

    public int getAveragePace() {
        return averagePace;
    }

    public int getAverageSpeed() {
        return averageSpeed;
    }

    public int getAverageStride() {
        return averageStride;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public int getCalories() {
        return calories;
    }

    public int getDateMonth() {
        return dateMonth;
    }

    public String getDateStr() {
        return dateStr;
    }

    public int getDateWeek() {
        return dateWeek;
    }

    public int getDateYear() {
        return dateYear;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public long getId() {
        return id;
    }

    public int getMaximumHeartRate() {
        return maximumHeartRate;
    }

    public String getMid() {
        return mid;
    }

    public int getMode() {
        return mode;
    }

    public String getReserve0() {
        return reserve0;
    }

    public int getReserve1() {
        return reserve1;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public int getStep() {
        return step;
    }

    public int getTime() {
        return time;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setAverageEveryKMTime(int averageEveryKMTime) {
        this.averageEveryKMTime = averageEveryKMTime;
    }

    public void setAverageHeartRate(int averageHeartRate) {
        this.averageHeartRate = averageHeartRate;
    }

    public void setAveragePace(int averagePace) {
        this.averagePace = averagePace;
    }

    public void setAverageSpeed(int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setAverageStride(int averageStride) {
        this.averageStride = averageStride;
    }

    public void setBleAddress(String bleAddress) {
        this.bleAddress = bleAddress;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setDateMonth(int dateMonth) {
        this.dateMonth = dateMonth;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDateWeek(int dateWeek) {
        this.dateWeek = dateWeek;
    }

    public void setDateYear(int dateYear) {
        this.dateYear = dateYear;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMaximumHeartRate(int maximumHeartRate) {
        this.maximumHeartRate = maximumHeartRate;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setReserve0(String reserve0) {
        this.reserve0 = reserve0;
    }

    public void setReserve1(int reserve1) {
        this.reserve1 = reserve1;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    /**
     * Built with string concatenation, so a null string field prints as the word null inside the
     * quotes, for example mid='null', and never throws.
     */
    @Override
    public String toString() {
        return "Sport{" +
                "id=" + id +
                ", mid='" + mid + '\'' +
                ", upload=" + upload +
                ", bleAddress='" + bleAddress + '\'' +
                ", dateStr='" + dateStr + '\'' +
                ", dateYear=" + dateYear +
                ", dateMonth=" + dateMonth +
                ", dateWeek=" + dateWeek +
                ", startTimestamp=" + startTimestamp +
                ", endTimestamp=" + endTimestamp +
                ", mode=" + mode +
                ", duration=" + duration +
                ", step=" + step +
                ", distance=" + distance +
                ", calories=" + calories +
                ", time=" + time +
                ", averageSpeed=" + averageSpeed +
                ", averageEveryKMTime=" + averageEveryKMTime +
                ", averagePace=" + averagePace +
                ", averageStride=" + averageStride +
                ", averageHeartRate=" + averageHeartRate +
                ", maximumHeartRate=" + maximumHeartRate +
                ", reserve0='" + reserve0 + '\'' +
                ", reserve1=" + reserve1 +
                '}';
    }
}
