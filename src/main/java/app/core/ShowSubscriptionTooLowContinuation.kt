/*
 * Handles a subscription that is too low for downloads. It logs an analytics event for the dialog
 * with the button label, then emits navigation to the premium upsell destination.
 */
package app.core

import cz.obvano.domain.model.Scenario

internal suspend fun ErrorDialogs.showSubscriptionTooLow() {
    val btnTitle = context.getString(R.string.error_subscription_too_low_btn)
    navigator.trackEvent(
        leftButtonTitle = btnTitle,
        scenario = Scenario.DOWNLOAD.getAnalyticsId(),
        screen = ScreenType.DIALOG.analyticsKey()
    )
    settings.emitDestination(NavigationEvents.Destination.Upsell(SubscriptionTier.PREMIUM.code()), null)
}
