/*
 * Plain holder for one alarm entry's type, on/off flag, hour, minute and repeat value, printable
 * through toString.
 */
package device.data;

public final class AlarmClockReturn {
    public boolean enable;
    public int hour;
    public int minute;
    public int repeat;
    public int type;


    @Override
    public final String toString() {
        return "AlarmClockReturn{type=" + this.type + ", enable=" + this.enable + ", hour=" + this.hour + ", minute=" + this.minute + ", repeat=" + this.repeat + '}';
    }

}
