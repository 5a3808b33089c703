/*
 * Handles an empty permission result. It records an interaction with the cancel text and then a
 * SHOW event, marks onboarding done, and navigates to Login, exactly as the Not now click does.
 */
package cz.obvano.login.ui.activateNotificationsFragment

import androidx.lifecycle.lifecycleScope
import app.core.NavigationEvents
import app.core.OverlayEvent
import cz.obvano.login.R
import kotlinx.coroutines.launch

class CameraPermissionCoroutineThree(private val fragment: ActivateNotificationsFragment) : () -> Unit {

    override fun invoke() {
        fragment.analytics.trackEvent(fragment.analyticsOverlayData, event = OverlayEvent.INTERACTION, buttonType = "button", buttonText = fragment.getString(R.string.btn_cancel))
        fragment.analytics.trackEvent(fragment.analyticsOverlayData, event = OverlayEvent.SHOW)
        fragment.consentStore.setOnboardingDone(true)
        fragment.lifecycleScope.launch {
            fragment.actionController.navigate(NavigationEvents.Destination.Login, null)
        }
    }
}
