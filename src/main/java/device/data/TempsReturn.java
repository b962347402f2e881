/*
 * Collects one day's temperature records in tempList, keyed by year, month and day; each Temp
 * holds a timestamp, a value and a surfaceValue.
 */
package device.data;

import java.util.ArrayList;

public final class TempsReturn {
    public String dataStr = "";
    public int day;
    public int month;
    public ArrayList<Temp> tempList;
    public int year;


    @Override
    public final String toString() {
        // tempList must be set before printing, since its size is read here.
        return "TempsReturn{year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", tempList=" + this.tempList.size() + ", dataStr=" + this.dataStr + '}';
    }

    public static final class Temp {
        public int surfaceValue;
        public int timestamp;
        public int value;


        @Override
        public final String toString() {
            return "Temp{timestamp=" + this.timestamp + ", value=" + this.value + ", surfaceValue=" + this.surfaceValue + '}';
        }
    }
}
