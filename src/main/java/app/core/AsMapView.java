/*
 * Map view over a multimap's storage, where each key maps to the collection of that key's values.
 * Reads go to the backing map, and a found list is wrapped together with its key and the multimap.
 * Removals copy the values out, clear the stored collection and subtract its size from the
 * multimap's shared totalSize. clear delegates to the multimap when the backing map is the
 * multimap's own top map, and otherwise empties entries one by one.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzbz;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public final class AsMapView extends MapViewBase {
    /**
     * Key-to-collection map behind this view; it is either the multimap's own map field or another
     * map, and clear checks which.
     */
    public final transient Map backingMap;
    public final MultimapBase multimap;

    public AsMapView(MultimapBase multimapBase, Map map) {
        this.multimap = multimapBase;
        this.backingMap = map;
    }

    @Override
    public final WrappedList get(Object obj) {
        Map map = this.backingMap;
        // Throws NullPointerException at once if the backing map is null, before any lookup.
        map.getClass();
        Object found = null;
        // A key of the wrong type, or a null key the map forbids, is treated as a miss, so get
        // returns null and containsKey returns false instead of throwing.
        try {
            found = map.get(obj);
        } catch (ClassCastException | NullPointerException ignored) {
            // keys the backing map rejects are treated as absent
        }
        Collection collection = (Collection) found;
        if (collection == null) {
            return null;
        }
        ListMultimapBase listMultimap = (ListMultimapBase) this.multimap;
        listMultimap.getClass();
        List list = (List) collection;
        // RandomAccess lists get the RandomAccess wrapper so indexed access stays fast; both
        // wrappers take the multimap, the key and the list, with null as the last argument.
        return list instanceof RandomAccess ? new RandomAccessWrappedList(listMultimap, obj, list, null) : new WrappedList(listMultimap, obj, list, null);
    }

    @Override
    public final boolean containsKey(Object obj) {
        Map map = this.backingMap;
        map.getClass();
        boolean contains = false;
        try {
            contains = map.containsKey(obj);
        } catch (ClassCastException | NullPointerException ignored) {
            // keys the backing map rejects are treated as absent
        }
        return contains;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || this.backingMap.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.backingMap.hashCode();
    }

    @Override
    public final Set keySet() {
        return this.multimap.zzw();
    }

    @Override
    public final Object remove(Object obj) {
        // An unknown key returns null; otherwise the caller gets a detached ArrayList copy that
        // keeps the values after the stored collection is emptied.
        Collection collection = (Collection) this.backingMap.remove(obj);
        if (collection == null) {
            return null;
        }
        ((zzbz) this.multimap).getClass();
        ArrayList list = new ArrayList<>(3);
        list.addAll(collection);
        // The count is reduced before clear() because size() would read zero afterwards. For
        // example, a key with 3 values and totalSize 10 returns a 3-element copy and leaves
        // totalSize at 7.
        this.multimap.totalSize -= collection.size();
        collection.clear();
        return list;
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }

    @Override
    public final String toString() {
        return this.backingMap.toString();
    }

    @Override
    public final void clear() {
        Map map = this.backingMap;
        MultimapBase multimapBase = this.multimap;
        // When this view sits on the multimap's own map, clearing goes to the multimap's zzs and
        // the per-entry loop is skipped.
        if (map == multimapBase.map) {
            multimapBase.zzs();
            return;
        }
        Iterator iterator = this.backingMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Collection value = (Collection) entry.getValue();
            Object key = entry.getKey();
            WrappedList wrapped = this.multimap.wrapCollection(key, (Collection) entry.getValue());
            new MultimapEntry(key, wrapped);
            zzbc.zze(value != null, "no calls to next() since the last call to remove()");
            // Removing through the iterator keeps the entry-set iteration valid. Each collection's
            // size is subtracted from totalSize before that collection is cleared.
            iterator.remove();
            this.multimap.totalSize -= value.size();
            value.clear();
        }
    }
}
