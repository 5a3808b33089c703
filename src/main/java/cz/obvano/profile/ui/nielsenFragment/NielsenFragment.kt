/*
 * A settings screen that shows a toolbar with a back button and one button which asks the shared
 * navigation event source to open a covered webview at a URL taken from a string resource. Setup
 * applies tablet sizing and records a screen analytics event. Any overlay event left pending is
 * sent on the next resume and then cleared.
 */
package cz.obvano.profile.ui.nielsenFragment

import androidx.lifecycle.lifecycleScope
import app.core.AnalyticsTracker2
import app.core.AnalyticsWebViewData
import app.core.AppScreen
import app.core.BaseProfileFragment
import app.core.NavigationEvents
import app.core.ResponsiveSizes
import app.core.viewBinding
import app.core.IncludeToolbarBinding
import cz.obvano.profile.R
import cz.obvano.profile.databinding.FragmentNielsenBinding
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class NielsenFragment : BaseProfileFragment(R.layout.fragment_nielsen), KoinComponent {

    override val isKoinEnabled: Boolean
        get() = true

    private val binding by viewBinding(FragmentNielsenBinding::bind)
    private val toolbarBinding by viewBinding(IncludeToolbarBinding::bind)

    private val analytics : AnalyticsTracker2 by lazy { get() }
    private val settingsViewModel : NavigationEvents by lazy { get() }

    private var hasPendingTrack = false
    private var pendingTrackEvent: AnalyticsWebViewData? = null

    override fun onResume() {
        super.onResume()
        if (hasPendingTrack) {
            // Relies on the flag being true only while the pending event is non-null; otherwise
            // the non-null assertion throws.
            analytics.trackOverlay(pendingTrackEvent!!)

            // The flag is known true here, so negating it sets it to false and the event is sent
            // only once.
            hasPendingTrack = !hasPendingTrack
            pendingTrackEvent = null
        }
    }

    override fun initView() {
        setupToolbar(
            toolbarBinding.toolbar,
            R.string.nielsen_title,
            showBackButton = true
        )

        binding.nielsenBtn.setOnClickListener {
            // emitDestination suspends, so it runs in the lifecycle scope, which cancels it when
            // the fragment's lifecycle ends.
            lifecycleScope.launch {
                val type = getString(R.string.nielsen_url)
                sendNielsenSetting(type)
            }

        }

        ResponsiveSizes.applyTabletPadding(binding.container, 2)
        ResponsiveSizes.applyTabletWidth(binding.nielsenBtn, 1)

        // Recorded each time initView runs.
        analytics.trackScreenEvent(
            context = requireContext(),
            appScreen = AppScreen.NIELSEN,
            contentId = "/Nastavení/Nielsen",
            contentName = "Měření Nielsen",
            screenName = "settings-nielsen"
        )

    }

    private suspend fun sendNielsenSetting(url: String) {
        settingsViewModel.emitDestination(
            NavigationEvents.Destination.CoveredWebview(url),
            null
        )
    }

    override fun loadData() {

    }
}
