package json;

import com.google.gson.JsonElement;

/**
 * Interface providing the {@link #getJsonElement()} method.
 *
 * @param <T> the type of the object that this provider is providing JSON for
 */
public interface JsonElementProvider<T> {

    /**
     * Gets a json element from this object.
     *
     * @return the {@link JsonElement}.
     */
    JsonElement getJsonElement();
}
