/*
 * Asks the remote source for items recommended for itemId, sending the user id, a count of limit,
 * the scenario and an optional filter query.
 */
package app.core

import cz.obvano.domain.model.AgeRating
import cz.obvano.network.api.request.RecombeeItemsToXRequest

suspend fun RecombeeRemoteSourceImpl.getItemsToItem(
    itemId: String,
    limit: Int,
    scenario: String?,
    ageFilterEnabled: Boolean,
    categories: List<String>,
    genreFilter: String?,
    providerFilter: String?,
    ageRating: AgeRating?
) = run {
    // A null userId is sent as an empty string.
    val dataUserId = settings.userId ?: ""

    remoteSource.recommendItemsToItem(
        dataUserId,
        "your-recombee-database-id",
        itemId,
        RecombeeItemsToXRequest(
            count = limit,
            scenario = scenario,
            filter = if (ageFilterEnabled) {
                // The filter query is built from categories, genre, provider and age rating only
                // when the age filter is on; otherwise an empty string is sent.
                buildQuery(emptyList(), categories, genreFilter, providerFilter, ageRating)
            } else {
                ""
            }
        )
    )
}
