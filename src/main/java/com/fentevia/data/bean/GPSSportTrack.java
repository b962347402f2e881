/*
 * Holds one track point as plain latitude and longitude doubles, with getters and setters that
 * ObjectBox maps to columns; all points recorded for one sport share the same startTimeStamp.
 */
package com.fentevia.data.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * ObjectBox entity: one point of a GPS sport's track, keyed by the sport's start
 * time. An id of 0 means not stored yet.
 */
@Entity
public class GPSSportTrack {
    /**
     * ObjectBox assigns the id on the first put; calling setId with an existing id makes a later
     * put replace that row.
     */
    @Id
    private long id;
    private int startTimeStamp;
    private double longitude;
    private double latitude;

    public long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getStartTimeStamp() {
        return startTimeStamp;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setStartTimeStamp(int startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    @Override
    public String toString() {
        // Prints longitude before latitude, in field declaration order.
        return "GPSSportTrack{" +
                "id=" + id +
                ", startTimeStamp=" + startTimeStamp +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                '}';
    }
}
