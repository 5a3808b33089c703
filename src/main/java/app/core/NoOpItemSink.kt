package app.core

/**
 * An item sink that ignores every change.
 */
class NoOpItemSink : ItemSink {
    override fun onItemAdded(position: ItemRef) {}

    override fun onItemsChanged(position: ItemRef, items: List<Item>) {}
}
