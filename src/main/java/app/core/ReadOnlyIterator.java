/*
 * Abstract read-only iterator: next() returns whatever the subclass's zza() yields, and remove()
 * always throws UnsupportedOperationException.
 */
package app.core;

import com.google.android.gms.internal.ads.zzgqp;

import java.util.Iterator;

public abstract class ReadOnlyIterator implements zzgqp, Iterator {
    @Override
    public final Object next() {
        return zza();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void forEachRemaining(java.util.function.Consumer consumer) {
        // The Iterator default loops over hasNext() and next(), so each element still comes
        // through zza().
        Iterator.super.forEachRemaining(consumer);
    }
}
