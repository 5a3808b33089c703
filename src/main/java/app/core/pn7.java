package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Minified name of a set of named options, as AppHelpers reads it: q is the key of the string option, d gives an
 * option's value by key, or the fallback when it is not set.
 */
public final class pn7 {
    public static final String q = "string";

    private final Map<String, Object> values = new HashMap<>();

    public pn7 set(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public String d(String key, String fallback) {
        Object value = values.get(key);
        return value != null ? value.toString() : fallback;
    }
}
