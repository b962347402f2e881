/*
 * Holds one heart-rate sample with a long start timestamp, an int timestamp and a value.
 */
package device.data;

public final class SportHeartRateReturn {
    public long startTimestamp;
    public int timestamp;
    public int value;


    @Override
    public final String toString() {
        return "SportHeartRateReturn{startTimestamp=" + this.startTimestamp + ", timestamp=" + this.timestamp + ", value=" + this.value + '}';
    }
}
