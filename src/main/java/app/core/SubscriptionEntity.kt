package app.core

import cz.obvano.cache.entity.CurrentSubscriptionEntity
import cz.obvano.cache.entity.PlannedSubscriptionEntity

/** The row of the subscription table: the current subscription and the actions planned after it. */
data class SubscriptionEntity(
    val id: Int,
    val currentSubscription: CurrentSubscriptionEntity,
    val plannedSubscriptionActions: List<PlannedSubscriptionEntity>,
    val lastUpdate: String?,
    val partnerId: String?
)
