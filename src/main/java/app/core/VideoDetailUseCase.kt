/*
 * Loads video details for an id and profile, first reading the user's age-rating slug from the
 * auth repository, then matching it against the fetched age ratings.
 */
package app.core

import cz.obvano.domain.model.VideoDetail

class VideoDetailUseCase(
    private val videoRepository: StripRepository,
    private val userProfileUseCase: AuthRepository,
    private val ageRatingUseCase: AgeRatingUseCase
) : SuspendingFetcher<VideoDetailUseCase.Params, ApiResponse<VideoDetail>>() {

    override suspend fun doWork(params: Params): ApiResponse<VideoDetail> {
        val ageRating = userProfileUseCase.fetch()?.ageRating
        return videoRepository.getVideo(
            id = params.id,
            profileId = params.profileId,
            ageRating = ageRatingUseCase.fetch().find { it.slug == ageRating }
        )
    }

    data class Params(
        val id: String,
        val profileId: String
    )
}
