package json;

import stream.JsonReader;
import stream.JsonWriter;

/**
 * Converts one Java type to and from a JSON token stream.
 */
public abstract class TypeAdapter<T> {

    public abstract void write(JsonWriter out, T value);

    public abstract T read(JsonReader in);

}
