/*
 * Holds one bar of the temperature day chart. It keeps the ten-minute slot index, the record's
 * value and surfaceValue as stored, and the source Temperature record. The presenter converts the
 * two values to Celsius or Fahrenheit text only when a slot is selected.
 */
package com.fentevia.funkeep.function.detailstemp;

import com.fentevia.data.bean.Temperature;

public class TempChartEntry {
    private int position;
    private int value;
    private int surfaceValue;
    private Temperature temperature;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSurfaceValue() {
        return surfaceValue;
    }

    public void setSurfaceValue(int surfaceValue) {
        this.surfaceValue = surfaceValue;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public Object getTemperature() {
        return temperature;
    }

    public void setTemperature(Temperature temperature) {
        this.temperature = temperature;
    }
}
