/*
 * Holds named Boolean flags in a concurrent map that setFlag fills by key.
 */
package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Boolean flags stored by key.
 */
public final class FlagStore {
    public final Map<String, Boolean> flags = new ConcurrentHashMap<>();

    public static void setFlag(FlagStore store, String key, Boolean value) {
        // A later call for the same key replaces the earlier value; a null key or value throws
        // NullPointerException.
        store.flags.put(key, value);
    }
}
