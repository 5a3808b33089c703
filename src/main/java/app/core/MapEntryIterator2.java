/*
 * Walks every key/value pair of a MultisetMap whose backingMap maps keys to collections, yielding
 * one MapEntry per value. The outer iterator steps through map entries and the inner one through
 * the current key's collection. Removal deletes from that collection, drops the key once its
 * collection is empty and lowers the owner's size.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public abstract class MapEntryIterator2 implements Iterator {
    public Object currentKey;
    public Collection currentCollection;
    public final Iterator outerIterator;
    public Iterator innerIterator;
    public final MultisetMap owner;

    public MapEntryIterator2(MultisetMap multisetMap) {
        this.owner = multisetMap;
        this.outerIterator = multisetMap.backingMap.entrySet().iterator();
        this.currentKey = null;
        this.currentCollection = null;
        // Starting with an empty inner iterator makes the first next() pull the first map entry.
        this.innerIterator = EmptyIterator.INSTANCE;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // Assumes every collection left in backingMap is non-empty; remove keeps this by dropping
        // a key as soon as its collection empties.
        return this.outerIterator.hasNext() || this.innerIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // The iterator moves on to the next key only after the current collection is exhausted.
        if (!this.innerIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.outerIterator.next();
            this.currentKey = entry.getKey();
            Collection collection = (Collection) entry.getValue();
            this.currentCollection = collection;
            this.innerIterator = collection.iterator();
        }
        Object key = this.currentKey;
        Object value = this.innerIterator.next();
        return new MapEntry(key, value);
    }

    @Override // java.util.Iterator
    public final void remove() {
        this.innerIterator.remove();
        Collection collection = this.currentCollection;
        // Throws NullPointerException when remove is called before any next, because no collection
        // has been taken yet.
        collection.getClass();
        if (collection.isEmpty()) {
            this.outerIterator.remove();
        }
        MultisetMap multisetMap = this.owner;
        // The owner's size counts values across all keys, so it drops by one for each removed
        // value.
        multisetMap.size--;
    }

    @Override // java.util.Iterator
    public final void forEachRemaining(java.util.function.Consumer consumer) {
        Iterator.super.forEachRemaining(consumer);
    }
}
