/*
 * Live entry-set view of a CompactHashMap. Each operation first asks for the map's delegate and
 * forwards to it when present; otherwise it works directly on the map's parallel keys, values and
 * entries arrays and its table. Removal goes through CompactHashing, then compacts the arrays and
 * updates the map's size and metadata.
 */
package app.core;

import com.google.android.gms.internal.ads.zzfol;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySet extends AbstractSet {
    public final CompactHashMap backing;

    public EntrySet(CompactHashMap compactHashMap) {
        backing = compactHashMap;
    }

    @Override
    public final void clear() {
        backing.clear();
    }

    @Override
    public final boolean contains(Object entryObj) {
        CompactHashMap compactHashMap = this.backing;
        Map delegate = compactHashMap.delegateMap();
        if (delegate != null) {
            return delegate.entrySet().contains(entryObj);
        } else if (!(entryObj instanceof Map.Entry)) {
            return false;
        } else {
            Map.Entry entry = (Map.Entry) entryObj;
            // An entry counts only if its key is found and the value stored at that index matches
            // through zzfol.zza; a matching key with a different value gives false.
            int index = compactHashMap.indexOf(entry.getKey());
            if (index != -1) {
                Object[] values = compactHashMap.values;
                values.getClass();
                if (zzfol.zza(values[index], entry.getValue())) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final Iterator iterator() {
        CompactHashMap compactHashMap = this.backing;
        Map delegate = compactHashMap.delegateMap();
        return delegate != null ? delegate.entrySet().iterator() : new EntryIterator2(compactHashMap);
    }

    @Override
    public final boolean remove(Object entryObj) {
        Map delegate = backing.delegateMap();
        if (delegate != null) {
            return delegate.entrySet().remove(entryObj);
        }
        if (!(entryObj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) entryObj;
        CompactHashMap compactHashMap = backing;
        // With no arrays allocated yet there is nothing to remove.
        if (compactHashMap.needsAllocArrays()) {
            return false;
        }
        // The low five bits of metadata hold an exponent; for example 4 there gives mask (1 << 4)
        // - 1 = 15.
        int mask = (1 << (compactHashMap.metadata & 31)) - 1;
        Object key = entry.getKey();
        Object value = entry.getValue();
        Object table = compactHashMap.table;
        table.getClass();
        int[] entries = compactHashMap.entries;
        entries.getClass();
        Object[] keys = compactHashMap.keys;
        keys.getClass();
        Object[] values = compactHashMap.values;
        values.getClass();
        int index = CompactHashing.remove(key, value, mask, table, entries, keys, values);
        if (index == -1) {
            return false;
        }
        // The hole at index is filled before size is decremented, so moveLastEntry still sees the
        // old size; adding 32 to metadata changes only bits above the low five, leaving the mask
        // intact.
        this.backing.moveLastEntry(index, mask);
        compactHashMap.size--;
        compactHashMap.metadata += 32;
        return true;
    }

    @Override
    public final int size() {
        return this.backing.size();
    }
}
