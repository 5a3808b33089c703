package app.core;

/** Sentry's null check (io.sentry.util.Objects): the value, or NullPointerException with the message. */
public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static <T> T requireNonNull(T value, String message) {
        return io.sentry.util.Objects.requireNonNull(value, message);
    }
}
