/*
 * Applies a triple of plans, selected index and current subscription to the plan adapter and
 * pager. hasPartner is true only when the current subscription has partner info, and it is false
 * when there is no subscription.
 */
package cz.obvano.subscription.ui.upsellFragment

import cz.obvano.domain.model.CurrentSubscriptionInfo
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionStateCollector<T>(private val fragment: UpsellFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val triple = value as Triple<List<Plan>, Int, CurrentSubscriptionInfo?>
        val plans = triple.first
        val selectedIndex = triple.second
        val currentSubscription = triple.third
        fragment.adapter.selectedIndex = selectedIndex
        fragment.adapter.hasPartner = currentSubscription?.partnerInfo != null
        fragment.adapter.setItems(plans)
        // The page change is posted to the pager's message queue, so it runs after this emit
        // returns rather than right after setItems.
        fragment.binding.pager.post { fragment.pager.currentItem = selectedIndex }
    }
}
