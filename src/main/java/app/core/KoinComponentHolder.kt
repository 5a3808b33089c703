package app.core

class KoinComponentHolder : KoinComponent {
    /**
     * Resolved on first access, and SYNCHRONIZED shares a single lookup across threads.
     */
    val service: Lazy<CollectorAdapter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLookup(this))
}
