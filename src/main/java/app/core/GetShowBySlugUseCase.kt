/*
 * Loads a show's detail by slug for a profile. It first finds the age rating whose slug equals the
 * fetched profile's ageRating and passes it to the repository, or null when no profile or no
 * rating matches.
 */
package app.core

import cz.obvano.domain.model.ShowDetail

class GetShowBySlugUseCase constructor(
    private val repository: StripRepository,
    private val profileUseCase: AuthRepository,
    private val ratingUseCase: AgeRatingUseCase,
) : SuspendingFetcher<GetShowBySlugUseCase.Params, ApiResponse<ShowDetail>>() {
    data class Params(
        val slug: String,
        val profileId: String,
    )

    override suspend fun doWork(params: Params): ApiResponse<ShowDetail> =
        run {
            val profile = profileUseCase.fetch()
            val ageRatingSlug = profile?.ageRating
            val rating = ratingUseCase.fetch().firstOrNull { it.slug == ageRatingSlug }
            repository.getShowBySlug(params.slug, params.profileId, rating)
        }
}
