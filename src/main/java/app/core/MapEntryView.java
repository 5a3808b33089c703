/*
 * Map entry tied to one key of a CompactHashMap2, caching the slot index where that key was found.
 * When the map has a delegate map, reads and writes go through it by key; otherwise the cached
 * index is rechecked before the values array is touched.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzay;

import java.util.Map;

public final class MapEntryView extends AbstractMapEntry {
    public final CompactHashMap2 backingMap;

    public final Object key;

    public int index;

    public MapEntryView(CompactHashMap2 backingMap, int index) {
        this.backingMap = backingMap;
        Object[] keys = backingMap.keys;
        // getClass throws NullPointerException when the keys array is null, so construction fails
        // before any indexing.
        keys.getClass();
        key = keys[index];
        this.index = index;
    }

    @Override
    public Object getKey() {
        return key;
    }

    /**
     * Refreshes the index for this key if necessary. Should only be called when the map is still
     * using a hash table.
     */
    public final void refreshIndex() {
        if (index == -1
                || index >= backingMap.size()
                || !zzay.zza(key, backingMap.keys[index])) {
            index = backingMap.indexOf(key);
        }
    }

    @Override
    public Object getValue() {
        Map map = backingMap.delegateOrNull();
        if (map != null) {
            return map.get(key);
        }

        refreshIndex();
        return (index == -1) ? null : backingMap.values[index];
    }

    @Override
    public Object setValue(Object value) {
        Map map = backingMap.delegateOrNull();
        if (map != null) {
            return map.put(key, value);
        }

        refreshIndex();
        // An index of -1 means the key is no longer present. The write then re-inserts the key
        // through put and reports no previous value.
        if (index == -1) {
            backingMap.put(key, value);
            return null;
        } else {
            Object[] values = backingMap.values;
            Object oldValue = values[index];
            values[index] = value;
            return oldValue;
        }
    }
}
