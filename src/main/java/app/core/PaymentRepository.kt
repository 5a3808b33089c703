package app.core

import cz.obvano.domain.model.VideoDetail

/**
 * Loads a video's detail by its vdm id for a profile (deeplinks, content detail), with the
 * profile's age rating as filter. The form of [GetShowBySlugUseCase] for videos.
 */
class PaymentRepository(
    private val repository: StripRepository,
    private val profileUseCase: AuthRepository,
    private val ratingUseCase: AgeRatingUseCase,
) : SuspendingFetcher<PaymentRepository.Params, ApiResponse<VideoDetail>>() {
    data class Params(
        val vdmId: String,
        val profileId: String,
    )

    override suspend fun doWork(params: Params): ApiResponse<VideoDetail> {
        val ageRatingSlug = profileUseCase.fetch()?.ageRating
        // No profile or an unknown slug sends no age filter.
        val rating = ratingUseCase.fetch().firstOrNull { it.slug == ageRatingSlug }
        return repository.getVideo(params.vdmId, params.profileId, rating)
    }
}
