package app.core;

/**
 * Thrown when a JSON value cannot be read or built for its declared type.
 */
public final class JsonIOException extends RuntimeException {
    public JsonIOException(String message) {
        super(message);
    }
}
