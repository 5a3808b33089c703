package app.core

/**
 * Search suggestions for a typed term (search.search.autocomplete), within the current profile's
 * age rating, as GetSearchItemsUseCase finds it.
 */
class SearchResultsUseCase(
    private val stripRepository: StripRepository,
    private val profileSource: AuthRepository,
    private val ageRatingUseCase: AgeRatingUseCase
) : SuspendingFetcher<String, ApiResponse<List<SearchAutocomplete>>>() {

    override suspend fun doWork(params: String): ApiResponse<List<SearchAutocomplete>> {
        val ageRating = profileSource.fetch()?.ageRating
        val selectedRating = ageRatingUseCase.fetch().find { it.slug == ageRating }
        return stripRepository.searchAutocomplete(params, selectedRating)
    }
}
