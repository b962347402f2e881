/*
 * Mutable holder pairing a chart position and integer value with the heart-rate record behind it;
 * toString prints all three fields.
 */
package heartrate;

import com.fentevia.data.bean.HeartRate;

public final class HRChartEntry {
    public int position;
    public int value;
    public HeartRate heartRate;

    @Override
    public final String toString() {
        return "HRChartEntry{" +
                "position=" + position +
                ", value=" + value +
                ", heartRate=" + heartRate +
                '}';
    }
}
