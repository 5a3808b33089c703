package app.core;

/**
 * Where the measurement SDK's components log: a level letter ('D', 'I', 'W', 'E') and a message,
 * formatted with String.format when arguments follow. The SDK's core (Logger2) is handed to its
 * trackers under this type.
 */
public interface EventLogger {
    void log(char level, String message, Object... args);
}
