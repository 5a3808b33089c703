package app.core

import cz.obvano.domain.model.AgeRating

/**
 * The age ratings the server knows; empty when the call fails.
 */
class AgeRatingUseCase(val source: AuthRemoteSource) {
    suspend fun fetch(): List<AgeRating> = source.getAgeRatings().data ?: emptyList()

    suspend fun getAgeRatings(): List<AgeRating> = fetch()

    suspend fun execute(): List<AgeRating> = fetch()
}
