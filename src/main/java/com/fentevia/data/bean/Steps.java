/*
 * Holds one step-count record as an ObjectBox entity. Each field is private and is read and
 * written only through its plain getter and setter, and toString prints every field. The class
 * derives nothing: steps, distance and calorie are stored as given, and the date string, the five
 * int date parts and timestamp are separate fields that nothing keeps in agreement. The dayData
 * flag and the data string are carried through unchanged, so their meaning and format are set by
 * the code that fills them.
 */
package com.fentevia.data.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class Steps {
    /**
     * ObjectBox key. An id of 0 marks a new object, and put assigns the real id.
     */
    @Id
    private long id;
    private String mid;
    private boolean upload;
    /**
     * Starts false and is simply stored; no method here behaves differently for either value.
     */
    private boolean dayData;
    private String bleAddress;
    /**
     * A free string kept apart from dateYear through dateHour, so setting one does not update the
     * others.
     */
    private String date;
    private int dateYear;
    private int dateMonth;
    private int dateWeek;
    private int dateDay;
    private int dateHour;
    /**
     * An int, unlike the long timestamps in Sport, so it holds at most 2,147,483,647.
     */
    private int timestamp;
    private int mode;
    private int time;
    private int steps;
    private int distance;
    private int calorie;
    /**
     * An opaque string with no parsing or length limit in this class.
     */
    private String data;
    private String reserve0;
    private String reserve1;
    public String getBleAddress() {
        return bleAddress;
    }

    public int getCalorie() {
        return calorie;
    }

    public String getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public int getDateDay() {
        return dateDay;
    }

    public int getDateHour() {
        return dateHour;
    }

    public int getDateMonth() {
        return dateMonth;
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

    public long getId() {
        return id;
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

    public String getReserve1() {
        return reserve1;
    }

    public int getSteps() {
        return steps;
    }

    public int getTime() {
        return time;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public boolean isDayData() {
        return dayData;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setBleAddress(String bleAddress) {
        this.bleAddress = bleAddress;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateDay(int dateDay) {
        this.dateDay = dateDay;
    }

    public void setDateHour(int dateHour) {
        this.dateHour = dateHour;
    }

    public void setDateMonth(int dateMonth) {
        this.dateMonth = dateMonth;
    }

    public void setDateWeek(int dateWeek) {
        this.dateWeek = dateWeek;
    }

    public void setDateYear(int dateYear) {
        this.dateYear = dateYear;
    }

    public void setDayData(boolean dayData) {
        this.dayData = dayData;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setId(long id) {
        this.id = id;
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

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    /**
     * String fields print between single quotes, and a null one appears as 'null'.
     */
    @Override
    public String toString() {
        return "Steps{" +
                "id=" + id +
                ", mid='" + mid + '\'' +
                ", upload=" + upload +
                ", dayData=" + dayData +
                ", bleAddress='" + bleAddress + '\'' +
                ", date='" + date + '\'' +
                ", dateYear=" + dateYear +
                ", dateMonth=" + dateMonth +
                ", dateWeek=" + dateWeek +
                ", dateDay=" + dateDay +
                ", dateHour=" + dateHour +
                ", timestamp=" + timestamp +
                ", mode=" + mode +
                ", time=" + time +
                ", steps=" + steps +
                ", distance=" + distance +
                ", calorie=" + calorie +
                ", data='" + data + '\'' +
                ", reserve0='" + reserve0 + '\'' +
                ", reserve1='" + reserve1 + '\'' +
                '}';
    }

}
