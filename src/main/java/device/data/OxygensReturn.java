/*
 * Collects one day's oxygen records, keyed by year, month and day, in oxygenList, along with a
 * dataStr that starts empty.
 */
package device.data;

import java.util.ArrayList;

public final class OxygensReturn {
    public String dataStr = "";
    public int day;
    public ArrayList<Oxygen2> oxygenList;
    public int month;
    public int year;


    @Override
    public final String toString() {
        // Calls oxygenList.size(), so the list must be assigned before this object is printed;
        // dataStr is printed in full.
        return "OxygensReturn{year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", oxygenList=" + this.oxygenList.size() + ", dataStr=" + this.dataStr + '}';
    }

    /**
     * Non-static counterpart of Oxygen2; an instance needs an enclosing OxygensReturn.
     */
    public final class Oxygen {
        public int timestamp;
        public int value;


        @Override
        public final String toString() {
            return "Oxygen{timestamp=" + this.timestamp + ", value=" + this.value + '}';
        }
    }

    /**
     * One record of the list, static so the command parser can create it without an owner.
     */
    public static final class Oxygen2 {
        public int timestamp;
        public int value;


        @Override
        public final String toString() {
            return "Oxygen2{timestamp=" + this.timestamp + ", value=" + this.value + '}';
        }
    }
}
