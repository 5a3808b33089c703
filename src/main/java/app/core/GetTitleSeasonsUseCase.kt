/*
 * Loads a title's seasons filtered by the current profile's age rating. It first fetches the
 * profile and the list of age ratings, then passes the matching rating to the repository.
 */
package app.core

import cz.obvano.domain.model.Season

class GetTitleSeasonsUseCase(
    val contentRepository: StripRepository,
    val profileSource: AuthRepository,
    val seasonsSource: AgeRatingUseCase
) : SuspendingFetcher<GetTitleSeasonsUseCase.Params, ApiResponse<List<Season>>>() {

    override suspend fun doWork(input: Params): ApiResponse<List<Season>> {

        val profile = profileSource.fetch()
        val ageRatingSlug = profile?.ageRating
        val ageRatings = seasonsSource.fetch()

        // The result is null when there is no profile or no rating has the profile's slug. For
        // example, a slug missing from the fetched list sends a null ageRating to getSeasons.
        val ageRating = ageRatings.firstOrNull {
            it.slug == ageRatingSlug
        }

        return contentRepository.getSeasons(
            id = input.id,
            profileId = input.profileId,
            ageRating = ageRating
        )
    }

    data class Params(
        val id: String,
        val profileId: String
    )
}
