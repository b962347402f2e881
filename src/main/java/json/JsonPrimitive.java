package json;

import com.google.gson.JsonElement;
import com.google.gson.internal.LazilyParsedNumber;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

/**
 * A class representing a simple string, number or boolean json primitive type.
 */
public final class JsonPrimitive extends JsonElement {

    public final Serializable value;


    /**
     * Create a primitive containing a boolean value.
     *
     * @param bool the value to create the primitive with
     */
    public JsonPrimitive(Boolean bool) {
        Objects.requireNonNull(bool);
        value = bool;
    }

    /**
     * Create a primitive containing a Number.
     *
     * @param number the value to create the primitive with
     */
    public JsonPrimitive(Number number) {
        Objects.requireNonNull(number);
        value = number;
    }

    /**
     * Create a primitive containing a String value.
     *
     * @param string the value to create the primitive with
     */
    public JsonPrimitive(String string) {
        Objects.requireNonNull(string);
        value = string;
    }

    /**
     * The value is immutable, so the primitive itself serves as its copy.
     */
    @Override
    public JsonPrimitive deepCopy() {
        return this;
    }

    /**
     * Only BigInteger, Long, Integer, Short and Byte count; Float, Double and other Number types
     * do not.
     */
    public static boolean isIntegral(JsonPrimitive primitive) {
        if (primitive.value instanceof Number) {
            Number number = (Number) primitive.value;
            return number instanceof BigInteger || number instanceof Long || number instanceof Integer
                    || number instanceof Short || number instanceof Byte;
        }
        return false;
    }

    /**
     * convenience method to get this element as a boolean value.
     * If the value is a Boolean it is returned; otherwise
     * {@code Boolean.parseBoolean(getAsString())} is returned.
     *
     * @return get this element as a primitive boolean value.
     */
    public boolean getAsBoolean() {
        return value instanceof Boolean
                ? (Boolean) value
                : Boolean.parseBoolean(getAsString());
    }

    /**
     * convenience method to get this element as a {@link Number}.
     * If the value is a string, a lazily parsed {@code Number} wrapping the string is returned.
     *
     * @return get this element as a {@link Number}.
     */
    public Number getAsNumber() {
        return value instanceof String
                ? new LazilyParsedNumber((String) value)
                : (Number) value;
    }

    /**
     * convenience method to get this element as a String.
     * If the value is a number, its value is
     * {@linkplain Number#toString() converted to a string}.
     * If it is a boolean, {@code "true"} or {@code "false"} is returned.
     *
     * @return get this element as a String.
     */
    public String getAsString() {
        return value instanceof Number ? getAsNumber().toString() :
                value instanceof Boolean ? ((Boolean) value).toString() :
                        (String) value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        JsonPrimitive other = (JsonPrimitive) obj;
        if (value == null) {
            return other.value == null;
        }
        // Integral values compare by longValue, so an Integer 1 equals a Long 1.
        if (isIntegral(this) && isIntegral(other)) {
            return getAsNumber().longValue() == other.getAsNumber().longValue();
        }
        if (value instanceof Number && other.value instanceof Number) {
            double a = getAsNumber().doubleValue();
            //Possible loss of precision due to conversion from long to double if internal value is of type long
            double b = other.getAsNumber().doubleValue();
            // Plain == would make NaN unequal to itself, so two NaNs are treated as equal here.
            return a == b || (Double.isNaN(a) && Double.isNaN(b));
        }
        return value.equals(other.value);
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }
        if (isIntegral(this)) {
            long value = getAsNumber().longValue();
            return (int) (value ^ (value >>> 32));
        }
        if (value instanceof Number) {
            long value = Double.doubleToLongBits(getAsNumber().doubleValue());
            return (int) (value ^ (value >>> 32));
        }
        return value.hashCode();
    }
}
