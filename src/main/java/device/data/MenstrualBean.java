/*
 * Plain holder for checkStatues, cycleLength, menstrualLength and a day and month, all ints,
 * printable with toString.
 */
package device.data;

public final class MenstrualBean {
    public int checkStatues;
    public int cycleLength;
    public int day;
    public int menstrualLength;
    public int month;

    @Override
    public final String toString() {
        return "MenstrualBean{checkStatues=" + this.checkStatues + ", cycleLength=" + this.cycleLength + ", menstrualLength=" + this.menstrualLength + ", day=" + this.day + ", month=" + this.month + '}';
    }
}
