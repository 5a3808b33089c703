/*
 * Receives notifications when items are added at a position or when items change there.
 */
package app.core

interface ItemSink {
    fun onItemAdded(position: ItemRef)
    fun onItemsChanged(position: ItemRef, items: List<Item>)

    companion object {
        // Exposed to Java as a static field.
        @JvmField
        val defaultInstance = NoOpItemSink()
    }
}
