/*
 * Holds an enable flag with low and high heart-rate thresholds as plain ints.
 */
package device.data;

public final class HRAlarmReturn {
    public boolean enable;
    public int highValue;

    public int lowValue;

    @Override
    public final String toString() {
        return "HRAlarmReturn{enable=" + this.enable + ", lowValue=" + this.lowValue + ", highValue=" + this.highValue + '}';
    }
}
