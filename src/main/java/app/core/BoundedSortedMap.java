/*
 * Implements a sorted map that keeps its smallest keys in a list searched by binary search and
 * pushes the rest into a TreeMap overflow. insert keeps the list sorted and at most capacity long
 * by evicting its last entry to the overflow, and removeAt pulls the smallest overflow entry back,
 * so these methods keep every list key below every overflow key. Lookups check the list first,
 * then read the overflow field directly. After makeImmutable, insert, remove, removeAt, clear and
 * overflowMap fail through checkMutable.
 */
package app.core;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Keeps up to {@code capacity} entries in a sorted list; any further entries live in an overflow TreeMap.
 */
public class BoundedSortedMap<K extends Comparable<K>, V> extends AbstractMap {
    public boolean immutable;
    public volatile EntrySetView entrySetView;
    /**
     * Fixed maximum length of entries; with capacity 0 every insert lands in the overflow, because
     * insertion point 0 is already >= capacity.
     */
    public final int capacity;
    /**
     * Sorted ascending by key; starts as a shared empty list and is swapped for an ArrayList on
     * the first insert of a new key.
     */
    public List<MapEntry> entries;
    public Map<K, V> overflow;
    /**
     * Descending view of the same TreeMap as overflow, set together with it in overflowMap.
     */
    public Map<K, V> descendingOverflow;
    public static final int ZERO;
    
    
    static {
        ZERO = 0;
    }
    
    public BoundedSortedMap(final int capacity) {
        this.capacity = capacity;
        this.entries = Collections.emptyList();
        this.overflow = Collections.emptyMap();
        this.descendingOverflow = Collections.emptyMap();
    }
    
    // Returns the index of the key in the sorted list, or -(insertion point + 1) if absent.
    public final int binarySearch(final K k) {
        // Checking the last entry first answers appends without a full search: keys [1,3,5] with k
        // = 7 give compare > 0 and return -(2 + 2) = -4, insertion point 3.
        int high = this.entries.size() - 1;
        if (high >= 0) {
            final int compareTo = k.compareTo(this.entries.get(high).key);
            if (compareTo > 0) {
                return -(high + 2);
            }
            if (compareTo == 0) {
                return high;
            }
        }
        int low = 0;
        while (low <= high) {
            final int mid = (low + high) / 2;
            final int compareTo = k.compareTo(this.entries.get(mid).key);
            if (compareTo < 0) {
                high = mid - 1;
            }
            else {
                if (compareTo <= 0) {
                    return mid;
                }
                low = mid + 1;
            }
        }
        // Trace for k = 4 in [1,3,5]: mid 1 sees 3 and moves low to 2, mid 2 sees 5 and moves high
        // to 1, so the loop ends with -(2 + 1) = -3, insertion point 2.
        return -(low + 1);
    }
    
    public final V insert(final K k, final V v) {
        this.checkMutable();
        final int binarySearch = this.binarySearch(k);
        if (binarySearch >= 0) {
            // An existing list key keeps its position; only the value is replaced and the old one
            // returned.
            return (V)this.entries.get(binarySearch).setValue(v);
        }
        this.checkMutable();
        if (this.entries.isEmpty() && !(this.entries instanceof ArrayList)) {
            this.entries = new ArrayList<MapEntry>(this.capacity);
        }
        // Example with capacity 2 and list [1,5]: putting 9 gives n = 2 and goes straight to
        // overflow, since n can reach capacity only when the list is full and the key is above all
        // of it; putting 3 gives n = 1, so 5 is evicted and the list becomes [1,3].
        final int n = -(binarySearch + 1);
        if (n >= this.capacity) {
            return this.overflowMap().put(k, v);
        }
        if (this.entries.size() == this.capacity) {
            // The list is full: move its last entry to the overflow map.
            final MapEntry mapEntry = this.entries.remove(this.capacity - 1);
            ((Map)this.overflowMap()).put(mapEntry.key, mapEntry.value);
        }
        this.entries.add(n, new MapEntry(this, k, v));
        return null;
    }
    
