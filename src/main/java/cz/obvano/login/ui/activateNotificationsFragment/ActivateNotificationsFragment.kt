/*
 * Shows the onboarding screen that asks the user to allow notifications. Both buttons end by
 * marking onboarding done and navigating to Login. On Android 13 and later, the accept button
 * first requests POST_NOTIFICATIONS. The permission result is then handed to one of the three
 * CameraPermissionCoroutine classes, chosen by whether the result map is empty, fully granted or
 * contains a denial. analyticsOverlayData is assigned in initView and read by every tracking call,
 * including those in the helper classes, so initView must run before any click or permission
 * result arrives.
 */
package cz.obvano.login.ui.activateNotificationsFragment

import android.Manifest
import android.os.Build
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.core.AnalyticsOverlayData
import app.core.AnalyticsTracker2
import app.core.AppPreferences
import app.core.AppScreen
import app.core.BaseProfileFragment
import app.core.NavigationEvents
import app.core.OverlayEvent
import app.core.PermissionsContract
import app.core.PresentationStyle
import app.core.ResponsiveSizes
import app.core.applyWindowInsetsListener
import app.core.dpToPx
import app.core.viewBinding
import cz.obvano.login.R
import cz.obvano.login.databinding.FragmentActivateNotificationsBinding
import kotlinx.coroutines.launch
import app.core.OverlayAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Dependencies are resolved by Koin through KoinComponent's inject delegates, lazily on first
 * access.
 */
class ActivateNotificationsFragment :
    BaseProfileFragment(R.layout.fragment_activate_notifications),
    KoinComponent {

    val binding by viewBinding(FragmentActivateNotificationsBinding::bind)
    val actionController: NavigationEvents by inject()
    val analytics: AnalyticsTracker2 by inject()
    /**
     * Reading this before initView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsOverlayData: AnalyticsOverlayData
    val consentStore by inject<AppPreferences>()

    override val isBackEnabled: Boolean = true

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    val requestCameraPermissions = registerForActivityResult(PermissionsContract()) { results ->
        // po potvrzeni nechceme delat nic a pustime uzivatele dal
        when {
            // The isEmpty check must come first, because all on an empty map is true and would
            // otherwise send it to the granted path. Example: an empty map goes to Three,
            // {POST_NOTIFICATIONS: true} goes to One, and {POST_NOTIFICATIONS: false} goes to Two.
            results.isEmpty() -> CameraPermissionCoroutineThree(this).invoke()
            results.values.all { it } -> CameraPermissionCoroutineOne(this).invoke()
            else -> CameraPermissionCoroutineTwo(this).invoke()
        }
    }

    override fun initView() {
        // Every trackEvent call on this screen, including those in the helper classes, reuses this
        // single overlay descriptor.
        analyticsOverlayData = AnalyticsOverlayData(findNavController(), PresentationStyle.ALERT, "Aplikace Example+ vám chce zasílat oznámení")

        binding.activateNotificationsActivate.setOnClickListener {
            // From Android 13 the permission is asked at runtime; its answer takes the steps below (requestCameraPermissions).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The return skips the inline accept steps; tracking, the onboarding flag and
                // navigation happen later in the permission result callback.
                requestCameraPermissions.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                return@setOnClickListener
            }
            // Before Android 13 no runtime request is made, so the accept steps run at once with
            // the accept button text.
            analytics.trackEvent(analyticsOverlayData, event = OverlayEvent.INTERACTION, buttonType = "button", buttonText = getString(R.string.btn_accept))
            consentStore.setOnboardingDone(true)
            // Navigation is launched on lifecycleScope, so it is cancelled if the fragment is
            // destroyed before it runs.
            lifecycleScope.launch {
                actionController.navigate(NavigationEvents.Destination.Login, null)
            }
        }
        binding.activateNotificationsNotNow.setOnClickListener {
            // Same steps as CameraPermissionCoroutineThree: an interaction with the cancel text
            // followed by a SHOW event.
            analytics.trackEvent(analyticsOverlayData, event = OverlayEvent.INTERACTION, buttonType = "button", buttonText = getString(R.string.btn_cancel))
            analytics.trackEvent(analyticsOverlayData, event = OverlayEvent.SHOW)
            consentStore.setOnboardingDone(true)
            lifecycleScope.launch {
                actionController.navigate(NavigationEvents.Destination.Login, null)
            }
        }

        // Only the bottom padding changes, and it is set rather than added to, so repeated inset
        // callbacks do not accumulate. Example: if 16.dpToPx is 32 and the bottom inset is 48, the
        // padding becomes 80.
        applyWindowInsetsListener(binding.container) { insets ->
            binding.container.setPadding(
                binding.container.paddingLeft,
                binding.container.paddingTop,
                binding.container.paddingRight,
                16.dpToPx + insets.bottom
            )
        }
        ResponsiveSizes.applyTabletWidth(binding.activateNotificationsActivate, 1)
        ResponsiveSizes.applyTabletWidth(binding.activateNotificationsNotNow, 1)

        // Runs each time initView runs, so a recreated view records the screen view again.
        analytics.trackScreenView(
            findNavController(),
            AppScreen.NOTICE,
            title = "Poslední krok: Povolte oznámení",
            previousScreen = "/Povolit oznámení"
        )
    }

    override fun onViewDestroyed() {
    }

    /** The button tracking as the click dispatcher (ViewClickListener kind 7) calls it on the fragment's view model. */
    inner class ButtonTracking {
        /**
         * The feature type's key becomes the buttonType, and the text passes through as the
         * buttonText.
         */
        fun trackButtonClick(type: OverlayAnalytics.FeatureType, text: String, context: String?) =
            analytics.trackEvent(analyticsOverlayData, event = OverlayEvent.INTERACTION, buttonType = type.key(), buttonText = text)
    }

    /**
     * Being inner, the tracker reads the fragment's current analytics and analyticsOverlayData at
     * call time.
     */
    val viewModel = ButtonTracking()

    /** What the activate click (kind 7) goes on to, as the activate listener does: onboarding done, then the sign-in. */
    class InitViewCoroutineTwo(private val fragment: ActivateNotificationsFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
        // Runs in the caller's coroutine instead of lifecycleScope and records no tracking event;
        // the flag is set before navigate is called.
        override suspend fun invoke(scope: CoroutineScope) {
            fragment.consentStore.setOnboardingDone(true)
            fragment.actionController.navigate(NavigationEvents.Destination.Login, null)
        }
    }
}
