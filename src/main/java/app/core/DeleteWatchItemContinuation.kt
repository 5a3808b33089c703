/*
 * Deletes a user's watch item through the payment API. The stored session is sent, falling back
 * through orEmpty when none is stored.
 */
package app.core

class DeleteWatchItemContinuation(
    private val remoteSource: AuthRemoteSourceImpl,
    private val watchId: String,
    private val userId: String
) {
    suspend operator fun invoke(): Any? {
        val session = remoteSource.tokenStorage.getSession().orEmpty()
        return remoteSource.paymentApi.deleteWatchItem(session, watchId, userId)
    }
}
