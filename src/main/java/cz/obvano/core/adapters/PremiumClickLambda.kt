/*
 * Click handler asking the page adapter to navigate to the upsell destination for the premium tier
 * code.
 */
package cz.obvano.core.adapters

import app.core.NavigationEvents
import app.core.SubscriptionTier

public class PremiumClickLambda(val viewModel: PageLayoutAdapter) : () -> Unit {
    override fun invoke() {
        viewModel.navigateToGraph(
            NavigationEvents.Destination.Upsell(SubscriptionTier.PREMIUM.code())
        )
    }
}
