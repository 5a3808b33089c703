/*
 * Wraps a map-entry iterator. Entries whose value is a zzet come back wrapped in LazyFieldEntry.
 * All other entries, and hasNext and remove, pass straight through to the delegate.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzet;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterator whose forEachRemaining is the platform's default loop.
 */
public final class MapEntryIterator implements Iterator {
    public final Iterator delegate;

    public MapEntryIterator(Iterator iterator) {
        this.delegate = iterator;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public final void forEachRemaining(java.util.function.Consumer consumer) {
        Iterator.super.forEachRemaining(consumer);
    }

    @Override // java.util.Iterator
    public final Object next() {
        // The cast assumes the delegate yields Map.Entry objects; anything else throws
        // ClassCastException.
        Map.Entry entry = (Map.Entry) this.delegate.next();
        if (entry.getValue() instanceof zzet) {
            return new LazyFieldEntry(entry);
        }
        return entry;
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Removes the entry last returned by the delegate, even when the caller received it
        // wrapped.
        this.delegate.remove();
    }
}
