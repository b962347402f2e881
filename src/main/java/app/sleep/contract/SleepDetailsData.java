/*
 * Mutable holder of public fields with no behavior, so callers fill and read the fields directly.
 */
package app.sleep.contract;

public final class SleepDetailsData {
    public int year;
    public int month;
    public int day;
    public int sleepType;
    public float[] samples;
    public int[] values;
    public int quality;
    public String address;
}
