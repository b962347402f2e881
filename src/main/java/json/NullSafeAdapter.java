package json;

import stream.JsonReader;
import stream.JsonWriter;

/**
 * Writes a null value itself and reads the null token itself, so the delegate never sees null.
 */
public final class NullSafeAdapter extends TypeAdapter<Object> {

    public final TypeAdapter delegate;

    public NullSafeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonReader in) {
        if (in.peek() == 9) { // 9 is the NULL token
            // The null token must be consumed before returning, or the reader stays stuck on it.
            in.nextNull();
            return null;
        }
        return delegate.read(in);
    }

    @Override
    public final void write(JsonWriter out, Object value) {
        if (value == null) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }
}
