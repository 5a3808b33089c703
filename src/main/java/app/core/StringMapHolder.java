/*
 * Value wrapper around a string-to-string map; equality, hash and text form all delegate to the
 * map.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StringMapHolder {
    /**
     * Shared instance wrapping an unmodifiable empty map.
     */
    public static final StringMapHolder EMPTY = new StringMapHolder(Collections.unmodifiableMap(new HashMap()));
    public final Map<String, String> map;

    public StringMapHolder(Map<String, String> map) {
        // The map is stored as given, so later changes to it show through this holder.
        this.map = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringMapHolder)) {
            return false;
        }
        return this.map.equals(((StringMapHolder) obj).map);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }

    /**
     * throw null raises NullPointerException, so this constructor never completes.
     */
    public StringMapHolder() {
        throw null;
    }
}
