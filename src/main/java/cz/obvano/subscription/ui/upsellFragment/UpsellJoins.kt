package cz.obvano.subscription.ui.upsellFragment

import app.core.BillingManager
import app.core.FragmentUpsellBinding
import app.core.SubscriptionAdapter
import cz.obvano.domain.model.SubscriptionInfo
import kotlinx.coroutines.flow.FlowCollector

/** A plan on offer: the backend's subscription level with its price. */
typealias Plan = SubscriptionInfo

/** The plan list pages like a pager. */
internal val FragmentUpsellBinding.pager get() = subscriptionListRv

/** The dots under the list select the plan shown. */
internal val FragmentUpsellBinding.planSelector get() = subscriptionListDotsIndicator

/** The adapter's selected card, by position: the card of level position + 1 (levels count from 1). */
internal var SubscriptionAdapter.selectedIndex: Int
    get() = (selectedLevel ?: 0) - 1
    set(value) { selectedLevel = value + 1 }

/** A partner's subscriber pays the partner, so the cards show no prices. */
internal var SubscriptionAdapter.hasPartner: Boolean
    get() = hidePrices
    set(value) { hidePrices = value }

internal fun SubscriptionAdapter.setItems(plans: List<Plan>) = submitList(plans)

/** The order id of the purchase in progress. */
val BillingManager.transactionId: String? get() = lastOrderId

/** Billing errors reach the screen through PaymentErrorCollector; this collector takes none itself. */
internal class BillingErrorCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = Unit
}

/**
 * trackTimeSpent called with no overlay (the finished payment has none to name): the values go to
 * the user log, as the screen's other payment events do.
 */
internal fun app.core.AnalyticsTracker2.trackTimeSpent(
    duration: Double, content: String?, itemTitle: String?, categoryId: String?, enlargedPosition: String?, overlay: Nothing?
) = trackUser(
    androidx.core.os.bundleOf(
        "method" to "timeSpent", "duration" to duration, "content" to content, "itemTitle" to itemTitle,
        "categoryId" to categoryId, "enlargedPosition" to enlargedPosition
    )
)
