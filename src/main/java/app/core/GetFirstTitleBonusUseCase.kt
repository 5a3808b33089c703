/*
 * Loads the first-title bonus strip item for a show on behalf of the signed-in user. doWork
 * fetches the user, matches their age-rating slug against the fetched age ratings, and passes the
 * show id, the user id and that match to the repository.
 */
package app.core

import cz.obvano.domain.model.StripItem

class GetFirstTitleBonusUseCase(
    private val repository: StripRepository,
    private val profileUseCase: AuthRepository,
    private val stripRepository: AgeRatingUseCase,
) : SuspendingFetcher<GetFirstTitleBonusUseCase.Params, ApiResponse<StripItem>>() {

    override suspend fun doWork(
        params: Params
    ): ApiResponse<StripItem> {
        val user = profileUseCase.fetch()
        val profileId = user?.ageRating
        val userId = user?.id
        // With no user or no user id, the result is a bare success response and the repository is
        // never called.
        if (user == null || userId == null){
            return ApiResponse(ApiResult.ApiResultSuccess)
        }
        val ageRatings = stripRepository.fetch()
        // When no slug equals the user's age rating, ageRating is null and the repository is still
        // called.
        val ageRating = ageRatings.firstOrNull { it.slug == profileId }

        return repository.fetchFirstTitleBonus(
            showId = params.showId,
            userId = userId,
            ageRating = ageRating
        )
    }

    data class Params(
        val showId: String,
    )
}
