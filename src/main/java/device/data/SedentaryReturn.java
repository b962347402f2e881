/*
 * Plain holder for an enabled flag, a start and end time split into hours and minutes, a repeat
 * value and a time value, printable with toString.
 */
package device.data;

public final class SedentaryReturn {
    public boolean enable;
    public int endHour;
    public int endMinute;
    public int repeat;
    public int startHour;
    public int startMinute;
    public int time;


    @Override
    public final String toString() {
        return "SedentaryReturn{enable=" + this.enable + ", startHour=" + this.startHour + ", startMinute=" + this.startMinute + ", endHour=" + this.endHour + ", endMinute=" + this.endMinute + ", repeat=" + this.repeat + ", time=" + this.time + '}';
    }

}
