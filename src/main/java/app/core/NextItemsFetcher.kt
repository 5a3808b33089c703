/*
 * Fetches up to limit recommended items that follow itemId, through the repository's remote source
 * and with the stored session key.
 */
package app.core

import retrofit2.Response

class NextItemsFetcher(
    private val source: RecombeeRepository,
    private val itemId: String,
    private val limit: Int
) {
    suspend operator fun invoke(): Response<RecombeeResponse> {
        // A missing session key is sent as an empty string; the call is not aborted.
        val sessionKey = source.settings.getSessionKey() ?: ""
        return source.remoteSource.getNextItems(
            sessionKey = sessionKey,
            scenario = "YOUR_RECOMBEE_ID",
            itemId = itemId,
            limit = limit
        )
    }
}
