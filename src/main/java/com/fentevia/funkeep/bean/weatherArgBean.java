/*
 * Mutable record of weather request settings: update time, timeout, arg string, city code, OS name
 * and a long _id, each with a plain getter and setter.
 */
package com.fentevia.funkeep.bean;

/**
 * 天气参数
 */

public class weatherArgBean {

    private long updateTime;
    private int timeout;// 超时
    private String arg;
    private String cityCode;
    private String osName;
    /**
     * Defaults to 0 until set_id is called.
     */
    private long _id;

    public String getArg() {
        return arg;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getOsName() {
        return osName;
    }

    public int getTimeout() {
        return timeout;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long get_id() {
        return _id;
    }

    public void setArg(String arg) {
        this.arg = arg;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void set_id(long _id) {
        this._id = _id;
    }
}
