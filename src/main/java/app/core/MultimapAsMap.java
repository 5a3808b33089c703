/*
 * Map view of a multimap from each key to its value collection, backed by map, which may be the
 * owner's whole backingMap or only part of it. Lookups hand out List wrappers tied to the owner
 * and the key. clear and remove keep the owner's totalSize in step by subtracting each removed
 * collection's size and then emptying that collection. The key set is built over the owner's
 * backingMap and cached on the owner.
 */
package app.core;

import com.google.android.gms.internal.ads.zzfoq;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedMap;

public class MultimapAsMap extends BaseMultimap {
    public final MultimapOwner owner;
    public final transient Map map;

    public MultimapAsMap(MultimapOwner owner, Map map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || this.map.equals(o);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }

    @Override
    public final void clear() {
        Map map1 = this.map;
        MultimapOwner owner = this.owner;

        // When this view covers the whole backing map the owner clears everything at once;
        // otherwise entries are removed one by one, so keys holding 3 and 2 values lower totalSize
        // by 5.
        if (map1 == owner.backingMap) {
            owner.clearAll();
        } else {
            Iterator iterator = map1.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Collection collection = (Collection) entry.getValue();

                wrapEntry(entry);

                // Throws with this message if the entry's collection is null, before anything is
                // removed.
                zzfoq.zzi(collection != null, "no calls to next() since the last call to remove()");
                iterator.remove();
                owner.totalSize -= collection.size();
                // Clearing after the size is subtracted empties the very list that wrappers handed
                // out by get were built on.
                collection.clear();

            }
        }
    }

    @Override
    public final boolean containsKey(Object obj) {
        Map map = this.map;
        map.getClass();
        // Keys of the wrong type, or null in maps that reject it, report absent instead of
        // throwing; get does the same and returns null.
        try {
            return map.containsKey(obj);
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }

    @Override
    public final Object get(Object k) {
        Map map = this.map;
        map.getClass();

        Object value = null;
        try {
            value = map.get(k);
        } catch (ClassCastException | NullPointerException e) {
        }
        Collection collection = (Collection) value;

        if (collection == null) {
            return null;
        }

        ListMultimap listMultimap = (ListMultimap) this.owner;
        listMultimap.getClass();

        // Cast the collection to List
        List list = (List) collection;

        // Check if the list is a RandomAccess
        boolean isRandomAccess = list instanceof RandomAccess;

        // Create a WrappedRandomAccessList or WrappedCollection based on the above condition
        if (isRandomAccess) {
            // Each call builds a new wrapper over the stored list, chosen by whether that list is
            // RandomAccess.
            return new WrappedRandomAccessList(listMultimap, k, list, null);
        } else {
            return new WrappedCollection(listMultimap, k, list, null);
        }
    }

    @Override
    public Set keySet() {
        KeySetCache keySetCache = this.owner;
        KeySetView keySetView = keySetCache.cachedKeySet;
        if (keySetView == null) {
            MultimapOwner multimapOwner = (ListMultimap) keySetCache;
            Map map = multimapOwner.backingMap;
            // NavigableMap is tested first because every NavigableMap is also a SortedMap; the
            // view uses the owner's backingMap, not this view's map.
            if (map instanceof NavigableMap) {
                keySetView = new NavigableKeySetView(multimapOwner, (NavigableMap) map);
            } else if (map instanceof SortedMap) {
                keySetView = new SortedKeySetView(multimapOwner, (SortedMap) map);
            } else {
                keySetView = new KeySetView(multimapOwner, map);
            }
            keySetCache.cachedKeySet = keySetView;
        }
        return keySetView;
    }

    @Override
    public final Object remove(Object key) {
        Collection collection = (Collection) this.map.remove(key);
        if (collection == null) {
            return null;
        }

        // Returns a fresh copy of the removed values and empties the original collection
        Object removedElements = ((ListMultimap) this.owner).factory.zza();
        ((Collection) removedElements).addAll(collection);
        this.owner.totalSize -= collection.size();
        collection.clear();

        return removedElements;
    }

    @Override
    public final int size() {
        // Counts keys, not values.
        return this.map.size();
    }

    public final EntryView wrapEntry(Map.Entry entry) {
        Object key = entry.getKey();
        Collection value = (Collection) entry.getValue();
        ListMultimap listMultimap = (ListMultimap) this.owner;
        listMultimap.getClass();
        List list = (List) value;
        // Same wrapper choice as get, paired with the key in an EntryView.
        WrappedCollection wrappedCollection = list instanceof RandomAccess ? new WrappedRandomAccessList(listMultimap, key, list, null) : new WrappedCollection(listMultimap, key, list, null);
        return new EntryView(key, wrappedCollection);
    }
}
