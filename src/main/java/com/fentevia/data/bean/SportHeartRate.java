/*
 * Stores one heart-rate sample as an ObjectBox entity: an id, an upload flag, two time fields and
 * a value, each reached through a plain getter and setter, with toString printing all five.
 */
package com.fentevia.data.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class SportHeartRate {
    /**
     * ObjectBox key. An id of 0 marks a new object, and put assigns the real id.
     */
    @Id
    private long id;

    private boolean upload;

    private long startTimestamp;
    /**
     * timestamp is an int while startTimestamp is a long, so timestamp tops out at 2,147,483,647,
     * and a larger startTimestamp value cannot be copied into it without overflow.
     */
    private int timestamp;
    private int value;
    public long getId() {
        return id;
    }

    public long getStartTimestamp() {
        return startTimestamp;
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

    public void setId(long id) {
        this.id = id;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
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
        return "SportHeartRate{" +
                "id=" + id +
                ", upload=" + upload +
                ", startTimestamp=" + startTimestamp +
                ", timestamp=" + timestamp +
                ", value=" + value +
                '}';
    }
}
