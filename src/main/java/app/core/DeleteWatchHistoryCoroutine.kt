/*
 * Deletes a watch-history item through paymentApi, passing the stored session id, or an empty
 * string when none is stored.
 */
package app.core

suspend fun AuthRemoteSourceImpl.deleteWatchHistoryCoroutine(id: String, profileId: String): Any? {
    val sessionId = sessionStorage.getSessionId().orEmpty()
    return paymentApi.deleteWatchHistoryItem(
        sessionId,
        id,
        profileId
    )
}
