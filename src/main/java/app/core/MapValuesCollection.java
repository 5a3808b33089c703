/*
 * Presents the values of a CompactHashMap as a collection that reads, sizes and clears through to
 * the map instead of holding its own copy.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class MapValuesCollection extends AbstractCollection {

    public final CompactHashMap backingStore;

    public MapValuesCollection(CompactHashMap backingStore) {
        this.backingStore = backingStore;
    }

    @Override
    public final void clear() {
        backingStore.clear();
    }

    @Override
    public final Iterator iterator() {
        CompactHashMap backingStore = this.backingStore;
        Map map = backingStore.delegate();
        // When delegate() returns a map, that map's values iterator is used; otherwise
        // StoreIterator walks the backing store directly.
        return map != null ? map.values().iterator() : new StoreIterator(backingStore);
    }

    @Override
    public final int size() {
        return this.backingStore.size();
    }
}
