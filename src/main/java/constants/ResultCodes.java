/*
 * Holds one int constant, RESULT_OK, set to 0 in a static initializer.
 */
package constants;

public final class ResultCodes extends base.ConstantsBase {
    public static final int RESULT_OK;

    static {
        RESULT_OK = 0;
    }
}
