/*
 * Carries latitude and longitude as text, a city name and two ints (hour and day) in memory.
 * Unlike the beans beside it, it has no ObjectBox annotations, so ObjectBox does not store it.
 */
package com.fentevia.data.bean;

public class WeatherDataBean {

    /**
     * These fields are package-private, so classes in com.fentevia.data.bean can read and write
     * them directly without the setters. lat and lon are Strings, so no numeric parsing or range
     * check happens here.
     */
    String lat;
    String lon;
    String cityName;
    int hour;
    int day;



    public String getCityName() {
        return cityName;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     * lat and lon print without quotes, unlike cityName.
     */
    @Override
    public String toString() {
        return "WeatherBean{" +
                "lat=" + lat +
                ", lon=" + lon +
                ", cityName='" + cityName + '\'' +
                ", hour=" + hour +
                ", day=" + day +
                '}';
    }
}
