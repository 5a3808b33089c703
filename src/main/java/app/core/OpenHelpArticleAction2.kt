/*
 * A no-argument callback that opens one fixed help-article URL through the subscription detail
 * fragment's openUrl.
 */
package app.core

import cz.obvano.subscription.ui.subscriptionDetailFragment.SubscriptionDetailFragment

class OpenHelpArticleAction2(val fragment: SubscriptionDetailFragment) : () -> Unit {
    override fun invoke() {
        SubscriptionDetailFragment.openUrl(fragment, "https://help.example/hc/cs/articles/115003923591")
    }
}
