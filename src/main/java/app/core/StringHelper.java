/*
 * Creates StringBuilders that already hold a given starting text.
 */
package app.core;

/** String building helpers. */
public final class StringHelper {
    private StringHelper() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
