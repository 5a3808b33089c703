/*
 * Loads a video's detail by drupalId for a profile, passing along the age rating whose slug
 * matches the fetched profile's ageRating, or null. That profile comes from the AuthRepository
 * fetch, not from params.profileId.
 */
package app.core

import cz.obvano.domain.model.VideoDetail

class GetVideoByDrupalIdUseCase constructor(
    private val repository: StripRepository,
    private val profileUseCase: AuthRepository,
    private val ratingUseCase: AgeRatingUseCase,
) : SuspendingFetcher<GetVideoByDrupalIdUseCase.Params, ApiResponse<VideoDetail>>() {
    data class Params(
        val drupalId: String,
        val profileId: String,
    )

    override suspend fun doWork(params: Params): ApiResponse<VideoDetail> =
        run {
            val profile = profileUseCase.fetch()
            val ageRatingSlug = profile?.ageRating
            val rating = ratingUseCase.fetch().firstOrNull { it.slug == ageRatingSlug }
            repository.getVideo(params.drupalId, params.profileId, rating)
        }
}
