/*
 * Options type with no fields, with one shared INSTANCE.
 */
package app.signin;

import com.google.android.gms.common.api.a_2;

import common.Equality;

import java.util.Arrays;

public final class NoOptions implements a_2.d_2 {
    public static final NoOptions INSTANCE = new NoOptions();

    // No option is ever set, so any two instances compare equal.
    @Override
    public final boolean equals(Object object) {
        // Identity short-circuits; any object that is not a NoOptions, including null, compares
        // unequal.
        if (object == this) {
            return true;
        }
        return !(object instanceof NoOptions) ? false : Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The hash comes from a fixed array of constants, so every instance hashes alike.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
