package app.core

import kotlinx.coroutines.launch

/** Upgrade button of the subscription-too-low dialog: opens the subscription detail. */
class SubscriptionUpgradeAction(private val errorDialogs: ErrorDialogs) : () -> Unit {
    override fun invoke() {
        errorDialogs.scope.launch { errorDialogs.settings.navigate(NavigationEvents.Destination.SubscriptionDetail(), null) }
    }
}
