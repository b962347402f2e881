/*
 * Holds a theme count and the selected dialIndex, with toString.
 */
package device.data;

public final class Theme {
    public int count;

    public int dialIndex;


    @Override
    public final String toString() {
        return "Theme{count=" + this.count + ", dialIndex=" + this.dialIndex + '}';
    }
}
