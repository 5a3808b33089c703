package app.core

import cz.obvano.domain.model.AgeRating

/**
 * Every age rating the backend knows.
 */
class GetAllAgeRatingsUseCase(val source: AuthRemoteSource) {
    suspend fun load(): ApiResponse<List<AgeRating>> = source.getAgeRatings()
}
