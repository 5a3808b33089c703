/*
 * Static helpers over java.util.Iterator, plus four small iterator types: a concatenating iterator
 * that flattens nested concatenations, a shared empty iterator, a one-shot single-value iterator
 * and an array-backed indexed one. Each helper consumes the iterator it is given by advancing it.
 * addAll and removeAllElements run it to the end; contains stops at the first match; nextOrDefault
 * and removeNext advance it by at most one. removeNext and removeAllElements also need the
 * iterator to support remove.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class IteratorUtils {
    /**
     * The result is the OR of every add result. It is true if at least one element changed the
     * collection, and false for an empty iterator.
     */
    public static <T> boolean addAll(Collection<T> collection, Iterator<? extends T> it) {
        Objects.requireNonNull(collection);
        Objects.requireNonNull(it);
        boolean z = false;
        while (it.hasNext()) {
            z |= collection.add(it.next());
        }
        return z;
    }

    /**
     * Each element must be fetched with next before remove, or the iterator would throw
     * IllegalStateException.
     */
    public static void removeAllElements(Iterator<?> it) {
        Objects.requireNonNull(it);
        while (it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    /**
     * A null obj is matched by identity and any other obj through obj.equals. The iterator is left
     * just past the first match, or exhausted if there is none.
     */
    public static boolean contains(Iterator<?> it, Object obj) {
        if (obj == null) {
            while (it.hasNext()) {
                if (it.next() == null) {
                    return true;
                }
            }
            return false;
        }
        while (it.hasNext()) {
            if (obj.equals(it.next())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the next element, or defaultValue when the iterator is exhausted.
     */
    public static Object nextOrDefault(Iterator it, String defaultValue) {
        return it.hasNext() ? it.next() : defaultValue;
    }

    /**
     * Returns null for an exhausted iterator, so a null result is ambiguous when the removed
     * element itself was null.
     */
    public static <T> T removeNext(Iterator<T> it) {
        if (!it.hasNext()) {
            return null;
        }
        T next = it.next();
        it.remove();
        return next;
    }

    /**
     * Walks outer, an iterator of iterators, and yields each inner iterator's elements in turn.
     * currentIterator is the inner iterator being drained, outer supplies further inner iterators,
     * and pending is a stack of suspended outer iterators to resume. lastReturned remembers which
     * inner iterator produced the last element, so remove can go to it.
     */
    public static final class ConcatenatedIterator<T> implements Iterator<T> {
        public Iterator<? extends T> currentIterator;
        public Iterator<? extends T> lastReturned;
        public ArrayDeque pending;
        public Iterator<? extends Iterator<? extends T>> outer;

        public ConcatenatedIterator(IterableConcat.SourceIterator outer) {
            // Starting on the empty list makes the first hasNext fall through to pulling an inner
            // iterator from outer.
            this.currentIterator = ArrayImmutableList.EMPTY;
            this.outer = outer;
        }

        @Override // java.util.Iterator
        public final boolean hasNext() {
            while (true) {
                Iterator<? extends T> current = this.currentIterator;
                Objects.requireNonNull(current);
                if (current.hasNext()) {
                    return true;
                }
                Iterator it;
                // Looks for an outer iterator that still has elements. If the current outer is
                // null or exhausted, the next suspended one is popped from pending; when both are
                // used up, the result is null.
                while (true) {
                    Iterator outerIt = this.outer;
                    if (outerIt != null && outerIt.hasNext()) {
                        it = this.outer;
                        break;
                    }
                    ArrayDeque arrayDeque = this.pending;
                    if (arrayDeque == null || arrayDeque.isEmpty()) {
                        it = null;
                        break;
                    }
                    this.outer = (Iterator) this.pending.removeFirst();
                }
                // outer becomes the found iterator or null, so once everything is exhausted, later
                // calls return false at once.
                this.outer = it;
                if (it == null) {
                    return false;
                }
                Object next = it.next();
                this.currentIterator = (Iterator) next;
                // Flatten nested concatenations so deep nesting does not grow the call stack.
                if (next instanceof ConcatenatedIterator) {
                    // Adopts the nested iterator's state: its current inner iterator becomes ours,
                    // our outer is pushed onto pending, and the nested pending entries are drained
                    // in front in their original order. Its outer then becomes ours. Example: our
                    // pending [C] with outer O, nested pending [A,B], becomes [A,B,O,C].
                    ConcatenatedIterator concatenatedIterator = (ConcatenatedIterator) next;
                    this.currentIterator = concatenatedIterator.currentIterator;
                    if (this.pending == null) {
                        this.pending = new ArrayDeque();
                    }
                    this.pending.addFirst(this.outer);
                    ArrayDeque arrayDeque2 = concatenatedIterator.pending;
                    if (arrayDeque2 != null) {
                        while (!arrayDeque2.isEmpty()) {
                            this.pending.addFirst((Iterator) concatenatedIterator.pending.removeLast());
                        }
                    }
                    this.outer = concatenatedIterator.outer;
                }
            }
        }

        @Override // java.util.Iterator
        public final T next() {
            // hasNext runs first so currentIterator has moved past any exhausted inner iterators
            // before next reads from it.
            if (hasNext()) {
                Iterator<? extends T> it = this.currentIterator;
                this.lastReturned = it;
                return it.next();
            }
            throw new NoSuchElementException();
        }

        @Override // java.util.Iterator
        public final void remove() {
            Iterator<? extends T> it = this.lastReturned;
            if (it != null) {
                it.remove();
                this.lastReturned = null;
                return;
            }
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }

        @Override // java.util.Iterator
        public final void forEachRemaining(java.util.function.Consumer consumer) {
            Iterator.super.forEachRemaining(consumer);
        }
    }

    /**
     * A shared iterator with no elements; next throws NoSuchElementException, and remove is routed
     * to IteratorChecks.checkRemoveAllowed(false).
     */
    public enum EmptyIterator implements Iterator<Object> {
        INSTANCE;

        @Override // java.util.Iterator
        public final void forEachRemaining(java.util.function.Consumer consumer) {
            Iterator.super.forEachRemaining(consumer);
        }

        @Override // java.util.Iterator
        public final boolean hasNext() {
            return false;
        }

        @Override // java.util.Iterator
        public final Object next() {
            throw new NoSuchElementException();
        }

        @Override // java.util.Iterator
        public final void remove() {
            IteratorChecks.checkRemoveAllowed(false);
        }
    }

    /**
     * Yields its value exactly once. SENTINEL, compared by identity, marks the value as consumed,
     * so a null value is still returned once.
     */
    public static final class SingletonIterator<T> extends ReadOnlyIterator<T> {
        public static final Object SENTINEL = new Object();
        public Object valueOrSentinel;

        public SingletonIterator(T value) {
            this.valueOrSentinel = value;
        }

        @Override // java.util.Iterator
        public final boolean hasNext() {
            return this.valueOrSentinel != SENTINEL;
        }

        @Override // java.util.Iterator
        public final T next() {
            Object obj = this.valueOrSentinel;
            Object obj2 = SENTINEL;
            if (obj != obj2) {
                this.valueOrSentinel = obj2;
                return (T) obj;
            }
            throw new NoSuchElementException();
        }
    }

    /**
     * An indexed view over an array: get serves elements by position, and the array length and 0
     * are passed to IndexedIterator. EMPTY wraps a zero-length array.
     */
    public static final class ArrayImmutableList<T> extends IndexedIterator<T> {
        public static final ArrayImmutableList EMPTY = new ArrayImmutableList<>(new Object[0]);
        public final T[] elements;

        @Override
        public final T get(int index) {
            return this.elements[index];
        }

        public ArrayImmutableList(Object[] elements) {
            super(elements.length, 0);
            // The array is stored as given, not copied, so later writes to it show through this
            // view.
            this.elements = (T[]) elements;
        }
    }
}
