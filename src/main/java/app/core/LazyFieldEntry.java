package app.core;

import java.util.Map;

/**
 * A map entry whose value is a lazily parsed field (protobuf's LazyField entry): the key and the
 * field are those of the wrapped entry.
 */
public final class LazyFieldEntry implements Map.Entry {
    private final Map.Entry entry;

    public LazyFieldEntry(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public Object getKey() {
        return entry.getKey();
    }

    @Override
    public Object getValue() {
        return entry.getValue();
    }

    @Override
    public Object setValue(Object value) {
        return entry.setValue(value);
    }
}
