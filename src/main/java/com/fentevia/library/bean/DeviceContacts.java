/*
 * Mutable holder for one contact record: total and index place it in a sequence of contacts, and
 * name and phoneNum carry its data. Every field is set through setters after the no-argument
 * constructor.
 */
package com.fentevia.library.bean;

/**
 * One contact sent to the device: total count, its index, name and phone number.
 */
public class DeviceContacts {
    /**
     * total and index default to 0 and the strings to null until set. Nothing here keeps index
     * below total.
     */
    private int total;
    private int index;
    private String name;
    private String phoneNum;

    public DeviceContacts() {
    }

    @Override
    public String toString() {
        return "DeviceContacts{total=" + total + ", index=" + index + ", name=" + name + ", phoneNum=" + phoneNum + '}';
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
