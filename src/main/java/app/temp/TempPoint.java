package app.temp;

/**
 * One point of the temperature day chart: x is the ten-minute slot index, y the raw surface
 * temperature and z the raw body temperature, both converted only when drawn.
 */
public final class TempPoint {
    public int x;
    public int y;
    public int z;

    public TempPoint(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
