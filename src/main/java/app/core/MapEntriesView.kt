/*
 * A mutable set view over a BackingMap's entries. Size, emptiness, clear, containment and
 * iteration all go straight to the backing map, while adding entries is refused.
 */
package app.core

class MapEntriesView<K, V>(val backing: BackingMap<K, V>) : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {
    /**
     * Entries can't be added through the view; add and addAll both throw
     * UnsupportedOperationException.
     */
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = throw UnsupportedOperationException()
    override val size: Int get() = backing.size
    override fun clear() = backing.clear()

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        return backing.containsAllEntries(elements)
    }

    override fun isEmpty(): Boolean = backing.isEmpty()
    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = BackingMap.EntryIterator(backing)
    /**
     * The mutability check runs before the inherited bulk removal touches any entry; retainAll
     * below follows the same order.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }
    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
