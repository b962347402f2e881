/*
 * Plain holder for an enabled flag and a start and end time, each split into hour and minute
 * fields.
 */
package device.data;

public final class DisturbReturn {
    public boolean enable;
    public int endHour;
    public int endMinute;
    public int startHour;
    public int startMinute;


    @Override
    public final String toString() {
        return "DisturbReturn{enable=" + this.enable + ", startHour=" + this.startHour + ", startMinute=" + this.startMinute + ", endHour=" + this.endHour + ", endMinute=" + this.endMinute + '}';
    }
}
