/*
 * Set view over a ComparableKeyMap's entries. Size, clear, remove and add act directly on the
 * backing map, and iteration comes from an EntryIterator over that map, so changes made through
 * either one show in the other.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class EntrySetView2<K extends Comparable<K>, V> extends AbstractSet<Map.Entry<K, V>> {
    public final ComparableKeyMap backingMap;

    public EntrySetView2(ComparableKeyMap backingMap) {
        this.backingMap = backingMap;
    }

    @Override
    public int size() {
        return backingMap.size();
    }

    @Override
    public void clear() {
        backingMap.clear();
    }

    @Override
    public boolean contains(Object o) {
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
        Object value = backingMap.get(entry.getKey());
        if (value == null && entry.getValue() == null) {
            for (Map.Entry<K, V> e : this) {
                if (Objects.equals(e.getKey(), entry.getKey())) {
                    return true;
                }
            }
            return false;
        }
        return value == entry.getValue() || (value != null && value.equals(entry.getValue()));
    }

    @Override
    public boolean remove(Object o) {
        if (contains(o)) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
            backingMap.remove(entry.getKey());
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Map.Entry<K, V> entry) {
        if (!contains(entry)) {
            backingMap.insert(entry.getKey(), entry.getValue());
            return true;
        }
        return false;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new EntryIterator(backingMap);
    }
}
