package app.core;

/**
 * String building helpers.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Appends the class's name to the builder and returns the whole text.
     */
    public static String appendClassName(Class<?> cls, StringBuilder builder) {
        return builder.append(cls.getName()).toString();
    }

    /**
     * Appends the value, then the suffix, and returns the whole text.
     */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
