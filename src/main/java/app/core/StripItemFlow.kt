/*
 * Fetcher that loads strip items from the repository on first use and returns the same stored
 * response afterwards.
 */
package app.core

import cz.obvano.domain.model.StripItem

class StripItemFlow(
    private val source: StripRepository
) : SuspendFetcher<List<StripItem>>() {

    private var stripItems: ApiResponse<List<StripItem>>? = null

    override suspend fun execute(params: Unit): ApiResponse<List<StripItem>> {
        return loadStripItems()
    }

    suspend fun loadStripItems(): ApiResponse<List<StripItem>> {
        // The first response is stored whatever it holds, so this instance never fetches again.
        return stripItems ?: source.fetchStripItems().also {
            stripItems = it
        }
    }
}
