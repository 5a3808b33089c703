package app.core

class CachedPagingFlow(
    private val upstream: ao6<*>
) : ai2<vh5<Any>> {
    /**
     * Each upstream value reaches the collector through CachedPagingCollector.
     */
    override suspend fun a(collector: bi2<vh5<Any>>) {
        upstream.a(CachedPagingCollector<Any>(collector))
    }
}
