package app.core

import cz.obvano.domain.model.Partner
import cz.obvano.domain.model.subscription.CurrentSubscription
import cz.obvano.domain.model.subscription.PlannedSubscription
import java.time.ZonedDateTime
import app.core.SubscriptionItemType as SubscriptionLevel

data class Subscription(
    val currentSubscription: CurrentSubscription,
    val plannedSubscriptionActions: List<PlannedSubscription>,
    val lastUpdate: ZonedDateTime?,
    val partner: Partner?,
) {
    /**
     * This is true only when the item type is one of these four levels. Every other value counts as
     * not paid.
     */
    val hasPaidPlan: kotlin.Boolean
        get() = currentSubscription.subscriptionItemType in listOf(
            SubscriptionLevel.SVOD,
            SubscriptionLevel.IPBR,
            SubscriptionLevel.PREMIUM,
            SubscriptionLevel.OBVANO_NO_ADS,
        )
}
