/*
 * Mutable weather holder of ints plus a byte dayState and an int weatherImg; setters store values
 * without range checks, so temperatures may be negative and every field defaults to 0.
 */
package com.fentevia.library.bean;

public class Weather {
	// 当前状态
	private int state;
	// 当前污染情况
	private int pollution;
	// 当前温度
	private int temp;
	// 当前低温
	private int lowTemp;
	// 当前高温
	private int highTemp;
	// 白天/晚上
	private byte dayState;
    /**
     * Has its own getter and setter but, like dayState, is left out of toString, so logs never
     * show it.
     */
    private  int  weatherImg;

    public int getWeatherImg() {
        return weatherImg;
    }

    public void setWeatherImg(int weatherImg) {
        this.weatherImg = weatherImg;
    }

    /**
     * Stored as a byte rather than an int, so setDayState needs a byte argument and an int value
     * must be cast.
     */
    public byte getDayState() {
		return dayState;
	}

	public void setDayState(byte dayState) {
		this.dayState = dayState;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getPollution() {
		return pollution;
	}

	public void setPollution(int pollution) {
		this.pollution = pollution;
	}

	public int getTemp() {
		return temp;
	}

	public void setTemp(int temp) {
		this.temp = temp;
	}

	public int getLowTemp() {
		return lowTemp;
	}

	public void setLowTemp(int lowTemp) {
		this.lowTemp = lowTemp;
	}

	public int getHighTemp() {
		return highTemp;
	}

	public void setHighTemp(int highTemp) {
		this.highTemp = highTemp;
	}


	@Override
	public String toString() {
		return "Weather{" +
				"state=" + state +
				", pollution=" + pollution +
				", temp=" + temp +
				", lowTemp=" + lowTemp +
				", highTemp=" + highTemp +
				'}';
	}
}
