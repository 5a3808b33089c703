/*
 * Loads the strip keyed "hero-strip", turning a thrown exception into an error response without
 * data and a result into a success response.
 */
package app.core

import cz.obvano.domain.model.Strip

class HeroStripFetcher(
    private val repository: StripRepository
) : SuspendFetcher<Strip>() {
    override suspend fun execute(params: Unit): ApiResponse<Strip> = runCatching { repository.getStrip(externalKey = "hero-strip") }
        .fold({ ApiResponse(ApiResult.ApiResultSuccess, it) }, { ApiResponse(ApiResult.ApiResultError) })
}
