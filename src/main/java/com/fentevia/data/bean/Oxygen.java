/*
 * Stores one blood oxygen reading as an ObjectBox entity whose private fields each have a getter
 * and setter. ObjectBox maps the fields to stored properties by name, so renaming or retyping a
 * field changes the stored schema. The reading carries its device address, a date string with
 * separate year, month, week and day parts, an upload flag, the value and free text fields. No
 * method derives one field from another or checks a range. toString lists every field for logging.
 */
package com.fentevia.data.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * ObjectBox entity: one blood oxygen reading. An id of 0 means not stored yet.
 */
@Entity
public class Oxygen {
    @Id
    private long id;
    private String mid;
    /**
     * False until set, so a newly built reading reads as not uploaded.
     */
    private boolean upload;
    private String bleAddress;
    private String date;
    /**
     * The date parts are separate ints that whoever builds the reading must keep consistent with
     * date, since no setter updates the others.
     */
    private int dateYear;
    private int dateMonth;
    private int dateWeek;
    private int dateDay;
    /**
     * Stored as int, as in Steps and Temperature.
     */
    private int timestamp;
    /**
     * The reading itself, 0 if never set, which cannot be told apart from a stored 0.
     */
    private int value;
    private String data;
    /**
     * Spare text fields that stay null unless set; toString prints them as null.
     */
    private String reserve0;
    private String reserve1;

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

    public String getReserve0() {
        return reserve0;
    }

    public String getReserve1() {
        return reserve1;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public boolean isUpload() {
        return upload;
    }

    public int getValue() {
        return value;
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

    public void setReserve0(String reserve0) {
        this.reserve0 = reserve0;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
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

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and a null field still prints, for example
        // mid='null'.
        return "Oxygen{" +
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
                ", data='" + data + '\'' +
                ", reserve0='" + reserve0 + '\'' +
                ", reserve1='" + reserve1 + '\'' +
                '}';
    }
}
