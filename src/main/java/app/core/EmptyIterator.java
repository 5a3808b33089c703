/*
 * An iterator over no elements: hasNext is always false, next throws NoSuchElementException and
 * remove throws UnsupportedOperationException. The kind value picks a switch branch, but every
 * branch acts the same.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EmptyIterator implements Iterator {
    /**
     * Only selects a switch branch, and no branch behaves differently by kind, so any int value
     * gives the same iterator.
     */
    public final int kind;

    public EmptyIterator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return false;
    }

    @Override // java.util.Iterator
    public Object next() {
        switch (this.kind) {
            case 0: {
                throw new NoSuchElementException();
            }
            case 1: {
                throw new NoSuchElementException();
            }
            default: {
                throw new NoSuchElementException();
            }
        }
    }

    @Override // java.util.Iterator
    public void remove() {
        switch (this.kind) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            case 1: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override // java.util.Iterator
    public void forEachRemaining(java.util.function.Consumer consumer) {
        // Each branch uses the interface default, which checks hasNext first, so the consumer is
        // never invoked; a null consumer still throws NullPointerException from that default.
        switch (this.kind) {
            case 0: {
                Iterator.super.forEachRemaining(consumer);
                return;
            }
            case 1: {
                Iterator.super.forEachRemaining(consumer);
                return;
            }
            default: {
                Iterator.super.forEachRemaining(consumer);
                return;
            }
        }
    }
}
