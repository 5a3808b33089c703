/*
 * Handles a permission result in which every permission was granted. It records an interaction
 * with the accept button text, marks onboarding done, and navigates to Login on the fragment's
 * lifecycleScope, the same steps the accept click takes before Android 13.
 */
package cz.obvano.login.ui.activateNotificationsFragment

import androidx.lifecycle.lifecycleScope
import app.core.NavigationEvents
import app.core.OverlayEvent
import cz.obvano.login.R
import kotlinx.coroutines.launch

class CameraPermissionCoroutineOne(private val fragment: ActivateNotificationsFragment) : () -> Unit {

    override fun invoke() {
        fragment.analytics.trackEvent(fragment.analyticsOverlayData, event = OverlayEvent.INTERACTION, buttonType = "button", buttonText = fragment.getString(R.string.btn_accept))
        fragment.consentStore.setOnboardingDone(true)
        fragment.lifecycleScope.launch {
            fragment.actionController.navigate(NavigationEvents.Destination.Login, null)
        }
    }
}
