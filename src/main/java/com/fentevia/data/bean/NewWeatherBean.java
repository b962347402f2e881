/*
 * Holds the weather reply as plain fields, each with a getter and setter, plus two nested row
 * types: DaysDTO for daily values and HoursDTO for hourly ones. The reply is mapped onto these
 * fields by name, so renaming a field changes which reply key it reads. Nothing is checked or
 * converted here. Callers read code or errcode to decide whether days and hours hold usable data.
 */
package com.fentevia.data.bean;

import java.util.List;

/**
 * Weather reply of the tianqiapi service, parsed with Gson. code "0" means success; days holds one
 * entry per day (index 0 is today), hours the hourly forecast of today.
 */
public class NewWeatherBean {
    /**
     * Kept as a String while errcode is an int, so code is compared as text and errcode as a
     * number.
     */
    private String code;
    private String msg;
    /**
     * Stays 0 when the reply has no errcode key, so a 0 here does not prove the key was sent.
     */
    private int errcode;
    private String errmsg;
    private int type;
    /**
     * Null when the reply has no days key, so callers must check it before calling days.get(0).
     */
    private List<DaysDTO> days;
    private List<HoursDTO> hours;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<DaysDTO> getDays() {
        return days;
    }

    public void setDays(List<DaysDTO> days) {
        this.days = days;
    }

    public List<HoursDTO> getHours() {
        return hours;
    }

    public void setHours(List<HoursDTO> hours) {
        this.hours = hours;
    }

    public static class DaysDTO {
        /**
         * Temperatures are kept as the text the service sends. Numeric use needs parsing and must
         * handle a blank or non-numeric value.
         */
        private String temp;
        private String highTemp;
        private String lowTemp;
        /**
         * Icon code as an int, which is 0 both when the service sends 0 and when the key is
         * absent.
         */
        private int icon;
        private String weatherImg;
        private String pollution;

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getHighTemp() {
            return highTemp;
        }

        public void setHighTemp(String highTemp) {
            this.highTemp = highTemp;
        }

        public String getLowTemp() {
            return lowTemp;
        }

        public void setLowTemp(String lowTemp) {
            this.lowTemp = lowTemp;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public String getWeatherImg() {
            return weatherImg;
        }

        public void setWeatherImg(String weatherImg) {
            this.weatherImg = weatherImg;
        }

        public String getPollution() {
            return pollution;
        }

        public void setPollution(String pollution) {
            this.pollution = pollution;
        }
    }

    public static class HoursDTO {
        private String time;
        private String temperature;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }
    }
}
