/*
 * Holds a long startTimestamp and an int times count with plain accessors; the long keeps
 * timestamps beyond int range, and toString prints both for logging.
 */
package com.fentevia.library.bean;

public class SportSpeedReturn {
	private long startTimestamp;
	private int times;

	@Override
	public String toString() {
		return "SportSpeedReturn{" +
				"startTimestamp=" + startTimestamp +
				", times=" + times +
				'}';
	}

	public long getStartTimestamp() {
		return startTimestamp;
	}

	public void setStartTimestamp(long startTimestamp) {
		this.startTimestamp = startTimestamp;
	}

	public int getTimes() {
		return times;
	}

	public void setTimes(int times) {
		this.times = times;
	}
}
