/*
 * Runs a strip search limited by the current profile's age rating. It fetches the profile and the
 * list of age ratings, then passes the query and the matching rating to the repository.
 */
package app.core

import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripType

class GetSearchItemsUseCase(
    val stripRepository: StripRepository,
    val profileSource: AuthRepository,
    val ageRatingUseCase: AgeRatingUseCase
) : SuspendingFetcher<GetSearchItemsUseCase.SearchParams, ApiResponse<Map<StripType, List<StripItem>>>>() {

    override suspend fun doWork(params: SearchParams): ApiResponse<Map<StripType, List<StripItem>>> {
        val profile = profileSource.fetch()
        val ageRating = profile?.ageRating
        val ageRatings = ageRatingUseCase.fetch()
        // Yields null when no slug equals the profile's rating.
        val selectedRating = ageRatings.find { it.slug == ageRating }
        return stripRepository.searchItems(params.query, selectedRating)
    }

    data class SearchParams(val query: String) {
        override fun toString(): String = "Params(query=$query)"
    }
}
