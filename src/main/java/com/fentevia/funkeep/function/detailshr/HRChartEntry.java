/*
 * Holds one bar of the heart-rate day chart. It keeps the half-hour slot index the bar sits at,
 * the reading shown for it and the HeartRate record it came from. The presenter's setChartData
 * builds it, and the presenter reads it back when a slot is selected.
 */
package com.fentevia.funkeep.function.detailshr;

import com.fentevia.data.bean.HeartRate;

public class HRChartEntry {
    private int position;
    private int value;
    private HeartRate heartRate;

    public HRChartEntry() {
    }

    public int getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "HRChartEntry{" +
                "position=" + position +
                ", value=" + value +
                ", heartRate=" + heartRate +
                '}';
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public Object getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(HeartRate heartRate) {
        this.heartRate = heartRate;
    }
}
