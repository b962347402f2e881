/*
 * Holds one int constant, ERROR, set to 0 in a static initializer.
 */
package constants;

public final class ErrorCodes extends base.ConstantsBase {
    public static final int ERROR;

    static {
        ERROR = 0;
    }
}
