/*
 * Collects one day's pressure records, keyed by year, month and day, in pressureList, plus a
 * dataStr that starts empty; each record has a timestamp and low and high values.
 */
package device.data;

import java.util.ArrayList;

public final class PressuresReturn {
    public String dataStr = "";
    public int day;
    public ArrayList<Pressure2> pressureList;
    public int month;
    public int year;


    @Override
    public final String toString() {
        // pressureList has no default value, so it must be set before toString runs.
        return "PressuresReturn{year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", pressureList=" + this.pressureList.size() + ", dataStr=" + this.dataStr + '}';
    }

    /**
     * Non-static counterpart of Pressure2 with the same fields; construction needs an enclosing
     * PressuresReturn.
     */
    public final class Pressure {
        public int highValue;
        public int lowValue;
        public int timestamp;


        @Override
        public final String toString() {
            return "Pressure{timestamp=" + this.timestamp + ", lowValue=" + this.lowValue + ", highValue=" + this.highValue + '}';
        }
    }

    /**
     * One record of the list, static so the command parser can create it without an owner.
     */
    public static final class Pressure2 {
        public int timestamp;
        public int lowValue;
        public int highValue;


        @Override
        public final String toString() {
            return "Pressure2{timestamp=" + this.timestamp + ", lowValue=" + this.lowValue + ", highValue=" + this.highValue + '}';
        }
    }
}
