/*
 * Holds a weather state byte with current, low and high temperature and a pollution value;
 * toString labels the output Weather.
 */
package device.data;

public final class WeatherInfo {
    public int temp;
    public int highTemp;
    public byte state;
    public int lowTemp;
    public int pollution;


    @Override
    public final String toString() {
        return "Weather{state=" + this.state + ", pollution=" + this.pollution + ", temp=" + this.temp + ", lowTemp=" + this.lowTemp + ", highTemp=" + this.highTemp + '}';
    }
}
