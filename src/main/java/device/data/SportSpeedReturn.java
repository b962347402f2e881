/*
 * Holds a long start timestamp and an int times value, printable with toString.
 */
package device.data;

public final class SportSpeedReturn {
    public long startTimestamp;
    public int times;


    @Override
    public final String toString() {
        return "SportSpeedReturn{startTimestamp=" + this.startTimestamp + ", times=" + this.times + '}';
    }

}
