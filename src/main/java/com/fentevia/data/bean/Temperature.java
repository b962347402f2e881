/*
 * Holds one temperature reading as an ObjectBox entity. It has an id, date parts, a timestamp, two
 * int readings (value and surfaceValue) and reserve fields, each read and written through a plain
 * getter and setter. Nothing is converted, so the int fields keep whatever scale the caller used;
 * a fractional reading must be scaled to an int before setValue.
 */
package com.fentevia.data.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class Temperature {
    /**
     * ObjectBox key. An id of 0 marks a new object, and put assigns the real id.
     */
    @Id
    private long id;
    private String mid;
    private boolean upload;
    private String bleAddress;
    private String date;
    private int dateYear;
    private int dateMonth;
    private int dateWeek;
    private int dateDay;
    private int timestamp;
    /**
     * value and surfaceValue are both ints with no range check, and the class never relates one to
     * the other.
     */
    private int value;
    private String data;
    private String reserve0;
    private String reserve1;

    /**
     * Independent of timestamp and the date parts; nothing here derives it or checks that it stays
     * within a range.
     */
    private int minute;

    private int surfaceValue;
    public String getBleAddress() {
        return bleAddress;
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

    public int getDateMonth() {
        return dateMonth;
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

    public int getMinute() {
        return minute;
    }

    public String getReserve0() {
        return reserve0;
    }

    public String getReserve1() {
        return reserve1;
    }

    public int getSurfaceValue() {
        return surfaceValue;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public int getValue() {
        return value;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setBleAddress(String bleAddress) {
        this.bleAddress = bleAddress;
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

    public void setDateMonth(int dateMonth) {
        this.dateMonth = dateMonth;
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

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setReserve0(String reserve0) {
        this.reserve0 = reserve0;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public void setSurfaceValue(int surfaceValue) {
        this.surfaceValue = surfaceValue;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * The output ends at value, so minute, surfaceValue, data, reserve0 and reserve1 never appear
     * in text built from it.
     */
    @Override
    public String toString() {
        return "HeartRate{" +
                "id=" + id +
                ", mid='" + mid + '\'' +
                ", upload=" + upload +
                ", bleAddress='" + bleAddress + '\'' +
                ", date='" + date + '\'' +
                ", dateYear=" + dateYear +
                ", dateMonth=" + dateMonth +
                ", dateWeek=" + dateWeek +
                ", dateDay=" + dateDay +
                ", timestamp=" + timestamp +
                ", value=" + value +
                '}';
    }
}
