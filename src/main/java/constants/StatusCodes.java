/*
 * Holds one int constant, OK, set to 0 in a static initializer.
 */
package constants;

public final class StatusCodes extends base.ConstantsBase {
    public static final int OK;

    static {
        OK = 0;
    }
}
