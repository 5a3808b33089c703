/*
 * Builds a purchase request for the given item, quantity and session, stamped with the current
 * time and "mobile_app" as additional data, and posts it through repository.api.postPurchase,
 * returning that call's result.
 */
package app.core

import cz.obvano.network.api.request.AddPurchaseRequest
import cz.obvano.network.api.request.AdditionalDataRequest

class AddPurchaseContinuation(
    private val repository: RecombeeRepositoryImpl,
    private val itemId: String,
    private val quantity: Int,
    private val sessionId: String
) {
    suspend operator fun invoke(): Any? {
        // Milliseconds are divided down to whole seconds, so 1999 ms since the epoch truncates to
        // 1.
        val timestamp = System.currentTimeMillis() / 1000
        val additionalData = AdditionalDataRequest("mobile_app")
        return repository.api.postPurchase(
            AddPurchaseRequest(
                itemId,
                quantity,
                timestamp,
                true,
                sessionId,
                additionalData
            )
        )
    }
}
