package app.core

/**
 * The store with no elements: every slot is empty and nothing can be set.
 */
object EmptyBackingCollection : BackingCollection<Nothing>() {
    override val size: Int
        get() = 0

    override fun set(index: Int, value: Nothing) {
        throw IllegalStateException()
    }

    override fun get(index: Int): Nothing? = null

    override fun iterator(): Iterator<Nothing> = emptyList<Nothing>().iterator()
}
