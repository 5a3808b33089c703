/*
 * Static precondition helpers: each throws when its condition fails and otherwise returns, and the
 * null checks return their argument so they can be used inline.
 */
package app.core;

/**
 * Argument, state and null checks that throw with the given message.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * A null value is an invalid argument.
     */
    public static <T> T requireNonNull(T value, String message) {
        // Unlike checkNotNull, a null value here throws IllegalArgumentException, not
        // NullPointerException.
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * A failed check throws IllegalStateException without a message.
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
