package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzet;

import j$.util.Iterator$_CC;
import j$.util.function.Consumer;
import j$.util.function.Consumer$VivifiedWrapper;

import java.util.Iterator;
import java.util.Map;

/**
 * Implements both the platform and the j$ Iterator so that either forEachRemaining overload works
 * on it.
 */
public final class MapEntryIterator implements Iterator, j$.util.Iterator {
    public final Iterator delegate;

    public MapEntryIterator(Iterator iterator) {
        this.delegate = iterator;
    }

    @Override // java.util.Iterator, j$.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // j$.util.Iterator
    public final void forEachRemaining(Consumer consumer) {
        Iterator$_CC.$default$forEachRemaining(this, consumer);
    }

    @Override // java.util.Iterator, j$.util.Iterator
    public final Object next() {
        // Entries whose value is a zzet come back wrapped in LazyFieldEntry; all others are
        // returned unchanged.
        Map.Entry entry = (Map.Entry) this.delegate.next();
        if (entry.getValue() instanceof zzet) {
            return new LazyFieldEntry(entry);
        }
        return entry;
    }

    @Override // java.util.Iterator, j$.util.Iterator
    public final void remove() {
        this.delegate.remove();
    }

    @Override // java.util.Iterator
    public final void forEachRemaining(java.util.function.Consumer consumer) {
        // Converts the platform Consumer so both overloads share one default, which calls next()
        // and so applies the same wrapping.
        Iterator$_CC.$default$forEachRemaining(this, Consumer$VivifiedWrapper.convert(consumer));
    }
}
