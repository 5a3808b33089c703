package app.core;

import j$.util.Iterator$_CC;
import j$.util.function.Consumer;
import j$.util.function.Consumer$VivifiedWrapper;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator that never yields an element: hasNext is always false. None of the methods shown here
 * behave differently for different kind values.
 */
public final class EmptyIterator implements Iterator, j$.util.Iterator {
    public final int kind;

    public EmptyIterator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return false;
    }

    /**
     * Always throws NoSuchElementException, because there is never a next element.
     */
    @Override // java.util.Iterator, j$.util.Iterator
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

    /**
     * Always throws UnsupportedOperationException, for every kind value.
     */
    @Override // java.util.Iterator, j$.util.Iterator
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

    /**
     * The default loop runs while hasNext is true, so the consumer is never called.
     */
    @Override // j$.util.Iterator
    public void forEachRemaining(Consumer consumer) {
        switch (this.kind) {
            case 0: {
                Iterator$_CC.$default$forEachRemaining(this, consumer);
                return;
            }
            case 1: {
                Iterator$_CC.$default$forEachRemaining(this, consumer);
                return;
            }
            default: {
                Iterator$_CC.$default$forEachRemaining(this, consumer);
                return;
            }
        }
    }

    /**
     * Wraps the platform consumer into the j$ Consumer type so both overloads share one path.
     */
    @Override // java.util.Iterator
    public void forEachRemaining(java.util.function.Consumer consumer) {
        switch (this.kind) {
            default: {
                this.forEachRemaining(Consumer$VivifiedWrapper.convert(consumer));
                return;
            }
        }
    }
}
