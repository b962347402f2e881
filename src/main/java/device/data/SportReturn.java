/*
 * Plain summary of one sport session: long start and end timestamps, a mode, and int totals and
 * averages for duration, time, steps, distance, calories, speed, pace, stride and heart rate.
 */
package device.data;

public final class SportReturn {
    public int averageEveryKMTime;
    public int averageHeartRate;
    public int averagePace;
    public int averageSpeed;
    public int averageStride;
    public int calories;
    public long endTimestamp;
    public int maximumHeartRate;
    public int mode;
    public long startTimestamp;
    public int step;
    public int time;
    public int distance;
    public int duration;


    @Override
    public final String toString() {
        // Every field is listed by hand, so a new field must be added to this string to appear in
        // logs.
        return "SportReturn{startTimestamp=" + this.startTimestamp + ", endTimestamp=" + this.endTimestamp + ", mode=" + this.mode + ", duration=" + this.duration + ", step=" + this.step + ", distance=" + this.distance + ", calories=" + this.calories + ", time=" + this.time + ", averageSpeed=" + this.averageSpeed + ", averageEveryKMTime=" + this.averageEveryKMTime + ", averagePace=" + this.averagePace + ", averageStride=" + this.averageStride + ", averageHeartRate=" + this.averageHeartRate + ", maximumHeartRate=" + this.maximumHeartRate + '}';
    }
}
