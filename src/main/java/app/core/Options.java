package app.core;

import java.util.HashMap;
import java.util.Map;

/** Options of a load by key, as AppHelpers reads them: retrieve gives an option's value, or null when unset. */
public final class Options {
    private final Map<String, Object> values = new HashMap<>();

    public Options set(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Object retrieve(String key) {
        return values.get(key);
    }
}
