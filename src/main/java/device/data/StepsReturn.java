/*
 * Collects one day's step records in stepList, keyed by year, month and day; each Step carries
 * timestamp, mode, time, step, distance and cal.
 */
package device.data;

import java.util.ArrayList;

public final class StepsReturn {
    public int day;

    public ArrayList<Step> stepList;
    public int month;
    public int year;


    @Override
    public final String toString() {
        // stepList has no default, so it must be assigned before this object is printed.
        return "StepsReturn{year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", stepList=" + this.stepList.size() + '}';
    }

    public static final class Step {
        public int cal;
        public int distance;
        public int mode;
        public int step;
        public int time;
        public int timestamp;

        @Override
        public final String toString() {
            return "Step{timestamp=" + this.timestamp + ", mode=" + this.mode + ", time=" + this.time + ", step=" + this.step + ", distance=" + this.distance + ", cal=" + this.cal + '}';
        }

    }
}
