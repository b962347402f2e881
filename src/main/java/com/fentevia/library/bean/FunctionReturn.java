/*
 * Holds a function code, a serial array with a separate length count, and a data string, each with
 * plain accessors.
 */
package com.fentevia.library.bean;

import java.util.Arrays;

public class FunctionReturn {
    private int function;
    private int serialLength;
    /**
     * serialLength is stored apart from this array; setting one never updates the other, so the
     * two can disagree.
     */
    private int[] serial;
    private String data;


    @Override
    public String toString() {
        // Arrays.toString prints null for an unset array instead of throwing.
        return "FunctionReturn{" +
                "function=" + function +
                ", serialLength=" + serialLength +
                ", serial=" + Arrays.toString(serial) +
                ", data='" + data + '\'' +
                '}';
    }

    public int getFunction() {
        return function;
    }

    public void setFunction(int function) {
        this.function = function;
    }

    public int getSerialLength() {
        return serialLength;
    }

    public void setSerialLength(int serialLength) {
        this.serialLength = serialLength;
    }

    public int[] getSerial() {
        return serial;
    }

    /**
     * Keeps the caller's array reference as is, so later writes to that array show through
     * getSerial and toString.
     */
    public void setSerial(int[] serial) {
        this.serial = serial;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
