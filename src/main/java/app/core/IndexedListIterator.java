/*
 * Bidirectional iterator over a fixed list that starts at a given position and walks it with a
 * cursor index. The cursor sits between elements: next reads at the cursor and then advances,
 * while previous steps back and then reads, so nextIndex and previousIndex always differ by one.
 * The size is captured once in the constructor, so the bounds checks use that snapshot, and
 * stepping past either end throws NoSuchElementException.
 */
package app.core;

import com.google.android.gms.internal.atv_ads_framework.zzab;
import com.google.android.gms.internal.atv_ads_framework.zzao;
import com.google.android.gms.internal.atv_ads_framework.zzn;

import java.util.NoSuchElementException;

public final class IndexedListIterator extends zzao {
    public final int size;
    public int index;
    public final zzab list;

    public IndexedListIterator(zzab list, int position) {
        int size = list.size();
        zzn.zzb(position, size, "index");
        this.size = size;
        this.index = position;
        this.list = list;
    }

    public final Object nextElement() {
        if (!hasMoreForward()) {
            throw new NoSuchElementException();
        } else {
            int i = this.index++;
            return this.list.get(i);
        }
    }

    public final Object previousElement() {
        if (!hasMoreBackward()) {
            throw new NoSuchElementException();
        } else {
            // Pre-decrement: from index 3, previous returns element 2 and leaves the cursor at 2,
            // where next would return that same element again.
            int i = --this.index;
            return this.list.get(i);
        }
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }

    public final boolean hasMoreForward() {
        return this.index < this.size;
    }

    public final boolean hasMoreBackward() {
        return this.index > 0;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMoreForward();
    }

    @Override
    public final boolean hasPrevious() {
        return this.hasMoreBackward();
    }

    @Override
    public final Object next() {
        return this.nextElement();
    }

    @Override
    public final Object previous() {
        return this.previousElement();
    }
}
