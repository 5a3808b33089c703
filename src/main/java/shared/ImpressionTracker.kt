package shared

/** The ids of the strip items shown so far in this run, in the order first shown. */
class ImpressionTracker {
    private val shown = LinkedHashSet<String>()

    fun track(itemId: String) {
        synchronized(shown) { shown.add(itemId) }
    }
}