    public void makeImmutable() {
        if (!this.immutable) {
            // Only the overflow maps are wrapped; the list and all mutators stay guarded by the
            // immutable flag that checkMutable reads.
            this.overflow = this.overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.overflow);
            this.descendingOverflow = this.descendingOverflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.descendingOverflow);
            this.immutable = true;
        }
    }
    
    @Override
    public final void clear() {
        this.checkMutable();
        if (!this.entries.isEmpty()) {
            this.entries.clear();
        }
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }
    
    @Override
    public final boolean containsKey(final Object o) {
        final Comparable comparable = (Comparable)o;
        return this.binarySearch((K)comparable) >= 0 || this.overflow.containsKey(comparable);
    }
    
    public final int arraySize() {
        return this.entries.size();
    }
    
    public final Map.Entry<K, V> getEntry(final int n) {
        return this.entries.get(n);
    }
    
    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySetView(this);
        }
        return this.entrySetView;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BoundedSortedMap)) {
            return super.equals(o);
        }
        final BoundedSortedMap boundedSortedMap = (BoundedSortedMap)o;
        final int size = this.size();
        if (size != boundedSortedMap.size()) {
            return false;
        }
        final int arraySize = this.arraySize();
        // Different list lengths mean different split points, so the comparison falls back to the
        // entry sets as a whole.
        if (arraySize != boundedSortedMap.arraySize()) {
            return this.entrySet().equals(boundedSortedMap.entrySet());
        }
        for (int i = 0; i < arraySize; ++i) {
            if (!this.getEntry(i).equals(boundedSortedMap.getEntry(i))) {
                return false;
            }
        }
        // The overflow maps are compared only when some entries live outside the list.
        if (arraySize != size) {
            return this.overflow.equals(boundedSortedMap.overflow);
        }
        return true;
    }
    
    @Override
    public final V get(final Object o) {
        final Comparable comparable = (Comparable)o;
        final int binarySearch = this.binarySearch((K)comparable);
        if (binarySearch >= 0) {
            return (V)this.entries.get(binarySearch).value;
        }
        return this.overflow.get(comparable);
    }
    
    public final SortedMap<K, V> overflowMap() {
        this.checkMutable();
        // Replaces the empty placeholder with a TreeMap on first use; because this calls
        // checkMutable, read paths such as get and containsKey use the overflow field instead.
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            final TreeMap<K, V> treeMap = new TreeMap<K, V>();
            this.overflow = treeMap;
            this.descendingOverflow = treeMap.descendingMap();
        }
        return (SortedMap<K, V>)this.overflow;
    }
    
    @Override
    public final int hashCode() {
        final int arraySize = this.arraySize();
        int n = 0;
        for (int i = 0; i < arraySize; ++i) {
            n += this.entries.get(i).hashCode();
        }
        if (this.overflow.size() > 0) {
            // Summing entry hashes follows the Map.hashCode contract, so an equal map of another
            // type gets the same hash.
            n += this.overflow.hashCode();
        }
        return n;
    }
    
    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }
    
    @Override
    public final Object put(final Object key, final Object value) {
        return this.insert((K)(Comparable)key, (V)value);
    }
    
    @Override
    public final V remove(final Object o) {
        this.checkMutable();
        final Comparable comparable = (Comparable)o;
        final int binarySearch = this.binarySearch((K)comparable);
        if (binarySearch >= 0) {
            return this.removeAt(binarySearch);
        }
        if (this.overflow.isEmpty()) {
            return null;
        }
        return this.overflow.remove(comparable);
    }
    
    @Override
    public final int size() {
        final int size = this.entries.size();
        return size + this.overflow.size();
    }
    
    public final V removeAt(final int index) {
        this.checkMutable();
        final Object value = this.entries.remove(index).value;
        if (!this.overflow.isEmpty()) {
            // Refill the list with the smallest overflow entry.
            final Iterator<Map.Entry<K, V>> iterator = this.overflowMap().entrySet().iterator();
            final Map.Entry<K, V> entry = iterator.next();
            // Appending at the end keeps the list sorted, since each overflow key is greater than
            // every list key; the list stays at capacity while the overflow has entries.
            this.entries.add(new MapEntry(this, entry.getKey(), entry.getValue()));
            iterator.remove();
        }
        return (V)value;
    }
    
    public final Set overflowEntries() {
        if (this.overflow.isEmpty()) {
            return Collections.emptySet();
        }
        return this.overflow.entrySet();
    }
}
