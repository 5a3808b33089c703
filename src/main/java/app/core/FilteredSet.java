/*
 * Live Set view over a backing set that exposes only the elements the predicate accepts. Reads
 * such as size, contains, iteration, toArray and isEmpty test or scan the backing collection on
 * each call, so changes to it show through at once and size costs a full pass. Writes go straight
 * to the backing collection. Adds pass each predicate result to zzfoq.zze first, and removals
 * touch only accepted elements, leaving rejected ones in place. The Collection overrides at the
 * end just forward to the named helpers.
 */
package app.core;

import com.google.android.gms.internal.ads.zzfoq;
import com.google.android.gms.internal.ads.zzfor;
import com.google.android.gms.internal.ads.zzfro;
import com.google.android.gms.internal.ads.zzfrs;
import com.google.android.gms.internal.ads.zzfte;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public class FilteredSet extends AbstractCollection implements Set {
    public final Collection unfiltered;
    public final zzfor predicate;

    public FilteredSet(Set unfiltered, zzfor predicate) {
        this.unfiltered = unfiltered;
        this.predicate = predicate;
    }

    /**
     * The predicate is evaluated on the new element, and its result goes to zzfoq.zze before the
     * backing add runs.
     */
    public final boolean addChecked(Object obj) {
        zzfoq.zze(this.predicate.zza(obj));
        return this.unfiltered.add(obj);
    }

    /**
     * Every element is evaluated before the single addAll call, so all checks happen before
     * anything is inserted.
     */
    public final boolean addAllChecked(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            zzfoq.zze(this.predicate.zza(it.next()));
        }
        return this.unfiltered.addAll(collection);
    }

    public final void clearMatching() {
        zzfro.zza((Collection) this.unfiltered, this.predicate);
    }

    /**
     * Membership is tested in the backing collection first; the predicate runs only on elements
     * found there.
     */
    public final boolean containsMatching(Object obj) {
        boolean contained;
        Collection collection = this.unfiltered;
        collection.getClass();
        try {
            contained = collection.contains(obj);
        } catch (ClassCastException | NullPointerException e) {
            contained = false;
        }
        if (contained) {
            return this.predicate.zza(obj);
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        return zzfte.b(this, obj);
    }

    public final boolean containsAllMatching(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!containsMatching(it.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false at the first accepted element and true when none is accepted, including for an
     * empty backing collection. Example: a rejected, then b accepted gives false at b.
     */
    public final boolean isEmptyFiltered() {
        Iterable iterable = this.unfiltered;
        zzfor predicate = this.predicate;
        Iterator it = iterable.iterator();
        zzfoq.zzc(predicate, "predicate");
        // i counts the non-matching elements before the first match
        int i = 0;
        while (it.hasNext()) {
            if (!predicate.zza(it.next())) {
                i++;
            } else {
                if (i != -1) {
                    return false;
                }
                break;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return zzfte.a(this);
    }

    public final Iterator filteredIterator() {
        Iterator it = this.unfiltered.iterator();
        zzfor predicate = this.predicate;
        it.getClass();
        predicate.getClass();
        return new FilteringIterator(it, predicate);
    }

    /**
     * An element that is present but rejected by the predicate is reported as not removed and
     * stays in the backing collection.
     */
    public final boolean removeMatching(Object obj) {
        return containsMatching(obj) && this.unfiltered.remove(obj);
    }

    /**
     * Removes through the backing iterator, deleting only elements that are both accepted and in
     * the argument.
     */
    public final boolean removeAllMatching(Collection collection) {
        Iterator it = this.unfiltered.iterator();
        boolean modified = false;
        while (it.hasNext()) {
            Object next = it.next();
            if (this.predicate.zza(next) && collection.contains(next)) {
                it.remove();
                modified = true;
            }
        }
        return modified;
    }

    /**
     * Removes accepted elements missing from the argument; rejected ones stay whatever the
     * argument holds. Example: backing {1,2,3}, predicate accepts even numbers, argument {4}: only
     * 2 is removed.
     */
    public final boolean retainMatching(Collection collection) {
        Iterator it = this.unfiltered.iterator();
        boolean modified = false;
        while (it.hasNext()) {
            Object next = it.next();
            if (this.predicate.zza(next) && !collection.contains(next)) {
                it.remove();
                modified = true;
            }
        }
        return modified;
    }

    /**
     * Counts accepted elements with a full scan on every call; nothing is cached.
     */
    public final int sizeFiltered() {
        Iterator it = this.unfiltered.iterator();
        int i = 0;
        while (it.hasNext()) {
            if (this.predicate.zza(it.next())) {
                i++;
            }
        }
        return i;
    }

    /**
     * Copies the accepted elements into a new list, so the array is a snapshot.
     */
    public final Object[] toFilteredArray() {
        Iterator filteredIterator = filteredIterator();
        ArrayList arrayList = new ArrayList();
        zzfrs.zzc(arrayList, filteredIterator);
        return arrayList.toArray();
    }

    public final Object[] toFilteredArrayInto(Object[] objArr) {
        Iterator filteredIterator = filteredIterator();
        ArrayList arrayList = new ArrayList();
        zzfrs.zzc(arrayList, filteredIterator);
        // Follows ArrayList.toArray(T[]): the given array is filled if it is large enough,
        // otherwise a new array of its runtime type is made.
        return arrayList.toArray(objArr);
    }

    @Override
    public final boolean add(Object obj) {
        return addChecked(obj);
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAllChecked(collection);
    }

    @Override
    public final void clear() {
        clearMatching();
    }

    @Override
    public final boolean contains(Object obj) {
        return containsMatching(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return containsAllMatching(collection);
    }

    @Override
    public final boolean isEmpty() {
        return isEmptyFiltered();
    }

    @Override
    public final Iterator iterator() {
        return filteredIterator();
    }

    @Override
    public final boolean remove(Object obj) {
        return removeMatching(obj);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return removeAllMatching(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return retainMatching(collection);
    }

    @Override
    public final int size() {
        return sizeFiltered();
    }

    @Override
    public final Object[] toArray() {
        return toFilteredArray();
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return toFilteredArrayInto(objArr);
    }
}
