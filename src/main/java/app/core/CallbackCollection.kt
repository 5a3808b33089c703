/*
 * Wraps a mutable collection so that each element actually added or removed triggers the
 * ChangeCallback's onAdded or onRemoved. Bulk operations, clear and iterator removal all go
 * through the single-element add and remove. The callback therefore fires once per real change,
 * and never for elements the delegate rejects or does not hold. Iteration, retainAll and clear
 * walk a HashSet copy of the delegate, so they can remove from the delegate while looping.
 */
package app.core

import java.io.Serializable

class CallbackCollection<T>(
    private val delegate: MutableCollection<T>,
    @Transient private var callback: ChangeCallback<T>
) : MutableCollection<T>, Serializable {

    /** The collectors held (the content detail reads the player's collectors under this name). */
    val collectors: Collection<T> get() = this

    interface ChangeCallback<T> {
        fun onAdded(element: T)
        
        fun onRemoved(element: T)
    }

    override fun add(element: T): Boolean {
        return if (delegate.add(element)) {
            callback.onAdded(element)
            true
        } else {
            false
        }
    }

    override fun addAll(elements: Collection<T>): Boolean {
        var changed = false
        for (item in elements) {
            // add is evaluated before the ||, so every element is attempted even after an earlier
            // one changed the collection. For example, adding [a, a] to an empty set-backed
            // delegate returns true with a single onAdded.
            changed = add(item) || changed
        }
        return changed
    }

    override fun remove(element: T): Boolean {
        return if (delegate.remove(element)) {
            callback.onRemoved(element)
            true
        } else {
            false
        }
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        var changed = false
        for (item in elements) {
            changed = remove(item) || changed
        }
        return changed
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        var changed = false
        // Iterating a HashSet copy lets remove change the delegate without disturbing this loop.
        val iterator = HashSet(delegate).iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (!elements.contains(next)) {
                changed = remove(next) || changed
            }
        }
        return changed
    }

    override val size: Int
        get() = delegate.size

    override fun clear() {
        // Each element leaves through remove, so onRemoved fires for every element, unlike a plain
        // delegate.clear.
        val iterator = HashSet(delegate).iterator()
        while (iterator.hasNext()) {
            remove(iterator.next())
        }
    }

    override fun iterator(): MutableIterator<T> {
        // Iterates over a snapshot so removals go through the callback.
        class TrackingIterator : MutableIterator<T> {
            /**
             * The copy is taken when the iterator is created, so elements added afterwards are not
             * visited.
             */
            private val snapshotIterator: MutableIterator<T> = HashSet(this@CallbackCollection.delegate).iterator()
            var lastReturned: T? = null

            override fun hasNext(): Boolean = snapshotIterator.hasNext()

            override fun next(): T {
                val item = snapshotIterator.next()
                lastReturned = item
                return item
            }

            /**
             * With no element returned yet this does nothing. Otherwise removal goes through the
             * outer remove, so onRemoved fires.
             */
            override fun remove() {
                val current = lastReturned ?: return
                this@CallbackCollection.remove(current)
            }
        }

        return TrackingIterator()
    }

    override fun contains(element: T): Boolean = delegate.contains(element)

    override fun containsAll(elements: Collection<T>): Boolean = delegate.containsAll(elements)

    override fun isEmpty(): Boolean = delegate.isEmpty()
}
