/*
 * A suspending fetcher that takes no parameters and returns the remote source's subscription
 * response unchanged.
 */
package app.core

import cz.obvano.domain.model.SubscriptionInfo

class SubscriptionsSource(
    val subscriptionRepository: AuthRemoteSource
) : SuspendFetcher<List<SubscriptionInfo>>() {
    override suspend fun execute(params: Unit): ApiResponse<List<SubscriptionInfo>> {
        return subscriptionRepository.getSubscriptions()
    }
}
