/*
 * ObjectBox entity holding one GPS workout summary: device and account strings, an upload flag,
 * calendar parts of the workout date, and totals for time, distance, calories, per-km time and
 * steps. Fields are reached through getters and setters; GPSSportCursor.put reads the getters when
 * storing and writes the assigned key back through setId.
 */
package com.fentevia.data.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class GPSSport {


    /**
     * Database key; with 0 here ObjectBox assigns a new key on put, and put stores that key back
     * so a later put updates the same record instead of adding another.
     */
    @Id
    private long id;
    private String mid;
    /**
     * Stored as 1 or 0 in a long slot by GPSSportCursor.put.
     */
    private boolean upload;
    private String bleAddress;
    /**
     * A null string here is passed with property id 0 by put, so it is skipped rather than
     * written.
     */
    private String dateStr;
    private int dateYear;
    private int dateMonth;
    private int dateWeek;
    private int dateDay;
    /**
     * An int, so put writes it into an int slot alongside dateDay and totalTime.
     */
    private int timeStamp;
    private int totalTime;
    /**
     * The only double field; put writes it into the single double slot, while every other number
     * goes through long or int slots.
     */
    private double totalDistance;
    private int totalCalorie;//卡路里
    private int totalKmTime;
    private int totalSteps;//步数

    private String reserve0;


    public String getBleAddress() {
        return bleAddress;
    }

    public int getDateDay() {
        return dateDay;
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

    public long getId() {
        return id;
    }

    public String getMid() {
        return mid;
    }

    public String getReserve0() {
        return reserve0;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public int getTotalCalorie() {
        return totalCalorie;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public int getTotalKmTime() {
        return totalKmTime;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setBleAddress(String bleAddress) {
        this.bleAddress = bleAddress;
    }

    public void setDateDay(int dateDay) {
        this.dateDay = dateDay;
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

    public void setId(long id) {
        this.id = id;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setReserve0(String reserve0) {
        this.reserve0 = reserve0;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTotalCalorie(int totalCalorie) {
        this.totalCalorie = totalCalorie;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setTotalKmTime(int totalKmTime) {
        this.totalKmTime = totalKmTime;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    /**
     * Every field appears in declaration order; strings are wrapped in single quotes, so a null
     * string prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "GPSSport{" +
                "id=" + id +
                ", mid='" + mid + '\'' +
                ", upload=" + upload +
                ", bleAddress='" + bleAddress + '\'' +
                ", dateStr='" + dateStr + '\'' +
                ", dateYear=" + dateYear +
                ", dateMonth=" + dateMonth +
                ", dateWeek=" + dateWeek +
                ", dateDay=" + dateDay +
                ", timeStamp=" + timeStamp +
                ", totalTime=" + totalTime +
                ", totalDistance=" + totalDistance +
                ", totalCalorie=" + totalCalorie +
                ", totalKmTime=" + totalKmTime +
                ", totalSteps=" + totalSteps +
                ", reserve0='" + reserve0 + '\'' +
                '}';
    }
}
