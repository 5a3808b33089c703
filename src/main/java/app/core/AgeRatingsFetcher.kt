/*
 * Fetches the age-rating list by handing each execution straight to the auth remote source,
 * ignoring its unit parameter.
 */
package app.core

import cz.obvano.domain.model.AgeRating

/**
 * Loads the age ratings.
 *
 * @see AuthRemoteSource.getAgeRatings
 */
class AgeRatingsFetcher(
    private val source: AuthRemoteSource,
) : SuspendFetcher<List<AgeRating>>() {

    override suspend fun execute(params: Unit): ApiResponse<List<AgeRating>> {
        return source.getAgeRatings()
    }
}
