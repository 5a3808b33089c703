/*
 * Loads strip items from the repository once and answers with them as an API response, reusing
 * that first result on later calls.
 */
package app.core

import cz.obvano.domain.model.StripItem

class StripItemsFlow(
    private val dataSource: StripRepository,
) : SuspendFetcher<List<StripItem>>() {
    private var items: Result<List<StripItem>>? = null

    override suspend fun execute(input: Unit): ApiResponse<List<StripItem>> {
        // A failed Result answers as an error with no data.
        return getItems().fold({ ApiResponse(ApiResult.Success, it) }, { ApiResponse(ApiResult.Error) })
    }

    suspend fun getItems():Result<List<StripItem>>{
        // A cached failure is returned again as well, so a failed load is not retried on this
        // instance.
        if (items==null) {
            items = dataSource.loadStrips()
        }
        return items!!
    }
}
