/*
 * When invoked, opens the coupon page in the given subscription detail fragment, passing the URL
 * through the view model's linkResolver first.
 */
package app.core

import cz.obvano.subscription.ui.subscriptionDetailFragment.SubscriptionDetailFragment

class CouponLinkAction(
    private val fragment: SubscriptionDetailFragment
) : () -> Unit {
    override fun invoke() {
        SubscriptionDetailFragment.openUrl(
            fragment,
            fragment.viewModel.linkResolver.resolve("https://www.tvplus.example/kupon")
        )
    }
}
