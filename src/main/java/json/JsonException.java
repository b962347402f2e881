package json;

/**
 * A exception that is thrown when an unexpected condition is encountered.
 */
public class JsonException extends RuntimeException {
    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, Exception exception) {
        super(message, exception);
    }

    public JsonException(Exception e) {
        super(e);
    }
}
