/*
 * Collects one day's sleep records, keyed by year, month and day, in sleepList; each record holds
 * a timestamp, a mode and a detail string.
 */
package device.data;

import java.util.ArrayList;

public final class SleepsReturn {
    public int day;
    public ArrayList<Sleep2> sleepList;
    public int month;
    public int year;


    @Override
    public final String toString() {
        // sleepList has no default, so it must be assigned before printing.
        return "SleepsReturn{year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", sleepList=" + this.sleepList.size() + '}';
    }

    /**
     * Non-static counterpart of Sleep2; its toString leaves out detail, and creating one needs an
     * enclosing SleepsReturn.
     */
    public final class Sleep {
        public String detail;
        public int mode;
        public int timestamp;


        @Override
        public final String toString() {
            return "Sleep{timestamp=" + this.timestamp + ", mode=" + this.mode + '}';
        }
    }

    /**
     * One record of the list, static so the command parser can create it without an owner.
     */
    public static final class Sleep2 {
        public int timestamp;
        public int mode;
        public String detail;


        @Override
        public final String toString() {
            return "Sleep2{timestamp=" + this.timestamp + ", mode=" + this.mode + ", detail=" + this.detail + '}';
        }
    }
}
