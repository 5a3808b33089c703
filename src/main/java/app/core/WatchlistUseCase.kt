/*
 * Loads a profile's watchlist and, when it holds entries, passes them as indexes to
 * GetRecombeeUsersToItemWork together with the caller's strip, scenario, channel, genre and filter
 * flag, returning that result. An empty watchlist succeeds with an empty list. Each failure status
 * becomes a new ApiResponse of the same kind, and only an error keeps its error data.
 */
package app.core

import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem

class WatchlistUseCase(
    val watchlistRepository: StripRepository,
    val stripUseCase: GetRecombeeUsersToItemWork
) : SuspendingFetcher<WatchlistUseCase.Params, ApiResponse<List<StripItem>>>() {
    data class Params(
        val profileId: String,
        val scenario: String?,
        val applyFilter: Boolean = true,
        val strip: Strip?,
        val channelId: String?,
        val genreId: String? = null
    )

    override suspend fun doWork(params: Params): ApiResponse<List<StripItem>> {
        val response = watchlistRepository.getWatchlist(params.profileId)

        return when (response.status) {
            is ApiResult.ApiResultSuccess -> {
                // A success is expected to carry data; a null list here throws.
                val watchlistItems = response.data!!

                // Skips the recommendation call when nothing is saved.
                if (watchlistItems.isEmpty()) {
                    return ApiResponse(ApiResult.ApiResultSuccess, emptyList())
                }

                val recombeeParams = GetRecombeeUsersToItemWork.Params(
                    userId = params.profileId,
                    strip = params.strip,
                    indexes = watchlistItems,
                    channelId = params.channelId,
                    genreId = params.genreId,
                    scenario = params.scenario,
                    applyFilter = params.applyFilter
                )

                stripUseCase.doWork(recombeeParams)
            }
            is ApiResult.ApiResultError -> {
                ApiResponse(ApiResult.ApiResultError, error = response.errorData)
            }
            is ApiResult.ApiResultUnauthorized -> {
                ApiResponse(ApiResult.ApiResultUnauthorized)
            }
            is ApiResult.ApiResultNotFound -> {
                ApiResponse(ApiResult.ApiResultNotFound)
            }
        }
    }
}
