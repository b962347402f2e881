// Stand-in for Play services' com.google.android.gms.fitness.data.Value: one field's value in a data
// point. As in Play services, an int is kept as its raw bits in the float slot.
package com.google.android.gms.fitness.data;

public final class Value {
    public final int format;
    public boolean isSet;
    public float value;

    public Value(int format) {
        this.format = format;
    }

    public int getFormat() {
        return format;
    }

    public boolean isSet() {
        return isSet;
    }

    public float asFloat() {
        return value;
    }

    public int asInt() {
        return Float.floatToRawIntBits(value);
    }

    @Override
    public String toString() {
        return !isSet ? "unset" : format == Field.FORMAT_INT32 ? Integer.toString(asInt()) : Float.toString(value);
    }
}
