/*
 * Holds height, width, supportCustom and customState ints for a custom theme, printable through
 * toString.
 */
package device.data;

public final class CustomTheme {
    public int customState;
    public int height;
    public int supportCustom;
    public int width;

    @Override
    public final String toString() {
        return "CustomTheme{height=" + this.height + ", width=" + this.width + ", supportCustom=" + this.supportCustom + ", customState=" + this.customState + '}';
    }
}
