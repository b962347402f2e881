package json;

import java.text.ParseException;

/**
 * Exception indicating that a JSON document is not well formatted.
 */
public final class JsonSyntaxException extends JsonException {

    /**
     * Create an instance of the exception.
     */
    public JsonSyntaxException(String message) {
        super(message);
    }

    public JsonSyntaxException(String message, ParseException exception) {
        super(message, exception);
    }

    public JsonSyntaxException(Exception e) {
        super(e);
    }
}
