/*
 * Makes the fragment's view-model navigator emit an upsell destination keyed by the premium tier,
 * with null as the second argument.
 */
package app.core

import cz.obvano.subscription.ui.subscriptionDetailFragment.SubscriptionDetailFragment

object PremiumUpsellContinuation {
    suspend fun emit(fragment: SubscriptionDetailFragment) {
        fragment.viewModel.navigator.emitDestination(
            NavigationEvents.Destination.Upsell(
                SubscriptionTier.PREMIUM.key
            ),
            null
        )
    }
}
