/*
 * Holds an enable flag and an interval, with a debug toString.
 */
package device.data;

public final class TempDetectReturn {
    public boolean enable;
    public int interval;


    @Override
    public final String toString() {
        return "TempDetectReturn{enable=" + this.enable + ", interval=" + this.interval + '}';
    }
}
