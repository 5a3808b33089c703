package app.core

import cz.obvano.domain.model.SubscriptionInfo

class SubscriptionsSource(
    val subscriptionRepository: AuthRemoteSource
) : SuspendFetcher<List<SubscriptionInfo>>() {
    /**
     * The Unit key carries nothing; each load calls getSubscriptions.
     */
    override suspend fun load(key: Unit): List<SubscriptionInfo> {
        return subscriptionRepository.getSubscriptions()
    }
}
