/*
 * Single-shot request that asks the recommendation service for items for one user. Invoking it
 * reads the stored user token and builds a request from the count and scenario. Only when
 * filtering is on does it add a filter query, which the repository builds from the include and
 * exclude ids, category, placement and age rating. The raw Retrofit response is returned without
 * any check of its status.
 */
package app.core

import cz.obvano.domain.model.AgeRating
import cz.obvano.network.api.request.RecombeeItemsToXRequest
import cz.obvano.network.api.response.RecombeeItemsToXResponse
import retrofit2.Response

/** A page of recommendations as the service sends it. */
typealias RecombeeResponse = RecombeeItemsToXResponse

class GetItemsToUserCoroutine(
        private val repository: RecombeeRepository,
        private val userId: String?,
        private val count: Int,
        private val scenarioId: String?,
        private val useFilter: Boolean,
        private val includeIds: List<String>?,
        private val excludeIds: List<String>,
        private val filterCategory: String?,
        private val filterPlacement: String?,
        private val ageRating: AgeRating?,
    ) {
        suspend operator fun invoke(): Response<RecombeeResponse> {
            // A missing token is sent as an empty string, and a null userId is likewise sent as
            // empty.
            val token = repository.settings.getUserToken() ?: ""
            return repository.remoteSource.recommendItemsToUser(
                token,
                "RECOMBEE_DATABASE_ID",
                userId.orEmpty(),
                RecombeeItemsToXRequest(
                    count,
                    scenarioId,
                    filter = if (useFilter) repository.buildQuery(
                        includeIds,
                        excludeIds,
                        filterCategory,
                        filterPlacement,
                        ageRating
                    ) else ""
                )
            )
        }
    }
