/*
 * Holds a battery reading and a status code; toString labels status as statu.
 */
package device.data;

public final class BatteryReturn {
    public int battery;

    public int status;


    @Override
    public final String toString() {
        return "BatteryReturn{statu=" + this.status + ", battery=" + this.battery + '}';
    }

}
