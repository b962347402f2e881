/*
 * Plain holder for an enable flag and an interval, with a debug toString.
 */
package device.data;

public final class AlmeMexReturn {
    public boolean enable;
    public int interval;


    @Override
    public final String toString() {
        return "AlmeMexReturn{enable=" + this.enable + ", interval=" + this.interval + '}';
    }
}
