package app.core

import cz.obvano.domain.model.StripItem

/**
 * Caches the first Result, success or failure, and returns it on every later call.
 */
class StripItemsFlow(
    private val dataSource: StripRepository,
) : SuspendFetcher<List<StripItem>>() {
    private var items: Result<List<StripItem>>? = null

    override suspend fun fetch(input: Unit): Result<List<StripItem>> {
        return getItems()
    }

    suspend fun getItems():Result<List<StripItem>>{
        if (items==null) {
            items = dataSource.loadStrips()
        }
        return items!!
    }
}
