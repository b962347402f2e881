package json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * A factory for creating TypeAdapters
 */
public interface TypeAdapterFactory {

    /**
     * Returns a type adapter for type {@code TypeToken<T>}.
     */
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);

}
