package app.core

/**
 * The ids of the strip items shown so far in this run, in the order first shown; each strip
 * adapter reports a shown card under its own name for it.
 */
class ViewedItemsRecorder {
    private val shown = LinkedHashSet<String>()

    fun recordView(itemId: String) {
        synchronized(shown) { shown.add(itemId) }
    }

    fun markSeen(itemId: String) = recordView(itemId)

    fun track(itemId: String) = recordView(itemId)

    fun toggle(itemId: String) = recordView(itemId)

    fun onItemDisplayed(itemId: String) = recordView(itemId)
}

/** The seen-items record, as the large strip names it. */
typealias ItemViewTracker = ViewedItemsRecorder

/** The seen-items record, as the vertical strip names it. */
typealias FavouriteManager = ViewedItemsRecorder

/** The seen-items record, as the general list names it. */
typealias StripItemTracker = ViewedItemsRecorder

/** The seen-items record, as the banner strip names it. */
typealias Bookmarks = ViewedItemsRecorder
