/*
 * Set view over a HashBackedMap whose keys are the elements; every query and change is delegated
 * to that map. Whether the set may change is decided by the map: remove and the bulk operations
 * call checkMutable first, and serialization is allowed only once the map reports isReadOnly.
 */
package app.core

import java.io.NotSerializableException
import java.io.Serializable

internal class ImmutableSet<E>(private val backingMap: HashBackedMap<E, Any?>) :
    CountingSet<E>(), Serializable {

    @Suppress("UNCHECKED_CAST")
    constructor() : this(HashBackedMap<Any?, Any?>() as HashBackedMap<E, Any?>)

    companion object {
        // Shared instance backed by HashBackedMap.EMPTY; the unchecked cast lets one object serve
        // every element type.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val EMPTY = ImmutableSet(HashBackedMap.EMPTY as HashBackedMap<Any?, Any?>)
    }

    /**
     * Java serialization hook: the set is written as a CollectionSerialProxy tagged 1, and a set
     * whose map is still mutable is rejected with NotSerializableException.
     */
    @Throws(NotSerializableException::class)
    private fun writeReplace(): Any {
        if (!backingMap.isReadOnly) {
            throw NotSerializableException("The set cannot be serialized while it is being built.")
        }
        return CollectionSerialProxy(1, this)
    }

    /**
     * Adds through addKey and returns true only for a non-negative result.
     */
    override fun add(element: E): Boolean {
        val result = backingMap.addKey(element)
        return result >= 0
    }

    /**
     * The mutability check runs before the superclass loop, as in removeAll and retainAll, so it
     * fails even for an empty collection.
     */
    override fun addAll(elements: Collection<E>): Boolean {
        backingMap.checkMutable()
        return super.addAll(elements)
    }

    override fun computeCount(): Int {
        return backingMap.entryCount
    }

    override fun clear() {
        backingMap.clear()
    }

    override fun contains(element: E): Boolean {
        return backingMap.containsKey(element)
    }

    override fun isEmpty(): Boolean {
        return backingMap.isEmpty()
    }

    override fun iterator(): MutableIterator<E> {
        return HashBackedMap.KeyIterator<E, Any?>(backingMap)
    }

    override fun remove(element: E): Boolean {
        backingMap.checkMutable()
        val idx = backingMap.indexOfKey(element)
        if (idx >= 0) {
            backingMap.removeEntryAt(idx)
            return true
        }
        return false
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backingMap.checkMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backingMap.checkMutable()
        return super.retainAll(elements)
    }
}
