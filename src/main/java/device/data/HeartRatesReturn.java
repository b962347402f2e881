/*
 * Collects one day's heart-rate records, keyed by year, month and day, in hrList, with dataStr
 * starting as an empty string.
 */
package device.data;

import java.util.ArrayList;

public final class HeartRatesReturn {
    public String dataStr = "";
    public int day;
    public ArrayList<HeartRate2> hrList;
    public int month;
    public int year;


    @Override
    public final String toString() {
        // Prints only the list size, and hrList has no default, so it must be set before toString
        // is called.
        return "HeartRatesReturn{year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", hrList=" + this.hrList.size() + '}';
    }

    /**
     * Non-static twin of HeartRate2; creating one needs an enclosing HeartRatesReturn.
     */
    public final class HeartRate {
        public int timestamp;
        public int value;


        @Override
        public final String toString() {
            return "HeartRate{timestamp=" + this.timestamp + ", value=" + this.value + '}';
        }
    }

    /**
     * One record of the list, static so the command parser can create it without an owner.
     */
    public static final class HeartRate2 {
        public int timestamp;
        public int value;


        @Override
        public final String toString() {
            return "HeartRate2{timestamp=" + this.timestamp + ", value=" + this.value + '}';
        }
    }
}
