package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** A record kept as named string attributes; reset clears what a subclass keeps besides them. */
public abstract class AttributeRecord {
    public final Attributes attributes = new Attributes();

    public abstract void reset();

    /** The value of the named attribute, or null when it is not set. */
    public String getAttribute(String name) {
        return attributes.values.get(name);
    }

    /** Named string values; set stores a value under its name, replacing an earlier one. */
    public static final class Attributes {
        private final Map<String, String> values = new LinkedHashMap<>();

        public void set(String value, String name) {
            values.put(name, value);
        }

        /** {@link #set} under the name the Mux orientation listener calls it by. */
        public void put(String value, String name) {
            set(value, name);
        }
    }
}
