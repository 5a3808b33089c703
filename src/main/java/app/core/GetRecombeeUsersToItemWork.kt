/*
 * Fetches a user's recommended strip items from a remote source, passing along the age rating
 * matched to the user's profile. When the remote call fails with a connection error, it falls back
 * to items stored for the scenario.
 */
package app.core

import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem

class GetRecombeeUsersToItemWork(
    val recombeeRepository: StripRemoteSource,
    val userProfileUseCase: AuthRepository,
    val ageRatingUseCase: AgeRatingUseCase,
    val stripItemRepository: StripRepository
) : SuspendingFetcher<GetRecombeeUsersToItemWork.Params, ApiResponse<List<StripItem>>>() {

    data class Params(
        val userId: String,
        val scenario: String?,
        val applyFilter: Boolean,
        val strip: Strip?,
        val indexes: List<String>,
        val channelId: String?,
        val genreId: String?
    )

    override suspend fun doWork(params: Params): ApiResponse<List<StripItem>> {
        val getStripItems = getStripItems(params)
        return getStripItems
    }

    suspend fun getStripItems(params: Params): ApiResponse<List<StripItem>> {
        // The profile's ageRating slug is matched against the list from ageRatingUseCase; a
        // missing profile or an unmatched slug leaves ageRating null.
        val ageRatingList = userProfileUseCase.fetch()
        val slug = ageRatingList?.ageRating
        val ageRating = ageRatingUseCase.fetch().find { ageRating -> ageRating.slug == slug }

        // With no indexes there is nothing to request, so an empty successful response is returned
        // without a network call.
        val apiResponse = if (params.indexes.isEmpty()){
            ApiResponse(ApiResult.ApiResultSuccess, emptyList())
        } else {
            val v4 = params.indexes.size
            recombeeRepository.fetchUsersToItem(
                params.scenario,
                params.userId,
                v4,
                params.applyFilter,
                params.strip,
                ageRating,
                params.indexes,
                params.channelId,
                params.genreId,
                emptyList()
            )
        }
        // Other errors pass through unchanged; with no scenario or nothing stored, the result is
        // an empty success instead.
        if (apiResponse.result is ApiResult.ApiResultError && (apiResponse.error == ApiError.ConnectionError)) {
            val recombeeTypeId = params.scenario ?: return ApiResponse(ApiResult.ApiResultSuccess, emptyList())

            return stripItemRepository.loadScenarioItems(recombeeTypeId)
                ?: ApiResponse(ApiResult.ApiResultSuccess, emptyList())
        }

        return apiResponse
    }

}
