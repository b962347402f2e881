/*
 * Holds a function code, a serial array with its stated length, and a data string; toString prints
 * the array through Arrays.toString.
 */
package device.data;

import java.util.Arrays;

public final class FunctionReturn {
    public String data;
    public int function;
    public int[] serial;
    public int serialLength;


    @Override
    public final String toString() {
        return "FunctionReturn{function=" + this.function + ", serialLength=" + this.serialLength + ", serial=" + Arrays.toString(this.serial) + ", data='" + this.data + "'}";
    }
}
